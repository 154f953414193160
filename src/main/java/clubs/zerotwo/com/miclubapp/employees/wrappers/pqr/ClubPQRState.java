/*
 * Empty Jackson target; ignoreUnknown makes any JSON property read without error.
 */
package clubs.zerotwo.com.miclubapp.employees.wrappers.pqr;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubPQRState {
}
