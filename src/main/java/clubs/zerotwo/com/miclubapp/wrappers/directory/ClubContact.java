/*
 * Maps a directory contact; only its name is read, and all other keys are skipped.
 */
package clubs.zerotwo.com.miclubapp.wrappers.directory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubContact {

    @JsonProperty("Nombre")
    public String name;
}
