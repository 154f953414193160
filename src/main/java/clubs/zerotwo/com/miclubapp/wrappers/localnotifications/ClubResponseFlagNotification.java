/*
 * Wraps the Notificaciones array of a flag-notification response into the respNot list, ignoring
 * any other key.
 */
package clubs.zerotwo.com.miclubapp.wrappers.localnotifications;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResponseFlagNotification {

    @JsonProperty("Notificaciones")
    public List<ClubFlagLocalNotification> respNot;
}
