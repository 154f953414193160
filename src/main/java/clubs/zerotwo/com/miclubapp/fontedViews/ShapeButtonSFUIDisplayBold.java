/*
 * Loads a typeface from the app's assets in its single constructor, the two-argument one that
 * layout inflation calls, and sets it on the button right after the superclass setup.
 */
package clubs.zerotwo.com.miclubapp.fontedViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import clubs.zerotwo.com.miclubapp.ClubConstants;

/**
 * Button in the app's font ClubConstants.FONT_BOLD.
 */
public class ShapeButtonSFUIDisplayBold extends Button {

    public ShapeButtonSFUIDisplayBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), ClubConstants.FONT_BOLD));
    }
}
