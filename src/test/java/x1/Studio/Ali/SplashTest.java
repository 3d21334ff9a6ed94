/*
 * Starts the Splash screen under Robolectric, with every OnlineService binding answered by one
 * real service, and follows each startup path to the screen it opens next. The intent extras
 * choose the path: Name and Word give credentials, IsOnline false skips the cloud, and with
 * neither the stored default account is used. setUp puts alice with CAM-1 and CAM-2 on the cloud
 * and CAM-1 on the LAN. It also resets Tool's static flags, which would otherwise carry over from
 * one test to the next.
 */
package x1.Studio.Ali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import camnet.CameraNetwork;

import ontop.Studio.Core.Account;
import ontop.Studio.Core.IOnlineServiceCallback;
import ontop.Studio.Core.IServiceCall;
import ontop.Studio.Core.StandardProcesses;
import ontop.Studio.Core.Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import x.dhj.cam.R;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Application app;
    private IServiceCall service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CameraNetwork.reset();
        CameraNetwork.addAccount("alice", "secret", "CAM-1", "CAM-2");
        CameraNetwork.addLanCamera("CAM-1", true);
        Tool.IsLogin = false;
        Tool.IsLanInit = false;
        service = AndroidHost.bindOnlineService();
    }

    private Splash launch(Intent extras) {
        // setup drives create, start and resume, so the startup work begins before this returns;
        // its results arrive later through the main looper, which AndroidHost.nextScreen keeps
        // running.
        return Robolectric.buildActivity(Splash.class, extras).setup().get();
    }

    private Intent credentials(String name, String word) {
        return new Intent(app, Splash.class).putExtra("Name", name).putExtra("Word", word);
    }

    @Test
    public void defaultAccountLogsInAndOpensMain() {
        new Account(app).SetDefault("alice", "secret");
        Splash splash = launch(null);

        Intent next = AndroidHost.nextScreen();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        // Main receives isOnline with a lower-case i, unlike the IsOnline extra given to Splash.
        assertTrue(next.getBooleanExtra("isOnline", false));
        assertTrue(splash.isFinishing());
        assertTrue(Tool.IsLogin);
        assertTrue(new StandardProcesses(app).Get(app));
        // Two online devices come from alice's cloud account and one from the LAN, so both the
        // login and the LAN search filled the service caches.
        assertEquals(2, service.GetOnlineTerminalCache().size());
        assertEquals("CAM-2", service.GetOnlineTerminalCache().get(1).getDevId());
        assertEquals("CAM-1", service.GetLanTerminalCache().get(0).getDevId());
    }

    @Test
    public void wrongPasswordQuitsBackToStart() {
        Splash splash = launch(credentials("alice", "guess"));

        Intent next = AndroidHost.nextScreen();
        assertEquals(Start.class.getName(), next.getComponent().getClassName());
        // A default of true makes this fail if the extra is missing, not only if it is true.
        assertFalse(next.getBooleanExtra("IsNeedStartupView", true));
        assertTrue(splash.isFinishing());
        assertFalse(Tool.IsLogin);
        // registerOnline answering 0 shows that the refused login left no session.
        assertEquals(0, CameraNetwork.registerOnline());
    }

    @Test
    public void leavingReleasesTheServiceBinding() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class, credentials("alice", "guess")).setup();
        AndroidHost.nextScreen();
        // Destroying the activity must unbind it; an empty list of bound connections shows that
        // the connection was released.
        splash.pause().stop().destroy();

        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void emptyNameShowsToastAndStays() throws InterruptedException {
        Splash splash = launch(credentials("", "secret"));
        // The empty-name toast is already shown when setup returns.
        assertEquals(app.getString(R.string.str_UserName_And_PassWord_No_Empty), ShadowToast.getTextOfLatestToast());

        // Waiting for the LAN search, then a pause and one more looper run give any late
        // navigation time to appear before the test asserts that none did.
        AndroidHost.waitUntil(() -> Tool.IsLanInit);
        Thread.sleep(300);
        AndroidHost.waitUntil(() -> true);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertEquals(0, CameraNetwork.registerOnline());
    }

    @Test
    public void refusedRegistrationArrivingOnABinderThreadShowsItsToast() throws Exception {
        Splash splash = launch(credentials("", "secret"));
        AndroidHost.waitUntil(() -> Tool.IsLanInit);
        // The callback Splash registered is fetched by reflection, so the test can call it
        // directly from another thread with the refusal code 0.
        IOnlineServiceCallback callback = AndroidHost.callbackOf(splash, "OnlineServiceCallback");
        AndroidHost.onBinderThread(() -> {
            callback.RegionMonServerCallBack(0);
            return null;
        });

        // The login-error toast must appear even though the call came off the main thread.
        assertEquals(app.getString(R.string.str_Login_Error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingDefaultAccountGoesToStart() {
        Splash splash = launch(null);

        assertEquals(Start.class.getName(), AndroidHost.nextScreen().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineSearchesLanAndOpensMain() {
        Splash splash = launch(new Intent(app, Splash.class).putExtra("IsOnline", false));

        Intent next = AndroidHost.nextScreen();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isOnline", true));
        assertTrue(splash.isFinishing());
        assertFalse(Tool.IsLogin);
        assertEquals("CAM-1", service.GetLanTerminalCache().get(0).getDevId());
        assertTrue(service.GetOnlineTerminalCache().isEmpty());
    }

    @Test
    public void noNetworkShowsErrorDialogLeadingToStart() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so no login is tried and
        // registerOnline stays 0.
        shadowOf(manager).setActiveNetworkInfo(null);
        new Account(app).SetDefault("alice", "secret");
        Splash splash = launch(null);

        AndroidHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.str_Net_Error), shadowOf(dialog).getMessage().toString());
        assertEquals(0, CameraNetwork.registerOnline());

        // Pressing the dialog's positive button leads to Start and finishes Splash.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Start.class.getName(), AndroidHost.nextScreen().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
