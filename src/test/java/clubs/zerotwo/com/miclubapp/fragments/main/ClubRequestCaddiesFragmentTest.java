/*
 * Follows a caddie request from the launcher to the server and to the screens it starts.
 * openAndPickHour answers the four choice dialogs in order: club, service, date, then hour, after
 * which that hour's elements show. A random caddie is posted at once and leads to the waiting
 * splash. A special one first goes through CaddiesFilterActivity_ and its result. The server's
 * setsolicitarcaddierappi handler stores the request as the member's newest and sets the member's
 * state from it, which the later checks read back.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.caddiesRequest.CaddiesFilterActivity_;
import clubs.zerotwo.com.miclubapp.activities.caddiesRequest.CaddiesMyRequestActivity_;
import clubs.zerotwo.com.miclubapp.activities.caddiesRequest.CaddiesSplashRequestActivity_;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesModulesContext;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesReservationRequest;

@RunWith(RobolectricTestRunner.class)
public class ClubRequestCaddiesFragmentTest extends LauncherModuleTest {

    /** Taps the view (or nothing), waits for the choice dialog it opens and picks a choice. */
    static void choose(View view, int index) throws InterruptedException {
        // The dialog showing before the tap is kept, so the wait ends only when a newer dialog
        // opens. A null check would pass on an old one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // With a null view, it waits for a dialog that opens on its own.
        if (view != null) view.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Opens the module from the launcher's list, once the member is logged in. */
    void openModule() {
        open("Solicitud de caddies");
        Button myReservations = activity.findViewById(R.id.myReservationsButton);
        // Polls the button's label until the module has opened and bound its views.
        waitFor(() -> text(myReservations).equals("Mis solicitudes"));
    }

    /** Picks the first club, service and date, then the second hour (08:00); its elements show. */
    RecyclerView openAndPickHour() throws Exception {
        openModule();
        choose(activity.findViewById(R.id.selectClub), 0);
        choose(activity.findViewById(R.id.selectService), 0);
        choose(activity.findViewById(R.id.selectDate), 0);
        // Index 1 is the second hour, 08:00.
        choose(activity.findViewById(R.id.selectHour), 1);
        RecyclerView elements = activity.findViewById(R.id.elementsList);
        // Waits for both elements of that hour to be bound before any row is read.
        waitFor(() -> elements.getAdapter() != null && elements.getAdapter().getItemCount() == 2);
        return elements;
    }

    @Test
    public void memberRequestsARandomCaddie() throws Exception {
        RecyclerView elements = openAndPickHour();
        assertEquals("08:00", text(activity.findViewById(R.id.selectHour)));
        // Position 1 is the element posted below as IDElemento 603.
        View row = elements.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Salida hoyo 10", text(row.findViewById(R.id.title1)));

        // Choice 0 of the element's dialog is the random caddie, which posts at once without the
        // filter screen.
        choose(row, 0);
        // peek leaves the started activity queued for getNextStartedActivity below. The wait
        // covers the post's round trip.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // received holds the fields of the last setsolicitarcaddierappi request, parsed from both
        // the query and the form body.
        Map<String, String> posted = stub.received("setsolicitarcaddierappi");
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaddiesSplashRequestActivity_.class.getName(), splash.getComponent().getClassName());
        assertEquals("79", posted.get("IDClubSeleccion"));
        assertEquals("51", posted.get("IDServicio"));
        assertEquals("2024-06-01", posted.get("Fecha"));
        assertEquals("08:00", posted.get("Hora"));
        assertEquals("603", posted.get("IDElemento"));
        assertEquals("Aleatorio", posted.get("TipoCaddie"));
        // The chosen club and the splash flag are left in the CaddiesModulesContext singleton.
        assertEquals("79", CaddiesModulesContext.getInstance().getIdClubSelected());
        assertTrue(CaddiesModulesContext.getInstance().isShowSplash());

        // The splash shows the member's state, which the server set to EsperandoCaddie with the
        // text "Esperando caddie".
        Activity waiting = Robolectric.buildActivity(CaddiesSplashRequestActivity_.class, splash).setup().get();
        waitFor(() -> text(waiting.findViewById(R.id.stateText)).equals("Esperando caddie"));
        // Read back through the client. Its first entry is the request just posted.
        CaddiesReservationRequest stored = ClubServiceClient_.getInstance_(activity).getCaddiesMemberReservation("").get(0);
        assertEquals("Salida hoyo 10", stored.nameElement);
        assertEquals("EsperandoCaddie", stored.state);
    }

    @Test
    public void anElementWithoutHourIsLeftOut() throws Exception {
        ((ArrayNode) stub.getData().at("/actions/getdisponibilidadelementoserviciocaddie")).addObject()
                .put("IDClubSeleccionado", "79").put("IDServicio", "51").put("Fecha", "2024-06-01")
                .put("IDElemento", "609").put("NombreElemento", "Sin hora");
        // Even with the added record at 2024-06-01 that has no Hora, the hour at index 1 is still
        // 08:00, so that record added no hour choice before it.
        openAndPickHour();
        assertEquals("08:00", text(activity.findViewById(R.id.selectHour)));
    }

    @Test
    public void aStoredClubWhoseClubsFailShowsTheError() {
        // With a club already stored, the failure of getclubescaddies must still show as an alert.
        CaddiesModulesContext.getInstance().setIdClubSelected("79");
        ((ObjectNode) stub.getData().path("actions")).remove("getclubescaddies");
        openModule();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Accion desconocida: getclubescaddies"
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().trim()));
        // Resets the singleton, which outlives the test, so later tests start with no stored club.
        CaddiesModulesContext.getInstance().setIdClubSelected("");
    }

    @Test
    public void specialCaddiesAreChosenOnTheFilterScreen() throws Exception {
        RecyclerView elements = openAndPickHour();
        // Choice 1 on the first element asks for special caddies and starts the filter screen for
        // a result.
        choose(elements.findViewHolderForAdapterPosition(0).itemView, 1);
        Intent filter = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaddiesFilterActivity_.class.getName(), filter.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(CaddiesFilterActivity_.class, filter).setup().get();
        ListView caddies = screen.findViewById(R.id.caddiesList);
        waitFor(() -> caddies.getAdapter() != null && caddies.getCount() == 2);
        // Checks the second caddie, whose id 702 must reach OpcionesCaddies.
        caddies.setItemChecked(1, true);
        screen.findViewById(R.id.requestButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The filter screen runs as a separate activity here, so its result is handed to the main
        // activity by hand. Only then is the request posted.
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK, null);
        waitFor(() -> stub.received("setsolicitarcaddierappi") != null);
        Map<String, String> posted = stub.received("setsolicitarcaddierappi");
        assertTrue(posted.get("OpcionesCaddies").contains("702"));
        assertEquals("Especial", posted.get("TipoCaddie"));
        // 601 is the first element, the one picked at position 0.
        assertEquals("601", posted.get("IDElemento"));
    }

    @Test
    public void pendingPaymentHeaderOpensRequestsWhereTheMemberCancels() throws Exception {
        openModule();
        // The header appears after the module loads. Waiting for VISIBLE avoids clicking a hidden
        // view.
        waitFor(() -> activity.findViewById(R.id.shoppingCardParent).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.shoppingCardParent).performClick();
        Intent mine = shadowOf(activity).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(CaddiesMyRequestActivity_.class, mine).setup().get();
        RecyclerView requests = screen.findViewById(R.id.requestsList);
        waitFor(() -> requests.getAdapter() != null && requests.getAdapter().getItemCount() == 1);
        View row = requests.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Pendiente de pago", text(row.findViewById(R.id.title1)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.pay).getVisibility());

        // Cancel posts seteliminarcaddiereserva, which drops the request on the server. The list
        // then empties and the client holds none.
        row.findViewById(R.id.cancel).performClick();
        waitFor(() -> requests.getAdapter().getItemCount() == 0);
        assertTrue(ClubServiceClient_.getInstance_(activity).getCaddiesMemberReservation("").isEmpty());
    }
}
