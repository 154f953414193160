/*
 * Maps one past diagnostic entry with its id, date, hour, extra data and description, each kept as
 * the server's text.
 */
package clubs.zerotwo.com.miclubapp.wrappers.diagnosic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHistoryDiagnosic {

    @JsonProperty("IDDiagnostico")
    public String id;

    @JsonProperty("Fecha")
    public String date;

    @JsonProperty("Hora")
    public String hour;

    @JsonProperty("DatosAdicionales")
    public String extraData;

    @JsonProperty("Descripcion")
    public String description;
}
