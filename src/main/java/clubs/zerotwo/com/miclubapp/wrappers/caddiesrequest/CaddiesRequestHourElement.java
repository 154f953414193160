package clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One free element at one hour; the same hour comes once per free element.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaddiesRequestHourElement {

    @JsonProperty("Hora")
    public String hour;

    /**
     * Tells apart the entries that share one hour, one per free element.
     */
    @JsonProperty("IDElemento")
    public String idElement;

    @JsonProperty("NombreElemento")
    public String name;
}
