/*
 * Declares an empty Jackson target, so each key is dropped.
 */
package clubs.zerotwo.com.miclubapp.wrappers.poll;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubPollConfig {
}
