/*
 * Runs the exchanges module against the server's data. list waits until the club ListView shows an
 * exact count, so each wait is also an assertion. The second test fails the config request only
 * after the module has loaded once, and checks that the clubs still list.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.ListView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import clubs.zerotwo.com.miclubapp.R;

/** The exchanges module from the launcher: its config, then country and city narrow the clubs. */
@RunWith(RobolectricTestRunner.class)
public class ClubExchangesFragmentTest extends LauncherModuleTest {

    @Test
    public void countryThenCityNarrowTheClubs() {
        open("Canjes");
        list(activity, R.id.listView, 3);
        Button country = activity.findViewById(R.id.countryButton);
        Button city = activity.findViewById(R.id.cityButton);
        assertEquals("Elegir pais", country.getText().toString());
        assertEquals("Elegir ciudad", city.getText().toString());

        country.performClick();
        // Item 0 of the country dialog is Colombia, which leaves two clubs.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Colombia", country.getText().toString());
        assertEquals(2, list(activity, R.id.listView, 2).getCount());

        ClubExchangesFragment fragment = (ClubExchangesFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        // Waits until both cities have loaded before the city dialog is opened.
        waitFor(() -> fragment.cities.size() == 2);
        city.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Club Campestre Medellin", list(activity, R.id.listView, 1).getItemAtPosition(0));
    }

    @Test
    public void aFailedConfigAfterALoadedOneStillShowsTheClubs() {
        open("Canjes");
        list(activity, R.id.listView, 3);
        // Galerias is opened in between, so Canjes is opened again after a loaded config. Its
        // two-item list confirms the switch.
        open("Galerias");
        list(activity, R.id.listView, 2);
        ((ObjectNode) stub.getData().path("actions")).remove("getconfiguracioncanjes");
        open("Canjes");
        // All three clubs still show after getconfiguracioncanjes answers with an unknown-action
        // error.
        list(activity, R.id.listView, 3);
    }
}
