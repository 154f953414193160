/*
 * Runs a step-by-step caddie booking form: club, service, date and hour, then a caddie element, a
 * caddie type and, when the service allows it, a category. The first four steps fetch their
 * options from ClubServiceClient and show them in a single-choice dialog. Each dialog handler
 * clears the selections after it, and restoreUI then works out which buttons and labels are
 * visible. startProccessCaddie copies the selections into the CaddiesModulesContext singleton, and
 * setRequestCaddie reads them back from there to build the POST. On success it stores the club id
 * and opens the waiting splash. onCreate reads the launch arguments, then getUIConfig loads the
 * config and the pending-request header, and silently preselects the last booked club.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.ClubServicesConstants;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubMainNavigationActivity;
import clubs.zerotwo.com.miclubapp.activities.caddiesRequest.CaddiesFilterActivity_;
import clubs.zerotwo.com.miclubapp.activities.caddiesRequest.CaddiesMyRequestActivity_;
import clubs.zerotwo.com.miclubapp.activities.caddiesRequest.CaddiesSplashRequestActivity_;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.RecyclerFilterAdapter;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters.CaddieHourElementHolder;
import clubs.zerotwo.com.miclubapp.dialogs.SingleChoiceDialogFragment;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddieCategory;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesModulesContext;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestClubes;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestConfig;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestDates;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestHourElement;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestServices;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesStatusRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Keeps every selection in instance fields, so the dialog callbacks and the final POST all see the
 * same state; each later step reads the ids chosen in the steps before it.
 */
public class ClubRequestCaddiesFragment extends ClubBaseFragment {

    /**
     * parentLayout and mServiceProgressView are handed by init to the base class as
     * parentClubLayout and mProgressView.
     */
    RelativeLayout parentLayout;
    View mServiceProgressView;

    Button myReservationsButton;
    TextView textshopppingCar;
    /**
     * Made visible only by showHeaderPendings when the latest request state is "PendientePago".
     * Tapping it, through shoppingCardParent(), opens the reservations list.
     */
    ViewGroup shoppingCardParent;

    TextView labelSelectClub;
    Button selectClub;

    TextView labelSelectService;
    Button selectService;

    TextView labelSelectDate;
    Button selectDate;

    TextView labelSelectHour;
    Button selectHour;

    TextView textElementlist;
    RecyclerView elementsList;

    /**
     * Request code for CaddiesFilterActivity_. onActivityResult sends the request only when this
     * code comes back with RESULT_OK.
     */
    private static final int SELECT_CADDIES = 7771;
    /**
     * Filled from the "showDetail" and "idElement" arguments in onCreate. getConfig uses
     * bShowDetail once, resetting it, and opens reservations with idElement as the notification
     * id.
     */
    private boolean bShowDetail;
    private String idElement;

    /**
     * Stays null until getConfig succeeds. restoreUI then decides whether to show the service step
     * from clubSelected alone.
     */
    CaddiesRequestConfig config;
    ClubServiceClient service;

    ClubMember mMember;

    /**
     * Copied from the chosen service's labelElement and used in the heading of the element list.
     * It is reset to "" when the club changes.
     */
    String labelElementServiceSelect;

    /**
     * Set from config.labelSelectService. It is combined with a default string through
     * Utils.getStringText for the service dialog title and placeholders.
     */
    String labelServiceSelect;
    /**
     * Each list is replaced by its matching get method. When the call throws, it keeps its
     * previous value, and the dialog is built from that.
     */
    List<CaddiesRequestClubes> clubes;
    List<CaddiesRequestServices> services;
    List<CaddiesRequestDates> dates;
    List<CaddiesRequestHourElement> hourElements;

    /**
     * The current path through the form. Choosing a value in one dialog resets the selections
     * after it, so a later step never pairs with an earlier one it was not fetched for.
     */
    CaddiesRequestClubes  clubSelected;
    CaddiesRequestServices serviceSelected;
    CaddiesRequestDates dateSelected;
    String hourSelected;
    CaddiesRequestHourElement hourElementSelected;

    /**
     * An index into the sorted keys of filterHours. setHourSelected reads the same index from
     * values(), which come in the same order.
     */
    int hourSelectedPos;
    /**
     * Rebuilt from hourElements by every call to showHours.
     */
    TreeMap<String, List<CaddiesRequestHourElement>> filterHours;

