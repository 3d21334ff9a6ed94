/*
 * Stores one on/off flag under the key StandardProcesses in Config's preferences; Get returns
 * false until Set has been called.
 */
package ontop.Studio.Core;

import android.content.Context;

public class StandardProcesses extends Config {

    public StandardProcesses() {
    }

    public StandardProcesses(Context c) {
        super(c);
    }

    public void Set(Context c, boolean Value) {
        super.Set(c, "StandardProcesses", Value);
    }

    public boolean Get(Context c) {
        return super.Get(c, "StandardProcesses");
    }
}
