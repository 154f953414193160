/*
 * Guest-registration settings read from the service JSON, ignoring unknown keys. They cover
 * loading several guests from an uploaded file with a sample format link, the form fields to show,
 * and advertising data.
 */
package clubs.zerotwo.com.miclubapp.wrappers.guests;

import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigGuestV1 {

   /*Configuración de invitados*/

    @JsonProperty("PermiteCargarExcel")
    public String allowLoadMultipleGuests;

    /**
     * Raw text for the upload button label; no value check is made in this class.
     */
    @JsonProperty("TextoBotonCargarExcel")
    public String labelLoadMultipleGuests;

    @JsonProperty("LabelBotonEjemploFormato")
    public String labelLoadMultipleGuestsSample;

    @JsonProperty("UrlEjemploFormato")
    public String urlLoadMultipleSampleGuest;

    /**
     * Form field definitions in the JSON's order; the list is null when the key is absent.
     */
    @JsonProperty("CamposFormulario")
    public List<ClubField> fields;

    /**
     * Advertising data nested in the same response; null when the key is absent.
     */
    @JsonProperty("PublicidadInfo")
    public ClubAdResponse ads;
}
