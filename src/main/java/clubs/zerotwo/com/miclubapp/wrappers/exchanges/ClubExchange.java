/*
 * Maps an exchange club's Nombre, IDPais and IDCiudad JSON keys onto public string fields,
 * skipping any other key.
 */
package clubs.zerotwo.com.miclubapp.wrappers.exchanges;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubExchange {

    @JsonProperty("Nombre")
    public String name;

    @JsonProperty("IDPais")
    public String idCountry;

    @JsonProperty("IDCiudad")
    public String idCity;
}
