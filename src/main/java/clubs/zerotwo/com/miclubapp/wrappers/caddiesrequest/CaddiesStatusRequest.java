/*
 * Maps the state of a caddie request as a state key plus its display text.
 */
package clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CaddiesStatusRequest {

    /**
     * "PendientePago" while a request waits for payment.
     */
    @JsonProperty("Estado")
    public String state;

    /**
     * The text shown to the member for the state key.
     */
    @JsonProperty("EstadoTexto")
    public String stateText;
}
