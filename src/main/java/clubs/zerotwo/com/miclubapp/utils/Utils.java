package clubs.zerotwo.com.miclubapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import clubs.zerotwo.com.miclubapp.ClubApplication;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    /**
     * The server's "S"/"N" flags: true for "S" in any case.
     */
    public static boolean checkShowServiceField(String field) {
        // A null field gives false, as does "N" or any other text.
        return "S".equalsIgnoreCase(field);
    }

    /**
     * The server's text when it sent one, otherwise the app's default.
     */
    public static String getStringText(String defaultText, String serverText) {
        // Null and empty server texts both fall back to the default.
        return TextUtils.isEmpty(serverText) ? defaultText : serverText;
    }

    /**
     * Paints the colour (e.g. "#1565C0") as the view's background; a null view or an empty colour
     * changes nothing.
     */
    public static void setColor(View view, String color) {
        if (view == null || TextUtils.isEmpty(color)) return;
        // parseColor throws IllegalArgumentException on text it cannot read, such as "1565C0"
        // without the leading #.
        view.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * An amount with thousands separators, e.g. 1200.5 gives "1,200.50" with decimals and "1,201"
     * without.
     */
    public static String getPriceValueNotDecimalBillings(double value, boolean showDecimal) {
        // Locale.US keeps the same comma and point on every device; rounding is half-even, so 2.5
        // gives "2" and 3.5 gives "4" without decimals.
        DecimalFormat format = new DecimalFormat(showDecimal ? "#,##0.00" : "#,##0", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(value);
    }

    /**
     * The app's string resource, or the default when the app is not running or the string is empty.
     */
    public static String getResourceStringContext(int resource, String defaultText) {
        Context context = ClubApplication.getInstance();
        if (context == null) return defaultText;
        // A resource id that does not exist throws Resources.NotFoundException instead of falling
        // back.
        return getStringText(defaultText, context.getString(resource));
    }
}
