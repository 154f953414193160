package clubs.zerotwo.com.miclubapp.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.sectionAdapter.RaffleElementCellHolder;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElement;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleMyReservation;

/**
 * Checks the turn raffle. One test runs the whole take-and-release cycle through the launcher; the
 * other drives RaffleElementCellHolder on its own. The cycle rests on the server's
 * setsorteoservicio handler, which numbers a turn by counting the reservations for the same
 * service and date, and on eliminarsorteoreserva, which frees the element again. The client is
 * queried after each step to check the reservations it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubRaffleFragmentTest extends LauncherModuleTest {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void memberTakesAndReleasesATurn() throws Exception {
        // Taken before open. The test later asks it for the member's stored reservations.
        ClubServiceClient client = ClubServiceClient_.getInstance_(activity);
        open("Sorteo de turnos");
        RecyclerView services = activity.findViewById(R.id.servicesList);
        RecyclerView elements = activity.findViewById(R.id.elementsList);
        RecyclerView reservations = activity.findViewById(R.id.reservationsList);
        waitFor(() -> services.getAdapter() != null && services.getAdapter().getItemCount() == 2);
        assertEquals("Golf", text(row(services, 0), R.id.title1));

        // Tapping the service image opens a date dialog. Item 0 is 2024-06-01, as the date text
        // then shows.
        row(services, 0).findViewById(R.id.parentImageLayout1).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> elements.getAdapter().getItemCount() == 2);
        assertEquals("Golf, 2024-06-01", text(activity.findViewById(R.id.dateText), R.id.dateText));
        // The second element is not available in the data, so it reads "No disponible", and the
        // member has no reservations yet.
        assertEquals("No disponible", text(row(elements, 1), R.id.title2));
        assertEquals(0, reservations.getAdapter().getItemCount());

        // A tap on the available element posts setsorteoservicio. With no earlier Golf reservation
        // on that date, the server numbers it turn 1.
        row(elements, 0).performClick();
        waitFor(() -> reservations.getAdapter().getItemCount() == 1);
        // Once taken, the element's title2 shows its turn number instead of its availability, and
        // its delete button appears.
        assertEquals("1", text(row(elements, 0), R.id.title2));
        assertEquals(View.VISIBLE, row(elements, 0).findViewById(R.id.deleteButton).getVisibility());
        assertEquals("Salida hoyo 1, 2024-06-01, turno 1", text(row(reservations, 0), R.id.title1));
        List<ClubRaffleMyReservation> stored = client.getRaffleReservationsUser();
        assertEquals("Golf", stored.get(0).nameService);

        // Deleting posts eliminarsorteoreserva. The server drops the reservation and resets the
        // element's PosicionTurno to 0, so the element reads "Disponible" again.
        row(reservations, 0).findViewById(R.id.delete).performClick();
        waitFor(() -> reservations.getAdapter().getItemCount() == 0);
        assertEquals("Disponible", text(row(elements, 0), R.id.title2));
        assertTrue(client.getRaffleReservationsUser().isEmpty());
    }

    @Test
    public void unavailableElementIgnoresTaps() {
        // Inflated with no parent, so the cell is tested without a list or a server.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_raffle_element_cell, null);
        List<ClubRaffleElement> taken = new ArrayList<>();
        RaffleElementCellHolder.OnItemListener listener = new RaffleElementCellHolder.OnItemListener() {
            public void onItemSelected(ClubRaffleElement model) { taken.add(model); }
            public void onItemDeleted(ClubRaffleElement model) { }
        };
        ClubRaffleElement element = new ClubRaffleElement();
        // "N" marks the element as unavailable, so the click below must not reach the listener.
        element.avalaible = "N";
        new RaffleElementCellHolder(view).setData("#1565C0", element, listener);
        view.performClick();
        assertTrue(taken.isEmpty());

        element.avalaible = "S";
        // A new holder binds the same view with the element now at "S", so one click reaches
        // onItemSelected.
        new RaffleElementCellHolder(view).setData("#1565C0", element, listener);
        view.performClick();
        assertEquals(1, taken.size());
    }
}