    @Override
    protected void init(){
        super.init();
        // Must run before setupClubInfo, which comes after it here, so the base class already
        // holds this screen's root layout and progress view.
        this.parentClubLayout = parentLayout;
        this.mProgressView = mServiceProgressView;
        setupClubInfo();
    }

    /**
     * Each click handler only fetches; the fetch then opens the dialog. Passing true makes
     * getClubes show the club dialog instead of silently preselecting.
     */
    public void selectClub() {
        getClubes(true);
    }

    public void selectService() {
        getServices();
    }

    public void selectDate() {
        getDates();
    }

    public void selectHour() {
        getElementsHours();
    }
    /******************** consume datos **********************/

    public void getClubes(boolean choice){
        if(mMember == null)
            return;

        // The client call runs on the calling thread, between turning the progress view on and
        // off.
        showProgressDialog(true);
        try {
            clubes = service.getClubesCaddies();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            this.showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            this.showDialogResponse(e.getMessage());
        }
        // Runs even after a failed call, using whatever clubes held before. If the list is still
        // null, both branches return at once.
        if(choice)
            showClubes();
        else
            preSelectClub();


        showProgressDialog(false);
    }

    public void getServices(){
        if(mMember == null)
            return;

        showProgressDialog(true);
        try {
            // An empty string is sent as the club id when no club has been chosen, for example
            // when the config hides the club picker.
            services = service.getServicesCaddies(clubSelected != null ? clubSelected.id : "");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            this.showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            this.showDialogResponse(e.getMessage());
        }

        // Opens the service dialog with the freshly loaded list, or with the previous list if the
        // call failed.
        showServices();
        showProgressDialog(false);
    }

    public void getDates(){
        if(mMember == null)
            return;

        showProgressDialog(true);
        try {
            // The date options depend on both the club and the service. Each missing selection is
            // sent as an empty string.
            dates = service.getDatesCaddies(clubSelected != null ? clubSelected.id : "",
                    serviceSelected != null ? serviceSelected.id : "");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            this.showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            this.showDialogResponse(e.getMessage());
        }

        showDates();
        showProgressDialog(false);
    }

    public void getElementsHours(){
        if(mMember == null)
            return;

        showProgressDialog(true);
        try {
            // The hour elements are fetched for the full club, service and date triple. The date
            // is sent as its display string.
            hourElements = service.getHourElementsCaddies(
                    clubSelected != null ? clubSelected.id : "",
                    serviceSelected != null ? serviceSelected.id : "",
                    dateSelected != null ? dateSelected.date : "" );
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            this.showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            this.showDialogResponse(e.getMessage());
        }

        showHours();
        showProgressDialog(false);
    }

    /**
     * Matches the club id kept in CaddiesModulesContext, which setRequestCaddie stores after a
     * successful request. The first match wins. An empty stored id, or no clubs, selects nothing.
     */
    public void preSelectClub(){
        if(clubes == null)
            return;
        for(int i = 0; i < clubes.size(); i++){
            CaddiesRequestClubes club = clubes.get(i);
            if(club != null){
                String idClub = CaddiesModulesContext.getInstance().getIdClubSelected();
                if(!TextUtils.isEmpty(idClub) && idClub.equals(club.id)){
                    clubSelected = club;
                    selectClubUI();
                    break;
                }

            }
        }
    }

    /**
     * The dialog opens on the index of the currently selected club, matched by id, or on 0. For
     * example, clubs A, B and C with B selected open at position 1. A null entry leaves a null
     * choice at its index.
     */
    public void showClubes(){
        if(clubes == null)
            return;


        String[] choices = new String[clubes.size()];
        int position = 0;
        for(int i = 0; i < clubes.size(); i++){
            CaddiesRequestClubes club = clubes.get(i);
            if(club != null){
                choices[i] = club.name;
                if(clubSelected != null){
                    if(clubSelected.id.equals(club.id))
                        position = i;

                }
            }
        }

        this.showListChoiceDialog(choices,position, getString(R.string.select), new SingleChoiceDialogFragment.SingleChoiceFragmentListener() {
            @Override
            public void onChoicesSelected(String item, int index) {
                if(clubes ==  null)
                    return;

                // The index maps straight into clubes because the choices were built from it in
                // the same order.
                clubSelected = clubes.get(index);
                selectClubUI();
            }
        });
    }

