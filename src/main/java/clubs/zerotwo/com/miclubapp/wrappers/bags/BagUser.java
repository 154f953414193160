/*
 * One of the member's bags with its state, date, place name, permission flags and inventory.
 * Jackson reads each field from its Spanish key, and the flags stay Strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.bags;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BagUser {

    @JsonProperty("IDTalega")
    public String id;

    @JsonProperty("Nombre")
    public String name;

    @JsonProperty("Estado")
    public String state;

    @JsonProperty("Fecha")
    public String date;

    @JsonProperty("NombreLugar")
    public String namePlace;

    /**
     * The three Permite flags are compared as the raw strings the server sends.
     */
    @JsonProperty("PermiteCrearSolicitud")
    public String allowShowCreateRequestBag;

    @JsonProperty("PermiteCancelarSolicitud")
    public String allowShowCancelRequestBag;

    @JsonProperty("PermiteVerInventario")
    public String allowShowInventory;

    /**
     * Nested BagInventory items; null when Inventario is missing.
     */
    @JsonProperty("Inventario")
    public List<BagInventory> inventory;
}
