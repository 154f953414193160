/*
 * Shows a club module's events as a list, optionally with a section scroller, a text search and
 * either a date picker or a calendar filter. onCreate reads the arguments and starts getConfig in
 * the background. getConfig applies the configuration, loads the sections and then marks today on
 * the calendar. Section taps and filter changes call getEvents, which posts the result to
 * setListAdapter on the UI thread. The loaders, the click handlers and the calendar helpers share
 * the fields events, section, sFilterDate, the two EventDay lists and isColorSelectedFirst.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.events.ClubEventsDetailActivity_;
import clubs.zerotwo.com.miclubapp.activities.events.ClubEventsMemberActivity_;
import clubs.zerotwo.com.miclubapp.adapters.ClubEventAdapter;
import clubs.zerotwo.com.miclubapp.dialogs.DateDialogFragmentListener;
import clubs.zerotwo.com.miclubapp.fontedViews.EditViewSFUIDisplayThin;
import clubs.zerotwo.com.miclubapp.fontedViews.ShapeButtonSFUIDisplayBold;
import clubs.zerotwo.com.miclubapp.fontedViews.TextViewSFUIDisplayThin;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.view.SectionScrollButtonClickListener;
import clubs.zerotwo.com.miclubapp.view.SectionScrollView;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventAction;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventManager;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventsModuleContext;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubSec;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmoduleInfo;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the section scroller callback so that a tapped section index chooses which section's
 * events load.
 */
public class ClubEventsFragment extends ClubBaseFragment implements SectionScrollButtonClickListener {

    /**
     * Singleton that getEvent* looks up by idModule in onCreate to supply the manager and the
     * service actions.
     */
    EventsModuleContext eventContext;

    @ViewById(R.id.rlContent)
    RelativeLayout parentLayout;
    @ViewById(R.id.lvEvents)
    ListView listView;
    @ViewById(R.id.fMainSectionScroll)
    SectionScrollView sectionScrollView;

    @ViewById(R.id.rlProgressEvent)
    View mServiceProgressView;

    @ViewById(R.id.tCurrentDateEvent)
    TextViewSFUIDisplayThin tDate;
    Button showMyInscriptions;

    //Filtros
    TextView filterEvent;
    CalendarView calendarView;

    ViewGroup parentFilter1, parentFilter2;

    ImageView arrowFilter;
    //TextViews Filters
    EditViewSFUIDisplayThin filterText;
    TextView expandCalendar;

    FrameLayout frameCalendar; //Calendario
    /**
     * Millis of the last day taken from the calendar, so a repeated tap on the same day does not
     * refilter.
     */
    Long calendarDate; //Seleccionar Dia
    //Button Filtros
    ShapeButtonSFUIDisplayBold filterButton; //Buscador
    ViewGroup relativeLayout2;
    ImageButton removeFilter;
    ImageButton removeFilter2; //Calendario

    /**
     * Calendario
     */
    boolean bCalendarExpanded;
    ViewGroup deleteFilter;

    /**
     * sFilterDate is the date sent with every event request and becomes "" once a filter is
     * removed. sFilterDateHeader holds the weekday and date text built by formatDateForHeader.
     */
    String sFilterDate, sFilterDateHeader;

    private String typeCell;
    private String typeFilter;

    private String typeEventView;
    private String colorCalendar;

    private String typeHeader;
    /**
     * True only for the HEADER_EVENT_DATE header type, and then date filter changes rewrite tDate.
     */
    private boolean allowEventHeader = false;

    EventConfig eventConfig;
    EventManager eventManager;
    EventAction eventAction;

    ClubMember mMember;
    ClubSection section;
    List<ClubSection> sections;
    List<ClubEvents> events;
    ClubEventAdapter mAdapter;
    ClubServiceClient service;
    ClubSubmoduleInfo submoduleInfo;

