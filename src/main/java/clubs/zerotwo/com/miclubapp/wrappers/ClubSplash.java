/*
 * One splash image from the site options: its IDSplash, its Nombre and its Imagen, read into url.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubSplash {

    @JsonProperty("IDSplash")
    public String id;

    @JsonProperty("Nombre")
    public String name;

    @JsonProperty("Imagen")
    public String url;
}
