/*
 * Runs the work check-in and check-out screen: it loads the check settings and the member's
 * current check state from the service, then builds one entry cell and one exit cell. Tapping an
 * enabled cell stores which direction was chosen and its confirmation text, then opens a GPS
 * activity. When that activity returns, a confirmation dialog (with an observations box if the
 * settings allow it) leads to a POST of the check with the coordinates. The screen then reloads
 * through getConfig. The flow is onCreate → getUIParameters → getConfig → setMenuItems, and later
 * click → checkGPSPosition → onActivityResult → setCheckingLabor → getConfig.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.ClubServicesConstants;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubGeoCheckActivity_;
import clubs.zerotwo.com.miclubapp.dialogs.AlertInputTextAreaDialogFragmentListener;
import clubs.zerotwo.com.miclubapp.dialogs.AlertMessageDialogFragmentListener;
import clubs.zerotwo.com.miclubapp.localnotifications.LocalNotificationManager;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.view.ClubSimpleImageLoadingListener;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingLaborConfig;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingMember;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class ClubCheckLaborFragment extends ClubBaseFragment {
    RelativeLayout parentLayout;
    View mServiceProgressView;
    ClubServiceClient service;

    TextView textIntro;
    LinearLayout menuView;

    ClubCheckingLaborConfig config;
    ClubCheckingMember memberChecking;
    ClubMember member;

    /**
     * Request code that onActivityResult matches to recognise the GPS activity's result.
     */
    private int REQUEST_GPS_CHECK = 1;

    /**
     * Coordinates sent with the check; onActivityResult resets them on each GPS result, so a
     * cancelled or empty result posts 0 and 0.
     */
    double latitude = 0, longitude = 0;
    private String labelObservations;

    /**
     * Set by the clicked cell and read only after the GPS activity and dialog return, because the
     * click and the send happen in different callbacks.
     */
    private boolean bEntry;

    private String confirmMessage;


    public ClubCheckLaborFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the subclass, which wires views and threading, with an empty arguments bundle.
     */
    public static ClubCheckLaborFragment_ newInstance() {
        ClubCheckLaborFragment_ fragment = new ClubCheckLaborFragment_();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no member is found, getConfig and setCheckingLabor both return without doing
        // anything.
        member = mContext.getMemberInfo(null);
        getUIParameters();
    }

    public void getUIParameters() {
        getConfig();
    }

    /**
     * Fetches the settings and the member state, then replaces the stored check notifications: it
     * deletes them all and writes entry notifications with flag 1 and exit notifications with flag
     * 0 for this member. It then reloads the local notifications. Handled failures show a dialog
     * and keep any earlier config and memberChecking.
     */
    public void getConfig() {
        if (member == null) return;
        // Runs only while attached, because the notification reload needs getActivity() and the
        // dialogs need a host.
        if (!isDetached() && isAdded()) {
            showProgressDialog(true);
            try {
                config = service.getCheckingLaborConfig();
                memberChecking = service.getCheckingLaborUser();
                // The delete must come before the two writes, otherwise the old notification rows
                // would remain alongside the new ones.
                mContext.deleteAllCheckingLaboralDBNotifications();
                mContext.writeLocalCheckingLaboralNotification(memberChecking.checkingEntryNotifications, 1, member.idMember);
                mContext.writeLocalCheckingLaboralNotification(memberChecking.checkOutExitNotifications, 0, member.idMember);
                LocalNotificationManager.getInstance().getLocalNotifications(getActivity() , false);
            } catch (IllegalStateException ie) {
                ie.printStackTrace();
            } catch (IOException | ClubServiceClient.TimeOutException e) {
                //NO CONEXION
                showDialogResponse(R.string.conection_error);
            } catch (ClubServiceClient.ServerDataException e) {
                //JSON - CLUB SERVER ERRORS
                showDialogResponse(e.getMessage());
            }
            // Reached after success or a handled failure, so the menu is rebuilt either way;
            // setMenuItems returns early while config is still null.
            showProgressDialog(false);
            setMenuItems();
        }
    }

    @Override
    protected void init() {
        super.init();
        // Points the base class's layout and progress fields at this fragment's views.
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo();
    }

    /**
     * Builds the screen from config and memberChecking. The intro text is set even when
     * memberChecking is null, since that check comes later. The entry cell is always added before
     * the exit cell.
     */
    public void setMenuItems() {
        showProgressDialog(false);
        if (config == null) return;
        textIntro.setText(config.introText);
        // The cached label is also compared in the observations dialog to recognise text the user
        // left unchanged.
        if(config.labelObservations == null)
            labelObservations = "";
        else
            labelObservations = config.labelObservations;
        if (memberChecking == null) return;
        if (menuView != null)
            menuView.removeAllViews();
        if (getActivity() != null) {
            LinearLayout itemEntry = createMenuItem(true, Utils.checkShowServiceField(memberChecking.activeIconEntry), config.iconEntryActive,
                    config.iconEntryInactive, config.confirmTextEntry);
            menuView.addView(itemEntry);
            LinearLayout itemExit = createMenuItem(false, Utils.checkShowServiceField(memberChecking.activeIconExit), config.iconExitActive,
                    config.iconExitInactive, config.confirmTextExit);
            menuView.addView(itemExit);
        }
    }

    private LinearLayout createMenuItem(boolean entry, boolean on , String iconOn,
                                        String iconOff, String confMsg) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        LinearLayout cell = (LinearLayout) inflater.inflate(R.layout.item_check_labor_cell, null);
        setColor(cell);
        // The icon-only button is named after its confirmation text.
        cell.setContentDescription(confMsg);
        LinearLayout parentColor = (LinearLayout) cell.findViewById(R.id.parentColor);
        //Img & Progress
        ImageView image = (ImageView) cell.findViewById(R.id.image);
        ProgressBar progress = (ProgressBar) cell.findViewById(R.id.progress);
        //Color Definition
        try {
            // The active colour is used only when the button is on and a colour is set; otherwise
            // the inactive colour is used if set. A colour string that cannot be parsed leaves the
            // default background.
            if (on && !TextUtils.isEmpty(config.activeColor))
                parentColor.setBackgroundColor(Color.parseColor(config.activeColor));
            else if (!TextUtils.isEmpty(config.inactiveColor))
                parentColor.setBackgroundColor(Color.parseColor(config.inactiveColor));
        } catch (Exception e){}
        // An off button shows the inactive icon; if that icon is empty, the placeholder is shown
        // and the spinner is hidden.
        if(!on)
            iconOn = iconOff;
        if (!TextUtils.isEmpty(iconOn)) {
            ImageLoader.getInstance().displayImage(iconOn, image, options, new ClubSimpleImageLoadingListener(progress));
        }
        else {
            image.setImageResource(R.drawable.thumbail_empty);
            progress.setVisibility(View.GONE);
        }
        boolean enabled = true;
        // A cell is disabled only when allowBlockButtons is on and the button is off. For example,
        // with blocking on and activeIconExit off, the exit cell gets no click listener; with
        // blocking off, both cells stay clickable.
        if(!Utils.checkShowServiceField(config.allowBlockButtons) ? true : on)
            enabled = true;
        else enabled = false;
        if(enabled) {
            // Copies this cell's direction and message into fields so onActivityResult knows which
            // check to send.
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Se solicita el GPS
                    confirmMessage = confMsg;
                    bEntry = entry;
                    checkGPSPosition();
                }
            });
        }
        return cell;
    }

    /**
     * Posts a form with action, user id, Latitud, Longitud, EsEntrada ("S" for entry, "N" for
     * exit) and Observaciones ("" when null). A non-null response shows its message and reloads
     * the screen through getConfig; a null response only hides the progress indicator.
     */
    public void setCheckingLabor(boolean bEntry, String observations) {
        if (member == null) return;
        showProgressDialog(true);
        observations = (observations == null)?"":observations;
        try {
            MultiValueMap<String, String> values = new LinkedMultiValueMap<String, String>();
            values.add("action", ClubServicesConstants.SERVER_SET_MY_CHECKING_LABOR);
            values.add(mContext.getKeyParamWSUserId(), member.idMember);
            // String concatenation gives Double.toString, so an unset position is sent as "0.0".
            values.add("Latitud", "" + latitude);
            values.add("Longitud", "" + longitude);
            values.add("EsEntrada", bEntry ? "S" : "N");
            values.add("Observaciones", observations);
            ClubServerResponse response = service.
                    sendPostAction(getActivity(), values);
            if (response != null) {
                showDialogResponse(response.message);
                getConfig();
            }
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            //JSON - CLUB SERVER ERRORS
            showDialogResponse(e.getMessage());
        }
        showProgressDialog(false);
    }

    /**
     * The result comes back to onActivityResult under REQUEST_GPS_CHECK.
     */
    public void checkGPSPosition() {
        Intent intent = new Intent(getActivity(), ClubGeoCheckActivity_.class);
        startActivityForResult(intent, REQUEST_GPS_CHECK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mIsStateAlreadySaved = false; //To allow the use of commit() in the shown method
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GPS_CHECK) {
            latitude = 0;
            longitude = 0;
            // Coordinates are read only for RESULT_OK with data; in every other case the dialog
            // still appears and the check is sent with 0 and 0.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    latitude = data.getDoubleExtra("PARAM_LATITUDE", 0);
                    longitude = data.getDoubleExtra("PARAM_LONGITUDE", 0);
                }
            }
            String btnOK = getString(R.string.dialog_ok);
            String btnCancel = getString(R.string.dialog_cancel);
            // allowObservations chooses between a text-area dialog and a plain OK/Cancel
            // confirmation; both use the stored confirmMessage.
            if(Utils.checkShowServiceField(config.allowObservations)) {
                showInputTwoButton(confirmMessage, "", labelObservations,
                        btnOK, btnCancel, new AlertInputTextAreaDialogFragmentListener() {
                            @Override
                            public void doButtonIntern() {

                            }

                            @Override
                            public void doButtonPositive(String observations) {
                                // Text equal to the observations label is treated as no
                                // observation and sent as an empty string.
                                if(observations.equals(labelObservations))
                                    observations = "";
                                setCheckingLabor(bEntry, observations);
                            }

                            @Override
                            public void doButtonNegative(String observations) {//Cancelar.
                            }
                        });
            } else {
                showMessageTwoButton(confirmMessage, R.string.dialog_ok,
                        R.string.dialog_cancel, new AlertMessageDialogFragmentListener() {
                            @Override
                            public void doButtonPositive() {
                                // With no observations box, null is passed, which setCheckingLabor
                                // turns into "".
                                setCheckingLabor(bEntry, null);
                            }

                            @Override
                            public void doButtonNegative() {
                            }
                        }
                );
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
