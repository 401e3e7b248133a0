/*
 * Turns one specific broadcast into a status-bar notification that opens the main screen when
 * tapped. Broadcasts with any other action are logged and ignored.
 */
package com.dorratec.geli.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorratec.geli.R;
import com.dorratec.geli.activity.MainActivity;

public class NotifyReceiver extends BroadcastReceiver {

    /**
     * Tag is the receiver's fully qualified class name, so log lines can be filtered per class.
     */
    private String TAG = getClass().getName();

    public class Constants {
        public static final String NOTIFY_ACTION = "com.dorratec.geli.notifyAction";
    }

    private NotificationManager manager;
    private Notification notification;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "receive broadcase now");
        if (Constants.NOTIFY_ACTION.equals(intent.getAction())) {
            manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notification = new Notification(R.drawable.icon, "开抢提醒，您关注的商品即将上线，立即查看！", System.currentTimeMillis());
            // The sound flag is OR-ed in, so any other default flags already set on the
            // notification are kept.
            notification.defaults |= Notification.DEFAULT_SOUND;
            PendingIntent pt = PendingIntent.getActivity(context, 0,
                    new Intent(context, MainActivity.class), 0);
            notification.setLatestEventInfo(context, "开抢提醒",
                    "开抢提醒，您关注的商品即将上线，立即查看！", pt);

            // The fixed id 1 means a repeated broadcast replaces the notification already showing
            // instead of adding a second one.
            manager.notify(1, notification);
        }
    }
}
