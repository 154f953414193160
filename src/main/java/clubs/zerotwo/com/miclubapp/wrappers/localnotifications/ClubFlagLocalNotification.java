/*
 * Declares an empty Jackson target that ignores every key it reads.
 */
package clubs.zerotwo.com.miclubapp.wrappers.localnotifications;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubFlagLocalNotification {
}
