/*
 * Drives the events module through the launcher with Robolectric against a local ClubServerStub.
 * Each test edits the server's in-memory data first, opens the module, then checks what the
 * fragment lists after sections, a text search, a date or the calendar mode narrow it. Row titles
 * are read straight from the ListView adapter, not from laid-out children, so every event counts
 * whether it is on screen or not.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.applandeo.materialcalendarview.EventDay;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.events.ClubEventsDetailActivity_;
import clubs.zerotwo.com.miclubapp.activities.events.ClubEventsMemberActivity_;

@RunWith(RobolectricTestRunner.class)
public class ClubEventsFragmentTest extends LauncherModuleTest {

    /**
     * Set by open once the container holds the fragment. The calendar test reads its
     * eventsListInitial.
     */
    ClubEventsFragment fragment;

    /** Sets the events config's filter type, then opens Eventos from the launcher. */
    void open(String filterType) {
        ((ObjectNode) stub.getData().path("actions").path("getconfiguracioneventos")).put("TipoFiltro", filterType);
        // The filter type is written before the module opens, so the fragment meets it on its
        // first config request. setUp reloads the data file for each test, so the edit does not
        // reach other tests.
        super.open("Eventos");
        // Waiting on mAdapter as well as on the fragment keeps later row reads from finding a null
        // adapter.
        waitFor(() -> (fragment = (ClubEventsFragment) activity.getFragmentManager().findFragmentById(R.id.container)) != null
                && fragment.mAdapter != null);
    }

    List<String> rows() {
        ListView list = activity.findViewById(R.id.lvEvents);
        List<String> titles = new ArrayList<>();
        // Returns an empty list while the ListView or its adapter is not there yet, so waitFor can
        // poll it before the load.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getCount(); i++) {
            // A null convertView makes getView build each row fresh, so rows past the visible area
            // are read too.
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        }
        return titles;
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void sectionsTextAndDateFiltersAndDetail() throws Exception {
        open("Buscador");
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fMainSectionScroll)).getChildAt(0);
        assertEquals("Mis eventos", ((TextView) bar.getChildAt(0)).getText().toString());
        // The data file's four events show before any section is chosen.
        assertEquals(4, rows().size());

        // The second section button narrows the list to two events.
        bar.getChildAt(1).performClick();
        waitFor(() -> rows().size() == 2);
        assertEquals("[Torneo de tenis, Clase de golf]", rows().toString());

        ((TextView) activity.findViewById(R.id.filterText)).setText("GOLF");
        // The upper-case GOLF still finds "Clase de golf": the match ignores case.
        tap(R.id.filterButton);
        waitFor(() -> rows().size() == 1);
        assertEquals("Clase de golf", rows().get(0));
        // Clearing the filter brings back the section's two rows and hides the clear button again.
        tap(R.id.deleteFilter);
        waitFor(() -> rows().size() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.deleteFilter).getVisibility());

        tap(R.id.tFilterDate);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero: month 2 is March, so the field shows 2025-03-08.
        dialog.updateDate(2025, 2, 8);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows().size() == 1);
        assertEquals("Torneo de tenis", rows().get(0));
        assertEquals("2025-03-08", ((TextView) activity.findViewById(R.id.tFilterDate)).getText().toString());

        ListView list = activity.findViewById(R.id.lvEvents);
        // A null view still fires the list's item listener for position 0. The intent it starts is
        // then replayed into a real detail activity.
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(ClubEventsDetailActivity_.class, detail).setup().get();
        assertEquals("Torneo de tenis", ((TextView) screen.findViewById(R.id.title1)).getText().toString());

        // The button sits on the main activity. Its intent is built into the member screen the
        // same way.
        tap(R.id.btShowMyInscriptions);
        Activity mine = Robolectric.buildActivity(ClubEventsMemberActivity_.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView inscriptions = mine.findViewById(R.id.listView);
        // The member screen loads its inscriptions in the background, so the count is polled.
        waitFor(() -> inscriptions.getCount() == 1);
        assertEquals("Torneo de tenis", inscriptions.getItemAtPosition(0));
    }

    @Test
    public void aFailedConfigIsShownAndTheEventsStillList() {
        ((ObjectNode) stub.getData().path("actions")).remove("getconfiguracioneventos");
        // Calls the base open directly, because this class's open would cast the removed config
        // node to ObjectNode and fail.
        super.open("Eventos");
        waitFor(() -> rows().size() == 4);
        // The server answers an action missing from its data with "Accion desconocida: " plus the
        // action, and the fragment shows that message in an alert.
        assertEquals("Accion desconocida: getconfiguracioneventos", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().trim());
    }

    @Test
    public void calendarModeMarksEventDays() throws Exception {
        open("Calendario");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frameCalendar).getVisibility());
        List<String> days = new ArrayList<>();
        // Each marked day is formatted in the default time zone so it can be compared as a date
        // string.
        for (EventDay day : fragment.eventsListInitial) {
            days.add(new SimpleDateFormat("yyyy-MM-dd").format(day.getCalendar().getTime()));
        }
        // The check uses containsAll rather than equals, so other marked days do not fail it.
        assertTrue(days.containsAll(List.of("2025-03-08", "2025-03-15", "2025-03-22")));
    }
}
