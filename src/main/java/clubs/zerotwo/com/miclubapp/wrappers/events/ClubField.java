package clubs.zerotwo.com.miclubapp.wrappers.events;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.io.JsonStringEncoder;

/**
 * A form field sent by the server; the value the member enters is kept on the device.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubField {

    @JsonProperty("IDCampo")
    public String id;

    @JsonProperty("EtiquetaCampo")
    public String label;

    /**
     * The member's answer as text; null until set, and "" after cleanData.
     */
    @JsonIgnore
    public String valueSelected;

    /**
     * The chosen item when the field is a selection; null otherwise.
     */
    @JsonIgnore
    public Object objValueSelected;

    /**
     * The field and its value as one JSON object, e.g. {"IDCampo":"4","Valor":"Yes"}; a missing
     * value is sent as "".
     */
    public String getVaccineForm() {
        String value = valueSelected == null ? "" : valueSelected;
        // Quotes and backslashes in the value are escaped, so 5" tall is sent as 5\" tall.
        return "{\"IDCampo\":\"" + id + "\",\"Valor\":\""
                + new String(JsonStringEncoder.getInstance().quoteAsString(value)) + "\"}";
    }

    public void cleanData() {
        // Clears to "" rather than null; getVaccineForm sends "" in both cases.
        valueSelected = "";
        objValueSelected = null;
    }
}
