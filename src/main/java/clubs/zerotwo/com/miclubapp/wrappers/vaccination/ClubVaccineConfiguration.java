/*
 * Holds the club's vaccination settings as Jackson reads them from JSON, ignoring keys it does not
 * map. Most members are screen labels, and the yes/no flags are kept as raw strings. The helper
 * methods work on the parsed lists. One decides whether the vaccine entity is picked from a list.
 * One joins the edit fields into an array string. One clears what the user chose in those fields.
 * One finds a dose by its id.
 */
package clubs.zerotwo.com.miclubapp.wrappers.vaccination;

import android.text.TextUtils;

import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubVaccineConfiguration {

    /**
     * isSelectEntityType compares typeEntityField against this value without regard to case.
     */
    public static final String TYPE_ENTITY_SELECTION = "Seleccion";
    public static final String TYPE_ENTITY_TEXT = "Texto";

    @JsonProperty(value = "MostrarRegistrarCarneGobierno")
    public String showRegisterGovCard;

    @JsonProperty(value = "LabelRegistrarCarneGobierno")
    public String labelRegisterGovCard;

    @JsonProperty(value = "IntroRegistrarCarneGobierno")
    public String introRegisterGovCard;

    @JsonProperty(value = "LabelEstaVacunado")
    public String labelIsVaccine;

    @JsonProperty(value = "TerminosHtmlEstaVacunado")
    public String legalText;

    @JsonProperty(value = "PreguntarTerminos")
    public String allowAskTerms;

    @JsonProperty(value = "LabelSi")
    public String yesLabel;

    @JsonProperty(value = "LabelNo")
    public String noLabel;

    @JsonProperty(value = "LabelNoQuieroVacunar")
    public String noWantLabel;

    @JsonProperty(value = "PermiteNoQuieroVacunar")
    public String allowNoWantVaccine;


    @JsonProperty(value = "LabelMarcaVacuna")
    public String brandLabel;

    @JsonProperty(value = "LabelLugarVacunacion")
    public String placeLabel;

    @JsonProperty(value = "LabelRegistrarVacuna")
    public String labelRegisterVaccine;

    @JsonProperty(value = "LabelEntidadVacuna")
    public String entityLabel;
    @JsonProperty(value = "TipoCampoEntidad")
    public String typeEntityField;

    @JsonProperty(value = "Entidades")
    public List<ClubVaccineEntity> entities;

    @JsonProperty(value = "LabelBotonEliminarTodas")
    public String labelDeleteAllButton;

    @JsonProperty(value = "LabelConfirmarEliminarTodas")
    public String labelConfirmDelete;

    @JsonProperty(value = "LabelRegistrarCitaVacuna")
    public String labelRegisterDateVaccine;

    @JsonProperty(value = "LabelBotonEditarDosis")
    public String labelEditButton;

    @JsonProperty(value = "CampoEditar")
    public List<ClubField> fields;

    @JsonProperty(value = "TextoVerCertificadoDigital")
    public String labelShowDigitalCertified;

    @JsonProperty(value = "ImagenEjemploPdfCertificado")
    public String imageSampleDigital;

    @JsonProperty(value = "TextoEjemploPdfCertificado")
    public String textSampleDigital;

    @JsonProperty(value = "LabelTextoCarnetFamilia")
    public String labelFamilyIntro;

    @JsonProperty(value = "Dosis")
    public List<ClubVaccineDose> doses;

    /**
     * Null or empty typeEntityField gives false, while "seleccion" or "SELECCION" gives true.
     */
    public boolean isSelectEntityType() {
        if (TextUtils.isEmpty(typeEntityField)) return false;
        return typeEntityField.equalsIgnoreCase(ClubVaccineConfiguration.TYPE_ENTITY_SELECTION);
    }

    /**
     * Builds a bracketed, comma-separated text from each field's getVaccineForm, for example
     * "[A,B]" for two fields, and "[]" when fields is null or empty. A comma goes in only when the
     * text is no longer exactly "[". So if the first form is empty, the second gets no comma in
     * front of it.
     */
    public String getValuesForm() {
        if (fields == null) return "[]";
        String response = "[";
        for (ClubField field : fields) {
            if (!response.equals("[")) response += ",";
            response += field.getVaccineForm();
        }
        return response + "]";
    }

    /**
     * Returns false only when fields is null. An empty list still returns true. Each field's text
     * and object selections are both reset.
     */
    public boolean cleanFields() {
        if (fields == null) return false;
        for (ClubField field : fields) {
            field.valueSelected = "";
            field.objValueSelected = null;
        }
        return true;
    }

    /**
     * Returns null for an empty nextId or missing doses. Otherwise it returns the first dose whose
     * id matches nextId exactly, with case counting, or null when none match.
     */
    public ClubVaccineDose findDoseNextUser(String nextId) {
        if (TextUtils.isEmpty(nextId)) return null;
        if (doses == null) return null;
        for (ClubVaccineDose item : doses) {
            if (item.id.equals(nextId)) return item;
        }
        return null;
    }
}
