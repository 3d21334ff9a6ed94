package x1.Studio.Ali;

import android.app.Activity;

/**
 * The login screen that Splash returns to. Its own screen is not part of this program yet.
 */
public class Start extends Activity {
}
