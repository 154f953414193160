package clubs.zerotwo.com.miclubapp.dialogs;

/**
 * Buttons of a dialog with a text area; the two outer buttons receive the text typed.
 */
public interface AlertInputTextAreaDialogFragmentListener {
    /**
     * The button between the two others; it receives no text.
     */
    void doButtonIntern();
    void doButtonPositive(String text);
    void doButtonNegative(String text);
}
