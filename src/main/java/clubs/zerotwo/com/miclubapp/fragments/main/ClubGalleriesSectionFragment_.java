/*
 * Connects ClubGalleriesSectionFragment to the fragment and AndroidAnnotations lifecycle. onCreate
 * registers the fragment with its own view-change notifier and injects the service client, and
 * onCreateView inflates fragment_club_sections unless the base class already returned a view.
 * onViewCreated fires the notifier, whose callback binds three views and then calls init. The UI
 * overrides post to the main thread and getSections goes to a background task, so the base class's
 * fetch-then-show sequence crosses threads in that order.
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

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the views, injects the service client and moves the loading and showing
 * methods onto the right thread; instantiate this class, not the base class.
 */
public final class ClubGalleriesSectionFragment_ extends ClubGalleriesSectionFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's notifier is current only while init_ runs, so the registration inside
        // init_ attaches to it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // There is no root before onCreateView or after onDestroyView, so lookups in those periods
        // return null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the base class gave no view. Passing false for attachToRoot
            // leaves adding the view to the container to the fragment manager.
            contentView_ = inflater.inflate(R.layout.fragment_club_sections, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops every view reference. onViewChanged binds fresh ones when the view is created
        // again.
        super.onDestroyView();
        contentView_ = null;
        sectionsList = null;
        parentLayout = null;
        mServiceProgressView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        service = ClubServiceClient_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All three views are bound before init, which reads parentLayout, mServiceProgressView
        // and sectionsList.
        sectionsList = ((RecyclerView) hasViews.internalFindViewById(R.id.sectionsList));
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        mServiceProgressView = hasViews.internalFindViewById(R.id.mServiceProgressView);
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // Each UI wrapper calls the base version through super inside the lambda, so the posted
        // call does not loop back into this override.
        uiThread(() -> ClubGalleriesSectionFragment_.super.showProgressDialog(show));
    }

    @Override
    protected void showDialogResponse(final String message) {
        uiThread(() -> ClubGalleriesSectionFragment_.super.showDialogResponse(message));
    }

    @Override
    public void showSections() {
        uiThread(() -> ClubGalleriesSectionFragment_.super.showSections());
    }

    @Override
    public void getSections() {
        // Inside the task, the base method's calls to showProgressDialog and showSections go
        // through the wrappers above and so reach the UI thread.
        background("getSections", () -> ClubGalleriesSectionFragment_.super.getSections());
    }
}
