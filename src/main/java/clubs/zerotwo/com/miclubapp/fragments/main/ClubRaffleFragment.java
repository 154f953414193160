/*
 * Keeps the chosen service and date in two fields that steer every reload. getRaffle fetches the
 * services and the member's reservations each time, and fetches elements only once a date has been
 * picked. Tapping a service stores it and fetches its dates; picking a date sets selectedDate and
 * reloads. Taking or releasing a turn builds a form map, and postRaffle adds the member id, sends
 * the map and then reloads, so the lists are refetched after each change.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.ClubServicesConstants;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.RecyclerFilterAdapter;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders.ClubRaffleTurnHolder;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.sectionAdapter.RaffleElementCellHolder;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.sectionAdapter.RaffleMyReservationCellHolder;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleDate;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElement;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleService;

import java.io.IOException;
import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Turn raffle: the raffle services as cards; a service asks for one of its dates and lists that
 * date's elements, where the member takes or releases a turn; below, the member's reservations.
 * The subclass ClubRaffleFragment_ runs getRaffle, getDates and postRaffle on a background thread
 * and posts the UI methods to the main thread.
 */
public class ClubRaffleFragment extends ClubBaseFragment implements ClubRaffleTurnHolder.OnItemListener,
        RaffleElementCellHolder.OnItemListener, RaffleMyReservationCellHolder.OnItemListener {

    /**
     * Bound by the subclass before init and cleared in its onDestroyView.
     */
    ViewGroup parentLayout;
    View mServiceProgressView;
    RecyclerView servicesList, elementsList, reservationsList;
    TextView dateText;

    ClubServiceClient service;
    List<ClubRaffleService> services;
    /**
     * Stays null until a date is chosen. A reload with no date keeps the last fetched list.
     */
    List<ClubRaffleElement> elements;
    List<ClubRaffleMyReservation> reservations;
    /**
     * Set when a service card is tapped. Read by getDates, showDates, showRaffle and
     * onItemSelected.
     */
    ClubRaffleService selectedService;
    /**
     * Set only from the date dialog. A non-null value means elements are fetched and the header is
     * filled.
     */
    String selectedDate;

    @Override
    protected void init() {
        super.init();
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo();
        getRaffle();
    }

    /**
     * Loads the services, the chosen date's elements (once a date is chosen) and the member's
     * reservations.
     */
    public void getRaffle() {
        showProgressDialog(true);
        try {
            // The three calls run in sequence. If any of them throws, the later ones and
            // showRaffle are skipped, so the screen keeps its previous lists.
            services = service.getRaffleServices();
            if (selectedDate != null) elements = service.getElementsRaffle(selectedDate, selectedService.id);
            reservations = service.getRaffleReservationsUser();
            showRaffle();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        // Reached after a success and after a caught failure, so the progress view is hidden
        // either way.
        showProgressDialog(false);
    }

    public void showRaffle() {
        // The header is filled only once a date exists, with the service name and the date
        // formatted into raffle_service_date.
        if (selectedDate != null) dateText.setText(getString(R.string.raffle_service_date, selectedService.name, selectedDate));
        // All three adapters are rebuilt on each reload. Every holder gets this fragment as its
        // listener, which is how taps reach onHomeItemSelected, onItemSelected and the
        // onItemDeleted overloads.
        servicesList.setAdapter(new RecyclerFilterAdapter<ClubRaffleService, ClubRaffleTurnHolder>(services,
                R.layout.item_raffle_service_cell, ClubRaffleTurnHolder.class) {
            @Override
            protected void populateViewHolder(ClubRaffleTurnHolder holder, ClubRaffleService item, int position) {
                holder.setData(colorClub, item, ClubRaffleFragment.this);
            }
        });
        elementsList.setAdapter(new RecyclerFilterAdapter<ClubRaffleElement, RaffleElementCellHolder>(elements,
                R.layout.item_raffle_element_cell, RaffleElementCellHolder.class) {
            @Override
            protected void populateViewHolder(RaffleElementCellHolder holder, ClubRaffleElement item, int position) {
                holder.setData(colorClub, item, ClubRaffleFragment.this);
            }
        });
        reservationsList.setAdapter(new RecyclerFilterAdapter<ClubRaffleMyReservation, RaffleMyReservationCellHolder>(reservations,
                R.layout.item_raffle_my_reservation_cell, RaffleMyReservationCellHolder.class) {
            @Override
            protected void populateViewHolder(RaffleMyReservationCellHolder holder, ClubRaffleMyReservation item, int position) {
                // Only the reservation holder also receives options.
                holder.setData(options, colorClub, item, ClubRaffleFragment.this);
            }
        });
    }

    @Override
    public void onHomeItemSelected(ClubRaffleService item) {
        // The service is stored first because getDates and showDates both read it.
        selectedService = item;
        getDates();
    }

    public void getDates() {
        showProgressDialog(true);
        try {
            // showDates is reached only when the fetch succeeds, so a failure opens no date
            // dialog.
            showDates(service.getDatesRaffle(selectedService.id));
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        showProgressDialog(false);
    }

    /**
     * Asks for one of the service's dates and then lists its elements.
     */
    public void showDates(List<ClubRaffleDate> dates) {
        // Null and empty lists both end with a toast and leave selectedDate unchanged.
        if (dates == null || dates.isEmpty()) {
            showToastMesagge(getString(R.string.raffle_no_dates));
            return;
        }
        String[] choices = new String[dates.size()];
        // The choices keep the server's order. For example, three dates give a three-item list
        // whose labels are the date strings.
        for (int i = 0; i < choices.length; i++) choices[i] = dates.get(i).date;
        // The callback receives the chosen label itself. That label becomes selectedDate, is later
        // sent as Fecha, and triggers a full reload.
        showListChoiceDialog(choices, -1, selectedService.name, (item, index) -> {
            selectedDate = item;
            getRaffle();
        });
    }

    /**
     * Takes a turn on the element of the chosen service and date.
     */
    @Override
    public void onItemSelected(ClubRaffleElement model) {
        // LinkedMultiValueMap keeps keys in insertion order. postRaffle appends the member id
        // later.
        MultiValueMap<String, String> values = new LinkedMultiValueMap<String, String>();
        values.add("action", ClubServicesConstants.SERVER_POST_RAFFLE);
        values.add("IDServicio", selectedService.id);
        values.add("Fecha", selectedDate);
        values.add("IDElemento", model.id);
        postRaffle(values);
    }

    @Override
    public void onItemDeleted(ClubRaffleElement model) {
        // An element cell releases the reservation it carries in idReservation, while a row of the
        // member's list uses its own id. Both go through deleteReservation.
        deleteReservation(model.idReservation);
    }

    @Override
    public void onItemDeleted(ClubRaffleMyReservation model) {
        deleteReservation(model.id);
    }

    void deleteReservation(String idReservation) {
        // The delete form carries only the action and IDReserva. The member id is added in
        // postRaffle.
        MultiValueMap<String, String> values = new LinkedMultiValueMap<String, String>();
        values.add("action", ClubServicesConstants.SERVER_POST_DELETE_RAFFLE);
        values.add("IDReserva", idReservation);
        postRaffle(values);
    }

    /**
     * Sends the member's post, shows the server's answer and reloads.
     */
    public void postRaffle(MultiValueMap<String, String> values) {
        showProgressDialog(true);
        // The caller's map is changed in place. The key for the member id comes from mContext.
        values.add(mContext.getKeyParamWSUserId(), mContext.getMemberInfo(null).idMember);
        try {
            ClubServerResponse response = service.sendPostAction(getActivity(), values);
            // A null response shows nothing; otherwise its message appears as a toast.
            if (response != null) showToastMesagge(response.message);
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        // The reload runs after a success and after a caught failure. It hides the progress view
        // that this method showed, which is why nothing here hides it.
        getRaffle();
    }
}
