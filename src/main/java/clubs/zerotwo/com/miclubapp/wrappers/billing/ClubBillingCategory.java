/*
 * Maps one billing category from the server and shows it in the shared list as a header row.
 * getText1 gives the name, getListCellType returns the HEADER value, and the other texts come back
 * null. The category's billings each report themselves as CELL rows, so they can be listed under
 * it.
 */
package clubs.zerotwo.com.miclubapp.wrappers.billing;

import clubs.zerotwo.com.miclubapp.wrappers.ClubListable;
import clubs.zerotwo.com.miclubapp.wrappers.ClubListableType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A billing category, shown as a HEADER row above its billings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubBillingCategory implements ClubListable {

    @JsonProperty("Nombre")
    public String name;

    /**
     * The billings under this category, read as ClubBilling rows; null if the server leaves the
     * key out.
     */
    @JsonProperty("Facturas")
    public List<ClubBilling> billings;

    @Override
    public String getText1() {
        return name;
    }

    @Override
    public String getText2() {
        return null;
    }

    @Override
    public String getText3() {
        return null;
    }

    @Override
    public String getText4() {
        return null;
    }

    /**
     * The row texts are fixed by the getters, so this setter keeps nothing and a call to it
     * changes no output.
     */
    @Override
    public void setText3(String text3) {}

    @Override
    public String getTextButton2Text() {
        return null;
    }

    @Override
    public String getAvalaibleText() {
        return null;
    }

    @Override
    public String getReservedText() {
        return null;
    }

    @Override
    public String getImage() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public boolean isListableAvailable() {
        return true;
    }

    @Override
    public int getListCellType() {
        return ClubListableType.HEADER.getIntValue();
    }

    @Override
    public boolean isButton2Available() {
        return false;
    }

    /**
     * Availability is always true and the cell type is always HEADER; these setters store no
     * value, so calling them changes neither.
     */
    @Override
    public void setListableAvailable(boolean available) {}

    @Override
    public void setListCellType(int cellType) {}

    @Override
    public void setButton2Text(String text) {}
}
