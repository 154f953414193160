/*
 * Bundles the five action names of one events module, set through the constructor; the fields stay
 * public and can be reassigned.
 */
package clubs.zerotwo.com.miclubapp.wrappers.events;

/**
 * Names of the service actions for one events module.
 */
public class EventAction {
    public String actionGetConfig;
    public String actionGetSectionEvent;
    public String actionGetEvents;
    public String actionGetEventsEmployee;
    public String actionGetMemberEvents;

    /**
     * Argument order matters: all five are strings, so swapping two still compiles but stores the
     * wrong action in each field.
     */
    public EventAction(String actionGetConfig, String actionGetSectionEvent, String actionGetEvents,
            String actionGetEventsEmployee, String actionGetMemberEvents) {
        this.actionGetConfig = actionGetConfig;
        this.actionGetSectionEvent = actionGetSectionEvent;
        this.actionGetEvents = actionGetEvents;
        this.actionGetEventsEmployee = actionGetEventsEmployee;
        this.actionGetMemberEvents = actionGetMemberEvents;
    }
}
