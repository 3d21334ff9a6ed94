/*
 * Drives OnlineService's binder interface against the in-memory CameraNetwork and records each
 * callback, noting when it ran off the main thread. The single test checks that registration
 * answers 0 until a login succeeds, that results reach the registered callback on the main looper,
 * and that Quit clears the online device cache. The expected list at the end fixes both the order
 * and the thread of every delivery, and it shows that nothing arrives after unregistering.
 */
package ontop.Studio.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import camnet.CameraNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineServiceTest {

    private final List<String> calls = new ArrayList<String>();

    private void record(String call) {
        // An empty suffix means the call ran on the main looper; any other thread changes the
        // recorded string, so the final equality fails.
        calls.add(call + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main thread"));
    }

    @Test
    public void registrationNeedsALoginAndResultsReachCallbacksOnTheMainThread() throws Exception {
        CameraNetwork.reset();
        CameraNetwork.addAccount("alice", "secret", "CAM-1");
        final IServiceCall service = (IServiceCall) Robolectric.setupService(OnlineService.class).onBind(null);
        IOnlineServiceCallback callback = new IOnlineServiceCallback.Stub() {
            public void LoginCallBack(int value) { record("login " + value); }
            public void RegionMonServerCallBack(int value) { record("region " + value); }
            public void GetDeviceListCallBack() { record("list"); }
            public void GetPushInfo(String value) { record("push"); }
        };
        service.registerCallback(callback);

        // No session exists yet, so CameraNetwork.registerOnline answers 0, which gives the first
        // "region 0".
        service.RegionOnlineServer();
        // Login runs on its own thread, the way a binder call arrives, and is joined so that the
        // session exists before registration is tried again, which gives "region 1".
        Thread login = new Thread(() -> service.Login("alice", "secret", "127.0.0.1"));
        login.start();
        login.join();
        service.RegionOnlineServer();
        service.GetDeviceList();
        assertEquals("CAM-1", service.GetOnlineTerminalCache().get(0).getDevId());
        service.Quit();
        assertTrue(service.GetOnlineTerminalCache().isEmpty());
        // After Quit, registration again finds no session, which gives the final "region 0".
        service.RegionOnlineServer();
        // Callbacks are queued to the main looper, so it has to run before they are recorded; the
        // later login comes after unregistering and must add nothing.
        shadowOf(Looper.getMainLooper()).idle();
        service.unregisterCallback(callback);
        service.Login("alice", "secret", "127.0.0.1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("region 0", "login 0", "region 1", "list", "region 0"), calls);
    }
}
