/* Stand-in for the ARouter runtime (com.alibaba:arouter-api): its annotation processor and the APK's dex scan are not
 * here. init() keeps the application; build(path).navigation() looks among the activities that the manifest declares for
 * the app's package for the one whose class carries @Route(path) (CLASS retention: read from its class file) and starts it. */
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.Postcard;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static Context sContext;
    private static Map<String, Class<?>> sRoutes;

    public static synchronized void init(Application application) {
        sContext = application;
        sRoutes = null;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Context context() {
        if (sContext == null) throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        return sContext;
    }

    /**
     * The table is built on the first lookup rather than at init, and kept until init() clears it;
     * a declared activity whose class cannot be loaded makes the lookup throw.
     */
    public synchronized Class<?> routeOf(String path) {
        if (sRoutes == null) {
            Map<String, Class<?>> routes = new HashMap<>();
            Context context = context();
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                ClassLoader loader = context.getClassLoader();
                for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                    String route = routePath(loader, info.name);
                    if (route != null) routes.put(route, Class.forName(info.name, false, loader));
                }
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            sRoutes = routes;
        }
        return sRoutes.get(path);
    }

    /** The path element of the class's @Route, from the annotations of its class file; null without one. */
    private static String routePath(ClassLoader loader, String className) {
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            if (in == null) return null;
            DataInputStream d = new DataInputStream(new BufferedInputStream(in));
            d.skipBytes(8);
            Object[] pool = new Object[d.readUnsignedShort()];
            for (int i = 1; i < pool.length; i++) {
                int tag = d.readUnsignedByte();
                if (tag == 1) pool[i] = d.readUTF();
                else if (tag == 5 || tag == 6) { d.skipBytes(8); i++; }
                else if (tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20) d.skipBytes(2);
                else if (tag == 15) d.skipBytes(3);
                else d.skipBytes(4);
            }
            d.skipBytes(6);
            d.skipBytes(2 * d.readUnsignedShort());
            for (int kind = 0; kind < 2; kind++) { // fields, then methods
                for (int n = d.readUnsignedShort(); n > 0; n--) {
                    d.skipBytes(6);
                    for (int a = d.readUnsignedShort(); a > 0; a--) { d.skipBytes(2); d.skipBytes(d.readInt()); }
                }
            }
            for (int a = d.readUnsignedShort(); a > 0; a--) {
                Object name = pool[d.readUnsignedShort()];
                int length = d.readInt();
                if (!"RuntimeInvisibleAnnotations".equals(name) && !"RuntimeVisibleAnnotations".equals(name)) {
                    d.skipBytes(length);
                    continue;
                }
                for (int n = d.readUnsignedShort(); n > 0; n--) {
                    boolean route = ROUTE.equals(pool[d.readUnsignedShort()]);
                    for (int p = d.readUnsignedShort(); p > 0; p--) {
                        Object key = pool[d.readUnsignedShort()];
                        Object value = elementValue(d, pool);
                        if (route && "path".equals(key)) return (String) value;
                    }
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private static Object elementValue(DataInputStream d, Object[] pool) throws IOException {
        int tag = d.readUnsignedByte();
        if (tag == 'e') { d.skipBytes(4); return null; }
        if (tag == '@') {
            d.skipBytes(2);
            for (int p = d.readUnsignedShort(); p > 0; p--) { d.skipBytes(2); elementValue(d, pool); }
            return null;
        }
        if (tag == '[') {
            for (int n = d.readUnsignedShort(); n > 0; n--) elementValue(d, pool);
            return null;
        }
        return pool[d.readUnsignedShort()];
    }
}
