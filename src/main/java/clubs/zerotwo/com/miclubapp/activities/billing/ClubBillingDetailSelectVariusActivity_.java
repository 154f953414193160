package clubs.zerotwo.com.miclubapp.activities.billing;

import android.os.Bundle;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;

/**
 * Binds the views of ClubBillingDetailSelectVariusActivity and shows the selection; start this
 * class.
 */
public final class ClubBillingDetailSelectVariusActivity_ extends ClubBillingDetailSelectVariusActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the single-billing layout, which supplies detailText.
        setContentView(R.layout.activity_club_billing_detail);
        detailText = (TextView) findViewById(R.id.detailText);
        init();
    }
}
