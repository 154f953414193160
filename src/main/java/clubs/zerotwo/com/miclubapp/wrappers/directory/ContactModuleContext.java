package clubs.zerotwo.com.miclubapp.wrappers.directory;

/**
 * Process-wide state of the directory module: the title and the service actions of the module
 * chosen in the menu.
 */
public class ContactModuleContext {

    /**
     * Created on the first getInstance call; title and actions stay null until setModule.
     */
    private static ContactModuleContext instance;
    private ContactsActions contactsActions;
    private String title;

    public static ContactModuleContext getInstance() {
        if (instance == null) {
            instance = new ContactModuleContext();
        }
        return instance;
    }

    /**
     * Called when the directory is chosen, before its screens read the title and actions.
     */
    public void setModule(String title, ContactsActions contactsActions) {
        this.title = title;
        this.contactsActions = contactsActions;
    }

    public ContactsActions getContactsActions() {
        // Null before setModule; afterwards it holds the last module chosen.
        return contactsActions;
    }

    public String getTitle() {
        return title;
    }
}
