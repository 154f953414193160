package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Base of the list row holders: the image options their images load with.
 */
public class ClubBaseHolder extends RecyclerView.ViewHolder {

    /**
     * Each holder makes its own simple options; subclasses may replace them, since the field is
     * protected.
     */
    protected DisplayImageOptions options = DisplayImageOptions.createSimple();

    public ClubBaseHolder(View itemView) {
        super(itemView);
    }
}
