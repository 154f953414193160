package clubs.zerotwo.com.miclubapp.activities;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubModule;

@RunWith(RobolectricTestRunner.class)
public class ClubMainNavigationActivityTest {

    static ClubModule module(String id, String name, String order) {
        ClubModule module = new ClubModule();
        module.id = id;
        module.name = name;
        module.order = order;
        return module;
    }

    @Test
    public void launcherListsStoredModules() {
        ClubContext context = ((ClubApplication) RuntimeEnvironment.getApplication()).getContext();
        context.writeAppModules(
                Arrays.asList(module("4", "Eventos", "2"), module("17", "Facturas", "1")),
                Collections.singletonList(module("5", "Galerias", "1")));

        ClubMainNavigationActivity activity = Robolectric.setupActivity(ClubMainNavigationActivity.class);
        ListView list = activity.findViewById(clubs.zerotwo.com.miclubapp.R.id.modulesList);

        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Facturas", list.getAdapter().getItem(0).toString());
        assertEquals("Eventos", list.getAdapter().getItem(1).toString());
        assertEquals("Galerias", list.getAdapter().getItem(2).toString());
    }
}
