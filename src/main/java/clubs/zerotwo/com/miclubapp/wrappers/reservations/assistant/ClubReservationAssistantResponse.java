/*
 * Reads the Auxiliares array of a response into a list of reservation assistants, dropping every
 * other key.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubReservationAssistantResponse {

    @JsonProperty("Auxiliares")
    public List<ClubReservationAssistant> response;
}
