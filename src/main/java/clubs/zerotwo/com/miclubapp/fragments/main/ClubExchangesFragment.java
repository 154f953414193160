/*
 * Shows the clubs open for exchanges as plain names, narrowed locally by a chosen country and
 * city. init reads the module's config and actions from ExChangesModuleContext, shows each of the
 * country and city buttons only when the config allows it, and starts getExchanges. getExchanges
 * fetches every club plus the allowed country and city lists, then showClubes filters the clubs
 * and displays them. Tapping a button opens a single-choice dialog over the loaded list.
 * setCountry and setCity store the chosen id and filter again, and a new country also reloads its
 * cities.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.dialogs.SingleChoiceDialogFragment;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCity;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCountry;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangesConfig;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ExChangesModuleContext;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ExchangesActions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the clubs open for exchanges; the country and city choices, offered as the module's config
 * allows, narrow the list.
 */
public class ClubExchangesFragment extends ClubBaseFragment {

    Button countryButton, cityButton;
    ListView listView;
    RelativeLayout parentLayout;
    View mServiceProgressView;

    ClubServiceClient service;
    ClubMember mMember;
    ClubExchangesConfig config;
    ExchangesActions actions;
    List<ClubExchange> clubes;
    /**
     * Both lists start empty, so the button handlers find nothing to show before the first load;
     * the loads replace them.
     */
    List<ClubExchangeCountry> countries = new ArrayList<>();
    List<ClubExchangeCity> cities = new ArrayList<>();
    /**
     * A null or empty id means showClubes applies no filter on that field.
     */
    String idCountry;
    String idCity;

    /**
     * params is never read; the fragment always gets an empty argument Bundle.
     */
    public static ClubExchangesFragment_ newInstance(HashMap<String, Object> params) {
        ClubExchangesFragment_ fragment = new ClubExchangesFragment_();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo();
        mMember = mContext.getMemberInfo(null);
        config = ExChangesModuleContext.getInstance().getExchangesConfig();
        actions = ExChangesModuleContext.getInstance().getExchangesActions();
        // A missing config counts as allowing neither choice, so both buttons are hidden.
        boolean allowCountry = config != null && config.isAllowCountry();
        boolean allowCity = config != null && config.isAllowCity();
        countryButton.setVisibility(allowCountry ? View.VISIBLE : View.GONE);
        cityButton.setVisibility(allowCity ? View.VISIBLE : View.GONE);
        if (allowCountry) countryButton.setText(getCountryLabel());
        if (allowCity) cityButton.setText(getCityLabel());
        getExchanges();
    }

    String getCountryLabel() {
        // Combines the default resource text with the config's labelButtonCountry. It is only
        // called while the country button is allowed, and that requires a non-null config.
        return Utils.getStringText(getString(R.string.exchanges_country), config.labelButtonCountry);
    }

    String getCityLabel() {
        return Utils.getStringText(getString(R.string.exchanges_city), config.labelButtonCity);
    }

    /**
     * Runs on a background thread through the subclass: the clubs, then the countries and cities
     * the config allows to choose.
     */
    public void getExchanges() {
        if (mMember == null) return;
        showProgressDialog(true);
        try {
            // The two nulls pass no country or city, so clubes holds every club and all narrowing
            // happens in showClubes.
            clubes = service.getClubesExchanges(getActivity(), mMember.idMember, null, null);
            if (config != null && config.isAllowCountry()) {
                // If this call throws, the city load below is skipped and the cities list stays as
                // it was.
                countries = service.getCountriesClubExchanges(actions.actionGetCountries, mContext.getCurrentIdClub(), "");
            }
            if (config != null && config.isAllowCity()) getCities();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        // Runs after success or a caught error, so the progress view shown above is always hidden
        // again.
        showClubes();
    }

    /**
     * The cities of the chosen country (all of them while none is chosen).
     */
    public void getCities() throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        // Replaces the whole cities list. Exceptions go to the caller, which is getExchanges or
        // getUICities.
        cities = service.getCitiesClubExchanges(actions.actionGetCities, mContext.getCurrentIdClub(), idCountry);
    }

    /**
     * Loads the cities in the background through the subclass.
     */
    public void getUICities() {
        // Nothing is redrawn after this load; the new list is only used the next time the city
        // button is tapped.
        try {
            getCities();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
    }

    /**
     * Runs on the UI thread through the subclass: the clubs of the chosen country and city.
     */
    public void showClubes() {
        showProgressDialog(false);
        List<String> names = new ArrayList<>();
        if (clubes != null) {
            for (ClubExchange club : clubes) {
                // A club is kept only when every chosen id matches. Example: with idCountry "5"
                // and idCity null, a club with idCountry "5" in any city is kept; once idCity is
                // "9", a club whose idCity is "3" is dropped.
                if (!TextUtils.isEmpty(idCountry) && !idCountry.equals(club.idCountry)) continue;
                if (!TextUtils.isEmpty(idCity) && !idCity.equals(club.idCity)) continue;
                names.add(club.name);
            }
        }
        // Each call builds a new adapter. A failed first load leaves clubes null, so the list
        // shows empty.
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    void countryButton() {
        // Does nothing until the countries are loaded, or when the server returned none.
        if (countries == null || countries.isEmpty()) return;
        String[] names = new String[countries.size()];
        // The names array keeps the list's order, so the index the dialog returns picks the same
        // element in setCountry.
        for (int i = 0; i < names.length; i++) names[i] = countries.get(i).name;
        showListChoiceDialog(names, -1, getCountryLabel(), new SingleChoiceDialogFragment.SingleChoiceFragmentListener() {
            @Override
            public void onChoicesSelected(String item, int index) {
                setCountry(index);
            }
        });
    }

    void cityButton() {
        if (cities == null || cities.isEmpty()) return;
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) names[i] = cities.get(i).name;
        showListChoiceDialog(names, -1, getCityLabel(), new SingleChoiceDialogFragment.SingleChoiceFragmentListener() {
            @Override
            public void onChoicesSelected(String item, int index) {
                setCity(index);
            }
        });
    }

    /**
     * A new country clears the city and loads that country's cities.
     */
    void setCountry(int index) {
        idCountry = countries.get(index).id;
        countryButton.setText(countries.get(index).name);
        // The city is cleared before filtering again, because a city id from another country would
        // hide every club. The city list is emptied too, so the city button does nothing until the
        // reload finishes.
        idCity = null;
        cities = new ArrayList<>();
        cityButton.setText(getCityLabel());
        showClubes();
        // config is not null here, because the country button is only shown when config allows it.
        // The reload runs in the background and uses the new idCountry.
        if (config.isAllowCity()) getUICities();
    }

    void setCity(int index) {
        // idCountry is left as it is, so a club must match both choices.
        idCity = cities.get(index).id;
        cityButton.setText(cities.get(index).name);
        showClubes();
    }
}
