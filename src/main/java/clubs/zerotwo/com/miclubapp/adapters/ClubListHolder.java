package clubs.zerotwo.com.miclubapp.adapters;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of one row of a sectioned list, kept in the row's tag; any of them may be missing from a
 * row layout.
 */
public class ClubListHolder {
    ViewGroup parentLayout;
    ViewGroup parentText;
    ImageView imageView;
    ProgressBar progressBar;
    /**
     * Package-private, so only adapters in this package fill and read these fields.
     */
    TextView title1, title2, title3, title4, tag;
    Button button1, button2;
    CheckBox checkBox;
}
