package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;

/**
 * The client bean: the application context as root context and the Spring port as proxy.
 */
public final class ClubServiceClient_ extends ClubServiceClient {

    private ClubServiceClient_(Context context) {
        // The application context lets the client outlive the activity or fragment that asked for
        // it.
        gContext = context.getApplicationContext();
        proxy = new ClubServiceRestPort_();
        init();
    }

    public static ClubServiceClient_ getInstance_(Context context) {
        return new ClubServiceClient_(context);
    }

    public static ClubServiceClient_ getInstance_(Context context, Object rootFragment) {
        // rootFragment is not used; every call builds a new client.
        return new ClubServiceClient_(context);
    }
}
