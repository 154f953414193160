/*
 * Declares an empty Jackson target that drops every incoming key.
 */
package clubs.zerotwo.com.miclubapp.wrappers.missingobj;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MissingObjCategory {
}
