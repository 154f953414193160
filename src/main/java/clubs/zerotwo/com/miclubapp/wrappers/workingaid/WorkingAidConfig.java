/*
 * Holds the working-aid settings as Jackson reads them from JSON, ignoring keys it does not map.
 * It has labels for the request, response and rejection screens, the icon for the delivered
 * status, and several flag fields. The flags stay as raw strings, and no method here reads them.
 * Any code that uses them must decide for itself how to read the text.
 */
package clubs.zerotwo.com.miclubapp.wrappers.workingaid;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkingAidConfig {

    @JsonProperty(value = "LabelTextoAprobacion")
    public String labelApprovalconfirmText;

    @JsonProperty(value = "LabelBotonMisSolicitudes")
    public String labelMyRequests;

    @JsonProperty(value = "LabelHeaderSeleccion")
    public String labelHeaderIntro;

    @JsonProperty(value = "LabelConfirmacionRespuestaSolicitud")
    public String labelConfirmResponseAid;

    @JsonProperty(value = "LabelConfirmacionEnvioSolicitud")
    public String labelConfirmRequestAid;

    @JsonProperty(value = "LabelMotivoRechazo")
    public String labelRejectionReason;

    /**
     * Comes in as text, like the other flag fields below, and is not turned into a boolean here.
     */
    @JsonProperty(value = "CampoTipoRechazoActivo")
    public String activeRejectTypeField;

    @JsonProperty(value = "CampoComentarioObligatorio")
    public String mandatoryCommentsField;

    @JsonProperty(value = "IconoEstadoAuxilioEntregado")
    public String iconStatusAidApproved;

    @JsonProperty(value = "LabelBotonResponderAuxilios")
    public String labelButtonResponseAids;

    @JsonProperty(value = "PermiteMostrarEstadoAuxilio")
    public String allowShowAidStatus;

    @JsonProperty(value = "PermiteMostrarMisAuxilios")
    public String allowShowMyAidsButton;

    @JsonProperty(value = "PermiteResponderAuxilios")
    public String allowResponseAids;

}
