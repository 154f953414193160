/*
 * Holds the hotel booking settings that Jackson fills from JSON, with most settings present twice:
 * once for a stay and once for a day pass ("Pasadia"). Callers read most fields directly, and the
 * methods derive values from them. showDetailRoom turns a flag into a boolean. getValuesForm and
 * getValuesFormOnlyDay join field outputs into one bracketed string. cleanData forwards a reset
 * call to every entry of four field lists, and the two selector methods pick the stay or day-pass
 * setting from a chosen reservation type.
 */
package clubs.zerotwo.com.miclubapp.wrappers.hotel;

import android.text.TextUtils;

import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown JSON keys are skipped, so extra properties sent by the server do not make parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHotelConfiguration {
    //HOTEL PACK
    @JsonProperty("MostrarDetalleHabitacion")
    public String showDetail;
    @JsonProperty("BotonInvitado")
    public String buttonGuesst;
    @JsonProperty("BotonNinera")
    public String nannyButton;
    @JsonProperty("BotonCorral")
    public String buttonCrib;
    @JsonProperty("CamposReserva")
    public List<ClubField> fields;
    @JsonProperty("CamposInvitado")
    public List<ClubHotelField> formFieldsGuest;
    @JsonProperty("PermiteEditarinvitados")
    public String allowEditGuest;
    @JsonProperty("TiposReserva")
    public List<ClubHotelResType> types;
    @JsonProperty("PermiteOtroValorHotel")
    public String allowOtherValueHotel;

    @JsonProperty("BotonInvitadoPasadia")
    public String buttonGuesstOnlyDay;
    @JsonProperty("BotonNineraPasadia")
    public String nannyButtonOnlyDay;
    @JsonProperty("BotonCorralPasadia")
    public String buttonCribOnlyDay;
    @JsonProperty("CamposReservaPasadia")
    public List<ClubField> fieldsOnlyDay;
    @JsonProperty("CamposInvitadoPasadia")
    public List<ClubHotelField> formFieldsGuestOnlyDay;

    //GENERAL
    @JsonProperty("FormularioInvitado")
    public String guestForm;
    @JsonProperty("FormularioInvitadoPasadia")
    public String guestFormOnlyDay;
    @JsonProperty("BotonAdicional")
    public String aditionalButton;
    @JsonProperty("BotonAdicionalPasadia")
    public String aditionalButtonOnlyDay;
    @JsonProperty("Observaciones")
    public String comments;
    @JsonProperty("ObservacionesPasadia")
    public String commentsOnlyDay;
    @JsonProperty("LabelBotonPagar")
    public String labelPayButton;
    @JsonProperty("TextoLegal")
    public String legalText;

    /**
     * Read by isAllowGuestExternalOption when the selected type is "Estadia"; the Pasadia key
     * below is used for every other type.
     */
    @JsonProperty("InvitadoExternoSocio")
    public String showGuestExternalMemberOption;

    @JsonProperty("InvitadoExternoSocioPasadia")
    public String showGuestExternalMemberOptionOnlyDay;

    /**
     * Returned by getLabelCompanion for "Estadia" reservations; labelCompanionOnlyDay covers every
     * other type.
     */
    @JsonProperty("LabelBotonAcompanante")
    public String labelCompanion;
    @JsonProperty("LabelBotonAcompanantePasadia")
    public String labelCompanionOnlyDay;

    @JsonProperty("LabelDuenoReserva")
    public String memberLabelReservation;

    @JsonProperty("LabelDuenoReservaPasadia")
    public String memberLabelReservationOnlyDay;

    @JsonProperty("LabelDuenoInvitado")
    public String guestLabelReservation;

    @JsonProperty("LabelDuenoInvitadoPasadia")
    public String guestLabelReservationOnlyDay;

    @JsonProperty("TipoPago")
    public List<PayType> payTypes;

    @JsonProperty("SeleccionFechasHeaderLabel")
    public String selectDatesHeaderLabel;


    public boolean showDetailRoom() {
        // Null or empty counts as false; otherwise only "S" in either case gives true, so "N",
        // "Si" or "yes" all give false.
        if (TextUtils.isEmpty(showDetail)) return false;
        return showDetail.equalsIgnoreCase("S");
    }

    public String getValuesForm() {
        // A null list still yields the empty brackets, the same result as an empty list.
        if (fields == null) return "[]";
        String str = "[";
        for (ClubField field : fields) {
            // A comma goes in once anything has been appended, so fields returning "a" and "b"
            // give "[a,b]", while a field returning an empty string leaves str at "[" and no comma
            // follows it.
            if (!str.equals("[")) str += ",";
            str += field.getVaccineForm();
        }
        str += "]";
        return str;
    }

    public String getValuesFormOnlyDay() {
        // Same joining as getValuesForm, applied to the day-pass field list.
        if (fieldsOnlyDay == null) return "[]";
        String str = "[";
        for (ClubField field : fieldsOnlyDay) {
            if (!str.equals("[")) str += ",";
            str += field.getVaccineForm();
        }
        str += "]";
        return str;
    }

    public void cleanData(){
        // Each list is null-checked on its own because any of them can be absent from the JSON;
        // the four loops do not depend on one another's order.
        if(fields != null){
            for (ClubField clubField : fields) {
                clubField.cleanData();
            }
        }

        if(fieldsOnlyDay != null){
            for (ClubField clubField : fieldsOnlyDay) {
                clubField.cleanData();
            }
        }

        if(formFieldsGuestOnlyDay != null){
            for (ClubHotelField clubHotelField : formFieldsGuestOnlyDay) {
                clubHotelField.cleanData();
            }
        }

        if(formFieldsGuest != null){
            for (ClubHotelField clubHotelField : formFieldsGuest) {
                clubHotelField.cleanData();
            }
        }

    }

    public boolean isAllowGuestExternalOption(final ClubHotelResType selectTypeReservation){
        // With no reservation type selected, the option is reported as not allowed.
        if(selectTypeReservation == null) return false;
        // The match on "Estadia" ignores case; any other type string falls through to the OnlyDay
        // flag.
        return selectTypeReservation.type.equalsIgnoreCase("Estadia") ?
                Utils.checkShowServiceField(showGuestExternalMemberOption) :
                Utils.checkShowServiceField(showGuestExternalMemberOptionOnlyDay);
    }

    public String getLabelCompanion(final ClubHotelResType selectTypeReservation){
        // Without a selected type, an empty label is returned rather than null.
        if(selectTypeReservation == null) return "";
        return selectTypeReservation.type.equalsIgnoreCase("Estadia") ?
                labelCompanion : labelCompanionOnlyDay;
    }

}
