/* Stand-in for the ARouter runtime (com.alibaba:arouter-api), see launcher/ARouter.java: one navigation request. */
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Object navigation() {
        return navigation(null);
    }

    /** Starts the activity routed to this path; an unknown path is logged and nothing starts. */
    public Object navigation(Context context) {
        Class<?> target = ARouter.getInstance().routeOf(path);
        if (target == null) {
            Log.w("ARouter", "There is no route match the path [" + path + "]");
            return null;
        }
        Context from = context != null ? context : ARouter.getInstance().context();
        Intent intent = new Intent(from, target);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return null;
    }
}
