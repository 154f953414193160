/*
 * Fetches the state of the member's caddie request once on creation and shows its text. getState
 * calls the service on a background task and reads only the first entry of the returned list. It
 * records in CaddiesModulesContext whether that entry is waiting for a caddie, then posts the text
 * to stateText on the UI thread.
 */
package clubs.zerotwo.com.miclubapp.activities.caddiesRequest;

import android.os.Bundle;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesModulesContext;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesStatusRequest;

import java.io.IOException;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Waiting screen after a caddie request: shows the state of the member's request.
 */
public class CaddiesSplashRequestActivity_ extends ClubesActivity {

    TextView stateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caddies_splash_request);
        stateText = findViewById(R.id.stateText);
        setupClubInfo(true, getString(R.string.caddie_waiting_title));
        getState();
    }

    void getState() {
        final ClubServiceClient service = ClubServiceClient_.getInstance_(this);
        BackgroundExecutor.execute(new BackgroundExecutor.Task("getStateCaddiesRequest", 0, "") {
            @Override
            public void execute() {
                String text;
                try {
                    ClubServerResponse<List<CaddiesStatusRequest>> res = service.getStateCaddiesRequest();
                    // A null response, null data or an empty list all give a null state. A null
                    // state clears the splash flag below and shows empty text.
                    CaddiesStatusRequest state = res != null && res.data != null && !res.data.isEmpty() ? res.data.get(0) : null;
                    // The module opens this screen again only while the request waits for a caddie.
                    CaddiesModulesContext.getInstance().setFlagShowSplash(state != null && "EsperandoCaddie".equalsIgnoreCase(state.state));
                    // The server supplies the shown text; state itself is only compared, never
                    // shown.
                    text = state != null ? state.stateText : "";
                } catch (IOException | ClubServiceClient.TimeOutException e) {
                    // On failure the splash flag is left as it was, because the line that sets it
                    // was not reached.
                    text = getString(R.string.conection_error);
                } catch (ClubServiceClient.ServerDataException e) {
                    text = e.getMessage();
                }
                // The lambda needs an effectively final copy, since text is assigned in several
                // branches.
                final String shown = text;
                runOnUiThread(() -> stateText.setText(shown));
            }
        });
    }
}
