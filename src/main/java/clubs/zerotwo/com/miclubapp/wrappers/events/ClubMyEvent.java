/*
 * Maps one of the member's events and reads only its title; other keys are skipped.
 */
package clubs.zerotwo.com.miclubapp.wrappers.events;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubMyEvent {

    @JsonProperty("Titulo")
    public String title;
}
