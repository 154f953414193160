package clubs.zerotwo.com.miclubapp.wrappers;

/**
 * Row types of a sectioned list, as the int that ClubListable.getListCellType returns.
 */
public enum ClubListableType {
    /**
     * Rows return these ints from getListCellType; changing one changes what existing rows mean.
     */
    HEADER(0),
    CELL(1);

    private final int intValue;

    ClubListableType(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }
}
