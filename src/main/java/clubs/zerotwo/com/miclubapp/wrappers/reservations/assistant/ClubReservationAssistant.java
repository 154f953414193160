/*
 * Declares an empty Jackson target whose keys are each skipped.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubReservationAssistant {
}