    /**
     * Set from the arguments when both ids were given, and cleared once the detail screen has
     * opened.
     */
    private boolean showDetail;
    private String idSection;
    private String idElement;

    /**
     * True until the first event load finishes. While it is true, setDateCalendarData marks today
     * as selected and the calendar filter mode holds back attaching the adapter.
     */
    private boolean isColorSelectedFirst = true;

    EventDay eventDaySelected;
    /**
     * Used when calendar colors are off and holds only the selected day's marker.
     * eventsListInitial is used when colors are on and holds each event day's marker plus
     * eventDaySelected.
     */
    List<EventDay> eventsListCurrentDay = new ArrayList<>();
    List<EventDay> eventsListInitial = new ArrayList<>(); // Dias con eventos marcados en el calendario


    int idModule;

    /**
     * Builds the argument bundle. With idSection "3" and idElement "9" both present, showDetail is
     * true and both ids are stored. A missing "module" entry unboxes null and throws, and a value
     * of 0 fails the check, so in either case the module stays 4. Returns the generated subclass.
     */
    public static ClubEventsFragment_ newInstance(HashMap<String, Object> args) {
        ClubEventsFragment_ fragment = new ClubEventsFragment_();
        if(args == null)
            args = new HashMap<>();

        Bundle bundle   =   new Bundle();

        ClubSubmoduleInfo submoduleInfo = (ClubSubmoduleInfo) args.get("submodule");
        boolean showDetail = false;

        String sectionId    =   (String) args.get("idSection");
        String elementId    =   (String) args.get("idElement");

        if(TextUtils.isEmpty(sectionId) == false && TextUtils.isEmpty(elementId) == false) {
            showDetail      =   true;
            bundle.putString("idSection", sectionId);
            bundle.putString("idElement", elementId);
        }

        int idModule = 4;
        // The catch also covers a value that is not an Integer, so any bad entry leaves the
        // default 4.
        try {
            Integer tempValue   =   (Integer) args.get("module");
            if(tempValue != 0) {
                idModule        =   tempValue;
            }
        } catch (Exception e) {}
        bundle.putInt("module", idModule);

        bundle.putBoolean("showDetail", showDetail);
        bundle.putParcelable("submodule", submoduleInfo);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt gives 0 for an absent key, so a fragment without "module" looks up its
        // managers with 0.
        idModule    =   0;
        if(getArguments() != null) {

            idModule        = getArguments().getInt("module");
            showDetail      = getArguments().getBoolean("showDetail");
            submoduleInfo = getArguments().getParcelable("submodule");

            if(showDetail == true) {
                idSection   =   getArguments().getString("idSection");
                idElement   =   getArguments().getString("idElement");
                // A section carrying only an id, so the first request filters on that section even
                // before the sections load.
                section =   new ClubSection(idSection);
            }
        }

        // A null member makes getConfig, getSections and getEvents return early, so nothing loads.
        mMember     = mContext.getMemberInfo(null);
        eventContext = EventsModuleContext.getInstance();
        eventManager = eventContext.getEventManager(idModule);
        eventAction = eventContext.getEventAction(idModule);

        // Starts the background config load, and the later loads chain from it.
        getUISections();
    }

