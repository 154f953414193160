/*
 * Shows the directory's sections as a list of cards. init hands the bound views to the base-class
 * fields, reads the member, gives the RecyclerView a vertical layout manager and starts
 * getSections. getSections fetches the sections for that member and ends with showSections whether
 * the fetch worked or not; showSections builds an adapter whose cells open showContacts. The
 * sections field is written by the load and read by the display step, which the subclass runs on
 * different threads.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.directory.ClubContactsFragmentActivity;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.RecyclerFilterAdapter;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders.ClubContactsSectionHolder;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ContactModuleContext;

import java.io.IOException;
import java.util.List;

/**
 * First screen of the directory: its sections as cards; a card opens that section's contacts.
 */
public class ClubContactsSectionFragment extends ClubBaseFragment {

    RecyclerView sectionsList;
    RelativeLayout parentLayout;
    View mServiceProgressView;

    ClubServiceClient service;
    ClubMember mMember;
    List<ClubSection> sections;

    /**
     * Builds the subclass, which binds the views and moves the calls between threads, with an
     * empty argument Bundle.
     */
    public static ClubContactsSectionFragment_ newInstance() {
        ClubContactsSectionFragment_ fragment = new ClubContactsSectionFragment_();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        // Hands this screen's root layout and progress view to the base-class fields
        // parentClubLayout and mProgressView before setupClubInfo runs and before getSections
        // shows progress.
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo();
        mMember = mContext.getMemberInfo(null);
        // A RecyclerView lays out nothing without a layout manager, so it is set here, before
        // showSections attaches an adapter.
        sectionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getSections();
    }

    /**
     * Runs on a background thread through the subclass.
     */
    public void getSections() {
        // Without a member the load stops here: no progress is shown and no adapter is ever set,
        // so the list stays blank.
        if (mMember == null) return;
        showProgressDialog(true);
        try {
            // If either exception is thrown, sections keeps its earlier value, which is null on
            // the first load.
            sections = service.getSectionContent(ContactModuleContext.getInstance().getContactsActions().actionGetSections, mMember.idMember);
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        // Reached after success or a caught error, so the progress shown above is always hidden
        // again.
        showSections();
    }

    /**
     * Runs on the UI thread through the subclass; a failed load shows an empty list.
     */
    public void showSections() {
        showProgressDialog(false);
        // Each call builds a new adapter over the current sections list. Each cell gets the club
        // colour and a listener that opens the tapped section.
        sectionsList.setAdapter(new RecyclerFilterAdapter<ClubSection, ClubContactsSectionHolder>(sections,
                R.layout.item_club_section_cell, ClubContactsSectionHolder.class) {
            @Override
            protected void populateViewHolder(ClubContactsSectionHolder viewHolder, ClubSection item, int position) {
                viewHolder.setData(colorClub, item, new ClubContactsSectionHolder.OnItemListener() {
                    @Override
                    public void onHomeItemSelected(ClubSection module) {
                        showContacts(module);
                    }
                });
            }
        });
    }

    void showContacts(ClubSection section) {
        Intent i = new Intent(getActivity(), ClubContactsFragmentActivity.class);
        i.putExtra(ClubContactsFragmentActivity.PARAM_ID_SECTION, section.id);
        // The same section id goes into both extras.
        i.putExtra(ClubContactsFragmentActivity.PARAM_ID_LIST_FROM_SECTION_SELECTED, section.id);
        startActivity(i);
    }
}
