/*
 * onCreate finds the EventAction for the module id in the intent and the current member. When both
 * exist, it fetches the member's events on a background task, passing the action's member-events
 * value and the member id. Results and errors both go to showEvents, which rebuilds the list on
 * the UI thread with one title per event and writes the error, or nothing, into the message view.
 */
package clubs.zerotwo.com.miclubapp.activities.events;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventAction;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventsModuleContext;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the member's inscriptions in the events module given as PARAM_ID_MODULE.
 */
public class ClubEventsMemberActivity_ extends ClubesActivity {

    ListView listView;
    TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_events_member);
        listView = findViewById(R.id.listView);
        // The title1 view serves as the message line for errors.
        message = findViewById(R.id.title1);
        setupClubInfo(true, getString(R.string.my_inscriptions));

        // The module id defaults to 4 when the intent has no PARAM_ID_MODULE extra.
        final EventAction action = EventsModuleContext.getInstance().getEventAction(getIntent().getIntExtra("PARAM_ID_MODULE", 4));
        final ClubMember member = getClubContext().getMemberInfo(null);
        // When either is missing, no request is made, and the list and message stay empty.
        if (action == null || member == null) return;
        final ClubServiceClient service = ClubServiceClient_.getInstance_(this);
        BackgroundExecutor.execute(new BackgroundExecutor.Task("getUserEvents", 0, "") {
            @Override
            public void execute() {
                try {
                    // A null list from the service gives an empty list and no message.
                    showEvents(service.getUserEvents(action.actionGetMemberEvents, member.idMember), null);
                } catch (IOException | ClubServiceClient.TimeOutException e) {
                    showEvents(null, getString(R.string.conection_error));
                } catch (ClubServiceClient.ServerDataException e) {
                    showEvents(null, e.getMessage());
                }
            }
        });
    }

    /**
     * Called from the background task, so the work is posted to the UI thread. A null error clears
     * the message, since TextView shows null text as empty.
     */
    private void showEvents(final List<ClubMyEvent> events, final String error) {
        UiThreadExecutor.runTask("", () -> {
            List<String> titles = new ArrayList<>();
            if (events != null) {
                for (ClubMyEvent event : events) titles.add(event.title);
            }
            // A new adapter replaces any earlier rows on each call.
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
            message.setText(error);
        }, 0);
    }
}
