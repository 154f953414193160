/*
 * Checks the employee check-in screen. The instance initializer sets the inherited employee flag,
 * as the TipoApp checks confirm, and @Before opens the module and waits for its two-cell menu. A
 * cell's background color shows whether it can be used, and a successful entry swaps the colors of
 * the two cells. The main test runs a whole entry: it builds the location screen from the started
 * intent with a set GPS location, passes its result back, fills in the confirmation dialog and
 * reads the record the stub stored.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubGeoCheckActivity_;
import clubs.zerotwo.com.miclubapp.database.ClubDBContract;
import clubs.zerotwo.com.miclubapp.database.ClubDBHelper;

@RunWith(RobolectricTestRunner.class)
public class ClubCheckLaborFragmentTest extends LauncherModuleTest {

    LinearLayout menu;

    {
        // Set in an instance initializer, which runs when the test object is built, so it is
        // already true when any @Before method runs, inherited ones included.
        employee = true;
    }

    @Before
    public void openCheckIn() {
        open("Check-in laboral");
        // The menu view may not exist yet, so it is looked up again on each check and kept once it
        // has two cells.
        waitFor(() -> (menu = activity.findViewById(R.id.menuView)) != null && menu.getChildCount() == 2);
    }

    int color(int cell) {
        return ((ColorDrawable) menu.getChildAt(cell).findViewById(R.id.parentColor).getBackground()).getColor();
    }

    @Test
    public void employeeCheckInPostsLocationAndObservationsThenShowsTheNewState() throws Exception {
        assertEquals("Registra tu entrada y tu salida del turno.", ((TextView) activity.findViewById(R.id.textIntro)).getText());
        // Before any record only cell 0, the entry, has the active color.
        assertEquals(0xFF2E7D32, color(0));
        assertEquals(0xFF9E9E9E, color(1));

        menu.getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Permission and last known location are set before the location screen is built, so it
        // can finish with RESULT_OK at once.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(4.65);
        location.setLongitude(-74.05);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Activity geo = Robolectric.buildActivity(ClubGeoCheckActivity_.class, started.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(geo).getResultCode());
        // Passes the location screen's result back to the activity; idling the looper then brings
        // up the confirmation dialog.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(geo).getResultIntent());
        ShadowLooper.idleMainLooper();

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Registrar la entrada?", shadowOf(confirm).getTitle());
        ((EditText) shadowOf(confirm).getView()).setText("Sin novedad");
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> color(0) == 0xFF9E9E9E && color(1) == 0xFF2E7D32);
        assertEquals("Entrada registrada", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        JsonNode record = stub.getData().at("/actions/getmicheckinglaboral/Registros/0");
        // The coordinates come back as the text of the GPS location set above.
        assertEquals("4.65", record.path("Latitud").asText());
        assertEquals("-74.05", record.path("Longitud").asText());
        // EsEntrada is S for this entry record.
        assertEquals("S", record.path("EsEntrada").asText());
        assertEquals("Sin novedad", record.path("Observaciones").asText());
        assertEquals("2001", record.path("IDEmpleado").asText());
        assertEquals("Empleado", stub.received("getsocio").get("TipoApp"));
        assertEquals("Empleado", stub.received("setcheckinglaboral").get("TipoApp"));
    }

    @Test
    public void withBlockedButtonsAnInactiveButtonDoesNothing() {
        menu.getChildAt(1).performClick();
        // The inactive cell starts no activity, so no location screen is requested.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void remindersAreStoredAndScheduledWeekly() {
        // Two reminders are stored in the local notification table, and two alarms are scheduled.
        assertEquals(2, DatabaseUtils.queryNumEntries(new ClubDBHelper(activity).getReadableDatabase(),
                ClubDBContract.LocalCheckingLaboralNotification.TABLE_NAME));
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(alarm.getTriggerAtMs());
            assertEquals(Calendar.MONDAY, time.get(Calendar.DAY_OF_WEEK));
            // Each alarm fires on a Monday at hour 7 or 17 in the default time zone, lies in the
            // future and repeats every seven days.
            assertTrue(time.get(Calendar.HOUR_OF_DAY) == 7 || time.get(Calendar.HOUR_OF_DAY) == 17);
            assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
            assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.getIntervalMs());
        }
    }
}
