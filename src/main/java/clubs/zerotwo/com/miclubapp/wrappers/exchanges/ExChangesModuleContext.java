/*
 * Keeps one lazily created shared instance holding the exchanges service action names and the last
 * loaded exchanges config. setExchangesFragment loads the config on a background task for the
 * logged-in member, then posts a UI-thread transaction that puts the exchanges fragment in the
 * container. The loaded config stays in a field that other code reads through getExchangesConfig.
 * getInstance should be used, because it is what fills in the action names before a fragment is
 * requested.
 */
package clubs.zerotwo.com.miclubapp.wrappers.exchanges;

import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubExchangesFragment_;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;

import java.io.IOException;
import java.util.HashMap;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public class ExChangesModuleContext {

    public static ExChangesModuleContext instance;
    private ClubExchangesConfig exchangesConfig;
    private ExchangesActions exchangesActions;

    public void setExchangesConfig(ClubExchangesConfig exchangesConfig) {
        // Only replaces the config when one is already stored; while the field is still null the
        // call leaves it unchanged.
        if (this.exchangesConfig == null) return;
        this.exchangesConfig = exchangesConfig;
    }

    public ClubExchangesConfig getExchangesConfig() {
        return exchangesConfig;
    }

    /**
     * The first call creates the instance and fills its action names; later calls return that same
     * object.
     */
    public static ExChangesModuleContext getInstance(){
        if (instance == null) {
            instance = new ExChangesModuleContext();
            instance.setExchangesActions();
        }
        return instance;
    }

    private void setExchangesActions(){
        // Service action names for this module; setExchangesFragment reads actionGetConfig from
        // this object to load the config.
        exchangesActions = new ExchangesActions("getconfiguracioncanjes",
                "getpaisescanjes","getciudadescanjes");
    }

    public ExchangesActions getExchangesActions() {
        if (exchangesActions != null) return exchangesActions;
        return null;
    }

    /**
     * Returns at once, showing nothing, when no action names are set; otherwise the work happens
     * on a background task and the caller does not wait for it.
     */
    public void setExchangesFragment(HashMap<String,Object> notiInfo, Context context, final FragmentManager fragmentManager) {
        ExchangesActions exchangesActions = getExchangesActions();
        if (exchangesActions == null) return;
        // A null notification map becomes an empty one, so the fragment always receives a map.
        final HashMap<String, Object> finalNotiInfo = (notiInfo == null) ? new HashMap<String, Object>() : notiInfo;
        final ClubContext mContext = ((ClubApplication) context.getApplicationContext()).getContext();
        try {
            // Cancels any earlier load with the same task id, so a repeated call supersedes a
            // pending or running one.
            BackgroundExecutor.cancelAll("getConfigExchangesMain", true);
            BackgroundExecutor.execute(new BackgroundExecutor.Task("getConfigExchangesMain", 0, "") {
                @Override
                public void execute() {

                    // llamada al servicio
                    final ClubServiceClient serviceClient = ClubServiceClient_.getInstance_(context);

                    // miembro
                    ClubMember member = mContext.getMemberInfo(null);
                    // Without a logged-in member id the task ends here and no fragment is shown at
                    // all.
                    if (member == null || TextUtils.isEmpty(member.idMember)) {
                        return;
                    }

                    try {

                        // The result is written straight to the field, so it is stored even while
                        // setExchangesConfig would ignore it.
                        exchangesConfig = serviceClient.getExchangesConfig(exchangesActions.actionGetConfig);
                        setExchangesConfig(exchangesConfig);

                    } catch (IOException | ClubServiceClient.TimeOutException | ClubServiceClient.ServerDataException e) {
                        e.printStackTrace();
                        // A failed load clears the stored config.
                        exchangesConfig = null;
                    }

                    // The fragment is shown once, after a loaded, empty or failed config alike; the
                    // transaction is posted to the UI thread.
                    UiThreadExecutor.runTask("", new Runnable() {
                        @Override
                        public void run() {
                            fragmentManager.beginTransaction().replace(R.id.container, ClubExchangesFragment_.newInstance(finalNotiInfo)).commit();
                        }
                    }, 0);

                }
            });
        }
        catch (Exception e){}
    }

}
