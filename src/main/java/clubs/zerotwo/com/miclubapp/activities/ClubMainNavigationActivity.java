package clubs.zerotwo.com.miclubapp.activities;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubAssociatedReservationsFragment_;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubBagsFragment_;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubCheckLaborFragment;
import clubs.zerotwo.com.miclubapp.wrappers.ClubModule;

/**
 * The launcher: lists the stored modules (drawer section, then center section) and shows the
 * chosen module's screen in its container.
 */
public class ClubMainNavigationActivity extends ClubesActivity {

    /** Argument key (a Boolean) that opens a module on its home view. */
    public static final String SHOW_HOME = "SHOW_HOME";

    ListView modulesList;
    View container;
    final List<ClubModule> modules = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_navigation);
        modulesList = findViewById(R.id.modulesList);
        container = findViewById(R.id.container);
        modulesList.setOnItemClickListener((parent, view, position, id) -> openModule(modules.get(position)));
        showModules();
    }

    /**
     * Lists the modules stored by the last site options.
     */
    void showModules() {
        modules.clear();
        modules.addAll(getClubContext().getAppModules(ClubConstants.DRAWER_MODULES));
        modules.addAll(getClubContext().getAppModules(ClubConstants.CENTER_MODULES));
        modulesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, modules));
        modulesList.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
    }

    /**
     * Shows the screen of the chosen module.
     */
    void openModule(ClubModule module) {
        Fragment fragment = null;
        if ("140".equals(module.id)) fragment = new ClubBagsFragment_();
        if ("180".equals(module.id)) fragment = new ClubAssociatedReservationsFragment_();
        if ("120".equals(module.id)) fragment = ClubCheckLaborFragment.newInstance();
        if (fragment != null) showFragment(fragment, module.name);
    }

    void showFragment(Fragment fragment, String title) {
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        modulesList.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        setupClubInfo(true, title);
    }

    @Override
    public void onBackPressed() {
        if (container.getVisibility() == View.VISIBLE) {
            Fragment current = getFragmentManager().findFragmentById(R.id.container);
            if (current != null) getFragmentManager().beginTransaction().remove(current).commit();
            setupClubInfo(false, getString(R.string.app_name));
            showModules();
            return;
        }
        super.onBackPressed();
    }
}