    /**
     * Picking a club clears the service, its element label, the date, the hour and the category.
     * restoreUI then hides the date, hour and element steps and shows their placeholder texts.
     */
    private void selectClubUI(){
        if(clubSelected != null) {
            selectClub.setText(clubSelected.name);

            serviceSelected = null;
            labelElementServiceSelect = "";
            dateSelected = null;
            hourSelected = null;
            // Cleared so that a category chosen for another club's service is not sent with the
            // next request.
            categorySelected = null;
            restoreUI();

        }
    }

    public void showServices(){
        if(services == null)
            return;


        String[] choices = new String[services.size()];
        int position = 0;
        for(int i = 0; i < services.size(); i++){
            // Inside this loop, service is the list item and shadows the ClubServiceClient field
            // of the same name.
            CaddiesRequestServices service = services.get(i);
            if(service != null){
                choices[i] = service.name;
                if(serviceSelected != null){
                    if(serviceSelected.id.equals(service.id))
                        position = i;

                }
            }
        }

        this.showListChoiceDialog(choices, position, Utils.getStringText(getString(R.string.select), labelServiceSelect), new SingleChoiceDialogFragment.SingleChoiceFragmentListener() {
            @Override
            public void onChoicesSelected(String item, int index) {
                if(services ==  null)
                    return;

                // Picking a service clears the date, hour element, hour and category, and keeps
                // the service's labelElement for the element list heading.
                serviceSelected = services.get(index);
                selectService.setText(serviceSelected.name);
                labelElementServiceSelect = serviceSelected.labelElement;
                dateSelected = null;
                hourElementSelected = null;
                hourSelected = null;
                categorySelected = null;
                restoreUI();
            }
        });
    }

    /**
     * Dates are matched by their date string, since that string is also what is sent to the server
     * and shown on the button.
     */
    public void showDates(){
        if(dates == null)
            return;


        String[] choices = new String[dates.size()];
        int position = 0;
        for(int i = 0; i < dates.size(); i++){
            CaddiesRequestDates date = dates.get(i);
            if(date != null){
                choices[i] = date.date;
                if(dateSelected != null){
                    // Preselects the index of the date already chosen, so reopening the dialog
                    // highlights it.
                    if(dateSelected.date.equals(date.date))
                        position = i;

                }
            }
        }

        this.showListChoiceDialog(choices,position, getString(R.string.select), new SingleChoiceDialogFragment.SingleChoiceFragmentListener() {
            @Override
            public void onChoicesSelected(String item, int index) {
                if(dates ==  null)
                    return;

                // A new date invalidates the hour and the element, because those were fetched for
                // the old date.
                dateSelected = dates.get(index);
                selectDate.setText(dateSelected.date);
                hourElementSelected = null;
                hourSelected = null;
                categorySelected = null;
                restoreUI();
            }
        });
    }

    public void showHours(){
        if(hourElements == null)
            return;

        // Elements are grouped by hour string. TreeMap keeps the keys in sorted order, so the
        // dialog lists hours in ascending string order. For example, elements at "08:00", "07:30"
        // and "08:00" give two keys, "07:30" and "08:00", with two elements under "08:00". An
        // element without an hour cannot be picked by hour, and TreeMap takes no null key, so it
        // is left out.
        filterHours = new TreeMap<String, List<CaddiesRequestHourElement>>();
        for (CaddiesRequestHourElement element : hourElements) {
            if(element.hour == null)
                continue;
            if(filterHours.containsKey(element.hour)){
                List<CaddiesRequestHourElement>  children = filterHours.get(element.hour);
                children.add(element);
            } else{
                List<CaddiesRequestHourElement>  children = new ArrayList<>();
                children.add(element);
                filterHours.put(element.hour, children);
            }

        }

        // When no element has an hour, no dialog opens and the hour step stays as it was.
        if(filterHours.size() > 0) {
            String[] choices = new String[filterHours.keySet().size()];
            int i = 0;
            for (String h : filterHours.keySet()) {
                // The first key is chosen right away, before the dialog opens, so the earliest
                // hour's elements are already listed. The dialog always starts at position 0. With
                // keys "07:30" and "08:00", "07:30" is selected and its elements are shown.
                if(i == 0) {
                    hourSelectedPos = 0;
                    setHourSelected();
                }

                choices[i] = h;
                i++;
            }

            this.showListChoiceDialog(choices, hourSelectedPos, getString(R.string.select), new SingleChoiceDialogFragment.SingleChoiceFragmentListener() {
                @Override
                public void onChoicesSelected(String item, int index) {
                    // Dialog indexes match the key order, because the choices were filled by
                    // walking keySet in the same TreeMap order that setHourSelected reads values()
                    // in.
                    hourSelectedPos = index;
                    setHourSelected();
                }
            });
        }
    }

