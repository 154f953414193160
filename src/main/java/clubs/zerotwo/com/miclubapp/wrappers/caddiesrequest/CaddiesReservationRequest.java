package clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A member's caddie request as listed in "my requests".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaddiesReservationRequest {

    @JsonProperty("IDReserva")
    public String id;

    /**
     * State key: "Confirmada", "EsperandoCaddie" or "PendientePago"; stateText is its display text.
     */
    @JsonProperty("Estado")
    public String state;

    @JsonProperty("EstadoTexto")
    public String stateText;

    /**
     * Names are for display only; id is what identifies the request.
     */
    @JsonProperty("NombreClub")
    public String nameClub;

    @JsonProperty("NombreServicio")
    public String nameService;

    @JsonProperty("NombreElemento")
    public String nameElement;

    /**
     * Date and hour stay as the server's strings.
     */
    @JsonProperty("Fecha")
    public String date;

    @JsonProperty("Hora")
    public String hour;
}
