/*
 * Lists a member's billings grouped by category, fetched for an optional date range, and lets the
 * member open one billing or select several and pay them together. init loads the member and
 * starts the fetch; getBillings stores the response and categories, and showBillings flattens the
 * categories and their billings into one list for the adapter. The adapter reports taps and
 * checkbox changes back by list index, so mListablesFilter must stay in the same order as the
 * adapter's data. Selection lives on each ClubBilling's isSelected flag, and both the pay total
 * and the grouped payment are recomputed from categories.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.billing.ClubBillingDetailActivity_;
import clubs.zerotwo.com.miclubapp.activities.billing.ClubBillingDetailSelectVariusActivity_;
import clubs.zerotwo.com.miclubapp.adapters.ClubListSectionsBillingAdapter;
import clubs.zerotwo.com.miclubapp.dialogs.DateDialogFragmentListener;
import clubs.zerotwo.com.miclubapp.fontedViews.EditViewSFUIDisplayThin;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingCategory;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClubBillingsFragment extends ClubBaseFragment implements ClubListSectionsBillingAdapter.BillingListener {


    ListView listView;
    LinearLayout searchView;
    RelativeLayout parentLayout;
    View mServiceProgressView;
    ViewGroup selectAllParent;
    EditViewSFUIDisplayThin setEntryDate,setExitDate;
    ViewGroup totalView;
    TextView totalLabel,totalValue;
    Button bPayInGroup;
    TextView selectText;
    CheckBox selectAllCheckbox;

    /**
     * Flat list in adapter order, with each category object followed by its billings; indexes from
     * the adapter callbacks are looked up here.
     */
    List mListablesFilter;
    ClubListSectionsBillingAdapter mAdapter;

    ClubServiceClient service;
    ClubMember mMember;
    /**
     * Date filters written by getStringDateFormat or getServerDateFormat; both stay null until the
     * user picks a date or showBillings fills in today's date.
     */
    String sStartDate;
    String sEndDate;
    List<ClubBillingCategory> categories;
    ClubBillingResponse responseBilling;

    /**
     * Set from the fragment arguments when a billing id was passed in, and cleared once that
     * billing has been found and opened.
     */
    private boolean showDetail = false;
    private String idElement;

    @Override
    protected void init() {
        super.init();
        // The base class helpers work on parentClubLayout and mProgressView, so these must point
        // at this fragment's views before setupClubInfo and the first progress call.
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo();
        // Without a member, getBillings returns at once and nothing is listed.
        mMember = mContext.getMemberInfo(null);
        getUIBillings();
    }

    private void goToBilling(ClubBilling item){
        Intent i = new Intent(getActivity(), ClubBillingDetailActivity_.class);
        i.putExtra("BILLING_DETAIL_PARAM", item);
        startActivity(i);
    }

    public void getUIBillings() {
        getBillings();
    }

    public void getBillings() {
        if (mMember == null) return;
        // On a null response or null categories the method hides the progress indicator and
        // returns.
        showProgressDialog(true);

        try {
            // On the first load both dates may still be null and are passed as they are.
            responseBilling = service.getUserBillings(getActivity(),sStartDate,sEndDate,mMember.idMember);
            if (responseBilling == null) { showProgressDialog(false); return; }
            categories = responseBilling.categories;
            if (categories == null) { showProgressDialog(false); return; }
            showBillings();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            // Network failures and timeouts show a generic connection message, while server data
            // errors show the server's own message.
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
    }

    public void showBillings() {
        showProgressDialog(false);
        if (responseBilling == null) return;
        // When the service allows selecting everything, the total area shows the intro text with
        // the value hidden, and the select-all row appears; otherwise it shows the server's total,
        // and the whole area is hidden when that total is empty.
        if (Utils.checkShowServiceField(responseBilling.allowSelectAll)){
            totalView.setVisibility(View.VISIBLE);
            totalValue.setVisibility(View.GONE);
            totalLabel.setText(responseBilling.introPayText);
            selectAllParent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(responseBilling.selectDeselectAllText)){
                selectText.setText(responseBilling.selectDeselectAllText);
            }
        }else{
            totalView.setVisibility(TextUtils.isEmpty(responseBilling.totalValue)?View.GONE:View.VISIBLE);
            totalValue.setVisibility(View.VISIBLE);
            totalValue.setText(responseBilling.totalValue);
            totalLabel.setText(Utils.getStringText(getString(R.string.total),responseBilling.totalLabel));
        }
        searchView.setVisibility(responseBilling.showSearchView()?View.VISIBLE:View.GONE);
        // Only on a display with no dates chosen: when the service asks for it, both dates become
        // today's date, so the next search filters on today.
        if (TextUtils.isEmpty(sStartDate) && TextUtils.isEmpty(sEndDate)){
            if (Utils.checkShowServiceField(responseBilling.showTodayDatesSearchBar)){
                sStartDate = sEndDate = getServerDateFormat();
                setEntryDate.setText(sEndDate);
                setExitDate.setText(sEndDate);
            }
        }
        if (categories == null) return;

        // showDetail is cleared only when the billing is found, so if the id is missing from this
        // response the next reload tries again.
        if (showDetail) {
            ClubBilling item = findBillingById(idElement);
            if (item != null) {
                showDetail = false;
                goToBilling(item);
            }
        }

        // showImage is true only for a non-empty lateral image, so an empty string gives false;
        // every billing gets the same lateral image and text for its cell.
        boolean showImage = responseBilling.lateralImage != null && responseBilling.lateralImage.length()>0;
        // Example: category A with billings a1 and a2, then category B with none, gives [A, a1,
        // a2, B]; a tap at index 2 opens a2.
        mListablesFilter = new ArrayList();
        for(ClubBillingCategory cat : categories){
            mListablesFilter.add(cat);
            if (cat.billings != null){
                for(ClubBilling bill:cat.billings){
                    bill.showImageDetail = showImage;
                    bill.imageCellDesc = responseBilling.lateralImage;
                    bill.textCellDesc = responseBilling.lateralText;
                    mListablesFilter.add(bill);
                }
            }
        }

        mAdapter = new ClubListSectionsBillingAdapter(getActivity(), mListablesFilter, colorClub,R.layout.item_access_section_header_cell,R.layout.item_billing_cell, Utils.checkShowServiceField(responseBilling.allowSelectAll), this);
        listView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Searches every category's billings for an exact id match and returns the first one, or null
     * when there are no categories or no match.
     */
    private ClubBilling findBillingById(String idBilling) {
        if (categories == null) return null;
        for(ClubBillingCategory cat : categories) {
            if (cat == null || cat.billings == null) continue;
            for(ClubBilling bill:cat.billings){
                if (bill.id.equals(idBilling)) return bill;
            }
        }
        return null;
    }

    public void setEntryDate(){
        showTimePickerDialog(new DateDialogFragmentListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // Only the stored string and the field change here; the list reloads when bSearch
                // is pressed.
                sStartDate = getStringDateFormat(year,month,day);
                setEntryDate.setText(sStartDate);
            }
        });
    }

    public void setExitDate(){
        showTimePickerDialog(new DateDialogFragmentListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                sEndDate = getStringDateFormat(year,month,day);
                setExitDate.setText(sEndDate);
            }
        });
    }

    public void bSearch(){
        // A search needs at least one date; with a single date, the other is sent as it was.
        if (!TextUtils.isEmpty(sStartDate) || !TextUtils.isEmpty(sEndDate)){
            getUIBillings();
        }else{
            showToastMesagge(getString(R.string.fragment_billing_filter_error));
        }
    }

    /**
     * A non-empty idElement is stored in the arguments with showDetail true, so that showBillings
     * opens that billing after loading; other keys in params are ignored, and a null map is
     * treated as empty.
     */
    public static ClubBillingsFragment_ newInstance(HashMap<String ,Object> params) {
         /* Here we are initializing the fragment*/
        ClubBillingsFragment_ fragment = new ClubBillingsFragment_();
        if (params == null) params = new HashMap<>();

        Bundle args = new Bundle();

        boolean showDetail = false;

        String idElement = (String)params.get("idElement");
        if (idElement != null && !TextUtils.isEmpty(idElement)) {
            showDetail = true;
            args.putString("idElement",idElement);
        }
        args.putBoolean("showDetail",showDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getBoolean gives false when the key is absent, so fragments built without newInstance
        // never open a billing on their own.
        showDetail = args.getBoolean("showDetail");
        if (showDetail) {
            idElement = args.getString("idElement");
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

    @Override
    public void onClickCell(int index) {
        // Header rows are categories, so taps and checks on them are ignored.
        if (mListablesFilter == null ||  !(mListablesFilter.get(index) instanceof ClubBilling)) return;
        goToBilling((ClubBilling) mListablesFilter.get(index));
    }

    @Override
    public void onClickCheck(int index, boolean check) {
        if (mListablesFilter == null ||  !(mListablesFilter.get(index) instanceof ClubBilling)) return;
        ((ClubBilling)mListablesFilter.get(index)).isSelected = check;
        checkBillsAndShowTotal();
    }

    public void bPayInGroup() {
        if (categories == null) return;
        // Ids and numbers are joined with commas in the same order; for example, selected bills
        // (id 7, number A1) and (id 9, number B2) give "7,9" and "A1,B2". With nothing selected,
        // both are empty strings.
        String idBills = "";
        String sNumBills = "";
        for (ClubBillingCategory cat : categories) {
            if (cat.billings == null) continue;
            for (ClubBilling bill : cat.billings) {
                if (bill.isSelected) {
                    // The separator goes before every id after the first, decided by whether
                    // idBills already has content.
                    if (!TextUtils.isEmpty(idBills)) {idBills += ",";sNumBills += ",";}
                    idBills += bill.id;
                    sNumBills += bill.number;
                }
            }
        }
        Intent i = new Intent(getActivity(), ClubBillingDetailSelectVariusActivity_.class);
        i.putExtra("BILLING_DETAIL_ID_PARAM", idBills);
        i.putExtra("BILLING_DETAIL_NUMBERS_PARAM", sNumBills);
        startActivity(i);
    }

    public void selectAllCheckbox(){
        if (categories == null) return;
        for (ClubBillingCategory cat : categories) {
            if (cat.billings == null) continue;
            for (ClubBilling bill : cat.billings) {
                // Every billing takes the checkbox's current state, so one tap selects or clears
                // all of them.
                bill.isSelected = selectAllCheckbox.isChecked();
            }
        }
        // Refreshes the rows so their checkboxes match the new flags.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        checkBillsAndShowTotal();
    }

    /**
     * Sums the valueNumber of selected billings as doubles, and a value that does not parse counts
     * as 0; for example, "1500.5" and "abc" give 1500.5.
     */
    private void checkBillsAndShowTotal() {
        if (categories == null) return;
        double total = 0;
        for (ClubBillingCategory cat : categories) {
            if (cat.billings == null) continue;
            for (ClubBilling bill : cat.billings) {
                if (bill.isSelected) {
                    double value  =0;
                    try {value = Double.parseDouble(bill.valueNumber);} catch (Exception e){}
                    total += value;
                }
            }
        }
        // A nonzero total swaps the label for the pay button, whose text adds the formatted total,
        // with decimals only when allowShowDecimal allows them; a zero total hides the button
        // again.
        if (total != 0){
            totalLabel.setVisibility(View.GONE);
            bPayInGroup.setVisibility(View.VISIBLE);
            bPayInGroup.setText(getString(R.string.pay_billing_total)+"($"+ Utils.getPriceValueNotDecimalBillings(total, Utils.checkShowServiceField(responseBilling.allowShowDecimal))+")");
        }else{
            totalLabel.setVisibility(View.VISIBLE);
            bPayInGroup.setVisibility(View.GONE);
            bPayInGroup.setText(getString(R.string.pay_billing_total));
        }
    }
}
