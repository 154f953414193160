/*
 * Gives the service token: a value already kept in the session preferences is returned with no
 * network call, otherwise the client's getToken fetches one and it is stored under the same key
 * for later calls.
 */
package clubs.zerotwo.com.miclubapp.net;

import java.io.IOException;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;

/**
 * The service token: asked once through the client's gettoken call, then kept in the session
 * preferences under ClubConstants.TOKEN_ACCESS.
 */
public class TokenHelper {

    public static String getToken(ClubServiceClient client)
            throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        ClubContext context = ((ClubApplication) client.gContext.getApplicationContext()).getContext();
        String token = context.getPreferences().getString(ClubConstants.TOKEN_ACCESS, null);
        if (token != null) return token;
        ClubToken clubToken = client.getToken(context);
        if (clubToken == null || clubToken.token == null) {
            // A null reply, or a reply without a token, fails the call and stores nothing, so the
            // next call asks the server again.
            throw client.new ServerDataException("No autorizado");
        }
        context.getPreferences().edit().putString(ClubConstants.TOKEN_ACCESS, clubToken.token).apply();
        return clubToken.token;
    }
}
