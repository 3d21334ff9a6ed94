package ontop.Studio.Core;

/**
 * A camera found by the LAN search, with the index that the Lan calls take.
 */
public class TerminalLan {
    private final int index;
    private final String devId;

    public TerminalLan(int index, String devId) {
        this.index = index;
        this.devId = devId;
    }

    public int getIndex() {
        return index;
    }

    public String getDevId() {
        return devId;
    }
}
