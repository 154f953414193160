/*
 * Maps a service offered for caddie requests, together with its caddie categories.
 */
package clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CaddiesRequestServices {

    @JsonProperty("IDServicio")
    public String id;

    @JsonProperty("Nombre")
    public String name;

    @JsonProperty("LabelElemento")
    public String labelElement;

    /**
     * Kept as text; the categories list is read whatever this flag says.
     */
    @JsonProperty("PermiteCategorias")
    public String allowCategories;

    @JsonProperty("Categorias")
    public List<CaddieCategory> categories;
}