    private void setHourSelected(){
        if(hourElements == null)
            return;

        // The first element of the hour key at hourSelectedPos is taken, and its hour becomes
        // hourSelected, the key that showElements uses to look up the grouped list in
        // filterHours.
        hourElementSelected = new ArrayList<>(filterHours.values()).get(hourSelectedPos).get(0);
        hourSelected = hourElementSelected.hour;
        selectHour.setText(hourSelected);
        // restoreUI runs first so that the list visibility follows the new hourSelected before
        // showElements fills it.
        restoreUI();
        showElements();
    }

    /**
     * The service step is shown when a club is chosen and, if a config is loaded,
     * Utils.checkShowServiceField accepts config.allowSelectClub. The date step follows the
     * service, the hour step follows the date, and the list follows a non-empty hour. Steps with
     * no selection get their placeholder text back.
     */
    private void restoreUI(){
        boolean showService = config!= null ? (Utils.checkShowServiceField(config.allowSelectClub) && clubSelected != null): clubSelected != null? true : false;
        selectService.setVisibility(showService ? View.VISIBLE : View.GONE);
        labelSelectService.setVisibility(showService ? View.VISIBLE: View.GONE);
        if(serviceSelected == null){
            // The service placeholder combines R.string.select_club with the custom service label
            // from the config.
            selectService.setText(Utils.getStringText(getString(R.string.select_club), labelServiceSelect));
            labelSelectService.setText(Utils.getStringText(getString(R.string.select_club), labelServiceSelect));
        }

        selectDate.setVisibility(serviceSelected == null ? View.GONE : View.VISIBLE);
        labelSelectDate.setVisibility(serviceSelected == null ? View.GONE : View.VISIBLE);
        if(dateSelected == null){
            selectDate.setText(getString(R.string.select_date));
            labelSelectDate.setText(getString(R.string.select_date));
        }

        selectHour.setVisibility(dateSelected == null ? View.GONE : View.VISIBLE);
        labelSelectHour.setVisibility(dateSelected == null ? View.GONE : View.VISIBLE);
        if(hourSelected == null){
            selectHour.setText(getString(R.string.select_hour));
            labelSelectHour.setText(getString(R.string.select_hour));
        }

        elementsList.setVisibility(TextUtils.isEmpty(hourSelected) ?  View.GONE : View.VISIBLE);
        textElementlist.setVisibility(TextUtils.isEmpty(hourSelected) ? View.GONE: View.VISIBLE);
        // The adapter is dropped so elements of an earlier hour are not kept in the hidden list.
        if(TextUtils.isEmpty(hourSelected))
            elementsList.setAdapter(null);

    }

    /**
     * Builds a fresh adapter over the elements grouped under hourSelected, drawn with colorClub.
     * Tapping one stores it as hourElementSelected and opens the caddie type dialog.
     */
    private void showElements(){
        if(filterHours == null)
            return;

        if(TextUtils.isEmpty(hourSelected))
            return;

        textElementlist.setText(Utils.getStringText(getString(R.string.select), labelElementServiceSelect));
        RecyclerFilterAdapter<CaddiesRequestHourElement, CaddieHourElementHolder>
                hourElementAdapter =
                new RecyclerFilterAdapter<CaddiesRequestHourElement, CaddieHourElementHolder>(
                        filterHours.get(hourSelected),
                        R.layout.item_caddies_request_element_cell, CaddieHourElementHolder.class) {
                    @Override
                    protected void populateViewHolder(final CaddieHourElementHolder viewHolder,final CaddiesRequestHourElement item, final int position) {
                        viewHolder.setData(colorClub, item, new CaddieHourElementHolder.OnItemListener() {
                            @Override
                            public void onElementSelected(CaddiesRequestHourElement element) {
                                hourElementSelected = element;
                                setupCaddie();
                            }
                        });
                    }

                };

        elementsList.setAdapter(hourElementAdapter);

        hourElementAdapter.notifyDataSetChanged();
    }

