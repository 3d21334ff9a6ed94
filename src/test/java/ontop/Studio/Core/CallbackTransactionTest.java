/*
 * Every call the stub receives becomes one line in a shared list, and each test compares that list
 * with the expected calls in proxy order. Arguments go through Arrays.deepToString, so byte arrays
 * compare by content and a null String prints as null. assertNotSame checks that asInterface
 * returned a proxy rather than the stub.
 */
package ontop.Studio.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.IInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each callback interface through its Proxy: asInterface is handed a Stub that does not answer
 * queryLocalInterface, as a binder from another process would not, so every call is marshalled
 * into a Parcel and unmarshalled by onTransact.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackTransactionTest {

    /**
     * JUnit makes a new instance for each test method, so this list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<String>();

    /**
     * The varargs become one array, so record("login", -7) adds "[login, -7]" and record("list")
     * adds "[list]".
     */
    private void record(Object... args) {
        calls.add(Arrays.deepToString(args));
    }

    private void assertCalls(String... expected) {
        assertEquals(Arrays.asList(expected), calls);
    }

    @Test
    public void deviceListCallbackCarriesEachCall() throws Exception {
        IDeviceListServiceCallback.Stub stub = new IDeviceListServiceCallback.Stub() {
            // With no local interface found, asInterface has to wrap the stub in a Proxy, which
            // marshals every call.
            public IInterface queryLocalInterface(String descriptor) { return null; }
            public void GetDeviceListCallBack() { record("list"); }
            public void LoggedInElsewhere() { record("elsewhere"); }
            public void Disconnection() { record("disconnect"); }
            public void TerminalOfflineCallBack() { record("offline"); }
            public void TerminalOnlineCallBack() { record("online"); }
        };
        IDeviceListServiceCallback proxy = IDeviceListServiceCallback.Stub.asInterface(stub);
        // The same object here would mean calls went straight to the stub and skipped the Parcel.
        assertNotSame(stub, proxy);
        proxy.GetDeviceListCallBack();
        proxy.LoggedInElsewhere();
        proxy.Disconnection();
        proxy.TerminalOfflineCallBack();
        proxy.TerminalOnlineCallBack();
        // Five calls with no arguments; the order checks that each method reaches its own handler
        // and not a neighbour's.
        assertCalls("[list]", "[elsewhere]", "[disconnect]", "[offline]", "[online]");
    }

    @Test
    public void lanCallbackCarriesEveryArgument() throws Exception {
        ILanServiceCallback.Stub stub = new ILanServiceCallback.Stub() {
            public IInterface queryLocalInterface(String descriptor) { return null; }
            // Mixes ints and Strings, so a swapped or misread argument would change the recorded
            // line.
            public void GetDeviceListCallBack(int connValue, int groupCount, String gid, String name, String remark, String createTime) {
                record(connValue, groupCount, gid, name, remark, createTime);
            }
            public void GetAlarmMail(String recvInfo) { record("mail", recvInfo); }
            public void GetWifiInfo(String str) { record("wifi", str); }
            public void GetMenCiValue(int value) { record("value", value); }
            public void GetMenCiStatus(int value) { record("status", value); }
            public void GetNasParam(String value) { record("nas", value); }
        };
        ILanServiceCallback proxy = ILanServiceCallback.Stub.asInterface(stub);
        assertNotSame(stub, proxy);
        // The null remark checks that a null String survives the Parcel and arrives as null rather
        // than as an empty string.
        proxy.GetDeviceListCallBack(3, 4, "gid", "name", null, "2026-12-16");
        proxy.GetAlarmMail("a@b.c");
        proxy.GetWifiInfo("ssid");
        proxy.GetMenCiValue(4711);
        proxy.GetMenCiStatus(2);
        proxy.GetNasParam("nas://share");
        assertCalls("[3, 4, gid, name, null, 2026-12-16]", "[mail, a@b.c]", "[wifi, ssid]",
                "[value, 4711]", "[status, 2]", "[nas, nas://share]");
    }

    @Test
    public void onlineCallbackCarriesEveryArgument() throws Exception {
        IOnlineServiceCallback.Stub stub = new IOnlineServiceCallback.Stub() {
            public IInterface queryLocalInterface(String descriptor) { return null; }
            public void LoginCallBack(int value) { record("login", value); }
            public void RegionMonServerCallBack(int value) { record("region", value); }
            public void GetDeviceListCallBack() { record("list"); }
            public void GetPushInfo(String value) { record("push", value); }
        };
        IOnlineServiceCallback proxy = IOnlineServiceCallback.Stub.asInterface(stub);
        assertNotSame(stub, proxy);
        // A negative value checks that the sign is kept through marshalling.
        proxy.LoginCallBack(-7);
        proxy.RegionMonServerCallBack(1);
        proxy.GetDeviceListCallBack();
        proxy.GetPushInfo("alarm");
        assertCalls("[login, -7]", "[region, 1]", "[list]", "[push, alarm]");
    }

    @Test
    public void sdFileCallbackCarriesEveryArgument() throws Exception {
        ISdFileCallback.Stub stub = new ISdFileCallback.Stub() {
            public IInterface queryLocalInterface(String descriptor) { return null; }
            // The two methods take the same argument type, so distinct file names show which one
            // the proxy reached.
            public void GetLanSdFileListCallBack(String readdata) { record("lan", readdata); }
            public void GetWanSdFileListCallBack(String readdata) { record("wan", readdata); }
        };
        ISdFileCallback proxy = ISdFileCallback.Stub.asInterface(stub);
        assertNotSame(stub, proxy);
        proxy.GetLanSdFileListCallBack("a.avi");
        proxy.GetWanSdFileListCallBack("b.avi");
        assertCalls("[lan, a.avi]", "[wan, b.avi]");
    }

    @Test
    public void videoCallbackCarriesEveryArgument() throws Exception {
        IVideoServiceCallback.Stub stub = new IVideoServiceCallback.Stub() {
            public IInterface queryLocalInterface(String descriptor) { return null; }
            public void GetDoInviteCallback(int iType, boolean iTag, String devId) { record("invite", iType, iTag, devId); }
            // Eight arguments including a byte array, recorded in the order they arrive.
            public void GetDataCallback(String callId, int size, byte[] buf, int encode, int resolution, int iFrame, int turnType, int time) {
                record("data", callId, size, buf, encode, resolution, iFrame, turnType, time);
            }
            public void GetSdDataCallback(int size, byte[] buf, int encode, int resolution, int iFrame, int turnType) {
                record("sd", size, buf, encode, resolution, iFrame, turnType);
            }
            public void Disconnection() { record("disconnect"); }
            public void LoggedInElsewhere() { record("elsewhere"); }
            public void TerminalOfflineCallBack(String devId) { record("offline", devId); }
            public void GetDoAudioInviteCallback(boolean ok, String devId) { record("audio", ok, devId); }
            public void AudioSayCallback(boolean ok, String devId) { record("say", ok, devId); }
        };
        IVideoServiceCallback proxy = IVideoServiceCallback.Stub.asInterface(stub);
        assertNotSame(stub, proxy);
        proxy.GetDoInviteCallback(5, true, "CAM-1");
        // The byte array is compared by its printed contents, not by identity, because the stub
        // may receive a different array object.
        proxy.GetDataCallback("call", 3, new byte[] {1, 2, 3}, 4, 5, 6, 7, 8);
        // Values 9 to 14 do not overlap the previous call's, so a stale or shifted argument would
        // be visible.
        proxy.GetSdDataCallback(2, new byte[] {9, 10}, 11, 12, 13, 14);
        proxy.Disconnection();
        proxy.LoggedInElsewhere();
        proxy.TerminalOfflineCallBack("CAM-2");
        // Opposite booleans in the two audio calls show that each flag is carried on its own.
        proxy.GetDoAudioInviteCallback(false, "CAM-3");
        proxy.AudioSayCallback(true, "CAM-4");
        assertCalls("[invite, 5, true, CAM-1]", "[data, call, 3, [1, 2, 3], 4, 5, 6, 7, 8]",
                "[sd, 2, [9, 10], 11, 12, 13, 14]", "[disconnect]", "[elsewhere]", "[offline, CAM-2]",
                "[audio, false, CAM-3]", "[say, true, CAM-4]");
    }
}
