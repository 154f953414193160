/*
 * Maps an associated reservation's Nombre, Icono and SoloIcono keys onto string fields, ignoring
 * any other key.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubAssociatedReservation {

    @JsonProperty("Nombre")
    public String name;

    @JsonProperty("Icono")
    public String icon;

    @JsonProperty("SoloIcono")
    public String onlyIcon;
}
