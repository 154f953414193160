package clubs.zerotwo.com.miclubapp.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubMainNavigationActivity;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.sectionAdapter.RaffleElementCellHolder;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.stubs.ClubServerStub;
import clubs.zerotwo.com.miclubapp.wrappers.ClubModule;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElement;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleMyReservation;

@RunWith(RobolectricTestRunner.class)
public class ClubRaffleFragmentTest {

    final ClubServerStub stub = new ClubServerStub();

    @Before
    public void setUp() throws IOException {
        stub.start(0, ClubServerStub.dataFile());
        System.setProperty("club.service.url", stub.getUrl());
    }

    @After
    public void tearDown() {
        stub.stop();
        System.clearProperty("club.service.url");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(done.getAsBoolean());
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void memberTakesAndReleasesATurn() throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        ClubServiceClient client = ClubServiceClient_.getInstance_(start);
        client.login(start, "ana.rojas@club.example");
        client.getSystemParameters(start, "1001");

        ClubMainNavigationActivity activity = Robolectric.setupActivity(ClubMainNavigationActivity.class);
        ListView modules = activity.findViewById(R.id.modulesList);
        waitFor(() -> modules.getCount() > 0);
        for (int i = 0; i < modules.getCount(); i++) {
            if ("160".equals(((ClubModule) modules.getItemAtPosition(i)).id)) modules.performItemClick(null, i, i);
        }
        ShadowLooper.idleMainLooper();
        RecyclerView services = activity.findViewById(R.id.servicesList);
        RecyclerView elements = activity.findViewById(R.id.elementsList);
        RecyclerView reservations = activity.findViewById(R.id.reservationsList);
        waitFor(() -> services.getAdapter() != null && services.getAdapter().getItemCount() == 2);
        assertEquals("Golf", text(row(services, 0), R.id.title1));

        row(services, 0).findViewById(R.id.parentImageLayout1).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> elements.getAdapter().getItemCount() == 2);
        assertEquals("Golf, 2024-06-01", text(activity.findViewById(R.id.dateText), R.id.dateText));
        assertEquals("No disponible", text(row(elements, 1), R.id.title2));
        assertEquals(0, reservations.getAdapter().getItemCount());

        row(elements, 0).performClick();
        waitFor(() -> reservations.getAdapter().getItemCount() == 1);
        assertEquals("1", text(row(elements, 0), R.id.title2));
        assertEquals(View.VISIBLE, row(elements, 0).findViewById(R.id.deleteButton).getVisibility());
        assertEquals("Salida hoyo 1, 2024-06-01, turno 1", text(row(reservations, 0), R.id.title1));
        List<ClubRaffleMyReservation> stored = client.getRaffleReservationsUser();
        assertEquals("Golf", stored.get(0).nameService);

        row(reservations, 0).findViewById(R.id.delete).performClick();
        waitFor(() -> reservations.getAdapter().getItemCount() == 0);
        assertEquals("Disponible", text(row(elements, 0), R.id.title2));
        assertTrue(client.getRaffleReservationsUser().isEmpty());
    }

    @Test
    public void unavailableElementIgnoresTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.item_raffle_element_cell, null);
        List<ClubRaffleElement> taken = new ArrayList<>();
        RaffleElementCellHolder.OnItemListener listener = new RaffleElementCellHolder.OnItemListener() {
            public void onItemSelected(ClubRaffleElement model) { taken.add(model); }
            public void onItemDeleted(ClubRaffleElement model) { }
        };
        ClubRaffleElement element = new ClubRaffleElement();
        element.avalaible = "N";
        new RaffleElementCellHolder(view).setData("#1565C0", element, listener);
        view.performClick();
        assertTrue(taken.isEmpty());

        element.avalaible = "S";
        new RaffleElementCellHolder(view).setData("#1565C0", element, listener);
        view.performClick();
        assertEquals(1, taken.size());
    }
}
