package clubs.zerotwo.com.miclubapp.activities;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.ClubServicesConstants;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubAssociatedReservationsFragment_;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubBagsFragment_;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubBillingsFragment;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubCheckLaborFragment;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubContactsSectionFragment;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubEventsFragment;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubRaffleFragment_;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubVaccineFragment_;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubRequestCaddiesFragment;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubModule;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ContactModuleContext;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ContactsActions;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ExChangesModuleContext;
import clubs.zerotwo.com.miclubapp.wrappers.galleries.GalleryModuleContext;

/**
 * The launcher: asks for the login value while no member is stored; with a member it loads the
 * site options, lists the stored modules (drawer section, then center section) and shows the
 * chosen module's screen in its container.
 */
public class ClubMainNavigationActivity extends ClubesActivity {

    /** Argument key (a Boolean) that opens a module on its home view. */
    public static final String SHOW_HOME = "SHOW_HOME";

    ListView modulesList;
    View container;
    View loginPanel;
    EditText loginValue;
    RadioButton employeeType;
    /**
     * The same list the adapter shows, so a clicked position indexes it directly; showModules
     * refills it.
     */
    final List<ClubModule> modules = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_navigation);
        modulesList = findViewById(R.id.modulesList);
        container = findViewById(R.id.container);
        loginPanel = findViewById(R.id.loginPanel);
        loginValue = findViewById(R.id.loginValue);
        employeeType = findViewById(R.id.userTypeEmployee);
        ((RadioButton) findViewById(R.id.userTypeMember)).setText(ClubConstants.USER_MEMBER_TYPE);
        employeeType.setText(ClubConstants.USER_EMPLOYEE_TYPE);
        modulesList.setOnItemClickListener((parent, view, position, id) -> openModule(modules.get(position)));
        findViewById(R.id.loginButton).setOnClickListener(v -> login(loginValue.getText().toString().trim(),
                employeeType.isChecked() ? ClubConstants.USER_EMPLOYEE_TYPE : ClubConstants.USER_MEMBER_TYPE));
        // A null id returns whichever member is stored.
        ClubMember member = getClubContext().getMemberInfo(null);
        if (member == null) {
            loginPanel.setVisibility(View.VISIBLE);
            modulesList.setVisibility(View.GONE);
        } else {
            // The modules stored in the last session show at once; the site options then refresh
            // them.
            showModules();
            loadSiteOptions(member.idMember);
        }
    }

    /**
     * Stores the chosen user type (Socio or Empleado), which the login and every later request
     * send, then logs in with the value in the background; a known member is stored, then the site
     * options load.
     */
    void login(String value, String userType) {
        getClubContext().setUserType(userType);
        BackgroundExecutor.execute(() -> {
            try {
                // Runs off the UI thread. A null member leaves the login panel as it is, with no
                // message.
                ClubMember member = ClubServiceClient_.getInstance_(this).login(this, value);
                // loadSiteOptions starts its own background task.
                if (member != null) loadSiteOptions(member.idMember);
            } catch (Exception e) {
                showError(e);
            }
        });
    }

    /**
     * Loads the site options in the background (they store the modules), then lists the stored
     * modules unless a module's screen is open.
     */
    void loadSiteOptions(String idMember) {
        BackgroundExecutor.execute(() -> {
            try {
                // Failures are only reported; the modules stored before are still listed below.
                ClubServiceClient_.getInstance_(this).getSystemParameters(this, idMember);
            } catch (Exception e) {
                showError(e);
            }
            // Views are touched only on the UI thread. If the user opened a module meanwhile, the
            // list is not shown over it.
            UiThreadExecutor.runTask("", () -> {
                if (container.getVisibility() != View.VISIBLE) showModules();
            }, 0);
        });
    }

    /** Shows the service's message, or the connection error for any other failure. */
    void showError(Exception e) {
        // Only ServerDataException text reaches the user; other exceptions show the generic
        // connection message.
        String message = e instanceof ClubServiceClient.ServerDataException ? e.getMessage() : getString(R.string.conection_error);
        UiThreadExecutor.runTask("", () -> Toast.makeText(this, message, Toast.LENGTH_LONG).show(), 0);
    }

    /**
     * Lists the modules stored by the last site options.
     */
    void showModules() {
        // Drawer modules come first, then center ones; click positions follow this order.
        modules.clear();
        modules.addAll(getClubContext().getAppModules(ClubConstants.DRAWER_MODULES));
        modules.addAll(getClubContext().getAppModules(ClubConstants.CENTER_MODULES));
        modulesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, modules));
        modulesList.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        loginPanel.setVisibility(View.GONE);
    }

    /**
     * Shows the screen of the chosen module.
     */
    void openModule(ClubModule module) {
        Fragment fragment = null;
        // Matching a String in a switch uses equals, so module.id must not be null.
        switch (module.id) {
            case "3":
                ContactModuleContext.getInstance().setModule(module.name,
                        new ContactsActions(ClubServicesConstants.SERVER_CONTACTS, "getsecciondirectorio"));
                fragment = ClubContactsSectionFragment.newInstance();
                break;
            case "4":
                // The events fragment gets the id as an Integer under "module"; Map.of is
                // immutable, and the HashMap gives a mutable copy.
                fragment = ClubEventsFragment.newInstance(new HashMap<>(Map.of("module", Integer.valueOf(module.id))));
                break;
            case "17":
                fragment = ClubBillingsFragment.newInstance(new HashMap<>());
                break;
            case "120":
                fragment = ClubCheckLaborFragment.newInstance();
                break;
            case "130":
                fragment = ClubRequestCaddiesFragment.newInstance(new HashMap<>());
                break;
            case "140":
                fragment = new ClubBagsFragment_();
                break;
            case "160":
                fragment = new ClubRaffleFragment_();
                break;
            case "170":
                fragment = new ClubVaccineFragment_();
                break;
            case "180":
                fragment = new ClubAssociatedReservationsFragment_();
                break;
            // The gallery and exchanges contexts load their config and then fill the container.
            case "5":
            case "150":
                // Here the id is "5" or "150", so parseInt gets a number.
                GalleryModuleContext.getInstance().setGalleriesFragment(Integer.parseInt(module.id), module.name, null, this, getFragmentManager(), false);
                showFragment(null, module.name);
                return;
            case "31":
                ExChangesModuleContext.getInstance().setExchangesFragment(null, this, getFragmentManager());
                showFragment(null, module.name);
                return;
            default:
                // Unknown ids do nothing, and the list stays on screen.
                return;
        }
        showFragment(fragment, module.name);
    }

    /**
     * Shows the container with the given fragment; a null fragment leaves the container to the
     * module context that fills it.
     */
    void showFragment(Fragment fragment, String title) {
        // replace() drops any fragment already in the container.
        if (fragment != null) getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        modulesList.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        setupClubInfo(true, title);
    }

    @Override
    public void onBackPressed() {
        // While a module is open, back closes it and returns to the list instead of leaving the
        // app.
        if (container.getVisibility() == View.VISIBLE) {
            Fragment current = getFragmentManager().findFragmentById(R.id.container);
            // Null when a module context has not filled the container.
            if (current != null) getFragmentManager().beginTransaction().remove(current).commit();
            setupClubInfo(false, getString(R.string.app_name));
            showModules();
            return;
        }
        super.onBackPressed();
    }
}
