/*
 * Maps the billings response: the category list, each holding its billings, plus the flags and
 * texts of the screen. Every flag arrives as a string; showSearchView turns allowSearch into a
 * boolean through Utils.checkShowServiceField.
 */
package clubs.zerotwo.com.miclubapp.wrappers.billing;

import clubs.zerotwo.com.miclubapp.utils.Utils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The member's billings grouped by category, with the settings of the billings screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubBillingResponse {

    @JsonProperty("Categorias")
    public List<ClubBillingCategory> categories;

    @JsonProperty("PermiteSeleccionarTodas")
    public String allowSelectAll;

    @JsonProperty("PermiteBuscar")
    public String allowSearch;

    @JsonProperty("MostrarFechaHoyBuscador")
    public String showTodayDatesSearchBar;

    @JsonProperty("MostrarDecimales")
    public String allowShowDecimal;

    @JsonProperty("TextoIntroPago")
    public String introPayText;

    @JsonProperty("TextoSeleccionarTodas")
    public String selectDeselectAllText;

    /**
     * The total arrives as text from the server; nothing here adds it up from the billings.
     */
    @JsonProperty("ValorTotal")
    public String totalValue;

    @JsonProperty("LabelTotal")
    public String totalLabel;

    @JsonProperty("ImagenLateral")
    public String lateralImage;

    @JsonProperty("TextoLateral")
    public String lateralText;

    /**
     * The date search bar is shown only when the server allows searching.
     */
    public boolean showSearchView() {
        // The rule for which strings count as on lives in Utils.checkShowServiceField, so this
        // class never compares flag strings itself.
        return Utils.checkShowServiceField(allowSearch);
    }
}
