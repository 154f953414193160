package clubs.zerotwo.com.miclubapp.fragments.main;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubMainNavigationActivity;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.stubs.ClubServerStub;

/** Base of the directory, galleries and exchanges tests: the stand-in, a member and the launcher. */
public abstract class LauncherModuleTest {

    final ClubServerStub stub = new ClubServerStub();
    Activity activity;

    @Before
    public void setUp() throws Exception {
        stub.start(0, ClubServerStub.dataFile());
        System.setProperty("club.service.url", stub.getUrl());
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        ClubServiceClient client = ClubServiceClient_.getInstance_(login);
        client.login(login, "ana.rojas@club.example");
        client.getSystemParameters(login, "");
        activity = Robolectric.setupActivity(ClubMainNavigationActivity.class);
    }

    @After
    public void tearDown() {
        stub.stop();
        System.clearProperty("club.service.url");
    }

    void open(String module) {
        ListView modules = activity.findViewById(R.id.modulesList);
        for (int i = 0; i < modules.getCount(); i++) {
            if (module.equals(modules.getItemAtPosition(i).toString())) modules.performItemClick(null, i, i);
        }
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

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(25); } catch (InterruptedException e) { return; }
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
