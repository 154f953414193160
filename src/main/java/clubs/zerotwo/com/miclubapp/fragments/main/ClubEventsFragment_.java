/*
 * Connects ClubEventsFragment to the fragment lifecycle through the androidannotations view API.
 * onCreate registers the fragment with its own notifier and creates the service client, and
 * onCreateView inflates the events layout. onViewCreated fires the notifier, so onViewChanged
 * looks up nineteen views, attaches seven click handlers and then calls init. getConfig,
 * getSections and getEvents run as named background tasks, while eight display and dialog methods
 * are posted to the UI thread. Each override calls the base version through the qualified super,
 * so work started in the background can still touch views.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.fontedViews.EditViewSFUIDisplayThin;
import clubs.zerotwo.com.miclubapp.fontedViews.ShapeButtonSFUIDisplayBold;
import clubs.zerotwo.com.miclubapp.fontedViews.TextViewSFUIDisplayThin;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.view.SectionScrollView;

import com.applandeo.materialcalendarview.CalendarView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds views, injects the service client and moves the annotated methods onto the
 * right thread; instantiate this class, not the base class.
 */
public final class ClubEventsFragment_ extends ClubEventsFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that init_ registers here, then puts the previous
        // notifier back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no content view exists, that is before onCreateView or after
        // onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a view from the base class when it supplies one. Otherwise it inflates the events
        // layout without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_club_events, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Every view field bound in onViewChanged is reset here, nineteen in all, along with the
        // content view, so the fragment keeps no references into the destroyed hierarchy.
        super.onDestroyView();
        contentView_ = null;
        parentLayout = null;
        listView = null;
        sectionScrollView = null;
        mServiceProgressView = null;
        tDate = null;
        showMyInscriptions = null;
        filterEvent = null;
        calendarView = null;
        parentFilter1 = null;
        parentFilter2 = null;
        arrowFilter = null;
        filterText = null;
        expandCalendar = null;
        frameCalendar = null;
        filterButton = null;
        relativeLayout2 = null;
        removeFilter = null;
        removeFilter2 = null;
        deleteFilter = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The service must exist before super.onCreate starts loading the config.
        service = ClubServiceClient_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the view exists, so the lookups in onViewChanged can find their views
        // through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field names do not match their ids: parentLayout is rlContent, listView is lvEvents,
        // mServiceProgressView is rlProgressEvent, removeFilter is imageButton and removeFilter2
        // is imageButton2. Keep both sides in step when editing the layout.
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlContent));
        listView = ((ListView) hasViews.internalFindViewById(R.id.lvEvents));
        sectionScrollView = ((SectionScrollView) hasViews.internalFindViewById(R.id.fMainSectionScroll));
        mServiceProgressView = hasViews.internalFindViewById(R.id.rlProgressEvent);
        tDate = ((TextViewSFUIDisplayThin) hasViews.internalFindViewById(R.id.tCurrentDateEvent));
        showMyInscriptions = ((Button) hasViews.internalFindViewById(R.id.btShowMyInscriptions));
        filterEvent = ((TextView) hasViews.internalFindViewById(R.id.tFilterDate));
        calendarView = ((CalendarView) hasViews.internalFindViewById(R.id.calendarView));
        parentFilter1 = ((ViewGroup) hasViews.internalFindViewById(R.id.parentFilter1));
        parentFilter2 = ((ViewGroup) hasViews.internalFindViewById(R.id.parentFilter2));
        arrowFilter = ((ImageView) hasViews.internalFindViewById(R.id.arrowFilter));
        filterText = ((EditViewSFUIDisplayThin) hasViews.internalFindViewById(R.id.filterText));
        expandCalendar = ((TextView) hasViews.internalFindViewById(R.id.tExpandCalendar));
        frameCalendar = ((FrameLayout) hasViews.internalFindViewById(R.id.frameCalendar));
        filterButton = ((ShapeButtonSFUIDisplayBold) hasViews.internalFindViewById(R.id.filterButton));
        relativeLayout2 = ((ViewGroup) hasViews.internalFindViewById(R.id.relativeLayout2));
        removeFilter = ((ImageButton) hasViews.internalFindViewById(R.id.imageButton));
        removeFilter2 = ((ImageButton) hasViews.internalFindViewById(R.id.imageButton2));
        deleteFilter = ((ViewGroup) hasViews.internalFindViewById(R.id.deleteFilter));
        // Each handler is attached only if its view was found, so a layout without that view skips
        // the listener instead of throwing. Each handler calls the base-class method of the same
        // name.
        if (showMyInscriptions != null) {
            showMyInscriptions.setOnClickListener(view -> ClubEventsFragment_.this.showMyInscriptions());
        }
        if (filterEvent != null) {
            filterEvent.setOnClickListener(view -> ClubEventsFragment_.this.filterEvent());
        }
        if (expandCalendar != null) {
            expandCalendar.setOnClickListener(view -> ClubEventsFragment_.this.expandCalendar());
        }
        if (filterButton != null) {
            filterButton.setOnClickListener(view -> ClubEventsFragment_.this.filterButton());
        }
        if (deleteFilter != null) {
            deleteFilter.setOnClickListener(view -> ClubEventsFragment_.this.deleteFilter());
        }
        if (removeFilter != null) {
            removeFilter.setOnClickListener(view -> ClubEventsFragment_.this.removeFilter());
        }
        if (removeFilter2 != null) {
            removeFilter2.setOnClickListener(view -> ClubEventsFragment_.this.removeFilter2());
        }
        // init runs last, once every view field and click handler is in place.
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // All the UI-thread overrides below follow one shape: the argument is captured as final
        // and the base method runs inside uiThread. Code running in the background tasks can
        // therefore call them directly.
        uiThread(() -> ClubEventsFragment_.super.showProgressDialog(show));
    }

    @Override
    protected void showDialogResponse(final String message) {
        uiThread(() -> ClubEventsFragment_.super.showDialogResponse(message));
    }

    @Override
    protected void showToastMesagge(final String message) {
        uiThread(() -> ClubEventsFragment_.super.showToastMesagge(message));
    }

    @Override
    public void setListAdapter() {
        uiThread(() -> ClubEventsFragment_.super.setListAdapter());
    }

    @Override
    public void showAppSections() {
        uiThread(() -> ClubEventsFragment_.super.showAppSections());
    }

    @Override
    public void setupConfigEvent() {
        uiThread(() -> ClubEventsFragment_.super.setupConfigEvent());
    }

    @Override
    public void clearDataCalendar() {
        uiThread(() -> ClubEventsFragment_.super.clearDataCalendar());
    }

    @Override
    public void setDateCalendarData() {
        uiThread(() -> ClubEventsFragment_.super.setDateCalendarData());
    }

    @Override
    public void getConfig() {
        // getConfig, getSections and getEvents run off the UI thread under their own task names.
        // Their results reach the screen only through the UI-thread overrides above.
        background("getConfig", () -> ClubEventsFragment_.super.getConfig());
    }

    @Override
    public void getSections() {
        background("getSections", () -> ClubEventsFragment_.super.getSections());
    }

    @Override
    public void getEvents(final String filter) {
        // filter is captured unchanged and handed to the base getEvents on the background thread.
        background("getEvents", () -> ClubEventsFragment_.super.getEvents(filter));
    }
}
