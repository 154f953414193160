/*
 * Empty Jackson target that ignores all properties of the JSON read.
 */
package clubs.zerotwo.com.miclubapp.employees.wrappers.access;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubLogGuest {
}
