/*
 * One movement in a bag's history: when it happened, from FechaMovimiento and kept as text, and
 * its description.
 */
package clubs.zerotwo.com.miclubapp.wrappers.bags;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BagHistory {

    @JsonProperty("FechaMovimiento")
    public String date;

    @JsonProperty("Descripcion")
    public String description;
}
