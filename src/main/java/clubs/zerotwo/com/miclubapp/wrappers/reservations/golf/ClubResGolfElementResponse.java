/*
 * Reads the Elementos array of a golf reservation response into a list of tee elements, ignoring
 * other keys.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.golf;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResGolfElementResponse {

    @JsonProperty("Elementos")
    public List<ClubGolResHourTeeElement> response;
}
