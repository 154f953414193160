/*
 * Maps one check-in reminder: its day-hour id, title, message, day and hour, all as strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A check-in reminder; stored in the club_local_checkinglaboral_notification table.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubCheckingNotification {

    @JsonProperty("IDDiaHora")
    public String idDayHour;

    @JsonProperty("Titulo")
    public String title;

    @JsonProperty("Mensaje")
    public String message;

    /**
     * The day and the hour come as separate strings, not as one parsed time.
     */
    @JsonProperty("Dia")
    public String day;

    @JsonProperty("Hora")
    public String hour;
}
