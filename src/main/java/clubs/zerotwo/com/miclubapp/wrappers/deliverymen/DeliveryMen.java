/*
 * Has no fields, so Jackson skips every key of the object it reads.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliverymen;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeliveryMen {
}
