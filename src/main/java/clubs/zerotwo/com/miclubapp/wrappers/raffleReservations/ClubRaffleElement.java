package clubs.zerotwo.com.miclubapp.wrappers.raffleReservations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubRaffleElement {

    /**
     * Several response types map Elementos; this is the element type for the raffle services list.
     */
    @JsonProperty("IDElemento")
    public String id;

    /**
     * The member's reservation behind the turn, when there is one.
     */
    @JsonProperty("IDReserva")
    public String idReservation;

    @JsonProperty("NombreElemento")
    public String elementName;

    /**
     * The member's turn on this element; 0 when the member holds no turn on it.
     */
    @JsonProperty("PosicionTurno")
    public int positionTurn;

    /**
     * Kept as a String, not a boolean, so callers compare the server's text.
     */
    @JsonProperty("Disponible")
    public String avalaible;

    @JsonProperty("LabelDisponible")
    public String labelAvalaible;

    @JsonProperty("LabelNoDisponible")
    public String labelNoAvalaible;
}
