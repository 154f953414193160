package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.stubs.ClubServerStub;

@RunWith(RobolectricTestRunner.class)
public class ClubServiceClientTest {

    final ClubServerStub stub = new ClubServerStub();
    Activity activity;
    ClubContext context;
    ClubServiceClient client;

    @Before
    public void setUp() throws IOException {
        stub.start(0, ClubServerStub.dataFile());
        System.setProperty("club.service.url", stub.getUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        context = ((ClubApplication) activity.getApplication()).getContext();
        client = ClubServiceClient_.getInstance_(activity);
    }

    @After
    public void tearDown() {
        stub.stop();
        System.clearProperty("club.service.url");
    }

    @Test
    public void loginThenSiteOptionsStoreMemberAndModules() throws Exception {
        AtomicBoolean notified = new AtomicBoolean();
        ModulesWriteDBManager.getInstance().setListener(() -> notified.set(true));

        assertEquals("1001", client.login(activity, "ana.rojas@club.example").idMember);
        assertEquals("Ana Rojas", context.getMemberInfo(null).name);
        assertEquals("ana.rojas@club.example",
                context.getPreferences().getString(ClubConstants.EMAIL_PREFERENCES_KEY, null));

        client.getSystemParameters(activity, "");
        assertEquals(5, context.getAppModules(ClubConstants.DRAWER_MODULES).size());
        assertEquals(7, context.getAppModules(ClubConstants.CENTER_MODULES).size());
        assertTrue(notified.get());
    }

    @Test
    public void unknownMemberGivesTheServerMessage() {
        ClubServiceClient.ServerDataException e = assertThrows(ClubServiceClient.ServerDataException.class,
                () -> client.login(activity, "nadie@club.example"));
        assertEquals("El usuario no se encuentra registrado", e.getMessage());
    }

    @Test
    public void refusedSiteOptionsGiveTheServerMessage() {
        context.getPreferences().edit().putString(ClubConstants.TOKEN_ACCESS, "caducado").apply();
        ClubServiceClient.ServerDataException e = assertThrows(ClubServiceClient.ServerDataException.class,
                () -> client.getSystemParameters(activity, ""));
        assertEquals("Unauthorized", e.getMessage());
    }

    @Test
    public void noServerGivesIOException() {
        stub.stop();
        assertThrows(IOException.class, () -> client.login(activity, "ana.rojas@club.example"));
    }
}
