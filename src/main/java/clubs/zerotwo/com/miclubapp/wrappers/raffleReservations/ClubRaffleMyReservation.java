/*
 * Binds one of the member's raffle reservations from Spanish-keyed JSON: its IDReserva id, icon,
 * service name and a ready-made element text, all kept as plain strings and never parsed here.
 */
package clubs.zerotwo.com.miclubapp.wrappers.raffleReservations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubRaffleMyReservation {

    @JsonProperty("IDReserva")
    public String id;

    @JsonProperty("Icono")
    public String icon;

    @JsonProperty("NombreServicio")
    public String nameService;

    /**
     * Element and turn as one display text.
     */
    @JsonProperty("ElementoFormato")
    public String elementFormat;
}
