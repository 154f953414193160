/*
 * Holds one raffle date, read from the Fecha key as an unparsed string.
 */
package clubs.zerotwo.com.miclubapp.wrappers.raffleReservations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubRaffleDate {

    @JsonProperty("Fecha")
    public String date;
}
