/*
 * Checks the billings screen, which @Before opens and waits on until it shows five rows: two
 * category headers, each followed by its billings. The tests read rows through the adapter and tap
 * buttons with click(), which drains the main looper. They set search dates through the
 * DatePickerDialog and use shown() to follow started intents into the detail screens. The stub's
 * getfactura call count shows how many searches reached the service.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.billing.ClubBillingDetailActivity_;
import clubs.zerotwo.com.miclubapp.activities.billing.ClubBillingDetailSelectVariusActivity_;
import clubs.zerotwo.com.miclubapp.adapters.ClubListSectionsBillingAdapter;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;

/** The billings screen, opened from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClubBillingsFragmentTest extends LauncherModuleTest {

    ListView list;

    @Before
    public void openBillings() {
        open("Facturas");
        list = activity.findViewById(R.id.listView);
        waitFor(() -> list.getCount() == 5);
    }

    View row(int position) {
        // A null convertView makes the adapter build a new view, so each call sees a freshly bound
        // row.
        return list.getAdapter().getView(position, null, list);
    }

    String title(int position) {
        return ((TextView) row(position).findViewById(R.id.title1)).getText().toString();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    void pickDate(int field, int year, int month, int day) {
        click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 2 is March.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The text of the screen the intent opens, which must be the given one. */
    static String shown(Class<? extends Activity> screenClass, Intent intent) {
        assertEquals(screenClass.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        return ((TextView) screen.findViewById(R.id.detailText)).getText().toString();
    }

    @Test
    public void billingsByCategorySearchedByDateAndPaidTogether() {
        assertEquals("Consumos", title(0));
        assertEquals("FC-501", title(1));
        assertEquals("FC-502", title(2));
        assertEquals("Cuotas", title(3));
        assertEquals("CS-601", title(4));

        click(R.id.bSearch);
        // Searching before any dates are set shows the filter error and does not reach the
        // service.
        assertEquals(activity.getString(R.string.fragment_billing_filter_error), ShadowToast.getTextOfLatestToast());

        click(R.id.selectAllCheckbox);
        Button pay = activity.findViewById(R.id.bPayInGroup);
        assertEquals(View.VISIBLE, pay.getVisibility());
        // Selecting all three billings shows the group pay button with their summed total.
        assertEquals("Pagar seleccionadas($550,000)", pay.getText().toString());
        click(R.id.bPayInGroup);
        Intent selected = shadowOf(activity).getNextStartedActivity();
        // The selected billings go to the next screen as comma-joined IDs and numbers, in list
        // order.
        assertEquals("501,502,601", selected.getStringExtra("BILLING_DETAIL_ID_PARAM"));
        assertEquals("FC-501,FC-502,CS-601", selected.getStringExtra("BILLING_DETAIL_NUMBERS_PARAM"));
        assertEquals("FC-501 (501)\nFC-502 (502)\nCS-601 (601)", shown(ClubBillingDetailSelectVariusActivity_.class, selected));

        // The range 1 to 31 March 2024 keeps only the Cuotas billing CS-601, so the list shrinks
        // to that header and one row.
        pickDate(R.id.setEntryDate, 2024, 2, 1);
        pickDate(R.id.setExitDate, 2024, 2, 31);
        click(R.id.bSearch);
        waitFor(() -> list.getCount() == 2);
        assertEquals("Cuotas", title(0));
        assertEquals("CS-601", title(1));
        // Two calls: the initial load and this search, since the earlier search without dates made
        // none.
        assertEquals(2, stub.count("getfactura"));
    }

    @Test
    public void aReplyWithoutCategoriesEndsTheProgress() {
        ((ObjectNode) stub.getData().at("/actions/getfactura/0")).remove("Categorias");
        pickDate(R.id.setEntryDate, 2024, 2, 1);
        pickDate(R.id.setExitDate, 2024, 2, 31);
        click(R.id.bSearch);
        waitFor(() -> stub.count("getfactura") == 2);
        ShadowLooper.idleMainLooper();
        // The progress view must still end up hidden once that reply is handled.
        waitFor(() -> activity.findViewById(R.id.mServiceProgressView).getVisibility() == View.GONE);
    }

    @Test
    public void aRecycledRowShowsNoFieldsOfTheBillingBefore() {
        ClubListSectionsBillingAdapter adapter = (ClubListSectionsBillingAdapter) list.getAdapter();
        ((ClubBilling) adapter.getItem(2)).fields = null;
        View recycled = adapter.getView(1, null, list);
        assertTrue(((TextView) recycled.findViewById(R.id.title3)).getText().length() > 0);
        // Row 1 is bound first and its view is passed back as convertView for row 2, whose fields
        // are null, so title3 must be cleared rather than keep row 1's text.
        assertEquals("", ((TextView) adapter.getView(2, recycled, list).findViewById(R.id.title3)).getText().toString());
    }

    @Test
    public void rowTapOpensTheBillingDetail() {
        row(2).findViewById(R.id.parentLayout).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail screen lists the number, date, amount and category of FC-502, one per line.
        assertEquals("FC-502\n2024-02-20\n$ 80.000\nBar", shown(ClubBillingDetailActivity_.class, detail));
    }
}
