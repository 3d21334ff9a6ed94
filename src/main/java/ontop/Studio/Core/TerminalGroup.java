package ontop.Studio.Core;

/**
 * A device of the logged-in cloud account, as GetDeviceList caches it.
 */
public class TerminalGroup {
    private final String devId;

    public TerminalGroup(String devId) {
        this.devId = devId;
    }

    public String getDevId() {
        return devId;
    }
}