    public void getUISections() {
        getConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSectionButtonClicked(int sender) {
        // In submodule mode the scroller is hidden and the taps are ignored.
        if(submoduleInfo != null)
            return;
        // The index counts from the "my events" section that getSections puts at position 0.
        // getEvents(null) drops the search text but keeps sFilterDate.
        section =   sections.get(sender);
        getEvents(null);
    }

    @Override
    protected void init() {
        super.init();

        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;

        setupClubInfo();

        // Shows today's date until setupConfigEvent picks a header type.
        tDate.setText(getDateFormat());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The event is taken from the list the tapped row shows, so a reload running in
                // the background meanwhile cannot change which event opens.
                if (events != null) {
                    ClubEvents event = (ClubEvents) parent.getItemAtPosition(position);
                    if(event != null) {
                        // Stays empty when no section is chosen or the section has no name, as
                        // with the id-only section built in onCreate.
                        String sSection = "";
                        if(section != null && TextUtils.isEmpty(section.name) == false){
                            sSection    = section.name;
                        }
                        setAnalyticsViewItem(event.idEvent, event.title, sSection,"events","select_content");
                        goToDetail(event);
                    }

                }
            }
        });

        calendarView.setHeaderColor(R.color.gray);
        // Starts at the calendar's current page date, so the first tap on a different day counts
        // as a change.
        calendarDate = calendarView.getCurrentPageDate().getTimeInMillis(); //Calendar Date

        // Seleccionar Dia en el Calendario
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {

                Calendar clickedDayCalendar = eventDay.getCalendar();

                if (clickedDayCalendar.getTimeInMillis() != calendarDate) {

                    // Cambiar la fecha del titulo
                    calendarDate = clickedDayCalendar.getTimeInMillis();
                    // formatDateForHeader must run before setFilter2Date, because that method
                    // reads sFilterDateHeader for the header text.
                    sFilterDate = getStringDateFormatFromCalendar(clickedDayCalendar);
                    formatDateForHeader(clickedDayCalendar);
                    setFilter2Date(sFilterDate);
                }

                // Without colors, the marker list is replaced by the clicked day alone. With
                // colors, the previous selection marker is taken out of eventsListInitial so that
                // only one selection marker sits among the event-day markers.
                if (eventConfig.isAllowCalendarColors() == false) {
                    eventsListCurrentDay.clear();
                    eventsListCurrentDay.add(new EventDay(clickedDayCalendar, R.drawable.calendar_round_event));
                    calendarView.setEvents(eventsListCurrentDay);
                } else {
                    if (eventDaySelected != null) {
                        eventsListInitial.remove(eventDaySelected);
                    }
                    // checkColorEvent(null) falls back to the app color for the selection marker.
                    eventDaySelected = new EventDay(clickedDayCalendar, changeColorCalendarIcon(R.drawable.calendar_round_event, checkColorEvent(null)));
                    eventsListInitial.add(eventDaySelected);
                }
            }
        });

    }

    private void goToDetail(ClubEvents event) {
        // The detail screen gets the whole event plus the module id under these extra keys.
        Intent i = new Intent(getActivity(), ClubEventsDetailActivity_.class);
        i.putExtra("EVENT_DETAIL_PARAM", event);
        i.putExtra("PARAM_ID_MODULE", idModule);
        startActivity(i);
    }

    //Mostrar Mis Inscripciones
    @Click(R.id.btShowMyInscriptions)
    public void showMyInscriptions() {
        // Opens the member's own inscriptions for the same module.
        Intent intent = new Intent(getActivity(), ClubEventsMemberActivity_.class);
        intent.putExtra("PARAM_ID_MODULE", idModule);
        startActivity(intent);
    }

    //Filtros
    @Click(R.id.tFilterDate)
    public void filterEvent() {
        showTimePickerDialog(new DateDialogFragmentListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // The picked date replaces the date filter, and setFilter1Date triggers the
                // reload.
                String date = getStringDateFormat(year, month, day);
                setFilter1Date(date);
            }
        });
    }

    @Click(R.id.tExpandCalendar)
    public void expandCalendar() {
        // The arrow turns to -90 when expanded and to 90 when collapsed.
        bCalendarExpanded   =   !bCalendarExpanded;

        frameCalendar.setVisibility(bCalendarExpanded ? View.VISIBLE : View.GONE);
        arrowFilter.setRotation(bCalendarExpanded ? -90 : 90);
    }

    @Click(R.id.filterButton)
    public void filterButton() {
        String filter = filterText.getText().toString();
        // The clear control appears only for non-empty text. An empty search still reloads, with
        // "" as the filter.
        if (!TextUtils.isEmpty(filter)) {
            deleteFilter.setVisibility(View.VISIBLE);
        }
        getEvents(filter);
    }

    @Click(R.id.deleteFilter)
    public void deleteFilter() {
        // Passes null rather than the text, so clearing the box afterwards cannot change the
        // request. The date filter stays in place.
        getEvents(null);
        deleteFilter.setVisibility(View.GONE);
        filterText.getText().clear(); //Borrar el EditView
    }

    private void setFilter1Date(@Nullable String sFilterDate) {
        // Null or "" resets the label, hides the remove button and restores today's header.
        this.sFilterDate    =   sFilterDate;

        filterEvent.setText( TextUtils.isEmpty(sFilterDate) ?
                getString(R.string.filter_event) : sFilterDate );
        removeFilter.setVisibility( TextUtils.isEmpty(sFilterDate)? View.GONE : View.VISIBLE );

        // With the "Evento" header type the header shows the picked date.
        if(!TextUtils.isEmpty(sFilterDate)) formatDateForHeader(getCalendarFromString(sFilterDate));
        if(allowEventHeader) { tDate.setText( TextUtils.isEmpty(sFilterDate)? getDateFormat() : sFilterDateHeader ); }

        // Reloads with the current search text, so the date and text filters combine.
        if(filterText.getText() != null) {
            getEvents( filterText.getText().toString());
        }
        else {
            getEvents( null );
        }
    }

    private void setFilter2Date(@Nullable String sFilterDate) {
        // Calendar counterpart of setFilter1Date. It relies on the caller having set
        // sFilterDateHeader for a non-empty date.
        this.sFilterDate    =   sFilterDate;

        expandCalendar.setText( TextUtils.isEmpty(sFilterDate) ?
                getString(R.string.filter_event) : sFilterDate );
        removeFilter2.setVisibility( TextUtils.isEmpty(sFilterDate)? View.GONE : View.VISIBLE );

        if(allowEventHeader) { tDate.setText( TextUtils.isEmpty(sFilterDate)? getDateFormat() : sFilterDateHeader ); }

        if(filterText.getText() != null)
            getEvents( filterText.getText().toString());
        else
            getEvents( null );

    }


    //Eliminar filtros
    @Click(R.id.imageButton)
    public void removeFilter() {
        // Reloads with an empty date, then clearDataCalendar moves the selection marker back to
        // today.
        setFilter1Date("");

        clearDataCalendar();
    }

    @Click(R.id.imageButton2)
    public void removeFilter2() {
        // Same reset for the calendar filter row.
        setFilter2Date("");

        clearDataCalendar();
    }


    @Background
    public void getConfig() {
        // Background method. It stops when the fragment has gone or when the member or the
        // module's action or manager is missing.
        if (getActivity() == null)
            return;
        if (isAdded() == false)
            return;

        if (mMember == null)
            return;
        if (eventAction == null)
            return;
        if (eventManager == null)
            return;

        // A failed config is reported, and eventConfig can stay null. setupConfigEvent then
        // skips the filter setup and typeFilter stays null.
        showProgressDialog(true);

        try {
            // An IllegalStateException is only printed, while the other failures show a dialog. In
            // both cases the steps below still run.
            eventConfig = service.getEventConfig(eventAction.actionGetConfig, mMember.idMember);
            // Also stores the config on the shared manager for this module.
            eventManager.config = eventConfig;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        } catch (ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        }
        showProgressDialog(false);
        // setupConfigEvent runs first, so typeFilter, typeCell and the header fields are set
        // before a later event load builds the adapter.
        setupConfigEvent();
        getSections(); //Obtener las secciones
        clearDataCalendar(); //Borrar los dias marcados en el calendario
    }

    /**
     * Both filter rows are hidden first, and then typeFilter shows at most one of them. Nothing
     * changes when eventConfig is null.
     */
    public void setupConfigEvent() {
        if (eventConfig != null) {
            showMyInscriptions.setVisibility(eventConfig.isAllowEventsInscriptions() ? View.VISIBLE : View.GONE);
            parentFilter1.setVisibility(View.GONE);
            parentFilter2.setVisibility(View.GONE);

            relativeLayout2.setVisibility(eventConfig.isAllowSearchEvents() ? View.VISIBLE : View.GONE);

            typeCell = eventConfig.eventCellType;
            typeFilter = eventConfig.eventFilterType;
            typeEventView = eventConfig.typeEventList;
            colorCalendar = eventConfig.colorEventList;

            typeHeader = eventConfig.headerType;

            if (TextUtils.isEmpty(typeFilter) == false) {
                if (typeFilter.equalsIgnoreCase(ClubConstants.FILTER_EVENT_SEARCHER)) {
                    parentFilter1.setVisibility(View.VISIBLE);
                } else if (typeFilter.equalsIgnoreCase(ClubConstants.FILTER_EVENT_CALENDAR)) {
                    parentFilter2.setVisibility(View.VISIBLE);

                    if(eventConfig.isAllowCalendarColors()) {
                        // Flips rather than sets the flag. From its initial false, this opens the
                        // calendar when colors are enabled.
                        bCalendarExpanded = !bCalendarExpanded;
                        frameCalendar.setVisibility(bCalendarExpanded ? View.VISIBLE : View.GONE);
                        arrowFilter.setRotation(bCalendarExpanded ? -90 : 90);
                    }
                }
            }

            //Mostrar Fecha de Login o cargar Evento
            if (TextUtils.isEmpty(typeHeader) == false) {
                // The today header ignores the filters, while the date header follows sFilterDate
                // through allowEventHeader.
                if (typeHeader.equalsIgnoreCase(ClubConstants.HEADER_EVENT_TODAY)) {
                    tDate.setText(getDateFormat());
                    allowEventHeader = false;
                } else if (typeHeader.equalsIgnoreCase(ClubConstants.HEADER_EVENT_DATE)) {
                    tDate.setText( TextUtils.isEmpty(sFilterDate)? getDateFormat() : sFilterDateHeader );
                    allowEventHeader = true;
                }
            }
        }
    }

    @Background
    public void getSections() {
        if (eventAction == null)
            return;
        if (mMember == null)
            return;

        showProgressDialog(true);

        try {
            sections = service.getSectionContent(eventAction.actionGetSectionEvent, mMember.idMember);
            if (sections == null)
                showDialogResponse(R.string.server_error);
            else {

                String content = getString(R.string.section_content_events);
                // The label comes from the config's myEvents text when it is set, and otherwise
                // from the default string.
                if(eventConfig != null && TextUtils.isEmpty(eventConfig.myEvents) == false) {
                    content = eventConfig.myEvents;
                }
                // A local variable that shadows the section field, so the current selection is
                // untouched.
                ClubSection section = new ClubSection(ClubConstants.SECTION_USER_ID, content, null);
                sections.add(0, section);

                showAppSections();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
    }

    @Background
    public void getEvents(String filter) {
        if (eventAction == null)
            return;
        if (mMember == null)
            return;

        // While a load runs, events is null and the list's tap listener ignores rows.
        events = null;

        showProgressDialog(true);

        String action = eventAction.actionGetEvents;
        // Employee users are sent the employee variant of the events action.
        if(mContext.getUserType().equalsIgnoreCase(ClubConstants.USER_EMPLOYEE_TYPE)) {
            action = eventAction.actionGetEventsEmployee;
        }

        try {
            // A section with an empty id asks for all sections. sFilterDate may be null or "".
            if (section != null && TextUtils.isEmpty(section.id) == false) {
                events = service.getEvents(action, mMember.idMember, section.id, sFilterDate, filter);
            }
            else {
                events = service.getEvents(action, mMember.idMember, null, sFilterDate, filter);
            }

            // For the "my events" section, each event is labelled with the name of its own
            // section.
            if (section != null && section.id.equals(ClubConstants.SECTION_USER_ID)) {
                setTagEventsUser();
            }


            if (events == null)
                showDialogResponse(R.string.server_not_found);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            showDialogResponse(R.string.server_not_found);
        } catch (ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.server_error_response);
        }
        catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }

        // Without a config, as after a failed config fetch, there are no calendar colors.
        if(eventConfig != null && eventConfig.isAllowCalendarColors()) {
            setDateCalendarData(); // Agregar eventos al calendario
        } else {
            // Without colors, the first-load flag is cleared before setListAdapter, so
            // calendar-type lists attach the adapter straight away.
            isColorSelectedFirst = false;
        }

        // Runs after failures too, with events possibly null.
        setListAdapter();
    }

    /**
     * The scroller shows only outside submodule mode.
     */
    private void showSectionScroll() {
        if(sectionScrollView != null) {
            sectionScrollView.setVisibility(submoduleInfo == null ? View.VISIBLE : View.GONE );
        }
    }

    /**
     * Events with no idSection, or with a section not found, keep their existing tagName.
     */
    private void setTagEventsUser() {
        if (events == null)
            return;
        for (ClubEvents event : events) {
            if (TextUtils.isEmpty(event.idSection) == false) {
                ClubSection section = findSectionById(event.idSection);
                if (section != null)
                    event.tagName = section.name;

            }
        }
    }

    /**
     * Inflar la lista de Eventos
     */

    @UiThread
    public void setListAdapter() {
        // On the UI thread. It hides the progress view and then either opens the pending detail or
        // rebuilds the list.
        showProgressDialog(false);
        showSectionScroll();
        // If the requested event is missing from this load, showDetail stays true and the check
        // repeats on the next load.
        if (showDetail == true && findEventById(idElement) != null) {
            showDetail = false;
            goToDetail(findEventById(idElement));
        } else {

            //Verificar para que se muestre la subseccion
            if (submoduleInfo != null && submoduleInfo.secEvent != null && events != null) {
                List<ClubEvents> eventsFilter = new ArrayList<>();
                for (ClubSubSec eventSec : submoduleInfo.secEvent) {
                    for (ClubEvents eventItem : events) {
                        if (eventItem.idSection.equals(eventSec.idEventSection)) {
                            eventsFilter.add(eventItem);
                        }
                    }
                }

                events = eventsFilter;
            }

            mAdapter = new ClubEventAdapter(getActivity(), events, colorClub, typeEventView, colorCalendar, typeCell);
            if (listView != null) {
                // In calendar filter mode the adapter is not attached while isColorSelectedFirst
                // is true, although it is still notified. The flag is cleared below, so the next
                // load attaches it.
                if(!TextUtils.isEmpty(typeFilter)) {
                    if(typeFilter.equalsIgnoreCase(ClubConstants.FILTER_EVENT_CALENDAR)) { //Eventos a seleccionar
                        if(!isColorSelectedFirst) { //Actualizar la lista de eventos despues de la primera carga
                            listView.setAdapter(mAdapter);
                        }
                    }
                    else {
                        listView.setAdapter(mAdapter);
                    }
                } else {
                    listView.setAdapter(mAdapter);
                }
            }
            mAdapter.notifyDataSetChanged();
            isColorSelectedFirst = false; // poder seleccionar varias fechas
        }
    }




    /**
     * Linear search by id that returns null before the sections load or when nothing matches.
     */
    public ClubSection findSectionById(String id) {
        if (sections == null)
            return null;
        for (ClubSection sec : sections) {
            if (sec.id.equals(id))
                return sec;
        }
        return null;
    }

    @UiThread
    public void showAppSections() {
        showProgressDialog(false);
        if (sections != null && sectionScrollView != null){
            // Passes this fragment as the listener, so taps come back to onSectionButtonClicked.
            sectionScrollView.inflateScrollView(sections, getActivity(), this);
        }

        showSectionScroll();
    }

    /**
     * Returns null for a missing or empty list and for an empty id, and otherwise returns the
     * first match by idEvent.
     */
    private ClubEvents findEventById(String id) {
        if (events == null)
            return null;
        if (events.size() == 0)
            return null;
        if (TextUtils.isEmpty(id))
            return null;
        for (ClubEvents ev : events) {
            if (ev.idEvent.equals(id))
                return ev;
        }
        return null;
    }


    /**
     * Called from getEvents. Each event with a date adds a colored marker, and the list is not
     * cleared, so markers from earlier loads remain. An empty result does not call setEvents.
     */
    public void setDateCalendarData() {
        showProgressDialog(false);

        if (events == null) {
            return;

        }

        if (events.size() > 0) {
            for (int i = 0; i < events.size(); i++) {
                ClubEvents event = events.get(i);

                if (TextUtils.isEmpty(event.date) == false) {
                    Calendar calendarEventsAll =  getCalendarFromString(event.date);
                    // The marker color is the config's colorEventSelected, or the app color when
                    // that is empty.
                    eventsListInitial.add(new EventDay(calendarEventsAll, changeColorCalendarIcon(R.drawable.calendar_round_event, checkColorEvent(eventConfig.colorEventSelected))));
                }
                // Inside the loop, so today's marker is swapped on each pass and only one copy
                // stays.
                if(isColorSelectedFirst) {
                    Calendar calendarInit = Calendar.getInstance();
                    if (eventDaySelected != null) {
                        eventsListInitial.remove(eventDaySelected);
                    }
                    eventDaySelected = new EventDay(calendarInit, changeColorCalendarIcon(R.drawable.calendar_round_event, checkColorEvent(null)));
                    eventsListInitial.add(eventDaySelected);
                }
            }
            calendarView.setEvents(eventsListInitial);
        }

    }

    /**
     * Moves the selection marker back to today. In color mode only the list changes, and no
     * setEvents call is made here.
     */
    public void clearDataCalendar() {
        showProgressDialog(false);

        if(eventConfig == null) {
            return;
        }

        if(eventsListCurrentDay == null) {
            return;
        }

        Calendar calendarInit = Calendar.getInstance();

        if (eventConfig.isAllowCalendarColors() == false) {
            eventsListCurrentDay.clear();
            eventsListCurrentDay.add(new EventDay(calendarInit, R.drawable.calendar_round_event));
            calendarView.setEvents(eventsListCurrentDay);
        } else {

            if (eventDaySelected != null) {
                eventsListInitial.remove(eventDaySelected);
            }
            eventDaySelected = new EventDay(calendarInit, changeColorCalendarIcon(R.drawable.calendar_round_event, checkColorEvent(null)));
            eventsListInitial.add(eventDaySelected);
        }

    }

    /**
     * Produces the weekday name, a comma with no space, then dd-MMM-yyyy, with names from the
     * default locale.
     */
    public void formatDateForHeader(Calendar cal) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String dataCurrentDay = dateFormat.format(cal.getTime());

        SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE");
        sFilterDateHeader = dayNameFormat.format(cal.getTime()) + "," +  dataCurrentDay;

    }

    //Cambiar Color del Día del Calendario
    public Drawable changeColorCalendarIcon(int icon,  String color) {
        Drawable drawable = getActivity().getDrawable(icon);
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(color));

        return wrappedDrawable;
    }

    // Obtener color de organizacion o de eventConfig
    public String checkColorEvent(String colorCalendarSelected) {

        String colorEventCalendar;

        if(TextUtils.isEmpty(colorCalendarSelected) == false && colorCalendarSelected != null ) {
            colorEventCalendar = colorCalendarSelected;
        } else {
            colorEventCalendar = mContext.getColorApp(getActivity());
        }

        return colorEventCalendar;
    }

}
