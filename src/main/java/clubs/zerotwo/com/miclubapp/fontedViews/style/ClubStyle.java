package clubs.zerotwo.com.miclubapp.fontedViews.style;

/**
 * Font and colour style of the app's texts.
 */
public class ClubStyle {
}
