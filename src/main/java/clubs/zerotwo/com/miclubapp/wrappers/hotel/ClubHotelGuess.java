/*
 * Makes a hotel guest parcelable while carrying no state across the parcel: writing adds nothing,
 * and reading builds a fresh guest.
 */
package clubs.zerotwo.com.miclubapp.wrappers.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A guest of a hotel reservation; parcelable because it travels inside ClubHotelMemReservation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHotelGuess implements Parcelable {

    public ClubHotelGuess() {
    }

    public static final Parcelable.Creator<ClubHotelGuess> CREATOR = new Parcelable.Creator<ClubHotelGuess>() {
        public ClubHotelGuess createFromParcel(Parcel source) {
            // Reads nothing from the parcel, which matches writeToParcel writing nothing.
            return new ClubHotelGuess();
        }

        public ClubHotelGuess[] newArray(int size) {
            return new ClubHotelGuess[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since the guest holds no file descriptors.
        return 0;
    }

    /**
     * Writes no fields, so a guest is rebuilt blank on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
