package clubs.zerotwo.com.miclubapp.dialogs;

/**
 * Receives the date picked in a date dialog (month counted from 0, as in Calendar).
 */
public interface DateDialogFragmentListener {
    /**
     * The day is the day of the month and counts from 1, unlike the month.
     */
    void onDateSelected(int year, int month, int day);
}
