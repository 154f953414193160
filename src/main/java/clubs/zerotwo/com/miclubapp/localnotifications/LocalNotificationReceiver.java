/*
 * Receiver for the reminder alarms: it reads the title, text and id from the intent extras and
 * posts an auto-cancelling notification.
 */
package clubs.zerotwo.com.miclubapp.localnotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import clubs.zerotwo.com.miclubapp.R;

/**
 * Shows a check-in reminder when its alarm goes off.
 */
public class LocalNotificationReceiver extends BroadcastReceiver {

    /**
     * Package-private keys that LocalNotificationManager uses when it fills the alarm intent.
     */
    static final String PARAM_ID = "PARAM_ID";
    static final String PARAM_TITLE = "PARAM_TITLE";
    static final String PARAM_MESSAGE = "PARAM_MESSAGE";
    private static final String CHANNEL_ID = "checking_laboral";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later a notification needs a channel; creating it again on each
            // alarm is allowed, because the system keeps an existing channel with the same id.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.checking_labor_reminders), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(intent.getStringExtra(PARAM_TITLE))
                .setContentText(intent.getStringExtra(PARAM_MESSAGE))
                .setAutoCancel(true);
        // The reminder id is the notification id, so a reminder that fires again replaces its
        // previous notification; a missing id gives 0.
        manager.notify(intent.getIntExtra(PARAM_ID, 0), builder.build());
    }
}
