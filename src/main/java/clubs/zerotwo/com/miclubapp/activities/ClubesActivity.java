package clubs.zerotwo.com.miclubapp.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuItem;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;

/**
 * Base of the app's activities: the session context and the club's action bar.
 */
public class ClubesActivity extends Activity {

    protected ClubContext getClubContext() {
        // The app's Application class must be ClubApplication, or this cast throws.
        return ((ClubApplication) getApplication()).getContext();
    }

    /**
     * Sets up the action bar: a back arrow when showBack, and the title when one is given.
     */
    protected void setupClubInfo(boolean showBack, String title) {
        ActionBar actionBar = getActionBar();
        // Null under a theme without an action bar; then nothing changes.
        if (actionBar == null) return;
        actionBar.setDisplayHomeAsUpEnabled(showBack);
        if (title != null) setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, so each subclass's onBackPressed decides what happens.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
