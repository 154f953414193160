/*
 * Adapts a list of ClubEvents to two-line rows of the platform layout simple_list_item_2. getCount
 * treats a null list as empty, and item ids are the positions. getView reuses a recycled row when
 * one is given and rewrites both lines every time.
 */
package clubs.zerotwo.com.miclubapp.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;

import java.util.List;

/**
 * List adapter for events: the title, then the date and, when known, the section's name.
 */
public class ClubEventAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<ClubEvents> events;

    /**
     * A null list shows no rows.
     */
    public ClubEventAdapter(Activity activity, List<ClubEvents> events, String colorClub, String typeEventView,
                            String colorCalendar, String typeCell) {
        this.activity = activity;
        this.events = events;
    }

    @Override
    public int getCount() {
        return events == null ? 0 : events.size();
    }

    @Override
    public ClubEvents getItem(int position) {
        // The list calls this only for positions below getCount, so a null list is never indexed
        // here.
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated against parent but not attached, because the ListView attaches
            // rows itself.
            convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // Second line, traced: date D with section "Golf" gives "D - Golf", while a null or empty
        // tagName gives just D.
        ClubEvents event = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(event.title);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(TextUtils.isEmpty(event.tagName)
                ? event.date : event.date + " - " + event.tagName);
        return convertView;
    }
}
