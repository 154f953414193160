package clubs.zerotwo.com.miclubapp.wrappers.events;

import java.util.HashMap;

import clubs.zerotwo.com.miclubapp.ClubServicesConstants;

/**
 * Process-wide state for the events modules: the actions and the manager of each module id.
 */
public class EventsModuleContext {

    private final HashMap<Integer, EventAction> eventActions = new HashMap<>();
    /**
     * Filled lazily by getEventManager, so each id keeps one manager for the process.
     */
    private final HashMap<Integer, EventManager> eventManagers = new HashMap<>();

    /**
     * Created on the first getInstance call.
     */
    private static EventsModuleContext instance = null;

    /**
     * Registers actions only for module 4; any other id gets no actions and no manager.
     */
    protected EventsModuleContext() {
        // Modulo de Eventos
        eventActions.put(4, new EventAction("getconfiguracioneventos", "getseccionevento", "geteventos",
                ClubServicesConstants.SERVER_EVENTS_EMPLOYEE, "getmiseventos"));
    }

    public static EventsModuleContext getInstance() {
        if (instance == null) {
            instance = new EventsModuleContext();
        }
        return instance;
    }

    /**
     * Null for an id without actions, which stops the fragment's loads early.
     */
    public EventAction getEventAction(int idModule) {
        return eventActions.get(idModule);
    }

    /**
     * The manager of a module with actions, created on first use; null for any other id.
     */
    public EventManager getEventManager(int idModule) {
        // Checked first so that no manager is ever created for an id without actions.
        if (!eventActions.containsKey(idModule)) return null;
        EventManager manager = eventManagers.get(idModule);
        if (manager == null) {
            manager = new EventManager();
            eventManagers.put(idModule, manager);
        }
        return manager;
    }
}
