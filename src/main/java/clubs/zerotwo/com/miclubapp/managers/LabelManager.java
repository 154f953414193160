package clubs.zerotwo.com.miclubapp.managers;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the app labels sent by the service as a JSON file in the app's files folder.
 */
public class LabelManager {

    public static final String LABELS_FILE = "labels.json";

    private static final LabelManager INSTANCE = new LabelManager();

    public static LabelManager getInstance() {
        return INSTANCE;
    }

    public void saveFile(Activity activity, String rawJson) throws IOException {
        // Overwrites the whole file on every save, because FileOutputStream does not append by
        // default.
        try (OutputStream out = new FileOutputStream(new File(activity.getFilesDir(), LABELS_FILE))) {
            out.write(rawJson.getBytes(StandardCharsets.UTF_8));
        }
    }
}
