package clubs.zerotwo.com.miclubapp.wrappers.events;

/**
 * State of one events module: its last loaded configuration.
 */
public class EventManager {
    /**
     * Starts null, so a fresh manager has no config yet.
     */
    public EventConfig config;
}
