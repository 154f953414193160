/*
 * Shows the contacts of a club section. On creation it reads section, element and list identifiers
 * from the launching intent and takes the contacts action from the shared ContactModuleContext
 * singleton. It then places a ClubContactsFragment_ built from that action and the selected list
 * id into the container view. The three identifiers are saved to and restored from the
 * instance-state bundle under the same keys used for the intent extras.
 */
package clubs.zerotwo.com.miclubapp.activities.directory;

import android.app.FragmentManager;
import android.os.Bundle;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubContactsFragment_;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ContactModuleContext;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ContactsActions;

import java.util.HashMap;
import java.util.Map;

public class ClubContactsFragmentActivity extends ClubesActivity {

    /**
     * Intent extra keys, also reused as keys in the saved-instance-state bundle.
     */
    public  static final String PARAM_ID_SECTION = "PARAM_ID_SECTION";
    public  static final String PARAM_ID_ELEMENT = "PARAM_ID_ELEMENT";
    public  static final String PARAM_ID_LIST_FROM_SECTION_SELECTED = "PARAM_ID_LIST_FROM_SECTION_SELECTED";
    private String idSection;
    private String idElement;
    private String idListFromSectionSelected;
    ClubContactsFragment_ fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        // getStringExtra returns null for any extra the caller did not set, so each of these
        // fields may be null.
        idSection     = getIntent().getStringExtra(PARAM_ID_SECTION);
        idElement     = getIntent().getStringExtra(PARAM_ID_ELEMENT);
        idListFromSectionSelected   = getIntent().getStringExtra(PARAM_ID_LIST_FROM_SECTION_SELECTED);

        Map<String, String> params =  new HashMap<>();
        params.put("idSection", idSection);
        params.put("idElement", idElement);
        params.put("idListFromSectionSelected", idListFromSectionSelected);

        ContactModuleContext currentModuleContext = ContactModuleContext.getInstance();

        ContactsActions contactsActions = currentModuleContext.getContactsActions();
        FragmentManager fm = getFragmentManager();

        // Only the contacts action and the selected list id reach the fragment; the section and
        // element ids are not passed to it.
        fragment = ClubContactsFragment_.newInstance(contactsActions.actionGetContacts,idListFromSectionSelected);
        // replace removes whatever fragment already occupies R.id.container instead of adding
        // another on top of it.
        fm.beginTransaction()
                .replace(R.id.container, fragment)
                .commit();

        if ( currentModuleContext != null )
            setTitle(currentModuleContext.getTitle());

        setupClubInfo(true, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PARAM_ID_SECTION, idSection);
        outState.putString(PARAM_ID_ELEMENT,idElement);
        outState.putString(PARAM_ID_LIST_FROM_SECTION_SELECTED, idListFromSectionSelected);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Android calls this after onCreate, so the values restored here overwrite the fields that
        // onCreate read from the intent.
        idSection = savedInstanceState.getString(PARAM_ID_SECTION);
        idElement = savedInstanceState.getString(PARAM_ID_ELEMENT);
        idListFromSectionSelected = savedInstanceState.getString(PARAM_ID_LIST_FROM_SECTION_SELECTED);
    }

}
