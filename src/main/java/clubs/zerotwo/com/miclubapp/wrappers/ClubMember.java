/*
 * Jackson target for a club member's record. Each property is read from its Spanish JSON key into
 * a String field; absent keys leave null and unknown ones are ignored.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubMember {

    @JsonProperty("IDSocio")
    public String idMember;

    @JsonProperty("IDClub")
    public String idClub;

    @JsonProperty("Correo")
    public String email;

    @JsonProperty("Nombre")
    public String name;

    @JsonProperty("Beneficiario")
    public String beneficiary;

    @JsonProperty("Foto")
    public String photo;

    @JsonProperty("CodigoBarras")
    public String barCode;

    /**
     * Holds the Accion value under the name number.
     */
    @JsonProperty("Accion")
    public String number;

    @JsonProperty("TipoSocio")
    public String typeMember;

    @JsonProperty("CarnetSeguridad")
    public String securityCard;

    @JsonProperty("Estado")
    public String state;

    /**
     * Kept as the raw string the server sends.
     */
    @JsonProperty("LabelsPersonalizados")
    public String customLabels;
}
