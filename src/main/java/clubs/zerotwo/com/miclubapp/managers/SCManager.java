package clubs.zerotwo.com.miclubapp.managers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encoding of the member payload exchanged with the service: Base64 of the UTF-8 text.
 */
public class SCManager {

    private static final SCManager INSTANCE = new SCManager();

    public static SCManager getInstance() {
        return INSTANCE;
    }

    public String encode(String plain) {
        // NO_WRAP leaves out line breaks, so the text fits on one line in a request.
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decode(String cipher) {
        // Input that is not valid Base64 throws IllegalArgumentException. Both sides must use
        // UTF-8.
        return new String(Base64.decode(cipher, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
