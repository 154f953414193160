/*
 * Maps the caddie request settings: a club-selection flag kept as a string, and the labels for the
 * service, caddie description, category, cart and reservations.
 */
package clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CaddiesRequestConfig {

    /**
     * A string flag, not a boolean; nothing in this class converts it.
     */
    @JsonProperty("PermiteSeleccionarClub")
    public String allowSelectClub;

    @JsonProperty("LabelSeleccionServicio")
    public String labelSelectService;

    @JsonProperty("LabelDescripcionCaddie")
    public String labelDescCaddie;

    @JsonProperty("LabelSeleccionCategoriaCaddie")
    public String labelSelectCaddieCategory;

    @JsonProperty("LabelCarritoCompras")
    public String labelShoppingCar;

    @JsonProperty("LabelMisReservas")
    public String labelMyReservations;
}
