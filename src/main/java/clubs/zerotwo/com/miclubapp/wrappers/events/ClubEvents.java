package clubs.zerotwo.com.miclubapp.wrappers.events;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * An event of a section; serializable so it can be passed to the detail screen in an Intent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubEvents implements Serializable {

    @JsonProperty("IDEvento")
    public String idEvent;

    @JsonProperty("Titulo")
    public String title;

    /**
     * Links the event to the section whose name goes into tagName.
     */
    @JsonProperty("IDSeccion")
    public String idSection;

    /**
     * Kept as the server's string; parse it before comparing dates.
     */
    @JsonProperty("Fecha")
    public String date;

    /**
     * Name of the event's section, filled in on the device.
     */
    @JsonIgnore
    public String tagName;
}
