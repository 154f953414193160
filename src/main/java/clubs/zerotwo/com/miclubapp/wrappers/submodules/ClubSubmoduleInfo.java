/*
 * Carries a submodule's SeccionesEvento list, filled either by Jackson or rebuilt from a parcel.
 * writeToParcel writes the one list and the parcel constructor reads it back, so both must keep
 * the same single field in the same order.
 */
package clubs.zerotwo.com.miclubapp.wrappers.submodules;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The sections a submodule shows; travels in fragment arguments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubSubmoduleInfo implements Parcelable {

    @JsonProperty("SeccionesEvento")
    public List<ClubSubSec> secEvent;

    public ClubSubmoduleInfo() {
    }

    protected ClubSubmoduleInfo(Parcel in) {
        // ClubSubSec's class loader lets the reader rebuild each entry, which writeList stored as
        // a Serializable; a list written as null reads back as null.
        secEvent = in.readArrayList(ClubSubSec.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the parcel constructor, which reads exactly this one list.
        dest.writeList(secEvent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Creator<ClubSubmoduleInfo> CREATOR = new Creator<ClubSubmoduleInfo>() {
        @Override
        public ClubSubmoduleInfo createFromParcel(Parcel in) {
            return new ClubSubmoduleInfo(in);
        }

        @Override
        public ClubSubmoduleInfo[] newArray(int size) {
            return new ClubSubmoduleInfo[size];
        }
    };
}
