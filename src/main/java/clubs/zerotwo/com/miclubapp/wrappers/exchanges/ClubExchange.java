package clubs.zerotwo.com.miclubapp.wrappers.exchanges;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubExchange {
}
