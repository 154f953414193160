/*
 * Declares an empty Jackson target that ignores each incoming key.
 */
package clubs.zerotwo.com.miclubapp.wrappers.jobvacancies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JobVacancyConfig {
}
