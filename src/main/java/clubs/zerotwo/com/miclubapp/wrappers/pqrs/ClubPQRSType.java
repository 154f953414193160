/*
 * Declares an empty Jackson target that drops each key it reads.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pqrs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubPQRSType {
}
