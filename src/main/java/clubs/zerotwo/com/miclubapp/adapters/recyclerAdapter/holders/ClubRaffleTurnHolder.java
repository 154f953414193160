/*
 * Binds one ClubRaffleService to a list row that has two alternative layouts: a text-and-icon
 * layout and an icon-only layout. setData picks exactly one of them from the result of
 * Utils.checkShowServiceField(module.onlyIcon). It then fills that layout's icon through the
 * shared ImageLoader, or with a placeholder, and sends clicks on it to the OnItemListener.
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
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleService;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ClubRaffleTurnHolder extends ClubBaseHolder {
    public ClubRaffleTurnHolder(View itemView) {
        super(itemView);
        parentText = (ViewGroup) itemView.findViewById(R.id.parentImageLayout1);
        parentImage = (ViewGroup) itemView.findViewById(R.id.parentImageLayout2);
        title1 = (TextView) itemView.findViewById(R.id.title1);
        imageView = (ImageView) itemView.findViewById(R.id.image);
        imageView2 = (ImageView) itemView.findViewById(R.id.image2);
        progress = (ProgressBar) itemView.findViewById(R.id.progress);
        progress2 = (ProgressBar) itemView.findViewById(R.id.progress2);
    }

    ViewGroup parentText, parentImage;
    TextView title1;
    ImageView imageView, imageView2;
    ProgressBar progress, progress2;

    /**
     * The club color is applied to parentText on every bind, even when the icon-only branch hides
     * it. Each branch sets the visibility of both layouts, because a recycled holder would
     * otherwise keep the previous item's layout showing.
     */
    public void setData(final String colorClub, final ClubRaffleService module, final OnItemListener listener){
        Utils.setColor(parentText,colorClub);

        if (!Utils.checkShowServiceField(module.onlyIcon)){
            parentText.setVisibility(View.VISIBLE);
            parentImage.setVisibility(View.GONE);
            title1.setText(module.name);
            // A null or empty icon URL skips the image loader entirely. Since no loading listener
            // runs for the row, the placeholder is set and the spinner is hidden here.
            if (!TextUtils.isEmpty(module.icon))
                ImageLoader.getInstance().displayImage(module.icon, imageView, options, new ClubSimpleImageLoadingListener(progress));
            else {
                imageView.setImageResource(R.drawable.thumbail_empty);
                        progress.setVisibility(View.GONE);
            }
            // The listener and module are captured on each bind, so a recycled row reports the
            // service it shows now. Only the visible layout gets the click handler.
            parentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onHomeItemSelected(module);
                }
            });
        }else {
            parentText.setVisibility(View.GONE);
            parentImage.setVisibility(View.VISIBLE);
            // Same empty-icon rule as the text branch, applied to the second image and its own
            // spinner.
            if (!TextUtils.isEmpty(module.icon))
                ImageLoader.getInstance().displayImage(module.icon, imageView2, options, new ClubSimpleImageLoadingListener(progress2));
            else {
                imageView2.setImageResource(R.drawable.thumbail_empty);
                progress2.setVisibility(View.GONE);
            }
            parentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onHomeItemSelected(module);
                }
            });
        }
    }

    /**
     * Implemented by whatever owns the list, to react when a raffle service row is tapped.
     */
    public interface OnItemListener{
        public void onHomeItemSelected(ClubRaffleService service);
    }
}
