/*
 * Drives the login screen of ClubMainNavigationActivity against a local ClubServerStub and checks
 * what the user sees and what the app stores. setUp starts the stub, puts its URL in the
 * club.service.url system property and makes AndroidAnnotations background work run inline.
 * tearDown undoes all three because they are process-wide. Each test goes through login(), which
 * types the value, optionally switches to employee, taps the login button and drains the main
 * looper, so the service reply has been handled when it returns.
 */
package clubs.zerotwo.com.miclubapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListAdapter;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.stubs.ClubServerStub;

@RunWith(RobolectricTestRunner.class)
public class ClubMainNavigationActivityTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own stub and its own
     * recorded requests.
     */
    final ClubServerStub stub = new ClubServerStub();
    ClubContext context;

    @Before
    public void setUp() throws IOException {
        stub.start(0, ClubServerStub.dataFile());
        System.setProperty("club.service.url", stub.getUrl());
        // Runs each background task on the calling thread, so the service call started by a click
        // finishes before performClick returns.
        BackgroundExecutor.setExecutor(Runnable::run);
        context = ((ClubApplication) RuntimeEnvironment.getApplication()).getContext();
    }

    @After
    public void tearDown() {
        stub.stop();
        System.clearProperty("club.service.url");
        BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
    }

    /** Starts the app with no member stored and logs in with the value, as a member. */
    static ClubMainNavigationActivity login(String value) {
        return login(value, false);
    }

    /**
     * With employee true the employee type is clicked before login, and the getsocio request then
     * carries TipoApp Empleado.
     */
    static ClubMainNavigationActivity login(String value, boolean employee) {
        ClubMainNavigationActivity activity = Robolectric.setupActivity(ClubMainNavigationActivity.class);
        activity.loginValue.setText(value);
        if (employee) activity.employeeType.performClick();
        activity.findViewById(R.id.loginButton).performClick();
        // Toasts and view changes posted to the main thread only take effect once the looper is
        // idled.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void loginStoresMemberThenListsSiteOptionModules() {
        ClubMainNavigationActivity activity = login("ana.rojas@club.example");

        assertEquals("1001", context.getMemberInfo(null).idMember);
        assertEquals(View.GONE, activity.loginPanel.getVisibility());
        ListAdapter modules = activity.modulesList.getAdapter();
        // The stub's data gives twelve modules for this member; checking positions 0 and 5 pins
        // their order as well as their count.
        assertEquals(12, modules.getCount());
        assertEquals("Directorio", modules.getItem(0).toString());
        assertEquals("Check-in laboral", modules.getItem(5).toString());
    }

    @Test
    public void unknownLoginShowsTheServiceMessage() {
        ClubMainNavigationActivity activity = login("nadie@club.example");

        assertEquals("El usuario no se encuentra registrado", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.loginPanel.getVisibility());
    }

    @Test
    public void memberRefusedAsEmployeeStaysOnTheLoginPanel() {
        ClubMainNavigationActivity activity = login("ana.rojas@club.example", true);

        assertEquals("El usuario no se encuentra registrado", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.loginPanel.getVisibility());
        // A refused employee login stores no member, so getMemberInfo returns null.
        assertNull(context.getMemberInfo(null));
        assertEquals("Empleado", stub.received("getsocio").get("TipoApp"));
    }

    @Test
    public void unreachableServiceShowsTheConnectionError() {
        // Stopping the stub first makes the login call fail to connect, which must show the app's
        // own conection_error text rather than a service message.
        stub.stop();

        ClubMainNavigationActivity activity = login("ana.rojas@club.example");

        assertEquals(activity.getString(R.string.conection_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.loginPanel.getVisibility());
    }

    @Test
    public void siteOptionsWithATokenNotIssuedByTheServiceShowTheRefusal() {
        login("ana.rojas@club.example");
        // The member stays stored but the token is replaced by one the stub never issued, so the
        // new activity below asks for site options and is refused.
        context.getPreferences().edit().putString(ClubConstants.TOKEN_ACCESS, "caducado").apply();

        ClubMainNavigationActivity activity = Robolectric.setupActivity(ClubMainNavigationActivity.class);

        assertEquals("No autorizado", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.modulesList.getVisibility());
    }
}
