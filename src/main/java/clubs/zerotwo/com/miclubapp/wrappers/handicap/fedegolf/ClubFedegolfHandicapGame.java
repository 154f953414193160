/*
 * Declares an empty Jackson target, ignoring all keys of its JSON.
 */
package clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubFedegolfHandicapGame {
}
