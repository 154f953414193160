/*
 * Carries the server's answer for a hotel booking: the reservation id, the total and minimum
 * amounts as numbers along with display texts, flags and options for the pay button and partial
 * ("abono") payment, and parameter objects for payment.
 */
package clubs.zerotwo.com.miclubapp.wrappers.hotel;

import clubs.zerotwo.com.miclubapp.paGo.model.PGMCResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPercent;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPostParams;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown keys are ignored, so the object parses even when the server adds properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHotelReservation {

    @JsonProperty("IDReserva")
    public String id;
    /**
     * "Valor" and "ValorMinimo" map to doubles, and a key missing from the JSON leaves the default
     * 0.0.
     */
    @JsonProperty("Valor")
    public double valueTotal;
    @JsonProperty("ValorMinimo")
    public double minValue;
    /**
     * Ready-made display strings sent alongside the amounts; nothing here derives them from the
     * doubles.
     */
    @JsonProperty("ValorPagoTexto")
    public String valueUserText;
    @JsonProperty("ValorPagoMinimoTexto")
    public String minValueUserText;
    @JsonProperty("TextoValorMinimo")
    public String minValueText;
    @JsonProperty("BotonPago")
    public String allowPayButton;
    @JsonProperty("PagarTotalLabel")
    public String labelPayTotal;
    @JsonProperty("PagarAbonoLabel")
    public String labelPercentPay;
    @JsonProperty("IDTaloneraDisponible")
    public String idTicketAvalaible;
    @JsonProperty("PermiteSistemaAbono")
    public String allowPercentPaySystem;
    @JsonProperty("OpcionesSistemaAbono")
    public List<PayPercent> percentsSystem;
    @JsonProperty("ParametrosPaGo")
    public PGMCResponse iapago;
    @JsonProperty("ParametrosPost")
    public List<PayPostParams> paramPost;


}
