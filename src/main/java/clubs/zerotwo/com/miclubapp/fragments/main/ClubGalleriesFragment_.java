/*
 * Connects ClubGalleriesFragment to the fragment lifecycle through the androidannotations view
 * API. onCreate registers the fragment with its own notifier and creates the service client, and
 * onCreateView inflates a list layout. onViewCreated then fires the notifier, whose onViewChanged
 * looks up three views and calls init. getGalleries runs as a background task, while
 * showGalleries, showProgressDialog and showDialogResponse are posted to the UI thread.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the views, injects the service client and moves the loading and showing
 * methods onto the right thread; instantiate this class, not the base class.
 */
public final class ClubGalleriesFragment_ extends ClubGalleriesFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in so that init_ registers on it; the earlier
        // notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // There is no content view before onCreateView or after onDestroyView, so lookups at those
        // times give null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list layout is inflated, unattached, only when the base class returned no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_club_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Releases the view references so the destroyed hierarchy can be freed; idSection and
        // galleries stay in the fragment.
        super.onDestroyView();
        contentView_ = null;
        listView = null;
        parentLayout = null;
        mServiceProgressView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so the client exists long before init starts getGalleries.
        service = ClubServiceClient_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        mServiceProgressView = hasViews.internalFindViewById(R.id.mServiceProgressView);
        // init comes after the three lookups because it hands parentLayout and
        // mServiceProgressView to the base class and later fills listView.
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // getGalleries calls this from its background task. The qualified super call runs the base
        // version on the UI thread without re-entering this override.
        uiThread(() -> ClubGalleriesFragment_.super.showProgressDialog(show));
    }

    @Override
    protected void showDialogResponse(final String message) {
        uiThread(() -> ClubGalleriesFragment_.super.showDialogResponse(message));
    }

    @Override
    public void showGalleries() {
        // Reached from the end of the background load, so the adapter is always set on the UI
        // thread.
        uiThread(() -> ClubGalleriesFragment_.super.showGalleries());
    }

    @Override
    public void getGalleries() {
        // Runs the base load off the UI thread under the task name getGalleries.
        background("getGalleries", () -> ClubGalleriesFragment_.super.getGalleries());
    }
}
