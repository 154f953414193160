package clubs.zerotwo.com.miclubapp.wrappers.localnotifications;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubLocalNotification {

    /**
     * Stays null when the server omits IDNotificacion, and getNotificationValue then returns null.
     */
    @JsonProperty("IDNotificacion")
    public String id;

    /**
     * The notification's entry in the IDNotificacion list posted when flags are checked.
     */
    public String getNotificationValue() {
        return id;
    }
}
