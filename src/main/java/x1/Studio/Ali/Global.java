package x1.Studio.Ali;

import java.io.File;
import java.util.TimeZone;

/**
 * Helpers shared by the screens.
 */
public class Global {

    /** The device's time-zone offset from UTC, in whole hours. */
    public static int getTimeZone() {
        return TimeZone.getDefault().getRawOffset() / 3600000;
    }

    /** Creates the folder, with its parents, when it is missing. */
    public static void CheckDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
