package clubs.zerotwo.com.miclubapp.wrappers.billing;

import clubs.zerotwo.com.miclubapp.wrappers.ClubListable;
import clubs.zerotwo.com.miclubapp.wrappers.ClubListableType;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A billing row of the billings list (a CELL row under its category); serializable so it can be
 * passed to the detail screen in an Intent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubBilling implements ClubListable, Serializable {

    @JsonProperty("IDFactura")
    public String id;

    @JsonProperty("NumeroFactura")
    public String number;

    @JsonProperty("Fecha")
    public String date;

    /**
     * Amount as shown to the member; valueNumber is the same amount as a plain number.
     */
    @JsonProperty("Valor")
    public String value;

    /**
     * A string like the other server fields, so parse it before any arithmetic.
     */
    @JsonProperty("ValorNumero")
    public String valueNumber;

    @JsonProperty("Color")
    public String color;

    @JsonProperty("ColorFecha")
    public String colorDate;

    @JsonProperty("Campos")
    public List<ClubBillingField> fields;

    /**
     * Set on the device from the billings response, not sent by the server per billing.
     */
    @JsonIgnore
    public boolean showImageDetail;

    /**
     * Not read from JSON; filled on the device like showImageDetail.
     */
    @JsonIgnore
    public String imageCellDesc;

    @JsonIgnore
    public String textCellDesc;

    /**
     * Selection state of the row on the device; never read from or written to JSON.
     */
    @JsonIgnore
    public boolean isSelected;

    @Override
    public String getText1() {
        return number;
    }

    @Override
    public String getText2() {
        return date;
    }

    @Override
    public String getText3() {
        return null;
    }

    @Override
    public String getText4() {
        return value;
    }

    /**
     * No-op: text3 always reads null for a billing row.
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
        // Always available and always a CELL row; the setters below cannot change either.
        return true;
    }

    @Override
    public int getListCellType() {
        return ClubListableType.CELL.getIntValue();
    }

    @Override
    public boolean isButton2Available() {
        return false;
    }

    /**
     * Ignored, like the other setters, so the row keeps its fixed values.
     */
    @Override
    public void setListableAvailable(boolean available) {}

    @Override
    public void setListCellType(int cellType) {}

    @Override
    public void setButton2Text(String text) {}
}
