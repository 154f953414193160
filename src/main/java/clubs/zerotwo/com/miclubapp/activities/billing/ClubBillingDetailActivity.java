/*
 * Builds the billing's text as HTML and shows it, with the billing number as the title.
 */
package clubs.zerotwo.com.miclubapp.activities.billing;

import android.text.Html;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingField;

/**
 * Shows one billing, passed as the "BILLING_DETAIL_PARAM" extra: number, date, value and its
 * field lines.
 */
public class ClubBillingDetailActivity extends ClubesActivity {

    TextView detailText;

    void init() {
        // The caller must put a serialized ClubBilling under this key.
        ClubBilling billing = (ClubBilling) getIntent().getSerializableExtra("BILLING_DETAIL_PARAM");
        setupClubInfo(true, billing.number);
        StringBuilder detail = new StringBuilder(billing.number + "<br>" + billing.date + "<br>" + billing.value);
        if (billing.fields != null) {
            for (ClubBillingField field : billing.fields) {
                // Each field gets its own line, coloured by field.color, which must be a value
                // that font color accepts, such as "#FF0000".
                detail.append("<br><font color=\"" + field.color + "\">" + field.text + "</font>");
            }
        }
        detailText.setText(Html.fromHtml(detail.toString()));
    }
}
