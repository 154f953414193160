package clubs.zerotwo.com.miclubapp.wrappers.billing;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One coloured detail line of a billing; serializable because it travels inside ClubBilling.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubBillingField implements Serializable {

    /**
     * Colour of this line's text; both values are kept as the server sends them.
     */
    @JsonProperty("Color")
    public String color;

    @JsonProperty("Texto")
    public String text;
}
