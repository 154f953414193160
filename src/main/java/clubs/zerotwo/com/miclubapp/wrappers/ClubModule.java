package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A module of the app's menu, as the site options send it and the app_module table stores it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubModule {

    @JsonProperty("IDModulo")
    public String id;

    @JsonProperty("NombreModulo")
    public String name;

    @JsonProperty("Icono")
    public String icon;

    /**
     * Orden is text, so sorting by it directly puts "10" before "2".
     */
    @JsonProperty("Orden")
    public String order;

    @JsonProperty("TipoModulo")
    public String typeModule;

    @JsonProperty("TieneSubmodulos")
    public String hasSubmodules;

    @JsonProperty("MostrarBadge")
    public String showBadgeNotification;

    /** Menu section (ClubConstants.DRAWER_MODULES or CENTER_MODULES); stored, not sent. */
    public int typeSection;

    /**
     * Views that show a module by toString get its name, which is null when the reply had none.
     */
    @Override
    public String toString() {
        return name;
    }
}
