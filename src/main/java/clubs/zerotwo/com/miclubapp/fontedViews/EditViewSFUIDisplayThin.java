/*
 * Loads a typeface from the app's assets in its single constructor, the two-argument one that
 * layout inflation calls, and sets it on the field right after the superclass setup.
 */
package clubs.zerotwo.com.miclubapp.fontedViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import clubs.zerotwo.com.miclubapp.ClubConstants;

/**
 * EditText in the app's font ClubConstants.FONT_THIN.
 */
public class EditViewSFUIDisplayThin extends EditText {

    public EditViewSFUIDisplayThin(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), ClubConstants.FONT_THIN));
    }
}
