/*
 * Jackson reads JSON into this empty class, ignoring every property.
 */
package clubs.zerotwo.com.miclubapp.employees.wrappers.access2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubAccess2Configuration {
}
