/*
 * Fragment that shows one member's vaccination record and turns each list action into a form post.
 * init wires the RecyclerView and starts getVaccineInfo, which loads the configuration, the brand
 * list and the record in that order, then builds the adapter with this fragment as its listener. A
 * listener callback goes through askBrand, askForm and the askField dialog chain to sendAction,
 * which posts and reloads the record. The config object is shared state: askField writes the typed
 * values onto its fields and sendAction reads them back. The generated subclass binds the views
 * before init and runs getVaccineInfo and sendAction off the UI thread.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import clubs.zerotwo.com.miclubapp.ClubServicesConstants;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters.FragmentVaccineViewAdapter;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters.VaccineListener;
import clubs.zerotwo.com.miclubapp.dialogs.AlertInputTextAreaDialogFragmentListener;
import clubs.zerotwo.com.miclubapp.dialogs.AlertMessageDialogFragmentListener;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineBrand;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineDose;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserDose;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation;

/**
 * Lists the member's vaccination record. Each action asks the configuration's form fields (a
 * register or an edit first asks the vaccine's brand), posts them and reloads the record.
 */
public class ClubVaccineFragment extends ClubBaseFragment implements VaccineListener {

    /**
     * Bound by the subclass in onViewChanged before init runs, and set back to null in its
     * onDestroyView.
     */
    RelativeLayout parentLayout;
    View mServiceProgressView;
    RecyclerView vaccineList;

    /**
     * Injected by the subclass in onCreate, so it is set before any loading starts.
     */
    ClubServiceClient service;
    ClubMember mMember;
    /**
     * Starts as an empty configuration, so the adapter and the callbacks have one even when the
     * server returns none; it is replaced only by a non-null loaded result.
     */
    ClubVaccineConfiguration config = new ClubVaccineConfiguration();
    /**
     * Null until getVaccineInfo gets past the configuration call; askBrand treats null and empty
     * alike.
     */
    List<ClubVaccineBrand> brands;

    @Override
    protected void init() {
        super.init();
        // Hands this layout's views to the base class fields of the same role.
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo();
        // When this is null, getVaccineInfo returns at once and the list never gets an adapter.
        mMember = mContext.getMemberInfo(null);
        vaccineList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getVaccineInfo();
    }

