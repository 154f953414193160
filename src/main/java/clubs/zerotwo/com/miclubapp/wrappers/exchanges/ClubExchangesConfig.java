/*
 * Holds the exchanges settings that Jackson reads from the service JSON, ignoring unknown keys,
 * and turns the two text flags for city and country into booleans.
 */
package clubs.zerotwo.com.miclubapp.wrappers.exchanges;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubExchangesConfig {
    @JsonProperty("LabelBotonCiudad")
    public String labelButtonCity;
    @JsonProperty("LabelBotonPais")
    public String labelButtonCountry;
    @JsonProperty("PermiteCiudad")
    public String bSetCity;
    @JsonProperty("PermitePais")
    public String bSetCountry;

    /**
     * True only when the flag is "S" in any letter case; a null or empty flag, or any other text,
     * gives false.
     */
    public boolean isAllowCountry() {
        if (TextUtils.isEmpty(bSetCountry)) {
            return false;
        }

        return bSetCountry.equalsIgnoreCase("S");
    }

    /**
     * Same rule as the country flag, applied to the city flag.
     */
    public boolean isAllowCity() {
        if (TextUtils.isEmpty(bSetCity)) {
            return false;
        }

        return bSetCity.equalsIgnoreCase("S");
    }

}
