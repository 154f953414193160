/*
 * Declares an empty Jackson target whose JSON keys are all dropped.
 */
package clubs.zerotwo.com.miclubapp.wrappers.permissions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SchoolAuth {
}
