/*
 * Handles JPush broadcasts by checking the intent action. Registration and custom-message
 * broadcasts are only logged. A received notification has its title, alert text and extras logged.
 * An opened notification parses the extras as JSON and starts MainActivity with the "url" value.
 * The NotificationManager is looked up on the first broadcast and kept in a field.
 */
package com.cysato.yuanbao;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.cysato.R;
import com.cysato.yuanbao.main.MainActivity;

import org.json.JSONObject;

public class MyBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Filled lazily because a receiver gets its Context only through onReceive, not at
        // construction.
        if (nm == null) {
            nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d(TAG,context.getString(R.string.MyBroadcastReceiver_zccg));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, context.getString(R.string.MyBroadcastReceiver_zdyxx));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, context.getString(R.string.MyBroadcastReceiver_sdtz));
            receivingNotification(context,bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, context.getString(R.string.MyBroadcastReceiver_dktz));
            openNotification(context,bundle);
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
    /**
     * Only logs the values; any key missing from the bundle is logged as null.
     */
    private void receivingNotification(Context context, Bundle bundle){
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Log.d(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.d(TAG, "extras : " + extras);
    }

    private void openNotification(Context context, Bundle bundle){
        String url;
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // Any exception while parsing, such as one from malformed JSON, is logged and ends the
        // method, so no activity is started.
        try {
            JSONObject extrasJson = new JSONObject(extras);
            // optString returns "" when the key is absent. So extras {"url":"a"} yields "a", while
            // {} still opens MainActivity with an empty url.
            url = extrasJson.optString("url");
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
        Intent mIntent = new Intent(context, MainActivity.class);
        mIntent.putExtra("url", url);
        // The context here is not an Activity, and starting an activity from such a context needs
        // this flag.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }
}
