/*
 * Stores and reads a single boolean under the fixed key "MuteType" by delegating to the inherited
 * Config Set and Get.
 */
package ontop.Studio.Core;

import android.content.Context;

public class MuteType extends Config {
    private final String KeyName = "MuteType";

    public MuteType() {
    }

    public MuteType(Context c) {
        super(c);
    }

    public void Set(Context c, boolean Value) {
        super.Set(c, KeyName, Value);
    }

    public boolean Get(Context c) {
        return super.Get(c, KeyName);
    }
}
