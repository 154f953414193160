package clubs.zerotwo.com.miclubapp.wrappers.contactRegister;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHistoryContactRegister {
}
