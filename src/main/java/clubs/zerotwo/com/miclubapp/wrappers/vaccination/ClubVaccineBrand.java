/*
 * Binds a vaccine brand's IDMarca and Nombre keys to id and name, ignoring other keys.
 */
package clubs.zerotwo.com.miclubapp.wrappers.vaccination;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubVaccineBrand {

    @JsonProperty("IDMarca")
    public String id;

    @JsonProperty("Nombre")
    public String name;
}
