/*
 * Subclass of ClubVaccineFragment that wires it into the fragment lifecycle. The calls run in this
 * order: onCreate injects the client, onCreateView inflates the layout, onViewCreated fires the
 * notifier, and onViewChanged finds the three views and calls init. The overrides at the end each
 * wrap the base method in uiThread or background.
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
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the views, injects the service client and moves the service calls off the UI
 * thread and their results back onto it; instantiate this class, not the base class.
 */
public final class ClubVaccineFragment_ extends ClubVaccineFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier stays in place while super.onCreate runs and is restored
        // afterwards, so view listeners registered during creation attach to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so the client exists before any base class code runs.
        service = ClubServiceClient_.getInstance_(getActivity(), this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so view lookups then find nothing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching (false), since the fragment's container adds the returned
            // view itself.
            contentView_ = inflater.inflate(R.layout.fragment_club_vaccine, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are cleared, so a destroyed view hierarchy is not held by the
        // fragment.
        contentView_ = null;
        parentLayout = null;
        mServiceProgressView = null;
        vaccineList = null;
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
        vaccineList = ((RecyclerView) hasViews.internalFindViewById(R.id.vaccineList));
        // init runs only after all three views are bound, because it reads them at once.
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // The ClubVaccineFragment_.super call inside the lambda runs the base method, not this
        // override, so it does not post again.
        uiThread(() -> ClubVaccineFragment_.super.showProgressDialog(show));
    }

    @Override
    protected void showDialogResponse(final String message) {
        uiThread(() -> ClubVaccineFragment_.super.showDialogResponse(message));
    }

    @Override
    protected void showToastMesagge(final String message) {
        uiThread(() -> ClubVaccineFragment_.super.showToastMesagge(message));
    }

    @Override
    public void getVaccineInfo() {
        // The base method calls showProgressDialog and showVaccineInfo, which these overrides send
        // back to the UI thread.
        background("getVaccineInfo", () -> ClubVaccineFragment_.super.getVaccineInfo());
    }

    @Override
    public void showVaccineInfo(final ClubVaccineUserInformation info) {
        uiThread(() -> ClubVaccineFragment_.super.showVaccineInfo(info));
    }

    @Override
    public void sendAction(final String action, final String doseId, final String brandId) {
        background("sendAction", () -> ClubVaccineFragment_.super.sendAction(action, doseId, brandId));
    }
}
