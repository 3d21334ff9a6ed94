package x1.Studio.Ali;

import android.app.Activity;

/**
 * The main screen that Splash opens. Its own screen is not part of this program yet.
 */
public class Main extends Activity {
}
