/*
 * Loads the associated clubs and shows them as cards. When a card is chosen, it loads the
 * reservation sections and lists their names in a dialog titled with that club's name. init hands
 * the fragment's layout and progress view to the base class, sets a vertical layout manager and
 * calls getClubs. getClubs and getCategories call the service directly and report failures through
 * showDialogResponse. The chosen club only supplies the dialog title, since
 * getSectionsReservations takes no club.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.List;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.RecyclerFilterAdapter;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders.ClubAssociatedReservationSectionHolder;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubAssociatedReservation;

/**
 * Lists the clubs associated for reservations as cards; choosing one shows the reservation
 * categories.
 */
public class ClubAssociatedReservationsFragment extends ClubBaseFragment
        implements ClubAssociatedReservationSectionHolder.OnItemListener {

    RelativeLayout parentLayout;
    View mServiceProgressView;
    RecyclerView clubsList;

    ClubServiceClient service;
    /**
     * Filled by getClubs and read by showClubs when it builds the adapter.
     */
    List<ClubAssociatedReservation> clubs;

    @Override
    protected void init() {
        super.init();
        // Hands this fragment's views to the base-class fields before setupClubInfo runs.
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo();
        // RecyclerView shows no rows until it has a layout manager, so this is set before any
        // adapter arrives.
        clubsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getClubs();
    }

    /**
     * Runs on a background thread through the subclass.
     */
    public void getClubs() {
        // The spinner stays up for the whole call. The catch blocks fall through, so the spinner
        // is hidden after success and failure alike.
        showProgressDialog(true);
        try {
            clubs = service.getClubesAssociatedReservations();
            showClubs();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        showProgressDialog(false);
    }

    public void showClubs() {
        // A null clubs list gives zero rows, because RecyclerFilterAdapter counts a null list as
        // empty.
        clubsList.setAdapter(new RecyclerFilterAdapter<ClubAssociatedReservation, ClubAssociatedReservationSectionHolder>(clubs,
                R.layout.item_club_section_cell, ClubAssociatedReservationSectionHolder.class) {
            @Override
            protected void populateViewHolder(ClubAssociatedReservationSectionHolder holder, ClubAssociatedReservation club, int position) {
                // The fragment is the row listener, so a tap on a card reaches onHomeItemSelected.
                holder.setData(colorClub, club, ClubAssociatedReservationsFragment.this);
            }
        });
    }

    @Override
    public void onHomeItemSelected(ClubAssociatedReservation club) {
        getCategories(club);
    }

    public void getCategories(ClubAssociatedReservation club) {
        try {
            showCategories(club, service.getSectionsReservations());
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
    }

    public void showCategories(ClubAssociatedReservation club, List<ClubSection> categories) {
        // No dialog appears when the fragment has no activity or the service returned no list.
        if (getActivity() == null || categories == null) return;
        String[] names = new String[categories.size()];
        // Traced: two sections named "Tennis" and "Golf" give a two-entry array in the same order.
        for (int i = 0; i < names.length; i++) names[i] = categories.get(i).name;
        // The item listener is null, so choosing a name or OK only closes the dialog.
        new AlertDialog.Builder(getActivity()).setTitle(club.name).setItems(names, null)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
