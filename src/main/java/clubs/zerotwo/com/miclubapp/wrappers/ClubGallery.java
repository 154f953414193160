/*
 * Jackson target that keeps only the gallery's Nombre, read into name, and ignores any other
 * property.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubGallery {

    @JsonProperty("Nombre")
    public String name;
}
