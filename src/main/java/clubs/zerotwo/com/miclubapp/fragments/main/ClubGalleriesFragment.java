/*
 * Loads the galleries of the gallery module selected in GalleryModuleContext, optionally for one
 * section, and lists their names. init reads idSection from the arguments and starts getGalleries,
 * which always ends with showGalleries. The subclass runs the load in the background and the
 * display on the UI thread.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.galleries.GalleryAction;
import clubs.zerotwo.com.miclubapp.wrappers.galleries.GalleryModuleContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the galleries of the selected gallery module, or of one of its sections when "idSection"
 * is given.
 */
public class ClubGalleriesFragment extends ClubBaseFragment {

    ListView listView;
    RelativeLayout parentLayout;
    View mServiceProgressView;

    ClubServiceClient service;
    String idSection;
    List<ClubGallery> galleries;

    public static ClubGalleriesFragment_ newInstance(HashMap<String, Object> params) {
        ClubGalleriesFragment_ fragment = new ClubGalleriesFragment_();
        Bundle args = new Bundle();
        // params must map idSection to a String or leave it out, because any other type throws
        // here. A null map or a missing key leaves idSection null.
        if (params != null) args.putString("idSection", (String) params.get("idSection"));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo();
        // The arguments are never null when the fragment comes from newInstance, because it always
        // sets a Bundle.
        idSection = getArguments().getString("idSection");
        getGalleries();
    }

    /**
     * Runs on a background thread through the subclass.
     */
    public void getGalleries() {
        // The module id and both gallery actions are read fresh on each load, so the module
        // selected at that moment is the one used.
        GalleryModuleContext moduleContext = GalleryModuleContext.getInstance();
        GalleryAction actions = moduleContext.getGalleryAction();
        showProgressDialog(true);
        try {
            // On an error, galleries keeps its previous value, which is null the first time.
            galleries = service.getGalleries(actions.actionGetGalleries, actions.actionGetGalleriesEmployee, moduleContext.getIdModuleSelected(), idSection);
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        showGalleries();
    }

    /**
     * Runs on the UI thread through the subclass; a failed load shows an empty list.
     */
    public void showGalleries() {
        showProgressDialog(false);
        List<String> names = new ArrayList<>();
        if (galleries != null) {
            // Only the names are shown; no other gallery data is used here.
            for (ClubGallery gallery : galleries) names.add(gallery.name);
        }
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }
}
