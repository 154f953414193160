/*
 * Reading any JSON object into this class succeeds and keeps nothing.
 */
package clubs.zerotwo.com.miclubapp.wrappers.diagnosic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubDiagnosicValidation {
}
