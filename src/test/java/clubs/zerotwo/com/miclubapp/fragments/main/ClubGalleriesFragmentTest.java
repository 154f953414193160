/*
 * Opens the gallery modules from the launcher's list and checks their lists against the server's
 * data. Galerias shows a ListView of galleries, and Fotos shows a RecyclerView of sections, read
 * through cards and row.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import clubs.zerotwo.com.miclubapp.R;

/** The galleries modules from the launcher: the header start and the sections grid start. */
@RunWith(RobolectricTestRunner.class)
public class ClubGalleriesFragmentTest extends LauncherModuleTest {

    @Test
    public void headerStartListsTheGalleries() {
        open("Galerias");
        ListView galleries = list(activity, R.id.listView, 2);
        assertEquals("Torneo de golf 2024", galleries.getItemAtPosition(0));
    }

    @Test
    public void aFailedConfigAfterAnotherGalleryModuleShowsTheList() {
        // Fotos loads first, so the failed config is met by a gallery module opened after another
        // one had loaded.
        open("Fotos");
        cards(activity, 2);
        ((ObjectNode) stub.getData().path("actions")).remove("getconfiguraciongaleria");
        open("Galerias");
        assertEquals("Torneo de golf 2024", list(activity, R.id.listView, 2).getItemAtPosition(0));
    }

    @Test
    public void gridStartListsSectionsAndASectionOpensItsGalleries() {
        open("Fotos");
        RecyclerView sections = cards(activity, 2);
        // row lays out the grid so that position 1 has a view. Its text card opens that section's
        // galleries.
        row(sections, 1).findViewById(R.id.card_view_text).performClick();
        assertEquals("Noche de gala", list(activity, R.id.listView, 1).getItemAtPosition(0));
    }
}
