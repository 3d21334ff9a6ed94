package ontop.Studio.Core;

import android.content.Context;

/**
 * Keeps the app's on/off settings in its SharedPreferences, one boolean per key.
 */
public class Config {
    static final String PrefsName = "Config";

    public Config() {
    }

    public Config(Context c) {
    }

    public void Set(Context c, String Key, boolean Value) {
        c.getSharedPreferences(PrefsName, Context.MODE_PRIVATE).edit().putBoolean(Key, Value).commit();
    }

    public boolean Get(Context c, String Key) {
        return c.getSharedPreferences(PrefsName, Context.MODE_PRIVATE).getBoolean(Key, false);
    }
}
