package clubs.zerotwo.com.miclubapp.wrappers.submodules;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A section of a module that belongs to a submodule.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubSubSec implements Serializable {

    /**
     * ClubSubmoduleInfo writes its list with Parcel.writeList, which stores each ClubSubSec as a
     * Serializable. Every field added here must be Serializable too, or parceling fails.
     */
    @JsonProperty("IDSeccionEvento")
    public String idEventSection;
}
