/*
 * Maps one past contact-register entry: id, date and hour as text, plus persons, extra data and a
 * description.
 */
package clubs.zerotwo.com.miclubapp.wrappers.contactRegister;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHistoryContactRegister {

    @JsonProperty("IDRegistroContacto")
    public String id;

    @JsonProperty("Fecha")
    public String date;

    @JsonProperty("Hora")
    public String hour;

    /**
     * The persons arrive as one string, not as a list.
     */
    @JsonProperty("Personas")
    public String persons;

    @JsonProperty("DatosAdicionales")
    public String extraData;

    @JsonProperty("Descripcion")
    public String description;
}
