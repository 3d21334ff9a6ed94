/*
 * Registers a demo account with two device ids and one LAN camera in the camera network library,
 * saves the same name and password as the default Account, and binds the service before any screen
 * starts. Splash is set up first, and the intent read afterwards from AndroidHost is the one Main
 * is built with. The service's cloud and LAN caches are then printed, and ConfigMenci is opened
 * for the LAN camera.
 */
package x1.Studio.Ali;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import camnet.CameraNetwork;

import ontop.Studio.Core.Account;
import ontop.Studio.Core.IServiceCall;
import ontop.Studio.Core.TerminalGroup;
import ontop.Studio.Core.TerminalLan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import x.dhj.cam.R;
import x1.Studio.Ali.VideoConfig.ConfigMenci;

/**
 * The start, with Robolectric as Android: it binds OnlineService as the system would, launches
 * Splash as the launcher does, then ConfigMenci with the camera's "hkid", and prints what each
 * launch reached. Not one of the tests; the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        CameraNetwork.addAccount("demo", "demo-pass", "CAM-1001", "CAM-1002");
        // hkid is whatever addLanCamera returns for CAM-1001, and the same number is later passed
        // to ConfigMenci as its "hkid" extra.
        int hkid = CameraNetwork.addLanCamera("CAM-1001", true);
        CameraNetwork.sysInfo(hkid, "205");
        new Account(app).SetDefault("demo", "demo-pass");
        IServiceCall service = AndroidHost.bindOnlineService();

        Robolectric.buildActivity(Splash.class).setup();
        Intent next = AndroidHost.nextScreen();
        Activity main = Robolectric.buildActivity(Main.class, next).setup().get();
        List<String> cloud = new ArrayList<String>();
        for (TerminalGroup device : service.GetOnlineTerminalCache()) {
            cloud.add(device.getDevId());
        }
        List<String> lan = new ArrayList<String>();
        for (TerminalLan camera : service.GetLanTerminalCache()) {
            // Each LAN entry prints as index:id, so a camera at index 0 with id CAM-1001 appears
            // as 0:CAM-1001.
            lan.add(camera.getIndex() + ":" + camera.getDevId());
        }
        System.out.println("Splash reached " + main.getClass().getSimpleName() + " (isOnline="
                + next.getBooleanExtra("isOnline", false) + "); cloud devices " + cloud + ", LAN cameras " + lan);

        ConfigMenci config = Robolectric.buildActivity(ConfigMenci.class,
                new Intent(app, ConfigMenci.class).putExtra("hkid", hkid)).setup().get();
        AndroidHost.waitUntil(() -> true);
        String offer = ((Button) config.findViewById(R.id.oad_btn)).getText().toString();
        // A finishing screen counts as no door contact; otherwise a button offering the
        // DoorContactConfig_alarm text is read as disarmed, and any other text as armed.
        String state = config.isFinishing() ? "no door contact"
                : offer.equals(app.getString(R.string.DoorContactConfig_alarm)) ? "disarmed" : "armed";
        System.out.println("ConfigMenci reached for camera " + hkid + ": door contact " + state
                + ", its button offers \"" + offer + "\"");
    }
}
