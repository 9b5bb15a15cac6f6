/* Stand-in for Umeng push (com.umeng.umsdk:push), see PushAgent.java: receives the tap on a push notification (its
 * message JSON under "body") and hands the message to the app's click handler. Declared in the manifest. */
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengNotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        UmengNotificationClickHandler handler = PushAgent.getInstance(context).getNotificationClickHandler();
        try {
            UMessage msg = new UMessage(new JSONObject(intent.getStringExtra(PushAgent.KEY_BODY)));
            (handler != null ? handler : new UmengNotificationClickHandler()).handleMessage(context, msg);
        } catch (JSONException e) {
            Log.e("PushAgent", "bad push message", e);
        }
    }
}
