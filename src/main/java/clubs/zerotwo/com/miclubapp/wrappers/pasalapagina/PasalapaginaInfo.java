/*
 * Declares an empty Jackson target, so every key is skipped.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pasalapagina;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PasalapaginaInfo {
}
