/*
 * Reads the Elementos array of a reservation response into a list of elements, ignoring other
 * keys.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResElementResponse {

    @JsonProperty("Elementos")
    public List<ClubResElement> response;
}
