package clubs.zerotwo.com.miclubapp.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;

/**
 * A horizontal bar with one button per section; the selected one is shown disabled.
 */
public class SectionScrollView extends HorizontalScrollView {

    private LinearLayout buttons;

    public SectionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the buttons with one per section and selects the first one, which tells the
     * listener as a tap would.
     */
    public void inflateScrollView(List<ClubSection> sections, Activity activity, final SectionScrollButtonClickListener listener) {
        // A HorizontalScrollView holds only one child, so the old row must go before the new one
        // is added.
        removeAllViews();
        buttons = new LinearLayout(activity);
        addView(buttons);
        for (int i = 0; i < sections.size(); i++) {
            // The click lambda needs a final copy of the loop counter.
            final int index = i;
            Button button = new Button(activity);
            button.setText(sections.get(i).name);
            button.setOnClickListener(v -> select(index, listener));
            buttons.addView(button);
        }
        // An empty list leaves the bar empty and never calls the listener.
        if (!sections.isEmpty()) select(0, listener);
    }

    private void select(int index, SectionScrollButtonClickListener listener) {
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // The chosen button is disabled so it cannot be tapped again; all the others are
            // re-enabled.
            buttons.getChildAt(i).setEnabled(i != index);
        }
        listener.onSectionButtonClicked(index);
    }
}
