package clubs.zerotwo.com.miclubapp.homedbManager;

/**
 * Tells a listener (the launcher) that the app modules were written to the database.
 */
public class ModulesWriteDBManager {

    private static final ModulesWriteDBManager INSTANCE = new ModulesWriteDBManager();

    /**
     * Holds one listener; setting another replaces it and null clears it.
     */
    private Runnable listener;

    public static ModulesWriteDBManager getInstance() {
        return INSTANCE;
    }

    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    public void notifyWriteDB() {
        // Runs on the caller's thread.
        if (listener != null) listener.run();
    }
}
