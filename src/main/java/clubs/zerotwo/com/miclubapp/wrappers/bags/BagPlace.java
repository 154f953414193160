/*
 * A bag place as the service sends it: its IDLugar and its Nombre.
 */
package clubs.zerotwo.com.miclubapp.wrappers.bags;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BagPlace {

    @JsonProperty("IDLugar")
    public String id;

    @JsonProperty("Nombre")
    public String name;
}
