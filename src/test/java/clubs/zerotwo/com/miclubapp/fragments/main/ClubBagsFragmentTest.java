package clubs.zerotwo.com.miclubapp.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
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
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubMainNavigationActivity;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.stubs.ClubServerStub;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagsAction;

/** The bags and associated-clubs screens, opened from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClubBagsFragmentTest {

    final ClubServerStub stub = new ClubServerStub();
    ClubServiceClient client;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        stub.start(0, ClubServerStub.dataFile());
        System.setProperty("club.service.url", stub.getUrl());
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        client = ClubServiceClient_.getInstance_(login);
        client.login(login, "ana.rojas@club.example");
        client.getSystemParameters(login, "");
        activity = Robolectric.setupActivity(ClubMainNavigationActivity.class);
    }

    @After
    public void tearDown() {
        stub.stop();
        System.clearProperty("club.service.url");
    }

    RecyclerView open(String module, int list) {
        ListView modules = activity.findViewById(R.id.modulesList);
        for (int i = 0; i < modules.getCount(); i++) {
            if (module.equals(modules.getItemAtPosition(i).toString())) modules.performItemClick(null, i, i);
        }
        ShadowLooper.idleMainLooper();
        RecyclerView view = activity.findViewById(list);
        waitFor(() -> view.getAdapter() != null && view.getAdapter().getItemCount() > 0);
        return view;
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(25); } catch (InterruptedException e) { return; }
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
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
        for (int i = 0; i < 3; i++) balls.findViewById(R.id.plus).performClick();
        row(inventory, 0).findViewById(R.id.minus).performClick();
        assertEquals("Por entregar: 2", text(row(inventory, 0), R.id.title4));
        for (int i = 0; i < 3; i++) row(inventory, 1).findViewById(R.id.plus).performClick();
        assertEquals("Por entregar: 2", text(row(inventory, 1), R.id.title4));
        for (int i = 0; i < 3; i++) row(inventory, 1).findViewById(R.id.minus).performClick();
        assertEquals("Por entregar: 0", text(row(inventory, 1), R.id.title4));

        blue.findViewById(R.id.b1).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> "Solicitud enviada".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "Solicitada".equals(text(row(bags, 0), R.id.title2)));
        assertEquals("Salida hoyo 1", text(row(bags, 0), R.id.title4));
        assertEquals(View.GONE, shown(row(bags, 0), R.id.b1));
        assertEquals(View.VISIBLE, shown(row(bags, 0), R.id.b3));
        assertEquals(2, client.getUserBags(BagsAction.BAGS.actionGetBags, "1001", null).get(0).inventory.get(0).itemsRequested);

        ShadowAlertDialog.reset();
        row(bags, 0).findViewById(R.id.b2).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ListView history = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(2, history.getCount());
        assertEquals("Talega azul solicitada a Salida hoyo 1", history.getItemAtPosition(1).toString().substring(11));
    }

    @Test
    public void associatedClubsAsTitledAndIconOnlyCards() {
        RecyclerView clubs = open("Reservas asociadas", R.id.clubsList);
        assertEquals(2, clubs.getAdapter().getItemCount());
        View titled = row(clubs, 0), iconOnly = row(clubs, 1);
        assertEquals("Club Nautico El Lago", text(titled, R.id.title1));
        assertEquals(View.VISIBLE, shown(titled, R.id.card_view_text));
        assertEquals(View.GONE, shown(titled, R.id.card_view_image));
        assertEquals(View.GONE, shown(iconOnly, R.id.card_view_text));
        assertEquals(View.VISIBLE, shown(iconOnly, R.id.card_view_image));
    }
}
