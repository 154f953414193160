/*
 * Connects ClubExchangesFragment to the fragment lifecycle through the androidannotations view
 * API. onCreate registers the fragment with its own notifier and creates the service client, and
 * onCreateView inflates the exchanges layout. onViewChanged then looks up five views, wires the
 * country and city buttons to the base handlers and calls init. getExchanges and getUICities run
 * as background tasks, while showClubes, showProgressDialog and showDialogResponse are posted to
 * the UI thread.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the views, attaches the clicks, injects the service client and moves the
 * loading and showing methods onto the right thread; instantiate this class, not the base class.
 */
public final class ClubExchangesFragment_ extends ClubExchangesFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to this fragment's own notifier because that notifier is
        // swapped in first; the earlier notifier is restored after super.onCreate.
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
        // Inflates the exchanges layout only when the base class returned no view, and does not
        // attach it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_club_exchanges, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears every bound view so the destroyed hierarchy is not held. The lists and chosen ids
        // stay in the fragment.
        super.onDestroyView();
        contentView_ = null;
        countryButton = null;
        cityButton = null;
        listView = null;
        parentLayout = null;
        mServiceProgressView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, well ahead of init, which starts the first load through this
        // client.
        service = ClubServiceClient_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        countryButton = ((Button) hasViews.internalFindViewById(R.id.countryButton));
        cityButton = ((Button) hasViews.internalFindViewById(R.id.cityButton));
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        mServiceProgressView = hasViews.internalFindViewById(R.id.mServiceProgressView);
        // A button missing from the layout gets no handler, rather than causing a null dereference
        // here.
        if (countryButton!= null) {
            countryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClubExchangesFragment_.this.countryButton();
                }
            });
        }
        if (cityButton!= null) {
            cityButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClubExchangesFragment_.this.cityButton();
                }
            });
        }
        // Called last, so that init can set both buttons' visibility and text.
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        uiThread(() -> ClubExchangesFragment_.super.showProgressDialog(show));
    }

    @Override
    protected void showDialogResponse(final String message) {
        uiThread(() -> ClubExchangesFragment_.super.showDialogResponse(message));
    }

    @Override
    public void showClubes() {
        // showClubes is reached from the background load and also directly from setCountry and
        // setCity; posting to the UI thread covers every caller.
        uiThread(() -> ClubExchangesFragment_.super.showClubes());
    }

    @Override
    public void getExchanges() {
        background("getExchanges", () -> ClubExchangesFragment_.super.getExchanges());
    }

    @Override
    public void getUICities() {
        // Lets setCountry, which runs on the UI thread, reload the cities without blocking that
        // thread.
        background("getUICities", () -> ClubExchangesFragment_.super.getUICities());
    }
}
