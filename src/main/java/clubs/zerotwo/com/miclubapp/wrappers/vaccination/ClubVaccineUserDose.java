/*
 * Binds one registered dose of a member: its IDDosis id, name, brand and detail, each as an
 * unparsed string.
 */
package clubs.zerotwo.com.miclubapp.wrappers.vaccination;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubVaccineUserDose {

    @JsonProperty("IDDosis")
    public String id;

    @JsonProperty("Nombre")
    public String name;

    @JsonProperty("Marca")
    public String brand;

    @JsonProperty("Detalle")
    public String detail;
}
