/*
 * Checks the bags screen and the associated-clubs screen. Each test opens a module by its launcher
 * name, waits for the module's RecyclerView to fill and then reads or taps views inside its rows.
 * The bags test takes one bag through choosing inventory quantities, sending a request and reading
 * its history. It checks the outcome on screen and also by asking the service client for the
 * member's bags again.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagsAction;

/** The bags and associated-clubs screens, opened from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClubBagsFragmentTest extends LauncherModuleTest {

    RecyclerView open(String module, int list) {
        open(module);
        RecyclerView view = activity.findViewById(list);
        // Returns only once the adapter exists and has at least one row, so callers can read rows
        // at once.
        waitFor(() -> view.getAdapter() != null && view.getAdapter().getItemCount() > 0);
        return view;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void bagsRequestWithInventoryCounts() throws Exception {
        RecyclerView bags = open("Bolsas", R.id.bagsList);
        assertEquals(2, bags.getAdapter().getItemCount());
        // The two bags start in opposite states: the blue one offers b1 and b4 but not b3, and the
        // black one offers only b3.
        View blue = row(bags, 0), black = row(bags, 1);
        assertEquals("Talega azul", text(blue, R.id.title3));
        assertEquals("Solicitar talega", text(blue, R.id.b1));
        assertEquals(View.VISIBLE, shown(blue, R.id.b1));
        assertEquals(View.GONE, shown(blue, R.id.b3));
        assertEquals(View.VISIBLE, shown(blue, R.id.b4));
        assertEquals(View.GONE, shown(black, R.id.b1));
        assertEquals(View.VISIBLE, shown(black, R.id.b3));
        assertEquals(View.GONE, shown(black, R.id.b4));

        blue.findViewById(R.id.b4).performClick();
        RecyclerView inventory = activity.findViewById(R.id.inventoryList);
        View balls = row(inventory, 0);
        assertEquals("Existencias: 12", text(balls, R.id.title2));
        // Three increments and then one decrement on the first item leave 2 to deliver; the row is
        // read again through row() so the check sees it as currently bound.
        for (int i = 0; i < 3; i++) balls.findViewById(R.id.plus).performClick();
        row(inventory, 0).findViewById(R.id.minus).performClick();
        assertEquals("Por entregar: 2", text(row(inventory, 0), R.id.title4));
        // The second item stops at 2 after three increments and falls back to 0, not below, after
        // three decrements.
        for (int i = 0; i < 3; i++) row(inventory, 1).findViewById(R.id.plus).performClick();
        assertEquals("Por entregar: 2", text(row(inventory, 1), R.id.title4));
        for (int i = 0; i < 3; i++) row(inventory, 1).findViewById(R.id.minus).performClick();
        assertEquals("Por entregar: 0", text(row(inventory, 1), R.id.title4));

        blue.findViewById(R.id.b1).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 1 of the dialog is the choice that later shows in title4 as Salida hoyo 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> "Solicitud enviada".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "Solicitada".equals(text(row(bags, 0), R.id.title2)));
        assertEquals("Salida hoyo 1", text(row(bags, 0), R.id.title4));
        assertEquals(View.GONE, shown(row(bags, 0), R.id.b1));
        assertEquals(View.VISIBLE, shown(row(bags, 0), R.id.b3));
        // Reads the bags back from the service for member 1001 to check that the request carried
        // the quantity of 2 picked for the first inventory item.
        assertEquals(2, ClubServiceClient_.getInstance_(activity).getUserBags(BagsAction.BAGS.actionGetBags, "1001", null).get(0).inventory.get(0).itemsRequested);

        // Clears the remembered dialog so the wait below sees the history dialog and not the one
        // used for the request.
        ShadowAlertDialog.reset();
        row(bags, 0).findViewById(R.id.b2).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ListView history = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(2, history.getCount());
        // The first 11 characters of the history entry are skipped, so only the text after them is
        // compared.
        assertEquals("Talega azul solicitada a Salida hoyo 1", history.getItemAtPosition(1).toString().substring(11));
    }

    @Test
    public void associatedClubsAsTitledAndIconOnlyCards() {
        RecyclerView clubs = open("Reservas asociadas", R.id.clubsList);
        assertEquals(2, clubs.getAdapter().getItemCount());
        View titled = row(clubs, 0), iconOnly = row(clubs, 1);
        assertEquals("Club Nautico El Lago", text(titled, R.id.title1));
        // The titled club shows the text card and hides the image card; the icon-only club does
        // the reverse.
        assertEquals(View.VISIBLE, shown(titled, R.id.card_view_text));
        assertEquals(View.GONE, shown(titled, R.id.card_view_image));
        assertEquals(View.GONE, shown(iconOnly, R.id.card_view_text));
        assertEquals(View.VISIBLE, shown(iconOnly, R.id.card_view_image));
    }
}