    /**
     * Stays -1 until a caddie type is chosen. setRequestCaddie leaves out TipoCaddie while it is
     * -1.
     */
    int caddieTypePos = -1;
    private void setupCaddie(){
        // The option order is the index contract for caddieTypePos: 0 is random, 1 is special, 2 is
        // turbo. setRequestCaddie maps the same indexes to "Aleatorio", "Especial" and "Turbo", so
        // the two must stay in step.
        String[] choices = new String[]{
                getString(R.string.random_caddie),getString(R.string.special_caddie), getString(R.string.turbo_caddie)};

        // The dialog always starts on index 0, the random caddie. Its subtitle adds the custom
        // caddie label from the config.
        showListChoiceDialog(choices,0, getString(R.string.select_caddie_type), Utils.getStringText(getString(R.string.select_caddie_type), labelSelectCaddie),
                new SingleChoiceDialogFragment.SingleChoiceFragmentListener() {
                    @Override
                    public void onChoicesSelected(String item, int index) {
                        caddieTypePos = index;
                        // Clears any category from an earlier choice, so only one chosen for this
                        // request is sent.
                        categorySelected = null;
                        startProccessCaddie();

                    }
                });

    }

    /**
     * Set only by the category dialog. Changing the club, service, date or caddie type clears it.
     */
    CaddieCategory categorySelected = null;
    /**
     * Returns without sending anything when no service is chosen, when the service does not allow
     * categories, or when its category list is null. Otherwise the dialog lists category names in
     * list order.
     */
    public void setupCategories(){
        if(serviceSelected == null)
            return;
        if(!Utils.checkShowServiceField(serviceSelected.allowCategories))
            return;
        if(serviceSelected.categories == null)
            return;

        String[] choices = new String[serviceSelected.categories.size()];
        for(int i= 0; i < serviceSelected.categories.size(); i++){
            choices[i] = serviceSelected.categories.get(i).name;
        }

        showListChoiceDialog(choices,0, Utils.getStringText(getString(R.string.select_caddie_category), labelSelectCaddieCategory),
                new SingleChoiceDialogFragment.SingleChoiceFragmentListener() {
                    @Override
                    public void onChoicesSelected(String item, int index) {
                        // Choosing a category sends the request at once with that category's id as
                        // IDCategoria.
                        categorySelected = serviceSelected.categories.get(index);
                        setRequestCaddie();


                    }
                });
    }

