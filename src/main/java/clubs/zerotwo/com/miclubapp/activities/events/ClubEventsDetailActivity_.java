/*
 * onCreate fills three text views from the event carried in the intent and uses its title as the
 * screen title in setupClubInfo.
 */
package clubs.zerotwo.com.miclubapp.activities.events;

import android.os.Bundle;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;

/**
 * Shows the event passed as EVENT_DETAIL_PARAM: its title, date and section.
 */
public class ClubEventsDetailActivity_ extends ClubesActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_events_detail);
        // The caller must put the event in the intent: without it event is null and the next line
        // throws NullPointerException.
        ClubEvents event = (ClubEvents) getIntent().getSerializableExtra("EVENT_DETAIL_PARAM");
        ((TextView) findViewById(R.id.title1)).setText(event.title);
        ((TextView) findViewById(R.id.title2)).setText(event.date);
        ((TextView) findViewById(R.id.tag)).setText(event.tagName);
        setupClubInfo(true, event.title);
    }
}
