package clubs.zerotwo.com.miclubapp.dialogs;

/**
 * Single-choice list dialog; ClubBaseFragment.showListChoiceDialog shows it and reports the
 * choice through SingleChoiceFragmentListener.
 */
public class SingleChoiceDialogFragment {

    public interface SingleChoiceFragmentListener {
        /**
         * index is the position of item in the list of choices shown.
         */
        void onChoicesSelected(String item, int index);
    }
}
