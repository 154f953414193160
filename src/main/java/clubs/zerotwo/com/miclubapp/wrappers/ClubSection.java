/*
 * A list section, read by Jackson from ID, Nombre, SoloIcono and Icono or built in code through
 * the constructors; any field a constructor leaves out stays null.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubSection {

    @JsonProperty("ID")
    public String id;

    @JsonProperty("Nombre")
    public String name;

    @JsonProperty("SoloIcono")
    public String onlyIcon;

    @JsonProperty("Icono")
    public String image;

    /**
     * Jackson needs this no-argument constructor to create the object before setting fields.
     */
    public ClubSection() {
    }

    public ClubSection(String id) {
        this.id = id;
    }

    public ClubSection(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
