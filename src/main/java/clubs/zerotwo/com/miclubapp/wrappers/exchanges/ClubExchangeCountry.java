/*
 * Binds a country's IDPais and Nombre JSON keys to id and name, dropping every other key.
 */
package clubs.zerotwo.com.miclubapp.wrappers.exchanges;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubExchangeCountry {

    @JsonProperty("IDPais")
    public String id;

    @JsonProperty("Nombre")
    public String name;
}
