/*
 * Represents one of a member's hotel reservations, which Jackson fills from JSON and the app shows
 * in a shared list through the ClubListable interface. The four getText methods build the cell
 * lines from the room, dates, type and state, fetching labels from string resources by id. The
 * remaining listable getters return fixed values, and the setters ignore their input. The object
 * can also be passed between Android components as a Parcelable, which requires writeToParcel and
 * readFromParcel to handle fields in the same order.
 */
package clubs.zerotwo.com.miclubapp.wrappers.hotel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.ClubListable;
import clubs.zerotwo.com.miclubapp.wrappers.ClubListableType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHotelMemReservation implements ClubListable, Parcelable {

    @JsonProperty("IDReserva")
    public String id;
    @JsonProperty("IDSocio")
    public String idMember;
    @JsonProperty("IDHabitacion")
    public String idRoom;
    /**
     * Holds the "AdicionalHabitacion" value that the isAllowAditional() method reads; the field
     * named isAllowAditional holds the separate "Adicional" key.
     */
    @JsonProperty("AdicionalHabitacion")
    public String allowAditional;
    @JsonProperty("AdicionalPasadia")
    public String isAllowAditionalOnlyDay;
    @JsonProperty("IDTipoHabitacion")
    public String idTypeRoom;
    @JsonProperty("NombreHabitacion")
    public String nameRoom;
    @JsonProperty("NumeroHabitacion")
    public String numberRooom;
    @JsonProperty("CapacidadHabitacion")
    public String capacityRoom;
    @JsonProperty("CapacidadPasadia")
    public String capacityOnlyDay;
    @JsonProperty("Temporada")
    public String season;
    @JsonProperty("CabezaReserva")
    public String headerReservation;
    @JsonProperty("RealizadaPor")
    public String nameReservation;
    @JsonProperty("Estado")
    public String state;
    @JsonProperty("FechaInicio")
    public String entryDate;
    @JsonProperty("FechaFin")
    public String exitDate;
    @JsonProperty("Ninera")
    public String nanny;
    @JsonProperty("Corral")
    public String crib;
    @JsonProperty("Valor")
    public String value;
    @JsonProperty("Acompanantes")
    public List<String> guests;
    @JsonProperty("DatosInvitado")
    public List<ClubHotelGuess> guestData;
    @JsonProperty("TipoReserva")
    public String reservationType;
    @JsonProperty("TipoReservaLabel")
    public String reservationTypeLabel;

    @JsonProperty("Adicional")
    public String isAllowAditional;

    @Override
    public String getText1() {
        // Gives a line such as "Header : Name", joining the reservation head and the person who
        // made it with " : ".
        return headerReservation+" : "+nameReservation;
    }

    @Override
    public String getText2() {
        // Returns blank only when both room name and number are empty; otherwise both are joined,
        // as in "Suite | 12".
        if(TextUtils.isEmpty(nameRoom) && TextUtils.isEmpty(numberRooom)) return "";
        return nameRoom+" | "+numberRooom;
    }

    @Override
    public String getText3() {
        // Each label lookup passes a resource id with a literal alongside it, such as "From" here.
        String from = Utils.getResourceStringContext(R.string.hotel_reservation_member_from, "From");
        String to = Utils.getResourceStringContext(R.string.hotel_reservation_member_to, "To");
        // Builds a single line in the form "From: <entry> To : <exit>" from the date strings as
        // received.
        return from +": "+entryDate+" "+to+" : "+exitDate;
    }

    @Override
    public String getText4() {
        String statusLabel = Utils.getResourceStringContext(R.string.hotel_reservation_state, "Status: ");
        String typeLabel = Utils.getResourceStringContext(R.string.hotel_reservation_type, "Type: ");
        // Yields two lines: the type label followed by reservationTypeLabel, then a newline, then
        // the status label followed by state.
        return typeLabel+reservationTypeLabel+"\n"+statusLabel+ state;
    }

    /**
     * Does nothing, because the third line is always computed from the dates and any assigned text
     * is discarded.
     */
    @Override
    public void setText3(String text3) {}

    /**
     * No second-button text, availability text, reserved text, image or tag is supplied; these
     * getters all return null.
     */
    @Override
    public String getTextButton2Text() {
        return null;
    }

    @Override
    public String getAvalaibleText() {
        return null;
    }

    @Override
    public String getReservedText() {
        return null;
    }

    @Override
    public String getImage() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public boolean isListableAvailable() {
        // Every reservation is listed as available, and setListableAvailable below cannot change
        // that.
        return true;
    }

    @Override
    public int getListCellType() {
        // Every reservation renders as a plain CELL, and setListCellType below cannot change that.
        return ClubListableType.CELL.getIntValue();
    }

    @Override
    public boolean isButton2Available() {
        // Reports the second button as available even though its text getter returns null.
        return true;
    }

    @Override
    public void setListableAvailable(boolean available) {

    }

    @Override
    public void setListCellType(int cellType) {

    }

    @Override
    public void setButton2Text(String text) {

    }

    /**
     * No-argument constructor, which Jackson uses to create the object before setting the
     * annotated fields.
     */
    public ClubHotelMemReservation(){

    }

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them.
     */
    public ClubHotelMemReservation(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Parcelable requires this static CREATOR so Android can rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        public ClubHotelMemReservation createFromParcel(Parcel source) {
            return new ClubHotelMemReservation(source);
        }

        public ClubHotelMemReservation[] newArray(int size) {
            return new ClubHotelMemReservation[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in a fixed order that readFromParcel mirrors line for line; adding,
        // moving or removing a write without the matching read shifts every later value.
        dest.writeString(id);
        dest.writeString(idMember);
        dest.writeString(idRoom);
        dest.writeString(allowAditional);
        dest.writeString(idTypeRoom);
        dest.writeString(nameRoom);
        dest.writeString(numberRooom);
        dest.writeString(capacityRoom);
        dest.writeString(season);
        dest.writeString(headerReservation);
        dest.writeString(nameReservation);
        dest.writeString(state);
        dest.writeString(entryDate);
        dest.writeString(exitDate);
        dest.writeString(nanny);
        dest.writeString(crib);
        dest.writeString(value);
        dest.writeString(isAllowAditional);
        // The two lists are written last, the string list before the typed list, matching the read
        // side.
        dest.writeStringList(guests);
        dest.writeTypedList(guestData);
    }

    private void readFromParcel(final Parcel input) {
        id = input.readString();
        idMember = input.readString();
        idRoom = input.readString();
        allowAditional = input.readString();
        idTypeRoom = input.readString();
        nameRoom = input.readString();
        numberRooom = input.readString();
        capacityRoom = input.readString();
        season = input.readString();
        headerReservation = input.readString();
        nameReservation = input.readString();
        state = input.readString();
        entryDate = input.readString();
        exitDate = input.readString();
        nanny = input.readString();
        crib = input.readString();
        value = input.readString();
        isAllowAditional = input.readString();
        // readStringList and readTypedList fill an existing list, so fresh lists are created
        // first; guestData entries are rebuilt through ClubHotelGuess.CREATOR.
        guests = new ArrayList<>();
        input.readStringList(guests);
        guestData = new ArrayList<>();
        input.readTypedList(guestData, ClubHotelGuess.CREATOR);

    }

    public boolean isAllowAditional(){
        // Checks the "AdicionalHabitacion" value: null or empty gives false, and only "S" in
        // either case gives true.
        if(TextUtils.isEmpty(allowAditional)) return false;
        return allowAditional.equalsIgnoreCase("S");
    }
}
