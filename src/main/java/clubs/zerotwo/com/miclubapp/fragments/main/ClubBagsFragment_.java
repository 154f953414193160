/*
 * Makes the bags screen usable. onCreate injects the service client and registers with this
 * fragment's own view-change notifier. onCreateView inflates the bags layout when the base returns
 * no view, and onViewCreated fires the notifier, so onViewChanged binds the four views and runs
 * init(). Each loading or posting method is queued on a background thread, and each show method
 * and message helper is posted to the UI thread, which lets a background call hand its result to a
 * show method directly. onDestroyView clears every bound view.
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
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagHistory;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagPlace;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagUser;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the views, injects the service client and moves the service calls off the UI
 * thread and their results back onto it; instantiate this class, not the base class.
 */
public final class ClubBagsFragment_ extends ClubBagsFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is current only during onCreate, so the registration below reaches this
        // fragment's notifier; the earlier one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected before super.onCreate and long before init() needs it for the first load.
        service = ClubServiceClient_.getInstance_(getActivity(), this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No view exists before onCreateView or after onDestroyView, so lookups give null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_club_bags, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets fresh references from the next onViewChanged.
        contentView_ = null;
        parentLayout = null;
        mServiceProgressView = null;
        bagsList = null;
        inventoryList = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        mServiceProgressView = hasViews.internalFindViewById(R.id.mServiceProgressView);
        bagsList = ((RecyclerView) hasViews.internalFindViewById(R.id.bagsList));
        inventoryList = ((RecyclerView) hasViews.internalFindViewById(R.id.inventoryList));
        // init() starts getBags, so every freshly created view reloads the bags.
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // The base's progress helper is called from background loads, so its view change is posted
        // to the UI thread.
        uiThread(() -> ClubBagsFragment_.super.showProgressDialog(show));
    }

    @Override
    protected void showDialogResponse(final String message) {
        uiThread(() -> ClubBagsFragment_.super.showDialogResponse(message));
    }

    @Override
    protected void showToastMesagge(final String message) {
        uiThread(() -> ClubBagsFragment_.super.showToastMesagge(message));
    }

    @Override
    public void getBags() {
        background("getBags", () -> ClubBagsFragment_.super.getBags());
    }

    @Override
    public void showBags() {
        uiThread(() -> ClubBagsFragment_.super.showBags());
    }

    @Override
    public void getPlaces(final BagUser bag) {
        // Places are fetched off the UI thread because the request button calls this from a tap.
        background("getPlaces", () -> ClubBagsFragment_.super.getPlaces(bag));
    }

    @Override
    public void showPlaces(final BagUser bag, final List<BagPlace> places) {
        // Posted back so that the choice dialog is built on the UI thread.
        uiThread(() -> ClubBagsFragment_.super.showPlaces(bag, places));
    }

    @Override
    public void sendRequest(final BagUser bag, final BagPlace place) {
        // Reached from the place dialog or straight from showPlaces; both the post and the reload
        // it starts run in the background.
        background("sendRequest", () -> ClubBagsFragment_.super.sendRequest(bag, place));
    }

    @Override
    public void sendCancel(final BagUser bag) {
        // Runs the cancel post, and the reload that follows it, off the UI thread.
        background("sendCancel", () -> ClubBagsFragment_.super.sendCancel(bag));
    }

    @Override
    public void getHistory(final BagUser bag) {
        background("getHistory", () -> ClubBagsFragment_.super.getHistory(bag));
    }

    @Override
    public void showHistory(final BagUser bag, final List<BagHistory> history) {
        // The history dialog needs the UI thread, so the loaded list is posted here.
        uiThread(() -> ClubBagsFragment_.super.showHistory(bag, history));
    }
}
