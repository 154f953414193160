/*
 * Holds the request, cancel and inventory texts read from a server JSON object; keys this class
 * does not map are skipped.
 */
package clubs.zerotwo.com.miclubapp.wrappers.bags;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreConfig {

    @JsonProperty("TextoSolicitar")
    public String requestText;

    @JsonProperty("TextoCancelar")
    public String cancelText;

    @JsonProperty("TextoInventario")
    public String inventoryText;
}
