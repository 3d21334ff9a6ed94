/*
 * Exercises the door-contact screen ConfigMenci, which reaches the camera at the LAN index passed
 * as the hkid extra through OnlineService. CameraNetwork holds CAM-0 without a door contact at
 * index 0 and CAM-1 with one at index 1, so hkid 1 reaches a working sensor and index 0 does not.
 * The tests cover learning and naming a sensor code, renaming and deleting learned codes, arming
 * and disarming, and answers that arrive on another thread. Each learned alias is checked in both
 * the StudyCode store and the "code" preferences, which are expected to stay in step.
 */
package x1.Studio.Ali.VideoConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import camnet.CameraNetwork;

import ontop.Studio.Core.ILanServiceCallback;
import ontop.Studio.Core.OnlineService;
import ontop.Studio.Core.StudyCode;
import ontop.Studio.Core.StudyCodeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import x.dhj.cam.R;
import x1.Studio.Ali.AndroidHost;

@RunWith(RobolectricTestRunner.class)
public class ConfigMenciTest {

    private Application app;
    private int hkid;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CameraNetwork.reset();
        // CAM-0 goes in first, so the door-contact camera gets index 1 and index 0 gives the
        // no-device case.
        CameraNetwork.addLanCamera("CAM-0", false);
        hkid = CameraNetwork.addLanCamera("CAM-1", true);
        AndroidHost.bindOnlineService();
    }

    private ConfigMenci open(int index) {
        ConfigMenci screen = Robolectric.buildActivity(ConfigMenci.class,
                new Intent(app, ConfigMenci.class).putExtra("hkid", index)).setup().get();
        // An always-true condition just runs the main looper once more, so the screen has handled
        // its first service answers before the test inspects it.
        AndroidHost.waitUntil(() -> true);
        return screen;
    }

    private static AlertDialog aliasDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only a showing dialog that contains the etname field counts, so confirmation dialogs and
        // dismissed alias dialogs read as null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.etname) != null ? dialog : null;
    }

    private static void answerAlias(String alias) {
        AlertDialog dialog = aliasDialog();
        ((EditText) dialog.findViewById(R.id.etname)).setText(alias);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AndroidHost.waitUntil(() -> true);
    }

    private static View row(ConfigMenci screen, int position) {
        ListView list = (ListView) screen.findViewById(R.id.menci_list);
        // A fresh row view built by the adapter shows what that position displays, without needing
        // the list to be laid out.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void learnsASensorAndSavesItsAlias() {
        ConfigMenci screen = open(hkid);
        // Learning must start first: command 204 sets learning and clears the code, and only then
        // does triggerSensor store 4711, which the camera answers to command 208.
        screen.findViewById(R.id.codeing_btn).performClick();
        CameraNetwork.triggerSensor(hkid, 4711);
        AndroidHost.waitUntil(() -> aliasDialog() != null);
        answerAlias("Front door");

        List<StudyCodeInfo> codes = new StudyCode(app).GetCodeList();
        assertEquals(1, codes.size());
        // The int sensor code is kept as the string "4711".
        assertEquals("4711", codes.get(0).getCodeValue());
        assertEquals("Front door", codes.get(0).getAlias());
        assertEquals("Front door", app.getSharedPreferences("code", 0).getString("4711", null));
        assertEquals("Front door", ((TextView) row(screen, 0).findViewById(R.id.menci_alias)).getText().toString());
    }

    @Test
    public void armedSensorDisarmsAndArmsAgain() {
        // Command 205 arms CAM-1 beforehand (state 2), so the screen opens showing the disarm
        // label.
        CameraNetwork.sysInfo(hkid, "205");
        ConfigMenci screen = open(hkid);
        Button button = (Button) screen.findViewById(R.id.oad_btn);
        assertEquals(app.getString(R.string.DoorContactConfig_removeAlarm), button.getText().toString());

        button.performClick();
        // Command 209 reads the state without changing it: 1 means the click disarmed, and 2 after
        // the next click means it armed again.
        assertEquals(1, CameraNetwork.sysInfo(hkid, "209"));
        assertEquals(app.getString(R.string.DoorContactConfig_alarm), button.getText().toString());

        button.performClick();
        assertEquals(2, CameraNetwork.sysInfo(hkid, "209"));
        assertEquals(app.getString(R.string.DoorContactConfig_removeAlarm), button.getText().toString());
    }

    @Test
    public void renamesAndDeletesLearnedSensors() {
        StudyCode store = new StudyCode(app);
        // Front door is inserted first and sits at row 0, which the rename and the delete both
        // target.
        store.insert("4711", "Front door");
        store.insert("815", "Garage");
        ConfigMenci screen = open(hkid);

        row(screen, 0).findViewById(R.id.menci_icon).performClick();
        assertEquals("Front door", ((EditText) aliasDialog().findViewById(R.id.etname)).getText().toString());
        answerAlias("Back door");
        assertEquals("Back door", store.GetCodeList().get(0).getAlias());
        assertEquals("Back door", app.getSharedPreferences("code", 0).getString("4711", null));

        ListView list = (ListView) screen.findViewById(R.id.menci_list);
        // The long-click listener is called directly for position 0; confirming its dialog deletes
        // Front door, leaving only 815 in the store and in the adapter.
        list.getOnItemLongClickListener().onItemLongClick(list, row(screen, 0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AndroidHost.waitUntil(() -> true);
        List<StudyCodeInfo> codes = store.GetCodeList();
        assertEquals(1, codes.size());
        assertEquals("815", codes.get(0).getCodeValue());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void knownCodeShowsToastAndNoDialog() {
        // 4711 is already stored, so learning it again must show the exists toast, open no alias
        // dialog and keep a single code.
        new StudyCode(app).insert("4711", "Front door");
        ConfigMenci screen = open(hkid);
        screen.findViewById(R.id.codeing_btn).performClick();
        CameraNetwork.triggerSensor(hkid, 4711);
        String exists = app.getString(R.string.DoorContactConfig_studyFailedMessage_exist);
        AndroidHost.waitUntil(() -> exists.equals(ShadowToast.getTextOfLatestToast()));

        assertNull(aliasDialog());
        assertEquals(1, new StudyCode(app).GetCodeList().size());
    }

    @Test
    public void cameraWithoutDoorContactCloses() {
        // Index 0 is CAM-0, which answers 0 to command 209, so the screen reports that there is no
        // device and finishes.
        ConfigMenci screen = open(0);

        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.DoorContactConfig_doorContactStateNoDevice), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answersArrivingOnABinderThreadReachTheScreen() throws Exception {
        new StudyCode(app).insert("4711", "Front door");
        ConfigMenci screen = open(hkid);
        // The screen's LAN callback, fetched by reflection, is called from another thread: a known
        // code gives the exists toast, and a status of 0 gives the no-device finish.
        ILanServiceCallback callback = AndroidHost.callbackOf(screen, "LanServiceCallback");
        AndroidHost.onBinderThread(() -> {
            callback.GetMenCiValue(4711);
            return null;
        });
        assertEquals(app.getString(R.string.DoorContactConfig_studyFailedMessage_exist), ShadowToast.getTextOfLatestToast());

        AndroidHost.onBinderThread(() -> {
            callback.GetMenCiStatus(0);
            return null;
        });
        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.DoorContactConfig_doorContactStateNoDevice), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsDoNothingWhileNoServiceIsBound() {
        // Declaring OnlineService unbindable leaves the screen with no service, while CAM-1 was
        // armed beforehand with command 205.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, OnlineService.class));
        CameraNetwork.sysInfo(hkid, "205");
        ConfigMenci screen = open(hkid);
        Button button = (Button) screen.findViewById(R.id.oad_btn);
        button.performClick();
        screen.findViewById(R.id.codeing_btn).performClick();
        screen.findViewById(R.id.test_btn).performClick();

        // The state still reads 2, so none of the three clicks reached the camera, and the button
        // keeps the arm label instead of the disarm label shown when the armed state is read.
        assertEquals(2, CameraNetwork.sysInfo(hkid, "209"));
        assertEquals(app.getString(R.string.DoorContactConfig_alarm), button.getText().toString());
    }
}
