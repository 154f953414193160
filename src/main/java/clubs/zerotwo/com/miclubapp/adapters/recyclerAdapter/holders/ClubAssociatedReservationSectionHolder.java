/*
 * Binds a reservation-module tile in a RecyclerView as either a text card (name plus icon) or an
 * icon-only card, chosen from module.onlyIcon through Utils.checkShowServiceField. The constructor
 * looks up both cards' views once. setData shows one card and hides the other, loads the icon into
 * the visible card's image with that card's progress bar, and sends a tap on that card to the
 * OnItemListener. The image options come from ClubBaseHolder.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.view.ClubSimpleImageLoadingListener;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubAssociatedReservation;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ClubAssociatedReservationSectionHolder extends ClubBaseHolder {

    /**
     * These are alternative containers; each bind makes exactly one of them visible.
     */
    ViewGroup parentText;
    ViewGroup parentImage;
    TextView title1;
    ImageView imageView, imageView2;
    ProgressBar progress, progress2;

    public ClubAssociatedReservationSectionHolder(View v) {
        super(v);
        parentText = (ViewGroup) v.findViewById(R.id.card_view_text);
        parentImage = (ViewGroup) v.findViewById(R.id.card_view_image);
        title1 =  (TextView) v.findViewById(R.id.title1);
        imageView = (ImageView) v.findViewById(R.id.image);
        imageView2 = (ImageView) v.findViewById(R.id.image2);
        progress = (ProgressBar) v.findViewById(R.id.progress);
        progress2 = (ProgressBar) v.findViewById(R.id.progress2);
    }

    public void setData(String colorClub, final ClubAssociatedReservation module, final OnItemListener listener) {

        // Only the text card is tinted with the club color; the icon-only card keeps its layout
        // styling.
        Utils.setColor(parentText, colorClub);

        // The text card is used when checkShowServiceField reports onlyIcon as not set; otherwise
        // the icon-only card is used.
        if (!Utils.checkShowServiceField(module.onlyIcon)){
            parentText.setVisibility(View.VISIBLE);
            parentImage.setVisibility(View.GONE);

            title1.setText(module.name);
            if (!TextUtils.isEmpty(module.icon)) {
                // Each card has its own image and progress pair, so the loader targets imageView
                // and progress here, and imageView2 and progress2 in the other branch.
                ImageLoader.getInstance().displayImage(module.icon, imageView, options, new ClubSimpleImageLoadingListener(progress));
            } else {
                imageView.setImageResource(R.drawable.thumbail_empty);
                progress.setVisibility(View.GONE);
            }

            // Only the visible card gets a click listener. The listener is called without a null
            // check, so callers pass a non-null one.
            parentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onHomeItemSelected(module);
                }
            });

        }
        else {
            parentText.setVisibility(View.GONE);
            parentImage.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(module.icon)) {
                ImageLoader.getInstance().displayImage(module.icon, imageView2, options, new ClubSimpleImageLoadingListener(progress2));
            } else {
                imageView2.setImageResource(R.drawable.thumbail_empty);
                progress2.setVisibility(View.GONE);
            }

            parentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onHomeItemSelected(module);
                }
            });
        }
    }

    /**
     * Receives the bound module when either card is tapped.
     */
    public interface OnItemListener {
        public void onHomeItemSelected(ClubAssociatedReservation module);
    }
}
