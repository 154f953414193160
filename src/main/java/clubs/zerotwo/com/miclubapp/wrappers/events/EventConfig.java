/*
 * Maps the events screen settings. Three flags arrive as strings and get boolean getters through
 * Utils.checkShowServiceField. The cell type, filter type, list type, header type, colours and
 * label stay as raw strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.events;

import clubs.zerotwo.com.miclubapp.utils.Utils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Settings of the events screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventConfig {

    @JsonProperty("PermiteColoresCalendario")
    public String allowCalendarColors;

    @JsonProperty("PermiteMisInscripciones")
    public String allowEventsInscriptions;

    @JsonProperty("PermiteBuscador")
    public String allowSearchEvents;

    /**
     * Kept as raw text; this class gives it no boolean or enum form.
     */
    @JsonProperty("TipoCeldaEvento")
    public String eventCellType;

    /**
     * "Buscador" for the text search, "Calendario" for the inline calendar.
     */
    @JsonProperty("TipoFiltro")
    public String eventFilterType;

    @JsonProperty("TipoListaEventos")
    public String typeEventList;

    @JsonProperty("ColorListaEventos")
    public String colorEventList;

    /**
     * "Hoy" or "Evento".
     */
    @JsonProperty("TipoHeader")
    public String headerType;

    @JsonProperty("LabelMisEventos")
    public String myEvents;

    @JsonProperty("ColorEventoSeleccionado")
    public String colorEventSelected;

    /**
     * Each getter applies the same Utils rule to its own flag, so all three read on and off values
     * alike.
     */
    public boolean isAllowCalendarColors() {
        return Utils.checkShowServiceField(allowCalendarColors);
    }

    public boolean isAllowEventsInscriptions() {
        return Utils.checkShowServiceField(allowEventsInscriptions);
    }

    public boolean isAllowSearchEvents() {
        return Utils.checkShowServiceField(allowSearchEvents);
    }
}
