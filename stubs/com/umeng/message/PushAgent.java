/* Stand-in for Umeng push (com.umeng.umsdk:push), a push cloud service not had here. register() gives this install a
 * device token (made once, then kept) when UMConfigure holds an app key and push secret. A message that the push channel
 * delivers is handed to onMessageArrived(json): it is shown as a notification, and a tap on it reaches the app's
 * UmengNotificationClickHandler through UmengNotificationClickReceiver, as a real push does. */
package com.umeng.message;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PushAgent {
    static final String KEY_BODY = "body";
    private static final String CHANNEL = "umeng_push";
    private static PushAgent sInstance;
    private final Context context;
    private UmengNotificationClickHandler clickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null || sInstance.context != context.getApplicationContext()) sInstance = new PushAgent(context);
        return sInstance;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    /** Answers on the main thread, as the service's reply would come. */
    public void register(IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(UMConfigure.getAppKey()) || TextUtils.isEmpty(UMConfigure.getPushSecret())) {
                callback.onFailure("-1", "appkey or message secret is empty");
                return;
            }
            SharedPreferences sp = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
            String token = sp.getString("device_token", null);
            if (token == null) {
                token = (UUID.randomUUID().toString() + UUID.randomUUID()).replace("-", "").substring(0, 44);
                sp.edit().putString("device_token", token).apply();
            }
            callback.onSuccess(token);
        });
    }

    /** A message delivered by the push channel: shown as a notification whose tap goes to the click handler. */
    public void onMessageArrived(String json) throws JSONException {
        UMessage msg = new UMessage(new JSONObject(json));
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL,
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(CHANNEL).build());
        int id = (int) System.currentTimeMillis();
        Intent tap = new Intent(context, UmengNotificationClickReceiver.class).putExtra(KEY_BODY, json);
        PendingIntent pending = PendingIntent.getBroadcast(context, id, tap,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }
}
