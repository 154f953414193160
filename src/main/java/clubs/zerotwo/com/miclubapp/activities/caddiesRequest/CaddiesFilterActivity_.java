/*
 * Loads the caddies free for the service, date and hour already chosen in CaddiesModulesContext
 * and shows them as a multiple-choice list. The request button hands the checked caddies back
 * through the same context. The background fetch posts the list to the UI thread, and
 * requestButton maps checked positions onto the caddies list, so the list and the adapter must
 * stay in the same order.
 */
package clubs.zerotwo.com.miclubapp.activities.caddiesRequest;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesModulesContext;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestCaddies;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Special caddies: lists the caddies free at the chosen service, date and hour; the checked ones
 * go into CaddiesModulesContext for the request and the screen returns RESULT_OK.
 */
public class CaddiesFilterActivity_ extends ClubesActivity {

    ListView caddiesList;
    /**
     * Kept in the same order as the adapter's names, so list positions index into it.
     */
    final List<CaddiesRequestCaddies> caddies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caddies_filter);
        caddiesList = findViewById(R.id.caddiesList);
        findViewById(R.id.requestButton).setOnClickListener(v -> requestButton());
        setupClubInfo(true, getString(R.string.special_caddie));
        getCaddies();
    }

    void getCaddies() {
        final ClubServiceClient service = ClubServiceClient_.getInstance_(this);
        final CaddiesModulesContext context = CaddiesModulesContext.getInstance();
        BackgroundExecutor.execute(new BackgroundExecutor.Task("getCaddiesRequest", 0, "") {
            @Override
            public void execute() {
                try {
                    // The service id, date and hour come from the choices made earlier; the three
                    // trailing filters are sent empty.
                    List<CaddiesRequestCaddies> list = service.getCaddiesRequest(context.getServiceSelected().id,
                            context.getDateSelected().date, context.getHourElementSelected().hour, "", "", "");
                    // A null list leaves the screen empty; the adapter is set on the UI thread.
                    if (list != null) runOnUiThread(() -> showCaddies(list));
                } catch (IOException | ClubServiceClient.TimeOutException | ClubServiceClient.ServerDataException e) {
                    // Failures are only logged, and the list stays empty.
                    e.printStackTrace();
                }
            }
        });
    }

    void showCaddies(List<CaddiesRequestCaddies> list) {
        caddies.clear();
        caddies.addAll(list);
        List<String> names = new ArrayList<>();
        for (CaddiesRequestCaddies caddie : caddies) names.add(caddie.name);
        caddiesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    void requestButton() {
        List<CaddiesRequestCaddies> chosen = new ArrayList<>();
        // Positions that were never checked read as false.
        SparseBooleanArray checked = caddiesList.getCheckedItemPositions();
        for (int i = 0; i < caddies.size(); i++) {
            if (checked.get(i)) chosen.add(caddies.get(i));
        }
        // With nothing checked, the screen stays open and the context is left unchanged.
        if (chosen.isEmpty()) return;
        CaddiesModulesContext.getInstance().setCaddiesRequested(chosen);
        // The caller receives RESULT_OK and reads the chosen caddies from CaddiesModulesContext.
        setResult(RESULT_OK);
        finish();
    }
}
