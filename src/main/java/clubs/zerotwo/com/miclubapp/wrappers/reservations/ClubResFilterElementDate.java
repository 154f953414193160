package clubs.zerotwo.com.miclubapp.wrappers.reservations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A filter offered on the dates of a reservation service; its id and search type are sent back
 * when dates are asked for with that filter.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResFilterElementDate {

    @JsonProperty("IDFiltro")
    public String id;

    @JsonProperty("TipoBusqueda")
    public String typeSearch;
}
