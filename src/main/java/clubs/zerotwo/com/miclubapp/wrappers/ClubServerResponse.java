package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Envelope of every service reply: the status flag, the server message and the payload.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubServerResponse<T> {

    /**
     * A missing status reads as false, and a missing data as null.
     */
    @JsonProperty("status")
    public boolean status;

    @JsonProperty("message")
    public String message;

    @JsonProperty("data")
    public T data;
}
