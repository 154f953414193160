package clubs.zerotwo.com.miclubapp.wrappers.hotel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHotelResType {

    /**
     * "Estadia" for a stay; any other value is a day pass.
     */
    @JsonProperty("Tipo")
    public String type;
}
