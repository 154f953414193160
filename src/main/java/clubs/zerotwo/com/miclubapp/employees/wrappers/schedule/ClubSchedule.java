/*
 * Jackson reads into this empty class, skipping every JSON property given.
 */
package clubs.zerotwo.com.miclubapp.employees.wrappers.schedule;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubSchedule {
}
