/*
 * Lists the gallery sections for the current member as cards and, when one is tapped, swaps the
 * container for that section's galleries. Setup runs from init, which the subclass calls once the
 * views are bound. init hands the layout and progress view to the base class, reads the member and
 * asks for the sections. getSections fetches on a worker thread and, unless there is no member,
 * ends by calling showSections, which the subclass posts to the UI thread. The sections field is
 * therefore written on one thread and then read on the other, in that order.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.RecyclerFilterAdapter;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders.ClubGallerySectionHolder;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.galleries.GalleryAction;
import clubs.zerotwo.com.miclubapp.wrappers.galleries.GalleryModuleContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * The sections of the selected gallery module as cards; a card shows that section's galleries.
 */
public class ClubGalleriesSectionFragment extends ClubBaseFragment {

    /**
     * Bound by the subclass in onViewChanged and set to null in its onDestroyView, so these are
     * usable only while the view exists.
     */
    RecyclerView sectionsList;
    RelativeLayout parentLayout;
    View mServiceProgressView;

    /**
     * Injected by the subclass in init_, before super.onCreate runs.
     */
    ClubServiceClient service;
    ClubMember mMember;
    /**
     * Written by getSections and handed to the adapter in showSections. A failed fetch leaves the
     * earlier value, which is null before the first success.
     */
    List<ClubSection> sections;

    /**
     * Returns the subclass, which does the binding and threading. Its arguments start as an empty
     * bundle.
     */
    public static ClubGalleriesSectionFragment_ newInstance(HashMap<String, Object> params) {
        ClubGalleriesSectionFragment_ fragment = new ClubGalleriesSectionFragment_();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        // These are set before setupClubInfo so that the base class holds this screen's layout and
        // progress view by the time that call runs.
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo();
        mMember = mContext.getMemberInfo(null);
        // A RecyclerView lays out no items until it has a layout manager, so this must come before
        // any adapter is set.
        sectionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs again each time the view is recreated, because init is called from onViewChanged.
        getSections();
    }

    /**
     * Runs on a background thread through the subclass; employees get the employee action.
     */
    public void getSections() {
        // With no member, the progress view is never shown and no adapter is ever set.
        if (mMember == null) return;
        GalleryAction actions = GalleryModuleContext.getInstance().getGalleryAction();
        // equalsIgnoreCase ignores case and returns false for a null user type, so anything but
        // the employee type, null included, gets actionGetSections.
        String action = ClubConstants.USER_EMPLOYEE_TYPE.equalsIgnoreCase(mContext.getUserType())
                ? actions.actionGetSectionsEmployee : actions.actionGetSections;
        // The progress view is hidden in showSections, which is why showSections runs after both a
        // success and a caught failure.
        showProgressDialog(true);
        try {
            sections = service.getSectionContent(action, mMember.idMember);
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            // After the error dialog, the flow still falls through to showSections with whatever
            // list was there before.
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        showSections();
    }

    /**
     * Runs on the UI thread through the subclass; a failed load shows an empty list.
     */
    public void showSections() {
        showProgressDialog(false);
        // A new adapter is built on every call. Each bound holder gets the club color, its section
        // and a listener that opens that section's galleries.
        sectionsList.setAdapter(new RecyclerFilterAdapter<ClubSection, ClubGallerySectionHolder>(sections,
                R.layout.item_club_section_cell, ClubGallerySectionHolder.class) {
            @Override
            protected void populateViewHolder(ClubGallerySectionHolder viewHolder, ClubSection item, int position) {
                viewHolder.setData(colorClub, item, new ClubGallerySectionHolder.OnItemListener() {
                    @Override
                    public void onHomeItemSelected(ClubSection module) {
                        showGalleries(module);
                    }
                });
            }
        });
    }

    void showGalleries(ClubSection section) {
        HashMap<String, Object> params = new HashMap<>();
        // The section id travels under the key idSection to ClubGalleriesFragment_.newInstance.
        // replace removes this fragment from the container.
        params.put("idSection", section.id);
        getFragmentManager().beginTransaction().replace(R.id.container, ClubGalleriesFragment_.newInstance(params)).commit();
    }
}
