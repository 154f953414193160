/*
 * Keeps one shared instance holding the caddie request being made: the chosen club, service, date
 * and hour element, and the list of picked caddies. initReservation sets the choices and empties
 * the list, setCaddiesRequested replaces the list, and getCaddiesPost writes it as JSON for the
 * request. The chosen club id and the waiting-screen flag are kept in the application's
 * SharedPreferences instead of fields, so they outlive the process.
 */
package clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest;

import android.content.SharedPreferences;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state of the caddie requests: the choices of the request being made and the
 * caddies picked for it. The last requested club and the waiting-screen flag outlive the process
 * in the app's preferences.
 */
public class CaddiesModulesContext {

    private static CaddiesModulesContext instance = null;

    private CaddiesRequestClubes clubSelected;
    private CaddiesRequestServices serviceSelected;
    private CaddiesRequestDates dateSelected;
    private CaddiesRequestHourElement hourElementSelected;
    private final List<CaddiesRequestCaddies> caddiesRequested = new ArrayList<>();
    private String idNotificationReservationDetail;

    public static CaddiesModulesContext getInstance() {
        // Created on the first call; every later caller shares this one instance and its state.
        if (instance == null) instance = new CaddiesModulesContext();
        return instance;
    }

    /**
     * Looked up again on every call through the application context rather than being cached.
     */
    private SharedPreferences preferences() {
        return ClubApplication.getInstance().getContext().getPreferences();
    }

    /**
     * Starts a new request with these choices; caddies picked for an earlier one are dropped.
     */
    public void initReservation(CaddiesRequestConfig config, CaddiesRequestClubes club, CaddiesRequestServices service,
                                CaddiesRequestDates date, CaddiesRequestHourElement hourElement) {
        // The config argument is not stored; only the four choices are kept.
        clubSelected = club;
        serviceSelected = service;
        dateSelected = date;
        hourElementSelected = hourElement;
        // Emptied in place, so a list handed out earlier by getCaddiesRequested becomes empty too.
        caddiesRequested.clear();
    }

    public void cleanReservationData() {
        // Sets all four choices to null and empties the caddie list; the values held in
        // preferences are left as they are.
        initReservation(null, null, null, null, null);
    }

    public CaddiesRequestClubes getClubSelected() {
        return clubSelected;
    }

    public CaddiesRequestServices getServiceSelected() {
        return serviceSelected;
    }

    public CaddiesRequestDates getDateSelected() {
        return dateSelected;
    }

    public CaddiesRequestHourElement getHourElementSelected() {
        return hourElementSelected;
    }

    public List<CaddiesRequestCaddies> getCaddiesRequested() {
        // Returns the live list, not a copy, so a caller's changes show up in getCaddiesPost.
        return caddiesRequested;
    }

    public void setCaddiesRequested(List<CaddiesRequestCaddies> caddies) {
        // Clearing and then adding keeps the same list object, so references from
        // getCaddiesRequested stay valid; a null argument makes addAll throw after the list is
        // already cleared.
        caddiesRequested.clear();
        caddiesRequested.addAll(caddies);
    }

    /**
     * The picked caddies as the JSON list the request posts.
     */
    public String getCaddiesPost() {
        try {
            // Each caddie becomes an object keyed by its JSON property names, e.g.
            // [{"IDCaddie":"7","Nombre":"X"}]; an empty list gives "[]".
            return new ObjectMapper().writeValueAsString(caddiesRequested);
        } catch (JsonProcessingException e) {
            // If writing fails, the post falls back to an empty list, the same text that an empty
            // selection produces.
            return "[]";
        }
    }

    public void setIdNotificationReservationDetail(String idNotificationReservationDetail) {
        this.idNotificationReservationDetail = idNotificationReservationDetail;
    }

    public String getIdClubSelected() {
        // Returns the empty string when no club id was ever stored.
        return preferences().getString(ClubConstants.ID_CLUB_SELECTED_CADDIES_REQUEST, "");
    }

    public void setIdClubSelected(String idClub) {
        // apply writes to disk in the background, but the next getString already sees the new
        // value.
        preferences().edit().putString(ClubConstants.ID_CLUB_SELECTED_CADDIES_REQUEST, idClub).apply();
    }

    public boolean isShowSplash() {
        // False until setFlagShowSplash stores true.
        return preferences().getBoolean(ClubConstants.SHOW_WAITING_SPLASH_CADDIES_RESERVATION, false);
    }

    public void setFlagShowSplash(boolean show) {
        preferences().edit().putBoolean(ClubConstants.SHOW_WAITING_SPLASH_CADDIES_RESERVATION, show).apply();
    }
}
