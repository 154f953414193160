/*
 * Shows the member's caddie requests and handles the cancel and pay buttons of each row. onCreate
 * reads the views, the shared service client and the club colour, then calls getRequests.
 * getRequests fetches the list on a background task and passes it to showRequests on the UI
 * thread. Cancel and pay both go through postAction, which sends the action together with the
 * member and request ids, toasts the outcome and then queues getRequests again. Toasts go through
 * showMessage, because most callers run on background tasks.
 */
package clubs.zerotwo.com.miclubapp.activities.caddiesRequest;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.ClubServicesConstants;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.RecyclerFilterAdapter;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters.CaddieReservationRequestHolder;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesReservationRequest;

import java.io.IOException;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * The member's caddie requests; cancel and pay post their actions and reload the list.
 */
public class CaddiesMyRequestActivity_ extends ClubesActivity implements CaddieReservationRequestHolder.OnItemListener {

    RecyclerView requestsList;
    ClubServiceClient service;
    /**
     * Read once in onCreate and passed to every row holder in setData.
     */
    String colorClub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caddies_my_request);
        requestsList = findViewById(R.id.requestsList);
        setupClubInfo(true, getString(R.string.my_reservations));
        // Must be set before getRequests, since its background task reads this field.
        service = ClubServiceClient_.getInstance_(this);
        colorClub = getClubContext().getColorApp(this);
        // Runs last, so the service and the colour are ready when rows bind.
        getRequests();
    }

    void getRequests() {
        // The serial "caddies" is also used by postAction, so BackgroundExecutor runs these
        // fetches and posts one after another, never in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("getCaddiesMemberReservation", 0, "caddies") {
            @Override
            public void execute() {
                try {
                    List<CaddiesReservationRequest> requests = service.getCaddiesMemberReservation("");
                    // A null list leaves the current rows in place and shows no message.
                    if (requests != null) runOnUiThread(() -> showRequests(requests));
                } catch (IOException | ClubServiceClient.TimeOutException | ClubServiceClient.ServerDataException e) {
                    // Server data errors show the server's own message, while IO errors and
                    // timeouts show the generic connection error.
                    showMessage(e instanceof ClubServiceClient.ServerDataException ? e.getMessage() : getString(R.string.conection_error));
                }
            }
        });
    }

    void showRequests(List<CaddiesReservationRequest> requests) {
        // Each call replaces the whole adapter, so the rows always match the list that was fetched
        // last.
        requestsList.setAdapter(new RecyclerFilterAdapter<CaddiesReservationRequest, CaddieReservationRequestHolder>(
                requests, R.layout.item_caddie_reservation_request, CaddieReservationRequestHolder.class) {
            @Override
            protected void populateViewHolder(CaddieReservationRequestHolder viewHolder, CaddiesReservationRequest item, int position) {
                // The activity is the row listener, so the row buttons call onCancelSelected and
                // onPaySelected.
                viewHolder.setData(colorClub, item, CaddiesMyRequestActivity_.this);
            }
        });
    }

    void showMessage(final String message) {
        // runOnUiThread runs the toast at once on the UI thread, or posts it there from a
        // background task.
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }

    /**
     * Posts the action for the request, shows the server's answer and reloads the list.
     */
    void postAction(final String action, final CaddiesReservationRequest request) {
        // The action string is the task id, and the shared "caddies" serial runs it after any
        // fetch that is already queued.
        BackgroundExecutor.execute(new BackgroundExecutor.Task(action, 0, "caddies") {
            @Override
            public void execute() {
                MultiValueMap<String, Object> postValues = new LinkedMultiValueMap<>();
                postValues.add("action", action);
                // The parameter name for the user id comes from the club context, not from a
                // constant.
                postValues.add(getClubContext().getKeyParamWSUserId(), getClubContext().getMemberInfo(null).idMember);
                postValues.add("IDReserva", request.id);
                try {
                    ClubServerResponse response = service.sendPostAction(CaddiesMyRequestActivity_.this, postValues);
                    // A null response shows no toast.
                    if (response != null) showMessage(response.message);
                } catch (IOException | ClubServiceClient.TimeOutException e) {
                    showMessage(getString(R.string.conection_error));
                } catch (ClubServiceClient.ServerDataException e) {
                    showMessage(e.getMessage());
                }
                // The reload runs after success and failure alike. Because it queues on the same
                // serial, it starts only after this post has finished.
                getRequests();
            }
        });
    }

    @Override
    public void onElementSelected(CaddiesReservationRequest module) {
        // The row already shows all of the request.
    }

    @Override
    public void onCancelSelected(CaddiesReservationRequest module) {
        // Cancel and pay differ only in the action constant that postAction sends.
        postAction(ClubServicesConstants.SERVER_POST_DELETECADDIE_REQUEST, module);
    }

    @Override
    public void onPaySelected(CaddiesReservationRequest module) {
        postAction(ClubServicesConstants.SERVER_POST_SET_PAY_TYPE_CADDIE_REQUEST, module);
    }
}
