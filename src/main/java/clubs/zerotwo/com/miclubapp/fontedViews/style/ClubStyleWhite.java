package clubs.zerotwo.com.miclubapp.fontedViews.style;

/**
 * Style for the white theme.
 */
public class ClubStyleWhite extends ClubStyle {
}
