package clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The member's check-in state: which button is active, and the entry and exit reminders to
 * schedule on the device.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubCheckingMember {

    /**
     * String flag for the entry button; activeIconExit is the same for the exit button.
     */
    @JsonProperty("EntradaActiva")
    public String activeIconEntry;

    @JsonProperty("SalidaActiva")
    public String activeIconExit;

    /**
     * Entry reminders to schedule; null when the server sends none.
     */
    @JsonProperty("NotificacionesEntrada")
    public List<ClubCheckingNotification> checkingEntryNotifications;

    @JsonProperty("NotificacionesSalida")
    public List<ClubCheckingNotification> checkOutExitNotifications;
}
