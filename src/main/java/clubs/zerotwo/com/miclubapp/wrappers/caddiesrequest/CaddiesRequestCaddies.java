/*
 * Maps one caddie by id and name; CaddiesModulesContext posts a list of these back as JSON with
 * the same keys.
 */
package clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CaddiesRequestCaddies {

    @JsonProperty("IDCaddie")
    public String id;

    @JsonProperty("Nombre")
    public String name;
}
