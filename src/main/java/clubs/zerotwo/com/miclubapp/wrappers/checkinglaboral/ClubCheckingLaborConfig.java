/*
 * Maps the labor check-in settings. Entry and exit each have an active icon, an inactive icon and
 * a confirmation text, and both share the active and inactive colours. The two flags stay as
 * strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Texts, icons and colours of the labor check-in screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubCheckingLaborConfig {

    @JsonProperty("TextoIntro")
    public String introText;

    @JsonProperty("LabelObservaciones")
    public String labelObservations;

    @JsonProperty("IconoEntradaActivo")
    public String iconEntryActive;

    @JsonProperty("IconoEntradaInactivo")
    public String iconEntryInactive;

    @JsonProperty("TextoConfirmacionEntrada")
    public String confirmTextEntry;

    @JsonProperty("IconoSalidaActivo")
    public String iconExitActive;

    @JsonProperty("IconoSalidaInactivo")
    public String iconExitInactive;

    @JsonProperty("TextoConfirmacionSalida")
    public String confirmTextExit;

    /**
     * Colours arrive as strings, and their format is not checked here.
     */
    @JsonProperty("ColorActivo")
    public String activeColor;

    @JsonProperty("ColorInactivo")
    public String inactiveColor;

    /**
     * When on, only the active button can be tapped.
     */
    @JsonProperty("BloquearBotones")
    public String allowBlockButtons;

    /**
     * A string flag read as is; nothing in this class converts it to a boolean.
     */
    @JsonProperty("PermiteObservaciones")
    public String allowObservations;
}