    /**
     * The selections go into CaddiesModulesContext first, because setRequestCaddie reads the date,
     * hour, element, service and club back from there. Types 0 (random) and 2 (turbo) send
     * directly, or through the category dialog when the service allows categories. Type 1
     * (special) opens CaddiesFilterActivity_ and sends only when it returns.
     */
    private void startProccessCaddie(){
        CaddiesModulesContext.getInstance().initReservation(
                config,
                clubSelected,
                serviceSelected,
                dateSelected,
                hourElementSelected

        );

        if(caddieTypePos == 0 || caddieTypePos == 2){
            if(serviceSelected != null &&  Utils.checkShowServiceField(serviceSelected.allowCategories))
                setupCategories();
            else
                setRequestCaddie();
        }else {
            startActivityForResult(new Intent(getActivity(), CaddiesFilterActivity_.class), SELECT_CADDIES );
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as a cancel, leaves the request unsent.
        if(requestCode == SELECT_CADDIES && resultCode == Activity.RESULT_OK){
            setRequestCaddie();
        }
    }

    /**
     * The config loads first so its labels and visibility are set. The pending-request header
     * comes next. The club list is fetched only when an earlier successful request stored a club
     * id, and then only to preselect it.
     */
    public void getUIConfig(){
        getConfig();
        getStateFragmentCaddieRequest();
        if(!TextUtils.isEmpty(CaddiesModulesContext.getInstance().getIdClubSelected()))
            getClubes(false);

    }

    /**
     * Any failure is ignored and the header keeps its current state. res.data is treated as a
     * list, and its first item is taken as the latest request status.
     */
    public void getStateFragmentCaddieRequest(){
        try {
            ClubServerResponse res = service.getStateCaddiesRequest();
            if(res != null && (res.data != null && ((List) res.data).size() > 0)){
                showHeaderPendings((CaddiesStatusRequest) ((List) res.data).get(0), res.status, res.message);
            }
        } catch (IOException | ClubServiceClient.TimeOutException | ClubServiceClient.ServerDataException e) {

        }
    }

    /**
     * Only data.state is read. It is compared with "PendientePago" ignoring case, and any other or
     * empty state hides the pending header.
     */
    public void showHeaderPendings( CaddiesStatusRequest data, boolean status, String message){
        if(data == null)
            return;

        String state = data.state;
        if(!TextUtils.isEmpty(state)){
            if(state.equalsIgnoreCase("PendientePago"))
                shoppingCardParent.setVisibility(View.VISIBLE);
            else
                shoppingCardParent.setVisibility(View.GONE);
        }else
            shoppingCardParent.setVisibility(View.GONE);

    }

    /**
     * After loading, it handles the one-shot launch flags. showMyReservations opens the
     * reservations list, and bShowDetail opens it with idElement. Each flag is reset before
     * navigating so it acts once. These run even when the config call failed.
     */
    public void getConfig() {
        if(getActivity() == null)
            return;
        if(mMember == null)
            return;
        showProgressDialog(true);

        try {
            config = service.getCaddiesConfig();
            setConfig();
        }catch (IOException e) {
            this.showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            this.showDialogResponse(e.getMessage());
        } catch (ClubServiceClient.TimeOutException e) {
            this.showDialogResponse(R.string.conection_error);
        }

        showProgressDialog(false);

        if(showMyReservations){
            showMyReservations = false;
            myReservationsButton();
        }

        if(bShowDetail){
            bShowDetail = false;
            if(!TextUtils.isEmpty(idElement))
                goToMyReservatons(idElement);
        }

        // setRequestCaddie sets this flag after a successful request, so opening this screen again
        // goes straight to the waiting splash.
        if(CaddiesModulesContext.getInstance().isShowSplash())
            startWaitingSplash();
    }

    public void setConfig(){
        if(config != null) {

            // When Utils.checkShowServiceField accepts allowSelectClub, the club picker is shown
            // and the service picker hidden; otherwise it is the other way round.
            selectClub.setVisibility(Utils.checkShowServiceField(config.allowSelectClub) ? View.VISIBLE : View.GONE);
            labelSelectClub.setVisibility(Utils.checkShowServiceField(config.allowSelectClub) ? View.VISIBLE : View.GONE);
            selectService.setVisibility(Utils.checkShowServiceField(config.allowSelectClub) ? View.GONE : View.VISIBLE);
            labelSelectService.setVisibility(Utils.checkShowServiceField(config.allowSelectClub) ? View.GONE : View.VISIBLE);
            // The custom labels are kept for later dialogs. Each is passed with a default string
            // to Utils.getStringText wherever it is shown.
            labelServiceSelect = config.labelSelectService;
            labelSelectCaddie = config.labelDescCaddie;
            labelSelectCaddieCategory = config.labelSelectCaddieCategory;

            textshopppingCar.setText(Utils.getStringText(getString(R.string.pending_reservation_caddie), config.labelShoppingCar));
            myReservationsButton.setText(Utils.getStringText(getString(R.string.my_reservations), config.labelMyReservations));

        }

    }


    /**
     * The reservations button and the pending header both open the list with an empty notification
     * id, so no specific reservation is targeted.
     */
    public void myReservationsButton() {
        goToMyReservatons("");
    }

    public void shoppingCardParent() {
        goToMyReservatons("");
    }

    private void goToMyReservatons(String idNotification){
        // The id reaches the next screen through the CaddiesModulesContext singleton, not through
        // an Intent extra, so it must be set before startActivity.
        CaddiesModulesContext.getInstance().setIdNotificationReservationDetail(idNotification);
        startActivity(new Intent(getActivity(), CaddiesMyRequestActivity_.class));
    }

    /**
     * Turns navigation extras into arguments. idSubModule "0" sets showMyReservations; a SHOW_HOME
     * extra, when present, then overwrites it with its own value. For example, "0" with SHOW_HOME
     * false ends as false. A non-empty idElement sets both idElement and showDetail. Null extras
     * act like empty extras.
     */
    public static ClubRequestCaddiesFragment_ newInstance(HashMap<String, Object> extras) {
        ClubRequestCaddiesFragment_ fragment = new ClubRequestCaddiesFragment_();
        if(extras == null)
            extras = new HashMap<String, Object>();

        String idSubModule = "";
        Bundle args = new Bundle();
        if(extras.get("idSubModule") != null){
            idSubModule = (String)extras.get("idSubModule");
            if(!TextUtils.isEmpty(idSubModule) && idSubModule.equals("0"))
                args.putBoolean("showMyReservations", true);
        }

        if(extras.get(ClubMainNavigationActivity.SHOW_HOME) != null){
            // The extra is cast and unboxed, so a SHOW_HOME value that is not a Boolean fails
            // here.
            boolean showHome = (Boolean) extras.get(ClubMainNavigationActivity.SHOW_HOME);
            args.putBoolean("showMyReservations", showHome);
        }

        if(extras.get("idElement") != null){
            String idElement = (String)extras.get("idElement");
            if(!TextUtils.isEmpty(idElement)){
                args.putString("idElement", idElement);
                args.putBoolean("showDetail", true);
            }

        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys read as false or null, so a fragment created without these extras only
            // shows the form.
            showMyReservations = getArguments().getBoolean("showMyReservations");
            bShowDetail = getArguments().getBoolean("showDetail");
            idElement = getArguments().getString("idElement");
        }

        // The member must be loaded before getUIConfig, because getConfig and getClubes return
        // early without one.
        mMember = mContext.getMemberInfo(null);
        getUIConfig();
    }

    /**
     * Set from the config and used in the titles of the caddie type and category dialogs.
     */
    String labelSelectCaddie, labelSelectCaddieCategory;
    boolean showMyReservations = false;

    /************* consume WS **************/

    public void setRequestCaddie(){
        if(mMember == null)
            return;

        CaddiesModulesContext context = CaddiesModulesContext.getInstance();
        showProgressDialog(true);

        // LinkedMultiValueMap keeps the insertion order of the keys and allows more than one value
        // per key.
        MultiValueMap<String, Object> postValues = new LinkedMultiValueMap<>();
        postValues.add("action", ClubServicesConstants.SERVER_POST_CADDIES_REQUEST);
        // The name of the user id field comes from mContext.getKeyParamWSUserId(), not from a
        // fixed key.
        postValues.add(mContext.getKeyParamWSUserId(), mMember.idMember);
        if(context.getDateSelected() != null)
            postValues.add("Fecha", context.getDateSelected().date);

        if(context.getHourElementSelected() != null) {
            postValues.add("Hora", context.getHourElementSelected().hour);
            postValues.add("IDElemento", context.getHourElementSelected().idElement);
        }

        if(context.getServiceSelected() != null)
            postValues.add("IDServicio", context.getServiceSelected().id);
        if(context.getClubSelected() != null)
            postValues.add("IDClubSeleccion", context.getClubSelected().id);

        // Added only when the context holds at least one requested caddie. The value comes from
        // getCaddiesPost.
        if(context.getCaddiesRequested() != null && context.getCaddiesRequested().size() > 0)
            postValues.add("OpcionesCaddies", context.getCaddiesPost());

        if(categorySelected != null)
            postValues.add("IDCategoria", categorySelected.id);

        // Left out when no caddie type was chosen, that is, while caddieTypePos keeps its initial
        // value -1.
        if(caddieTypePos != -1)
           postValues.add("TipoCaddie", caddieTypePos == 0 ? "Aleatorio" : caddieTypePos == 1 ? "Especial" : "Turbo" );

        try {
            ClubServerResponse response = service.sendPostAction(getActivity(), postValues);
            // A false status shows nothing here; only the progress view is hidden afterwards.
            if(response.status){
                CaddiesModulesContext.getInstance().setFlagShowSplash(true);
                if(clubSelected != null)
                    CaddiesModulesContext.getInstance().setIdClubSelected(clubSelected.id);
                startWaitingSplash();

            }

        } catch (IOException | ClubServiceClient.TimeOutException e) {
            this.showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            this.showDialogResponse(e.getMessage());
        }

        showProgressDialog(false);
    }

    private void startWaitingSplash(){
        // cleanReservationData is called on the context before the splash starts, so the next
        // booking begins from a fresh context.
        CaddiesModulesContext.getInstance().cleanReservationData();
        startActivity( new Intent(getActivity(), CaddiesSplashRequestActivity_.class));
    }
}
