package clubs.zerotwo.com.miclubapp.wrappers.vaccination;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A member's vaccination record: the doses registered, the next dose to register (an id of the
 * configuration's doses), the appointment, the digital certificate's link and the vaccinated flag.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubVaccineUserInformation {

    @JsonProperty("Nombre")
    public String name;

    @JsonProperty("IDDosisSiguiente")
    public String nextDoseId;

    @JsonProperty("CitaVacunacion")
    public String appointment;

    @JsonProperty("CertificadoDigital")
    public String certificateUrl;

    /**
     * Kept as the server's text, not a boolean.
     */
    @JsonProperty("Vacunado")
    public String isVaccinated;

    /**
     * Null when Dosis is absent; an empty list when the member has none registered.
     */
    @JsonProperty("Dosis")
    public List<ClubVaccineUserDose> doses;
}
