/*
 * Collects the Elementos array of a raffle elements response into a list, dropping any other key.
 */
package clubs.zerotwo.com.miclubapp.wrappers.raffleReservations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubRaffleElementsResponse {

    @JsonProperty("Elementos")
    public List<ClubRaffleElement> elements;
}
