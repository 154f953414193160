/*
 * Checks the directory module: the section cards the launcher shows, and the contacts screen that
 * a section card opens. The first test follows the started intent into
 * ClubContactsFragmentActivity and reads its list. The second checks how an icon-only section is
 * drawn.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.directory.ClubContactsFragmentActivity;

/** The directory: its sections from the launcher, and a section's contacts. */
@RunWith(RobolectricTestRunner.class)
public class ClubContactsFragmentTest extends LauncherModuleTest {

    @Test
    public void aSectionOpensItsContacts() {
        open("Directorio");
        View restaurants = row(cards(activity, 2), 0);
        assertEquals("Restaurantes", ((TextView) restaurants.findViewById(R.id.title1)).getText().toString());
        // Tapping the text card of the first section, Restaurantes, starts the contacts screen
        // with that section's id, 1.
        restaurants.findViewById(R.id.card_view_text).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra(ClubContactsFragmentActivity.PARAM_ID_LIST_FROM_SECTION_SELECTED));
        // Built from that intent, the screen keeps the Directorio title and lists the section's
        // two contacts in order.
        Activity contacts = Robolectric.buildActivity(ClubContactsFragmentActivity.class, intent).setup().get();
        assertEquals("Directorio", contacts.getTitle().toString());
        ListView list = list(contacts, R.id.listView, 2);
        assertEquals("Restaurante La Terraza", list.getItemAtPosition(0));
        assertEquals("Cafeteria El Hoyo 19", list.getItemAtPosition(1));
    }

    @Test
    public void anIconOnlySectionShowsOnlyItsImageCard() {
        open("Directorio");
        RecyclerView sections = cards(activity, 2);
        assertEquals(View.VISIBLE, row(sections, 0).findViewById(R.id.card_view_text).getVisibility());
        View sports = row(sections, 1);
        // The second section is drawn only as an image card, with its text card gone.
        assertEquals(View.GONE, sports.findViewById(R.id.card_view_text).getVisibility());
        assertEquals(View.VISIBLE, sports.findViewById(R.id.card_view_image).getVisibility());
    }
}
