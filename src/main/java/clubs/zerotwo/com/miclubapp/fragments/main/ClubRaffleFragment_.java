/*
 * Connects ClubRaffleFragment to the view lifecycle and splits its work between threads. onCreate
 * registers the fragment with its own notifier and injects the service client, and onCreateView
 * falls back to inflating fragment_club_raffle. onViewCreated triggers onViewChanged, which binds
 * six views and then calls init. getRaffle, getDates and postRaffle are handed to background
 * tasks. The screen methods they call (progress, dialog, toast, showRaffle and showDates) are
 * overridden to post to the UI thread.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleDate;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.springframework.util.MultiValueMap;

/**
 * Subclass that binds the views, injects the service client and moves the loading and posting
 * onto a background thread and the screen updates onto the UI thread; instantiate this class.
 */
public final class ClubRaffleFragment_ extends ClubRaffleFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's notifier is current only while init_ runs, so the registration inside
        // init_ lands on it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // There is no root before onCreateView or after onDestroyView, so every lookup then
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the base class returned no view. attachToRoot is false because
            // the fragment manager adds the view to the container.
            contentView_ = inflater.inflate(R.layout.fragment_club_raffle, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears all six bound views. They are bound again when the view is recreated, and init
        // then reloads.
        super.onDestroyView();
        contentView_ = null;
        parentLayout = null;
        mServiceProgressView = null;
        servicesList = null;
        elementsList = null;
        reservationsList = null;
        dateText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created before super.onCreate, so the client is in place well before init starts any
        // fetch.
        service = ClubServiceClient_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every view is bound before init, because init needs the layout and progress view and
        // showRaffle needs the three lists and dateText.
        parentLayout = ((ViewGroup) hasViews.internalFindViewById(R.id.parentLayout));
        mServiceProgressView = hasViews.internalFindViewById(R.id.mServiceProgressView);
        servicesList = ((RecyclerView) hasViews.internalFindViewById(R.id.servicesList));
        elementsList = ((RecyclerView) hasViews.internalFindViewById(R.id.elementsList));
        reservationsList = ((RecyclerView) hasViews.internalFindViewById(R.id.reservationsList));
        dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        uiThread(() -> ClubRaffleFragment_.super.showProgressDialog(show));
    }

    @Override
    protected void showDialogResponse(final String message) {
        uiThread(() -> ClubRaffleFragment_.super.showDialogResponse(message));
    }

    @Override
    protected void showToastMesagge(final String message) {
        // Wrapped because showDates and postRaffle both show toasts, and postRaffle runs on a
        // worker thread.
        uiThread(() -> ClubRaffleFragment_.super.showToastMesagge(message));
    }

    @Override
    public void showRaffle() {
        uiThread(() -> ClubRaffleFragment_.super.showRaffle());
    }

    @Override
    public void showDates(final List<ClubRaffleDate> dates) {
        // The list fetched on the worker thread is captured as a final parameter and handed to the
        // base method on the UI thread.
        uiThread(() -> ClubRaffleFragment_.super.showDates(dates));
    }

    @Override
    public void getRaffle() {
        // A reload started inside postRaffle or the date callback calls this override, so it
        // queues another background task instead of running inline.
        background("getRaffle", () -> ClubRaffleFragment_.super.getRaffle());
    }

    @Override
    public void getDates() {
        background("getDates", () -> ClubRaffleFragment_.super.getDates());
    }

    @Override
    public void postRaffle(final MultiValueMap<String, String> values) {
        // values is captured here and then mutated by the base postRaffle on the worker thread.
        background("postRaffle", () -> ClubRaffleFragment_.super.postRaffle(values));
    }

}
