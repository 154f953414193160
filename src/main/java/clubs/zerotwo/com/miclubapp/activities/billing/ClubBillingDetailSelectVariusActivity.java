package clubs.zerotwo.com.miclubapp.activities.billing;

import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;

/**
 * Shows the billings selected to pay together, passed as comma-joined ids
 * ("BILLING_DETAIL_ID_PARAM") and numbers ("BILLING_DETAIL_NUMBERS_PARAM") in the same order.
 */
public class ClubBillingDetailSelectVariusActivity extends ClubesActivity {

    TextView detailText;

    void init() {
        setupClubInfo(true, getString(R.string.pay_billing_total));
        // Both extras are required. E.g. ids "11,12" and numbers "F-1,F-2" give the lines "F-1
        // (11)" and "F-2 (12)".
        String[] ids = getIntent().getStringExtra("BILLING_DETAIL_ID_PARAM").split(",");
        String[] numbers = getIntent().getStringExtra("BILLING_DETAIL_NUMBERS_PARAM").split(",");
        StringBuilder detail = new StringBuilder();
        // Stops at the shorter list; extra ids or numbers are left out.
        for (int i = 0; i < ids.length && i < numbers.length; i++) {
            if (i > 0) detail.append("\n");
            detail.append(numbers[i]).append(" (").append(ids[i]).append(")");
        }
        detailText.setText(detail);
    }
}
