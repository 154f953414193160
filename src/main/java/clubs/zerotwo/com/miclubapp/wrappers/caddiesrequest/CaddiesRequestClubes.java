package clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CaddiesRequestClubes {

    @JsonProperty("IDClub")
    public String id;

    @JsonProperty("Nombre")
    public String name;
}
