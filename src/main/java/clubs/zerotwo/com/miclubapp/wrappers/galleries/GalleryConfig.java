/*
 * Gallery settings read from the service JSON, ignoring unknown keys, that decide whether the
 * gallery opens as a header list or as a section grid.
 */
package clubs.zerotwo.com.miclubapp.wrappers.galleries;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GalleryConfig {

    public static final String SECTION_IMAGE_TYPE = "SeccionGrid";

    public static final String SECTION_HEADER_TYPE = "SeccionHeader";

    @JsonProperty("MisGalerias")
    public String myGalleries;

    @JsonProperty("TipoInicio")
    public String typeSection;

    /**
     * Returns the configured name only when an owner is given; a null or empty owner yields an
     * empty string.
     */
    public String getNameSectionGalleries(String owner){
        if (TextUtils.isEmpty(owner)) return "";
        return myGalleries;
    }

    public String getTypeSection() {
        // A missing start type falls back to the header type, so GalleryModuleContext then shows
        // the plain galleries list.
        if (TextUtils.isEmpty(typeSection)) return SECTION_HEADER_TYPE;
        return typeSection;
    }
}
