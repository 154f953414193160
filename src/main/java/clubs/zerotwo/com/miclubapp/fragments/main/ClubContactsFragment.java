/*
 * Loads one directory section's contacts and shows their names. newInstance packs the action name
 * and section id into the arguments. init() reads them once the views are bound and starts
 * getContacts, which calls the service and then hands over to showContacts to hide the progress
 * view and fill the list. The `_` subclass runs the load in the background and the display on the
 * UI thread.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the contacts of one directory section.
 */
public class ClubContactsFragment extends ClubBaseFragment {

    ListView listView;
    RelativeLayout parentLayout;
    View mServiceProgressView;

    ClubServiceClient service;
    ClubMember mMember;
    String actionGetContacts;
    String idListFromSectionSelected;
    List<ClubContact> contacts;

    /**
     * Returns the subclass, since it binds the views and injects the service; the argument keys
     * used here must match those read in init().
     */
    public static ClubContactsFragment_ newInstance(String actionGetContacts, String idListFromSectionSelected) {
        ClubContactsFragment_ fragment = new ClubContactsFragment_();
        Bundle args = new Bundle();
        args.putString("actionGetContacts", actionGetContacts);
        args.putString("idListFromSectionSelected", idListFromSectionSelected);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo();
        mMember = mContext.getMemberInfo(null);
        // The fragment is expected to be built through newInstance, which sets both keys.
        actionGetContacts = getArguments().getString("actionGetContacts");
        idListFromSectionSelected = getArguments().getString("idListFromSectionSelected");
        getContacts();
    }

    /**
     * Runs on a background thread through the subclass.
     */
    public void getContacts() {
        // Without a member nothing loads and the progress view is never shown.
        if (mMember == null) return;
        showProgressDialog(true);
        try {
            contacts = service.getContacts(actionGetContacts, "", idListFromSectionSelected, mMember.idMember);
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        // Also called after a failure; contacts then keeps its earlier value, which is null on the
        // first load.
        showContacts();
    }

    /**
     * Runs on the UI thread through the subclass; a failed load shows an empty list.
     */
    public void showContacts() {
        showProgressDialog(false);
        List<String> names = new ArrayList<>();
        if (contacts != null) {
            // Only the names are listed, one plain text row each.
            for (ClubContact contact : contacts) names.add(contact.name);
        }
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }
}
