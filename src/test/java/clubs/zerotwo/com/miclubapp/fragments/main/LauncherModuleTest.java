/*
 * Gives each module test a fresh server on a free port and a main activity logged in against it.
 * The app finds the server through the club.service.url property, which is set before the activity
 * is built and cleared afterwards. Tests open a module by its label and poll with waitFor, which
 * lets the main looper and real background threads run in turns. list, cards and row wait or lay
 * out before reading views, because the adapters fill in the background.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubMainNavigationActivity;
import clubs.zerotwo.com.miclubapp.stubs.ClubServerStub;

/**
 * Base of the module tests: the stand-in, a login from the launcher (a member, or an employee with
 * the Empleado choice), the module opened from its list, and waits for the background work.
 */
public abstract class LauncherModuleTest {

    /**
     * Created per test instance, so one test's data edits do not reach another.
     */
    final ClubServerStub stub = new ClubServerStub();
    ClubMainNavigationActivity activity;
    /** Set by the tests of an employee's module. */
    boolean employee;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port. The data file is read into memory, so posts
        // never change it.
        stub.start(0, ClubServerStub.dataFile());
        System.setProperty("club.service.url", stub.getUrl());
        // The property is set before the activity starts, so the app's first requests already go
        // to this server.
        activity = Robolectric.setupActivity(ClubMainNavigationActivity.class);
        ((EditText) activity.findViewById(R.id.loginValue)).setText(employee ? "marta.diaz@club.example" : "ana.rojas@club.example");
        // The flag is read here, so a subclass must set it before setUp runs.
        if (employee) activity.findViewById(R.id.userTypeEmployee).performClick();
        activity.findViewById(R.id.loginButton).performClick();
        ListView modules = activity.findViewById(R.id.modulesList);
        // Login is taken as done once the modules list has entries.
        waitFor(() -> modules.getCount() > 0);
    }

    @After
    public void tearDown() {
        stub.stop();
        System.clearProperty("club.service.url");
    }

    void open(String module) {
        ListView modules = activity.findViewById(R.id.modulesList);
        for (int i = 0; i < modules.getCount(); i++) {
            // Clicks every item whose label matches, passing the position as the id too. A missing
            // label clicks nothing.
            if (module.equals(modules.getItemAtPosition(i).toString())) modules.performItemClick(null, i, i);
        }
        // Runs the main-thread work that is queued before the caller looks for views.
        ShadowLooper.idleMainLooper();
    }

    /** The list's items once it shows the given number of them. */
    static ListView list(Activity activity, int id, int count) {
        waitFor(() -> {
            ListView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getCount() == count;
        });
        return activity.findViewById(id);
    }

    static RecyclerView cards(Activity activity, int count) {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.sectionsList);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        return activity.findViewById(R.id.sectionsList);
    }

    /** Runs the main looper until the condition holds, while the background work goes on. */
    static void waitFor(BooleanSupplier condition) {
        // Up to 250 rounds of 20 ms of looper time plus a 20 ms real sleep, so about 5 s of wall
        // time before giving up.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // An interrupt ends the wait early, and the final assert still decides the result.
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
        // One more idle lets work posted during the last check run before the condition is
        // asserted.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(condition.getAsBoolean());
    }

    static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        // A RecyclerView creates holders only on layout, so it is measured and laid out at a fixed
        // 1000 by 4000 size. Rows below that height would have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
