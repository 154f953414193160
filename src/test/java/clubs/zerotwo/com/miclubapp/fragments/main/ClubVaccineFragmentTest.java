/*
 * Checks vaccination from two sides. One test covers the member's record as the launcher shows it,
 * a dose posted through its dialogs, and all doses deleted; the other covers
 * ClubVaccineConfiguration's helpers on their own. The server's setvacunacionv2 accepts only the
 * record's next dose, then moves IDDosisSiguiente to the configuration's following dose. The
 * register button's label follows that value in the assertions.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineDose;

/** Vaccination: the member's record from the launcher, a dose registered and all doses deleted. */
@RunWith(RobolectricTestRunner.class)
public class ClubVaccineFragmentTest extends LauncherModuleTest {

    /**
     * Polls until the list holds the member's one record, then lays it out. It is called again
     * after each change rather than keeping the first row view.
     */
    View record() {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.vaccineList);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        return row(activity.findViewById(R.id.vaccineList), 0);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String doses(View record) {
        ViewGroup list = record.findViewById(R.id.doseList);
        String text = "";
        // Each dose's text ends with "|", so an empty result means no dose rows.
        for (int i = 0; i < list.getChildCount(); i++) text += text(list.getChildAt(i), R.id.doseText) + "|";
        return text;
    }

    /**
     * Types into the dialog's text field, confirms it, and runs the main looper so the next dialog
     * is showing before the following answer.
     */
    static void answer(String value) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void memberRegistersAndDeletesDoses() {
        open("Vacunacion");
        View record = record();
        assertEquals("Ana Rojas", text(record, R.id.title1));
        assertEquals("Primera dosis (Pfizer) 2024-03-01, Clinica Norte|", doses(record));
        assertEquals("Registrar Segunda dosis", text(record, R.id.registerVaccine));

        record.findViewById(R.id.registerVaccine).performClick();
        // Item 1 is the brand, shown later as Moderna. The two answers fill the date, then the
        // place.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        answer("2024-06-01");
        answer("Clinica Sur");
        // The server joins the form's non-empty values with ", ", which gives "2024-06-01, Clinica
        // Sur" in the dose text.
        waitFor(() -> "Dosis registrada".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> doses(record()).contains("Segunda"));
        assertEquals("Primera dosis (Pfizer) 2024-03-01, Clinica Norte|Segunda dosis (Moderna) 2024-06-01, Clinica Sur|",
                doses(record()));
        // The configuration's dose after Segunda is Refuerzo, now the record's next dose.
        assertEquals("Registrar Refuerzo", text(record(), R.id.registerVaccine));

        record().findViewById(R.id.deleteAll).performClick();
        // Deleting all doses asks for confirmation first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> doses(record()).isEmpty());
        assertEquals(View.GONE, record().findViewById(R.id.deleteAll).getVisibility());
        assertEquals("Registrar Primera dosis", text(record(), R.id.registerVaccine));
        // eliminartodasdosisvacunacionv2 empties the stored Dosis array, which is checked here
        // straight in the server's data. The next dose goes back to the first one, hence
        // "Registrar Primera dosis".
        assertEquals(0, stub.getData().path("actions").path("getinformacionvacunacionv2").path(0).path("Dosis").size());
    }

    @Test
    public void nextDoseAndForm() {
        ClubVaccineConfiguration config = new ClubVaccineConfiguration();
        // With no doses configured, any id finds nothing, and the form serializes to an empty JSON
        // array.
        assertNull(config.findDoseNextUser("2"));
        assertEquals("[]", config.getValuesForm());
        // cleanFields reports false when there are no fields to clear.
        assertFalse(config.cleanFields());
        ClubVaccineDose first = new ClubVaccineDose(), second = new ClubVaccineDose();
        first.id = "1";
        second.id = "2";
        config.doses = Arrays.asList(first, second);
        // Returns the dose whose id equals the argument. Unknown and empty ids give null.
        assertEquals(second, config.findDoseNextUser("2"));
        assertNull(config.findDoseNextUser("3"));
        assertNull(config.findDoseNextUser(""));
        ClubField place = new ClubField(), date = new ClubField();
        place.id = "1";
        place.valueSelected = "Sala \"B\"";
        date.id = "2";
        config.fields = Arrays.asList(place, date);
        // Quotes in a value are escaped in the JSON, and a field with no selected value goes out
        // with an empty Valor.
        assertEquals("[{\"IDCampo\":\"1\",\"Valor\":\"Sala \\\"B\\\"\"},{\"IDCampo\":\"2\",\"Valor\":\"\"}]", config.getValuesForm());
        // Once there are fields, cleanFields returns true and empties every value.
        assertTrue(config.cleanFields());
        assertEquals("[{\"IDCampo\":\"1\",\"Valor\":\"\"},{\"IDCampo\":\"2\",\"Valor\":\"\"}]", config.getValuesForm());
    }
}
