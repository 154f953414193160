/*
 * Declares an empty Jackson target, ignoring all incoming keys.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.golf;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubGolResHourTeeElement {
}
