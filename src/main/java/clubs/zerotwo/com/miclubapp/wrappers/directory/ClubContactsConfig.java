/*
 * A JSON target with no fields, so all incoming keys are dropped.
 */
package clubs.zerotwo.com.miclubapp.wrappers.directory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubContactsConfig {
}
