/*
 * Jackson target for the club's site options. Jackson fills the lists and the nested ClubGeoInfo
 * from their keys and ignores other properties; a missing key leaves its field null.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The site options of the club: splashes, geo reference, club data, login labels and modules.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubInformation {

    @JsonProperty("Splash")
    public List<ClubSplash> splashes;

    @JsonProperty("Georeferencia")
    public ClubGeoInfo geoInfo;

    /**
     * Both module lists use ClubModule; a module's menu is known only from the list it arrives in.
     */
    @JsonProperty("ModulosMenu")
    public List<ClubModule> appDrawerModules;

    @JsonProperty("ModulosCentro")
    public List<ClubModule> appCenterModules;

    @JsonProperty("Color")
    public String color;

    @JsonProperty("Logo")
    public String logo;

    @JsonProperty("TelefonoEmergencia")
    public String emergencyPhone;

    @JsonProperty("LabelUsuario")
    public String labelUser;

    @JsonProperty("LabelClave")
    public String labelPassword;
}
