package clubs.zerotwo.com.miclubapp.view;

/**
 * Told which section button of a SectionScrollView was tapped.
 */
public interface SectionScrollButtonClickListener {
    /**
     * sender is the zero-based position of the tapped section in the list given to
     * inflateScrollView.
     */
    void onSectionButtonClicked(int sender);
}
