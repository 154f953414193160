/*
 * Binds a raffle service's IDServicio id, name, icon and SoloIcono value from its JSON, keeping
 * each as a plain string and skipping other keys.
 */
package clubs.zerotwo.com.miclubapp.wrappers.raffleReservations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubRaffleService {

    @JsonProperty("IDServicio")
    public String id;

    @JsonProperty("Nombre")
    public String name;

    @JsonProperty("Icono")
    public String icon;

    @JsonProperty("SoloIcono")
    public String onlyIcon;
}
