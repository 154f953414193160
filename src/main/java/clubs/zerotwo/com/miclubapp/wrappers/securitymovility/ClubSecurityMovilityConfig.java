/*
 * Declares an empty Jackson target whose keys are all ignored.
 */
package clubs.zerotwo.com.miclubapp.wrappers.securitymovility;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubSecurityMovilityConfig {
}