    /**
     * Runs on a background thread through the subclass: the config, the brands, then the record.
     */
    public void getVaccineInfo() {
        // No member means nothing is loaded and the progress view is never shown.
        if (mMember == null) return;
        showProgressDialog(true);
        try {
            ClubVaccineConfiguration loaded = service.getConfigVaccine(mMember.idMember);
            // A null reply keeps the previous configuration rather than clearing it.
            if (loaded != null) config = loaded;
            brands = service.getVaccineBrands();
            // The record is fetched last, so the adapter built in showVaccineInfo uses the
            // configuration just loaded; if an earlier call throws, the parts loaded before it
            // stay and the list is not rebuilt.
            showVaccineInfo(service.getInfoUserVaccine(mMember.idMember));
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        // Reached after success and after either caught error, so the progress view is hidden in
        // all three cases.
        showProgressDialog(false);
    }

    public void showVaccineInfo(ClubVaccineUserInformation info) {
        // A new adapter is built on each reload, so configuration changes picked up by
        // getVaccineInfo reach the rows.
        FragmentVaccineViewAdapter adapter = new FragmentVaccineViewAdapter(this, config, getActivity(), colorClub, options);
        // The adapter always gets a list of at most one record; a null record is passed as a null
        // list.
        adapter.setList(info == null ? null : Collections.singletonList(info));
        vaccineList.setAdapter(adapter);
    }

    @Override
    public void onRegisterVaccine(ClubVaccineUserInformation info) {
        // When nextDoseId matches no dose, the id is null and sendAction leaves IDDosis out of the
        // post.
        ClubVaccineDose next = config.findDoseNextUser(info.nextDoseId);
        askBrand(ClubServicesConstants.SERVER_SAVE_USER_VACCINE_DOSIS, next == null ? null : next.id);
    }

    @Override
    public void onRegiterDate(ClubVaccineUserInformation info) {
        ClubVaccineDose next = config.findDoseNextUser(info.nextDoseId);
        // Unlike dose registration, the date form skips the brand choice.
        askForm(ClubServicesConstants.SERVER_SAVE_USER_DATE_VACCINE_DOSIS, next == null ? null : next.id, null);
    }

    @Override
    public void onRegisterDigitalCert(ClubVaccineUserInformation info) {
        // Sends neither a dose nor a brand, only the form fields.
        askForm(ClubServicesConstants.SERVER_SAVE_CARG_GOV_VACCINE, null, null);
    }

    @Override
    public void onRegisterIsVaccine(ClubVaccineUserInformation info) {
        askForm(ClubServicesConstants.SERVER_SAVE_USER_IS_VACCINED, null, null);
    }

    /**
     * Asks for confirmation, then posts with the form emptied.
     */
    @Override
    public void onDeleteAllDoses(ClubVaccineUserInformation info) {
        showMessageTwoButton(config.labelConfirmDelete, android.R.string.ok, android.R.string.cancel,
                new AlertMessageDialogFragmentListener() {
                    @Override
                    public void doButtonPositive() {
                        // The values are cleared here because this path goes straight to
                        // sendAction and never calls askForm.
                        config.cleanFields();
                        sendAction(ClubServicesConstants.SERVER_DELETE_ALL_DOSE, null, null);
                    }

                    @Override
                    public void doButtonNegative() {
                    }
                });
    }

    @Override
    public void onEditDose(ClubVaccineUserDose dose, ClubVaccineUserInformation info) {
        // A null dose does nothing; an edit sends the dose's own id, not the next dose's.
        if (dose != null) askBrand(ClubServicesConstants.SERVER_EDIT_USER_VACCINE_DOSIS, dose.id);
    }

    @Override
    public void onShowURL(String url) {
        // Opens the link with whichever app handles ACTION_VIEW for it; onShowImage does the same.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onShowImage(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The brand chosen from the club's list; without brands the form comes straight away.
     */
    void askBrand(final String action, final String doseId) {
        // With no brands loaded, the form follows at once and IDMarca is not posted.
        if (brands == null || brands.isEmpty()) {
            askForm(action, doseId, null);
            return;
        }
        String[] names = new String[brands.size()];
        // The names keep the list's order, so the index the dialog returns maps straight back to
        // brands.get(index).
        for (int i = 0; i < names.length; i++) names[i] = brands.get(i).name;
        showListChoiceDialog(names, -1, config.brandLabel, (item, index) -> askForm(action, doseId, brands.get(index).id));
    }

    void askForm(String action, String doseId, String brandId) {
        // Values from an earlier form are cleared before the first field is asked.
        config.cleanFields();
        askField(0, action, doseId, brandId);
    }

    /**
     * Asks the fields one after the other; cancelling one drops the action.
     */
    void askField(final int index, final String action, final String doseId, final String brandId) {
        // The chain ends here: with two fields, askField(0) and askField(1) each show a dialog and
        // askField(2) posts; with no fields, the post goes out at once.
        if (config.fields == null || index >= config.fields.size()) {
            sendAction(action, doseId, brandId);
            return;
        }
        // Final so the dialog callback can store the answer on this field.
        final ClubField field = config.fields.get(index);
        showInputTwoButton(field.label, null, field.label, getString(android.R.string.ok), getString(android.R.string.cancel),
                new AlertInputTextAreaDialogFragmentListener() {
                    // The intern button does nothing.
                    @Override
                    public void doButtonIntern() {
                    }

                    @Override
                    public void doButtonPositive(String text) {
                        // The text stays on the config's field until the next cleanFields, which
                        // is how the values reach sendAction.
                        field.valueSelected = text;
                        // Each step starts from the previous dialog's callback, not from a loop,
                        // so the fields are asked one at a time.
                        askField(index + 1, action, doseId, brandId);
                    }

                    // Cancel ends the chain: later fields are not asked and nothing is posted.
                    @Override
                    public void doButtonNegative(String text) {
                    }
                });
    }

    /**
     * Posts the action with the dose, the brand and the form's values, shows the server's message
     * and reloads the record.
     */
    public void sendAction(String action, String doseId, String brandId) {
        // LinkedMultiValueMap keeps the insertion order of the keys.
        MultiValueMap<String, Object> postValues = new LinkedMultiValueMap<>();
        postValues.add("action", action);
        // mMember is not null here, because the list and its callbacks exist only after
        // getVaccineInfo has passed its null check.
        postValues.add(mContext.getKeyParamWSUserId(), mMember.idMember);
        if (doseId != null) postValues.add("IDDosis", doseId);
        if (brandId != null) postValues.add("IDMarca", brandId);
        // Campos is always sent, even when the configuration has no fields.
        postValues.add("Campos", config.getValuesForm());
        showProgressDialog(true);
        try {
            ClubServerResponse response = service.sendPostAction(getActivity(), postValues);
            // A null response shows no toast, but the record is still reloaded.
            if (response != null) showToastMesagge(response.message);
            // Only a successful post reloads; through the subclass this queues another background
            // load, which shows the progress view again after it is hidden below.
            getVaccineInfo();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        showProgressDialog(false);
    }
}
