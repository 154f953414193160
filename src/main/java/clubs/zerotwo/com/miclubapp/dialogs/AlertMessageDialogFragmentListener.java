package clubs.zerotwo.com.miclubapp.dialogs;

/**
 * Buttons of a message dialog with OK and cancel.
 */
public interface AlertMessageDialogFragmentListener {
    /**
     * OK calls doButtonPositive and cancel calls doButtonNegative; neither passes any data.
     */
    void doButtonPositive();
    void doButtonNegative();
}
