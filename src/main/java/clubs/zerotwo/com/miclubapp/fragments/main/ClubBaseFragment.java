package clubs.zerotwo.com.miclubapp.fragments.main;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.dialogs.AlertInputTextAreaDialogFragmentListener;
import clubs.zerotwo.com.miclubapp.dialogs.AlertMessageDialogFragmentListener;
import clubs.zerotwo.com.miclubapp.dialogs.DateDialogFragmentListener;
import clubs.zerotwo.com.miclubapp.dialogs.SingleChoiceDialogFragment;
import clubs.zerotwo.com.miclubapp.utils.Utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the module screens: the session context, the club colour, the progress view and the
 * dialogs, toasts and date helpers the screens share.
 */
public class ClubBaseFragment extends Fragment {

    /** Dates as the server reads and writes them. */
    static final String SERVER_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Set in onCreate from the application, so the helpers need the fragment to be created first.
     */
    protected ClubContext mContext;
    protected String colorClub;
    protected DisplayImageOptions options = DisplayImageOptions.createSimple();
    protected ViewGroup parentClubLayout;
    protected View mProgressView;
    protected boolean mIsStateAlreadySaved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = ((ClubApplication) getActivity().getApplication()).getContext();
    }

    /**
     * Runs once the views are bound.
     */
    protected void init() {
    }

    /**
     * Takes the club's colour from the session.
     */
    protected void setupClubInfo() {
        // Read by the subclasses when they colour their cells.
        colorClub = mContext.getColorApp(getActivity());
    }

    public void showProgressDialog(boolean show) {
        // Does nothing until a subclass assigns mProgressView in init.
        if (mProgressView != null) mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void showDialogResponse(String message) {
        // A result that arrives after the screen was left shows nothing.
        if (getActivity() == null) return;
        new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Shows a string resource's text. A background call that ends after the screen was left shows
     * nothing, since the fragment then has no context to read the text from.
     */
    protected void showDialogResponse(int message) {
        if (isAdded()) showDialogResponse(getString(message));
    }

    protected void showToastMesagge(String message) {
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Today in the server's format.
     */
    protected String getServerDateFormat() {
        return getStringDateFormatFromCalendar(Calendar.getInstance());
    }

    /**
     * Today as shown to the member.
     */
    protected String getDateFormat() {
        return DateFormat.getDateInstance(DateFormat.LONG).format(new Date());
    }

    /**
     * A date in the server's format; the month counts from 0, as the date dialog gives it.
     */
    protected String getStringDateFormat(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Month 0 is January, so (y, 0, 5) formats as y-01-05. The time of day is the current one
        // and does not reach the text.
        calendar.set(year, month, day);
        return getStringDateFormatFromCalendar(calendar);
    }

    protected String getStringDateFormatFromCalendar(Calendar calendar) {
        // Locale.US keeps the digits ASCII whatever the device's language.
        return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).format(calendar.getTime());
    }

    /**
     * The day of a server date (anything after the date is ignored); today when it does not parse.
     */
    protected Calendar getCalendarFromString(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Gives midnight of that day; when the date does not parse, the calendar keeps the
            // current time.
            calendar.setTime(new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Asks for a date, starting from today.
     */
    protected void showTimePickerDialog(final DateDialogFragmentListener listener) {
        Calendar today = Calendar.getInstance();
        // The month reaches the listener 0-based and can go to getStringDateFormat as it is.
        new DatePickerDialog(getActivity(), (view, year, month, day) -> listener.onDateSelected(year, month, day),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    protected void setAnalyticsViewItem(String id, String name, String section, String type, String event) {
        // Analytics is an outside service: nothing is sent from here.
    }

    protected void setColor(View view) {
        Utils.setColor(view, colorClub);
    }

    protected void showInputTwoButton(String title, String message, String hint, String ok, String cancel,
                                      final AlertInputTextAreaDialogFragmentListener listener) {
        final EditText input = new EditText(getActivity());
        input.setHint(hint);
        new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).setView(input)
                .setPositiveButton(ok, (dialog, which) -> listener.doButtonPositive(input.getText().toString()))
                .setNegativeButton(cancel, (dialog, which) -> listener.doButtonNegative(input.getText().toString()))
                .show();
    }

    protected void showMessageTwoButton(String message, int okResource, int cancelResource,
                                        final AlertMessageDialogFragmentListener listener) {
        new AlertDialog.Builder(getActivity()).setMessage(message)
                .setPositiveButton(okResource, (dialog, which) -> listener.doButtonPositive())
                .setNegativeButton(cancelResource, (dialog, which) -> listener.doButtonNegative())
                .show();
    }

    protected void showListChoiceDialog(String[] choices, int selected, String title,
                                        SingleChoiceDialogFragment.SingleChoiceFragmentListener listener) {
        showListChoiceDialog(choices, selected, title, null, listener);
    }

    /**
     * A list of choices with the given one checked; a subtitle other than the title goes on a
     * second title line. Picking a choice closes the dialog and reports it.
     */
    protected void showListChoiceDialog(final String[] choices, int selected, String title, String subtitle,
                                        final SingleChoiceDialogFragment.SingleChoiceFragmentListener listener) {
        // A subtitle equal to the title is not repeated.
        if (!TextUtils.isEmpty(subtitle) && !subtitle.equals(title)) title = title + "\n" + subtitle;
        new AlertDialog.Builder(getActivity()).setTitle(title)
                .setSingleChoiceItems(choices, selected, (dialog, which) -> {
                    dialog.dismiss();
                    // Reports the label together with its index, so callers can index their own
                    // list in the same order.
                    listener.onChoicesSelected(choices[which], which);
                })
                .show();
    }

    /**
     * Runs a call off the UI thread for the `_` subclasses; any error it throws goes to the default
     * uncaught-exception handler.
     */
    static void background(String id, final Runnable work) {
        background(id, "", work);
    }

    /** Runs a call as background(id, work) does, after the earlier calls of the same serial. */
    static void background(String id, String serial, final Runnable work) {
        // Delay 0: the task starts as soon as the executor takes it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task(id, 0, serial) {
            @Override
            public void execute() {
                try {
                    work.run();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Posts a call to the UI thread, so callers on a background thread can touch the views.
     */
    static void uiThread(Runnable work) {
        // No id and no delay.
        UiThreadExecutor.runTask("", work, 0);
    }
}
