/*
 * Shared single instance that maps gallery module ids to their service action names, remembers the
 * selected module and its title, and holds that module's loaded config. setGalleriesFragment
 * records the module, then loads the config on a background task for the logged-in member. After a
 * successful load, setupGalleryFragment posts a UI-thread transaction that picks the galleries
 * list or the section grid. When no config is obtained, the list is shown instead. The selected
 * id, title and config are fields that screens read back through the getters.
 */
package clubs.zerotwo.com.miclubapp.wrappers.galleries;

import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubGalleriesFragment_;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubGalleriesSectionFragment_;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;

import java.io.IOException;
import java.util.HashMap;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public class GalleryModuleContext {
    public static Integer WORKING_AID_LOCAL_INFINITE_ID = -7;

    private GalleryConfig galleryConfig;
    private int idModuleSelected;
    private HashMap<Integer, GalleryAction> galleryActions;
    private String title;

    private static GalleryModuleContext instance = null;

    /**
     * Protected so callers go through getInstance, which also fills the action table.
     */
    protected GalleryModuleContext() {}

    public static GalleryModuleContext getInstance() {
        if (instance == null) {
            instance = new GalleryModuleContext();
            instance.setGalleryActions();

        }
        return instance;
    }

    private void setGalleryActions(){

        // Reuses and clears an existing table, so a repeated setup leaves only the entries put
        // below.
        if (galleryActions == null) {
            galleryActions = new HashMap<Integer,GalleryAction>();
        }
        else {
            galleryActions.clear();
        }

        // Modulo de Galerias
        galleryActions.put(5,
                new GalleryAction("getgaleria", "getsecciongaleria", "getgaleriaempleados", "getsecciongaleriaempleados",
                        "getconfiguraciongaleria", "getconfiguraciongaleriaempleados"));
        // Modulo de Galerias 2
        galleryActions.put(150,
                new GalleryAction("getgaleria2", "getsecciongaleria2", "getgaleriaempleados2", "getsecciongaleriaempleados2",
                        "getconfiguraciongaleria2", "getconfiguraciongaleriaempleados2"));
    }

    public GalleryAction getGalleryAction(){
        // Looks up the selected module id. An id with no entry, for example 7, gives null, and
        // setGalleriesFragment then returns without loading anything.
        if (galleryActions != null) return galleryActions.get(idModuleSelected);
        return null;
    }

    public GalleryConfig getGalleryConfig() {
        return galleryConfig;
    }

    public String getIdModuleSelected() {
        // The id is handed out as text; for example, 150 becomes "150".
        return idModuleSelected + "";
    }

    public String getTitle() {
        return title;
    }

    public void setGalleriesFragment(int id, String title, HashMap<String,Object> notiInfo, Context context, final FragmentManager fragmentManager, final boolean loadDefaultFragment) {
        this.title = title;
        // The id must be stored before getGalleryAction runs, because that lookup reads it.
        idModuleSelected = id;
        final GalleryAction actions =  getGalleryAction();
        if (actions == null) return;
        final HashMap<String, Object> finalNotiInfo = (notiInfo == null) ? new HashMap<String, Object>() : notiInfo;
        final ClubContext mContext = ((ClubApplication) context.getApplicationContext()).getContext();
        try {
            BackgroundExecutor.cancelAll("getConfigGalleryMain", true);
            BackgroundExecutor.execute(new BackgroundExecutor.Task("getConfigGalleryMain", 0, "") {
                @Override
                public void execute() {

                    // llamada al servicio
                    final ClubServiceClient serviceClient = ClubServiceClient_.getInstance_(context);

                    // miembro
                    ClubMember member = mContext.getMemberInfo(null);
                    // Without a logged-in member id the task ends here and no fragment is shown.
                    if (member == null || TextUtils.isEmpty(member.idMember)) {
                        return;
                    }

                    try {
                        // Both the member and the employee config actions are passed; the service
                        // client decides which one applies.
                        galleryConfig = serviceClient.getConfigGallery(actions.actionGetGalleryConfig,actions.actionGetGalleryConfigEmployee);
                        // Called inside the try, so it runs only after a load that threw nothing.
                        // It does nothing itself if that load returned null, which leaves that
                        // case to the fallback below.
                        setupGalleryFragment(finalNotiInfo, fragmentManager, loadDefaultFragment, id);

                    } catch (IOException | ClubServiceClient.TimeOutException | ClubServiceClient.ServerDataException e) {
                        e.printStackTrace();
                        // Clearing the config on failure routes control to the default list below.
                        galleryConfig = null;
                    }

                    // If loading failed or returned nothing, the default gallery list is shown,
                    // posted to the UI thread.
                    if (galleryConfig == null) {
                        UiThreadExecutor.runTask("", new Runnable() {
                            @Override
                            public void run() {
                                fragmentManager.beginTransaction().replace(R.id.container, ClubGalleriesFragment_.newInstance(finalNotiInfo)).commit();
                            }
                        }, 0);
                    }
                }
            });
        }
        catch (Exception e){}
    }

    public void setupGalleryFragment(final HashMap<String, Object> notiInfo, final FragmentManager fragmentManager, final boolean loadDefaultFragment, int id) {
        // Without a config there is nothing to decide from, so no transaction is posted here.
        if (galleryConfig == null) return;
        try {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    // loadDefaultFragment forces the list whatever the config says. Otherwise the
                    // header type gives the list, and any other type, such as SeccionGrid, gives
                    // the section fragment.
                    if(loadDefaultFragment){
                        fragmentManager.beginTransaction().replace(R.id.container, ClubGalleriesFragment_.newInstance(notiInfo)).commit();

                    }else{
                        if(galleryConfig.getTypeSection().equals(GalleryConfig.SECTION_HEADER_TYPE)){
                            fragmentManager.beginTransaction().replace(R.id.container, ClubGalleriesFragment_.newInstance(notiInfo)).commit();

                        }else{
                            fragmentManager.beginTransaction().replace(R.id.container, ClubGalleriesSectionFragment_.newInstance(notiInfo)).commit();
                        }
                    }
                }
            }, 0);
        }
        catch (Exception e){}
    }
}
