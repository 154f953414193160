package clubs.zerotwo.com.miclubapp.wrappers.hotel;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A field of the hotel guest form; the value the member enters is kept on the device.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHotelField {

    /**
     * Never read from or written to JSON. The value lives only on the device and starts null until
     * something sets it.
     */
    @JsonIgnore
    public String valueSelected;

    /**
     * Resets to an empty string, not null, so code that reads the value after a reset gets no
     * null.
     */
    public void cleanData() {
        valueSelected = "";
    }
}
