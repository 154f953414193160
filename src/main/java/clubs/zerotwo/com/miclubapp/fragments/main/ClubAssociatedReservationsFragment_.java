/*
 * Wraps the reservations screen's fragment so that it can run. onCreate injects the service client
 * and hooks this object to its own view-change notifier. onCreateView inflates the layout when the
 * base gives no view, and onViewCreated fires the notifier, whose onViewChanged looks up the three
 * views and then calls init(). The overridden load methods are queued on a background thread and
 * the display methods are posted to the UI thread, so a load can call a display method directly.
 * onDestroyView drops every view reference, and the next onViewCreated binds fresh ones and runs
 * init() again.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubAssociatedReservation;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the views, injects the service client and moves the service calls off the UI
 * thread and their results back onto it; instantiate this class, not the base class.
 */
public final class ClubAssociatedReservationsFragment_ extends ClubAssociatedReservationsFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for the span of onCreate, so the registration below
        // lands on this fragment's own notifier; the earlier one is restored at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so the client already exists when the base class's onCreate
        // runs.
        service = ClubServiceClient_.getInstance_(getActivity(), this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no view, so every lookup yields
        // null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the base class hands back no view of its own.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_club_associated_reservations, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        parentLayout = null;
        mServiceProgressView = null;
        clubsList = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, once the view exists, by way of onViewChanged below.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        mServiceProgressView = hasViews.internalFindViewById(R.id.mServiceProgressView);
        clubsList = ((RecyclerView) hasViews.internalFindViewById(R.id.clubsList));
        // Called after the three fields are set, so init() finds them bound.
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        uiThread(() -> ClubAssociatedReservationsFragment_.super.showProgressDialog(show));
    }

    @Override
    protected void showDialogResponse(final String message) {
        // Also reached by ClubBaseFragment.showDialogResponse(int), so connection errors raised in
        // a background load are shown on the UI thread as well.
        uiThread(() -> ClubAssociatedReservationsFragment_.super.showDialogResponse(message));
    }

    @Override
    protected void showToastMesagge(final String message) {
        uiThread(() -> ClubAssociatedReservationsFragment_.super.showToastMesagge(message));
    }

    @Override
    public void getClubs() {
        // Queued under the id getClubs; the base body runs off the UI thread, and any throwable
        // goes to the default uncaught-exception handler.
        background("getClubs", () -> ClubAssociatedReservationsFragment_.super.getClubs());
    }

    @Override
    public void showClubs() {
        uiThread(() -> ClubAssociatedReservationsFragment_.super.showClubs());
    }

    @Override
    public void getCategories(final ClubAssociatedReservation club) {
        // The club is captured by the lambda and handed unchanged to the base body on the
        // background thread.
        background("getCategories", () -> ClubAssociatedReservationsFragment_.super.getCategories(club));
    }

    @Override
    public void showCategories(final ClubAssociatedReservation club, final List<ClubSection> categories) {
        uiThread(() -> ClubAssociatedReservationsFragment_.super.showCategories(club, categories));
    }
}
