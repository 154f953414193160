package clubs.zerotwo.com.miclubapp.wrappers.bags;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BagInventory {

    @JsonProperty("IDObjeto")
    public String id;

    @JsonProperty("NombreObjeto")
    public String nameObject;

    /**
     * Stock is text, while itemsRequested is read as an int and stays 0 when CantidadSolicitada is
     * missing.
     */
    @JsonProperty("Existencias")
    public String stock;

    @JsonProperty("Observaciones")
    public String observations;

    /**
     * Count of this object in the request; shown through a %d format text.
     */
    @JsonProperty("CantidadSolicitada")
    public int itemsRequested;
}
