package clubs.zerotwo.com.miclubapp.wrappers;

/**
 * A row of a sectioned list: a header or a cell, with up to four texts, an image and a button.
 */
public interface ClubListable {

    String getText1();

    String getText2();

    String getText3();

    String getText4();

    /**
     * The only text with a setter, so it can change after loading.
     */
    void setText3(String text3);

    String getTextButton2Text();

    String getAvalaibleText();

    String getReservedText();

    String getImage();

    String getTag();

    boolean isListableAvailable();

    /**
     * One of the ClubListableType int values: 0 for a header, 1 for a cell.
     */
    int getListCellType();

    boolean isButton2Available();

    void setListableAvailable(boolean available);

    void setListCellType(int cellType);

    void setButton2Text(String text);
}
