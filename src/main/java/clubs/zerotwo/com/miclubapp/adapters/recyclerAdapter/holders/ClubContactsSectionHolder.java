/*
 * Binds a contacts-section tile in a RecyclerView as either a text card with name and image or an
 * image-only card, picked from module.onlyIcon via Utils.checkShowServiceField. The constructor
 * caches the views of both cards. setData makes one card visible and hides the other, loads
 * module.getImage() into that card's image view with its own progress bar, and wires that card's
 * tap to OnItemListener. The display options come from ClubBaseHolder.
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
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ClubContactsSectionHolder extends ClubBaseHolder {

    /**
     * These are two mutually exclusive containers; setData shows one and hides the other.
     */
    ViewGroup parentText;
    ViewGroup parentImage;
    TextView title1;
    ImageView imageView, imageView2;
    ProgressBar progress, progress2;

    public ClubContactsSectionHolder(View v) {
        super(v);
        parentText = (ViewGroup) v.findViewById(R.id.card_view_text);
        parentImage = (ViewGroup) v.findViewById(R.id.card_view_image);
        title1 =  (TextView) v.findViewById(R.id.title1);
        imageView = (ImageView) v.findViewById(R.id.image);
        imageView2 = (ImageView) v.findViewById(R.id.image2);
        progress = (ProgressBar) v.findViewById(R.id.progress);
        progress2 = (ProgressBar) v.findViewById(R.id.progress2);
    }

    public void setData(String colorClub, final ClubSection module, final OnItemListener listener) {

        // The club color is applied only to the text card, even when the image-only card is the
        // one shown.
        Utils.setColor(parentText, colorClub);

        // An onlyIcon value that checkShowServiceField does not accept selects the text card; an
        // accepted value selects the image-only card.
        if (!Utils.checkShowServiceField(module.onlyIcon)){
            parentText.setVisibility(View.VISIBLE);
            parentImage.setVisibility(View.GONE);

            title1.setText(module.name);
            // An empty or null image URL shows the placeholder and hides the spinner immediately
            // instead of starting a load.
            if (!TextUtils.isEmpty(module.getImage())) {
                ImageLoader.getInstance().displayImage(module.getImage(), imageView, options, new ClubSimpleImageLoadingListener(progress));
            } else {
                imageView.setImageResource(R.drawable.thumbail_empty);
                progress.setVisibility(View.GONE);
            }

            // The listener is invoked without a null check, so setData expects a non-null
            // listener.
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

            if (!TextUtils.isEmpty(module.getImage())) {
                ImageLoader.getInstance().displayImage(module.getImage(), imageView2, options, new ClubSimpleImageLoadingListener(progress2));
            } else {
                imageView2.setImageResource(R.drawable.thumbail_empty);
                progress2.setVisibility(View.GONE);
            }

            // The hidden card's listener from an earlier bind stays attached, but a GONE view
            // receives no taps.
            parentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onHomeItemSelected(module);
                }
            });
        }
    }

    /**
     * Called with the bound section when its visible card is tapped.
     */
    public interface OnItemListener {
        public void onHomeItemSelected(ClubSection module);
    }
}
