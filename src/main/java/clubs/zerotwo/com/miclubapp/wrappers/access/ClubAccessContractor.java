/*
 * Jackson target with no fields; ignoreUnknown lets any JSON object map onto it.
 */
package clubs.zerotwo.com.miclubapp.wrappers.access;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubAccessContractor {
}
