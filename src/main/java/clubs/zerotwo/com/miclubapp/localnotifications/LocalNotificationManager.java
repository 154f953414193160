package clubs.zerotwo.com.miclubapp.localnotifications;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.util.Calendar;

import clubs.zerotwo.com.miclubapp.database.ClubDBHelper;

/**
 * Schedules the stored check-in reminders with the AlarmManager. Each reminder repeats every week
 * on its day (as Calendar.DAY_OF_WEEK: 1 is Sunday) at its hour (HH:mm), and
 * LocalNotificationReceiver shows it.
 */
public class LocalNotificationManager {

    private static LocalNotificationManager instance;

    public static synchronized LocalNotificationManager getInstance() {
        if (instance == null) instance = new LocalNotificationManager();
        return instance;
    }

    /**
     * Sets an alarm for each stored check-in reminder; an alarm with the same generated id replaces
     * the one set before. fromServer is not used: only the stored reminders are scheduled.
     */
    public void getLocalNotifications(Activity activity, boolean fromServer) {
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ClubDBHelper helper = new ClubDBHelper(activity);
        // Column 1 is the alarm id and must parse as an int, 2 the title, 3 the message, 4 the day
        // and 5 the hour. The cursor closes with the try, and the helper closes in finally.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(ClubDBHelper.SQL_SELECT_ALL_CHECKING_LABORAL_NOTIFICATION, null)) {
            while (cursor.moveToNext()) {
                int idAlarm = Integer.parseInt(cursor.getString(1));
                Intent intent = new Intent(activity, LocalNotificationReceiver.class)
                        .putExtra(LocalNotificationReceiver.PARAM_ID, idAlarm)
                        .putExtra(LocalNotificationReceiver.PARAM_TITLE, cursor.getString(2))
                        .putExtra(LocalNotificationReceiver.PARAM_MESSAGE, cursor.getString(3));
                // The id is the request code, so a reminder with the same id yields the same
                // PendingIntent and FLAG_UPDATE_CURRENT swaps in its new extras. Recent Android
                // versions require FLAG_IMMUTABLE or FLAG_MUTABLE.
                PendingIntent pending = PendingIntent.getBroadcast(activity, idAlarm, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // Repeats every seven days from the first time. On newer Android versions
                // setRepeating is inexact.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextTime(cursor.getString(4), cursor.getString(5)),
                        AlarmManager.INTERVAL_DAY * 7, pending);
            }
        } finally {
            helper.close();
        }
    }

    /**
     * The next moment after now on the given day of the week at the given hour.
     */
    static long nextTime(String day, String hour) {
        Calendar now = Calendar.getInstance();
        Calendar time = (Calendar) now.clone();
        // The hour must be "HH:mm". Without a colon, index 1 is out of bounds.
        String[] hourMinute = hour.split(":");
        // Adding 7 before the modulo keeps the offset from 0 to 6. For example, on a Wednesday (4)
        // with day Monday (2): (2 - 4 + 7) % 7 = 5 days ahead. The day must be 1 to 7.
        time.add(Calendar.DAY_OF_MONTH, (Integer.parseInt(day) - now.get(Calendar.DAY_OF_WEEK) + 7) % 7);
        time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0]));
        time.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1]));
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // A time that has already passed today, or equals now, moves a week ahead. For example, on
        // Monday at 10:00 with a target of Monday 09:00, the offset is 0 and the alarm lands on
        // the next Monday.
        if (!time.after(now)) time.add(Calendar.DAY_OF_MONTH, 7);
        return time.getTimeInMillis();
    }
}
