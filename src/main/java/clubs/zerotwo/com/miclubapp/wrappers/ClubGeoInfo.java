/*
 * Jackson target for the club's geo reference, nested in ClubInformation; every value, the
 * coordinates and range included, arrives and stays a String.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Geo reference of the club; Georeferenciado is "S" or "N".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubGeoInfo {

    @JsonProperty("Georeferenciado")
    public String isReferenced;

    /**
     * Kept as text; callers parse it before use.
     */
    @JsonProperty("Latitud")
    public String latitude;

    @JsonProperty("Longitud")
    public String longitude;

    @JsonProperty("Mensaje")
    public String message;

    @JsonProperty("Rango")
    public String range;
}
