package clubs.zerotwo.com.miclubapp.wrappers.directory;

/**
 * Names of the service actions of the directory module.
 */
public class ContactsActions {
    /**
     * Public and mutable; ContactModuleContext keeps the instance passed to setModule.
     */
    public String actionGetContacts;
    public String actionGetSections;

    public ContactsActions(String actionGetContacts, String actionGetSections) {
        this.actionGetContacts = actionGetContacts;
        this.actionGetSections = actionGetSections;
    }
}
