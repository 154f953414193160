/*
 * Ties a progress bar's visibility to an image load. The bar is shown when the loader reports the
 * start and hidden on completion, failure or cancellation. Hiding uses GONE, so the bar also gives
 * up its layout space.
 */
package clubs.zerotwo.com.miclubapp.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the progress bar while an image loads and hides it when the load ends.
 */
public class ClubSimpleImageLoadingListener extends SimpleImageLoadingListener {

    /**
     * May be null; then every callback changes nothing.
     */
    private final ProgressBar progressBar;

    public ClubSimpleImageLoadingListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    private void showProgress(boolean show) {
        if (progressBar != null) progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        showProgress(true);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A failure only hides the bar; the failure reason is not shown.
        showProgress(false);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        showProgress(false);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // Cancelling must hide the bar too, or it would stay visible over a view whose load was
        // dropped.
        showProgress(false);
    }
}
