/*
 * STAND-IN. The camera maker's network library, its cloud server and its cameras can't be had
 * here; this in-memory replacement plays all three for OnlineService. What it answers comes only
 * from what a run or test puts on it: cloud accounts with their device ids, and the cameras on
 * the LAN, each with or without a door contact.
 */
package camnet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CameraNetwork {

    private static final class Account {
        final String password;
        final List<String> devices;

        Account(String password, List<String> devices) {
            this.password = password;
            this.devices = devices;
        }
    }

    private static final class LanCamera {
        final String devId;
        final boolean doorContact;
        int state = 1;              // 1 disarmed, 2 armed
        boolean learning;
        int learnedCode;            // a sensor triggered since learning began, 0 until one is

        LanCamera(String devId, boolean doorContact) {
            this.devId = devId;
            this.doorContact = doorContact;
        }
    }

    private static final Map<String, Account> accounts = new HashMap<String, Account>();
    private static final List<LanCamera> lan = new ArrayList<LanCamera>();
    private static Account session;

    private CameraNetwork() {
    }

    /** Empties the cloud and the LAN. */
    public static synchronized void reset() {
        accounts.clear();
        lan.clear();
        session = null;
    }

    /** Puts an account on the cloud. */
    public static synchronized void addAccount(String user, String password, String... devIds) {
        accounts.put(user, new Account(password, Arrays.asList(devIds)));
    }

    /** Puts a camera on the LAN; answers its index. */
    public static synchronized int addLanCamera(String devId, boolean doorContact) {
        lan.add(new LanCamera(devId, doorContact));
        return lan.size() - 1;
    }

    /** Triggers a door-contact sensor near the camera at index, sending its code. */
    public static synchronized void triggerSensor(int index, int code) {
        LanCamera camera = lan.get(index);
        if (camera.doorContact && camera.learning) {
            camera.learnedCode = code;
        }
    }

    /** 0 when user and password match an account, -1 otherwise. */
    public static synchronized int login(String user, String password, String server) {
        Account account = accounts.get(user);
        session = account != null && account.password.equals(password) ? account : null;
        return session != null ? 0 : -1;
    }

    public static synchronized void logout() {
        session = null;
    }

    /** Registers this client with the cloud: 1 for a logged-in session, 0 otherwise. */
    public static synchronized int registerOnline() {
        return session != null ? 1 : 0;
    }

    /** The logged-in account's device ids; empty without a session. */
    public static synchronized List<String> deviceList() {
        return session != null ? new ArrayList<String>(session.devices) : new ArrayList<String>();
    }

    /** Searches the LAN: the cameras' device ids, by index. */
    public static synchronized List<String> searchLan() {
        List<String> found = new ArrayList<String>();
        for (LanCamera camera : lan) {
            found.add(camera.devId);
        }
        return found;
    }

    /**
     * Sends a door-contact command to the camera at index and answers what it replies: 209 the
     * state (0 without a door contact), 205 arms, 206 disarms, 204 starts learning, 208 the code
     * learned so far, 207 tests the sensor. -1 when no camera has that index or the command is
     * unknown.
     */
    public static synchronized int sysInfo(int index, String value) {
        if (index < 0 || index >= lan.size()) {
            return -1;
        }
        LanCamera camera = lan.get(index);
        if (!camera.doorContact) {
            return 0;
        }
        switch (value) {
        case "204":
            camera.learning = true;
            camera.learnedCode = 0;
            return 1;
        case "205":
            camera.state = 2;
            return camera.state;
        case "206":
            camera.state = 1;
            return camera.state;
        case "207":
            return 1;
        case "208":
            return camera.learnedCode;
        case "209":
            return camera.state;
        default:
            return -1;
        }
    }
}
