package clubs.zerotwo.com.miclubapp;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app: holds the session context and sets up the image loader.
 */
public class ClubApplication extends Application {

    private static ClubApplication instance;

    private ClubContext context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getInstance() is non-null for code that starts later in this
        // process.
        instance = this;
        // One ClubContext per process; activities reach it through getContext().
        context = new ClubContext(this);
        // Set up once here, before any activity runs, so every screen can load images.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * The running app, for code that has no context at hand; null before the app starts.
     */
    public static ClubApplication getInstance() {
        return instance;
    }

    public ClubContext getContext() {
        return context;
    }
}
