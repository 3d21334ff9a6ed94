/*
 * Login, RegionOnlineServer and GetDeviceList hand the library's result straight back to the
 * caller and also queue it for the online callbacks. SetSysInfo routes two of its answers to the
 * LAN callbacks. GetDeviceList and the LAN search fill a fresh list and then swap it in as the
 * cache. The screens read that cache later through the two Get…TerminalCache calls. Quit empties
 * only the cloud cache. Callback lists may be changed from any thread while a posted loop walks
 * them.
 */
package ontop.Studio.Core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import camnet.CameraNetwork;

/**
 * The service that the screens bind. Its binder implements IServiceCall and talks to the camera
 * network library; results reach the registered callbacks on the main thread, because the screens
 * touch their views in them.
 */
public class OnlineService extends Service {

	/**
	 * One binder serves every bind, so all clients share the same caches and callback lists.
	 */
	private final ServiceCall binder = new ServiceCall();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The posted loops iterate a snapshot of a CopyOnWriteArrayList, so a callback that registers
	 * or unregisters during its own call causes no ConcurrentModificationException.
	 */
	private final List<IVideoServiceCallback> videoCallbacks = new CopyOnWriteArrayList<IVideoServiceCallback>();
	private final List<IDeviceListServiceCallback> deviceListCallbacks = new CopyOnWriteArrayList<IDeviceListServiceCallback>();
	private final List<ILanServiceCallback> lanCallbacks = new CopyOnWriteArrayList<ILanServiceCallback>();
	private final List<ISdFileCallback> sdFileCallbacks = new CopyOnWriteArrayList<ISdFileCallback>();
	private final List<IOnlineServiceCallback> onlineCallbacks = new CopyOnWriteArrayList<IOnlineServiceCallback>();

	/**
	 * These lists are never changed after being assigned; refreshes build a new list and replace
	 * the reference. Volatile lets a reader on another thread see the new list.
	 */
	private volatile List<TerminalGroup> onlineTerminals = new ArrayList<TerminalGroup>();
	private volatile List<TerminalLan> lanTerminals = new ArrayList<TerminalLan>();
	private int somatosensory;

	@Override
	public IBinder onBind(Intent intent) {
		// The intent is ignored, so every bind gets the same binder.
		return binder;
	}

	/** Sends one online result (0 login, 1 registration, 2 device list) to every online callback. */
	private void notifyOnline(final int kind, final int value) {
		// Callbacks run later on the main thread, after Login or GetDeviceList has already
		// returned its result to the caller.
		handler.post(new Runnable() {
			public void run() {
				for (IOnlineServiceCallback callback : onlineCallbacks) {
					try {
						// Any kind other than 0 or 1, such as 2, reaches GetDeviceListCallBack,
						// which takes no value.
						if (kind == 0) {
							callback.LoginCallBack(value);
						} else if (kind == 1) {
							callback.RegionMonServerCallBack(value);
						} else {
							callback.GetDeviceListCallBack();
						}
					} catch (RemoteException e) {
						Log.d("OnlineService", "online callback failed", e);
					}
				}
			}
		});
	}

	/** Sends a door-contact answer (true: the state, false: a learned code) to every LAN callback. */
	private void notifyMenCi(final boolean status, final int value) {
		handler.post(new Runnable() {
			public void run() {
				for (ILanServiceCallback callback : lanCallbacks) {
					try {
						// A true status means GetMenCiStatus is called; a false status means
						// GetMenCiValue is called. Either one receives the same camera answer.
						if (status) {
							callback.GetMenCiStatus(value);
						} else {
							callback.GetMenCiValue(value);
						}
					} catch (RemoteException e) {
						Log.d("OnlineService", "LAN callback failed", e);
					}
				}
			}
		});
	}

	/**
	 * Numbers the found cameras by their position in the library's result. For example,
	 * ["CAM-1001", "CAM-1002"] becomes 0:CAM-1001 and 1:CAM-1002, with a return value of 2. An
	 * empty result leaves an empty cache and returns 0, and no callback is told.
	 */
	private int searchLan() {
		List<TerminalLan> found = new ArrayList<TerminalLan>();
		List<String> devIds = CameraNetwork.searchLan();
		for (int i = 0; i < devIds.size(); i++) {
			found.add(new TerminalLan(i, devIds.get(i)));
		}
		// The reference is swapped only after the list is complete, so readers never see a
		// half-filled cache.
		lanTerminals = found;
		return found.size();
	}

	/**
	 * Members that no screen of this program calls belong to screens it does not hold (video,
	 * audio, PTZ, SD card, Wi-Fi, mail, FTP, NAS, push, recording): they answer -1, null or
	 * nothing.
	 */
	class ServiceCall extends Binder implements IServiceCall {

		public int Login(String userName, String password, String server) {
			int result = CameraNetwork.login(userName, password, server);
			// The callbacks get the same value the caller receives.
			notifyOnline(0, result);
			return result;
		}

		public int Quit() {
			CameraNetwork.logout();
			// The LAN cache is kept, and the result is 0 whatever logout did.
			onlineTerminals = new ArrayList<TerminalGroup>();
			return 0;
		}

		public int RegionOnlineServer() {
			int result = CameraNetwork.registerOnline();
			notifyOnline(1, result);
			return result;
		}

		public int GetDeviceList() {
			List<TerminalGroup> found = new ArrayList<TerminalGroup>();
			for (String devId : CameraNetwork.deviceList()) {
				found.add(new TerminalGroup(devId));
			}
			onlineTerminals = found;
			// The 0 is not delivered, because kind 2 calls a callback without arguments.
			notifyOnline(2, 0);
			return found.size();
		}

		/**
		 * Returns the cached list itself; a later refresh swaps in a new list and leaves the one
		 * already returned unchanged.
		 */
		public List<TerminalGroup> GetOnlineTerminalCache() {
			return onlineTerminals;
		}

		public List<TerminalLan> GetLanTerminalCache() {
			return lanTerminals;
		}

		/**
		 * RegionLanServer and RefreshLan both run the same search and return the number of cameras
		 * found.
		 */
		public int RegionLanServer() {
			return searchLan();
		}

		public int RefreshLan() {
			return searchLan();
		}

		/** The camera's answer to 209 reaches GetMenCiStatus and its answer to 208 GetMenCiValue. */
		public int SetSysInfo(int index, int type, String value, int len) {
			// Only index and value reach the library; type and len are ignored.
			int answer = CameraNetwork.sysInfo(index, value);
			// Any other value, including "205" or null, is passed through and its answer returned
			// without notifying anyone.
			if ("209".equals(value)) {
				notifyMenCi(true, answer);
			} else if ("208".equals(value)) {
				notifyMenCi(false, answer);
			}
			return answer;
		}

		public void Somatosensory(int value) {
			somatosensory = value;
		}

		/** 1 when the device has a connected network, -1 otherwise. */
		@SuppressWarnings("deprecation")
		public int Check(Context context) {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// No active network gives -1, the same as a network that is not connected.
			NetworkInfo info = manager.getActiveNetworkInfo();
			return info != null && info.isConnected() ? 1 : -1;
		}

		/**
		 * Adding the same callback twice makes it run twice per notification, and each unregister
		 * removes one occurrence.
		 */
		public void registerCallback(IVideoServiceCallback callback) { videoCallbacks.add(callback); }

		public void unregisterCallback(IVideoServiceCallback callback) { videoCallbacks.remove(callback); }

		public void registerCallback(IDeviceListServiceCallback callback) { deviceListCallbacks.add(callback); }

		public void unregisterCallback(IDeviceListServiceCallback callback) { deviceListCallbacks.remove(callback); }

		public void registerCallback(ILanServiceCallback callback) { lanCallbacks.add(callback); }

		public void unregisterCallback(ILanServiceCallback callback) { lanCallbacks.remove(callback); }

		public void registerCallback(ISdFileCallback callback) { sdFileCallbacks.add(callback); }

		public void unregisterCallback(ISdFileCallback callback) { sdFileCallbacks.remove(callback); }

		public void registerCallback(IOnlineServiceCallback callback) { onlineCallbacks.add(callback); }

		public void unregisterCallback(IOnlineServiceCallback callback) { onlineCallbacks.remove(callback); }

		public int addUser(String userName, String password, String email, String phone) { return -1; }

		public int AddWanDev(String devId, String devName, String password, int type) { return -1; }

		public int AddWanManagerDev(String devId, int type) { return -1; }

		public int DeleteDev(String devId, int type) { return -1; }

		public int GetWanDevInfo(String devId, int type) { return -1; }

		public int SetWanDevInfo(int type, String devId, String value, int len) { return -1; }

		public int SetWanVideoLevel(int level, String devId, int channel, int type) { return -1; }

		public int GetWifiSsid(int index, String devId, int type) { return -1; }

		public int SetWifiIp(int index, int type, int len, String value) { return -1; }

		public int SetWanIoAlarm() { return -1; }

		public int GetWanMailAlarm(String devId) { return -1; }

		public int SetWanMailAlarm(String devId, String value) { return -1; }

		public int updataPwd(String password) { return -1; }

		public int updataDevName(String devId, String devName, int type) { return -1; }

		public int GetLanDevInfo(int index, String devId, int type) { return -1; }

		public String GetLanInfo(int index, String devId) { return null; }

		public int SetLanVideoLevel(int index, String devId, int level, int channel, int type) { return -1; }

		public int SetLanIp(int index, int type, String value) { return -1; }

		public int SetAccessPwd(String devId, String password, int index, int type) { return -1; }

		public int SetLanIoAlarm() { return -1; }

		public int SetLocalMailAlarm(int index, String value) { return -1; }

		public int GetLocalMailAlarm(int index) { return -1; }

		public int ForgotPwd(String userName, String email, String phone) { return -1; }

		public void CallAudioSay(String devId, String callId) { }

		public void CallAudioSayLan(int index, String devId) { }

		public int CloseAudioSay() { return -1; }

		public int CloseAudioSayLan() { return -1; }

		public void CallAudioListen(String devId, String callId) { }

		public void CallAudioListenLan(int index, String devId) { }

		public int CloseAudio() { return -1; }

		public int CloseAudioLan() { return -1; }

		public String CallVideo(String devId, String callId, int channel, int resolution) { return null; }

		public String CallSdVideo(String devId, String fileName, int channel) { return null; }

		public String CallLanVideo(int index, String devId, int channel, int resolution) { return null; }

		public String CallLanSdVideo(int index, String fileName, int channel) { return null; }

		public int CloseVideo(String devId, String callId) { return -1; }

		public int CloseVideoLan(String devId) { return -1; }

		public int SetLanForVideoReversal(ReversalType type, int index) { return -1; }

		public int SetOnlineForVideoReversal(ReversalType type, String devId) { return -1; }

		public int ControlPTZA(String devId, int direction, int speed) { return -1; }

		public int ControlPTZALan(int index, int direction, int speed) { return -1; }

		public int Diaphragm(String devId, int value, int speed) { return -1; }

		public int DiaphragmLan(int index, int value, int speed) { return -1; }

		public int Focal(String devId, int value, int speed) { return -1; }

		public int FocalLan(int index, int value, int speed) { return -1; }

		public int CruiseControl(String devId, int value, CruiseControlType type) { return -1; }

		public int CruiseControlLan(int index, int value, CruiseControlType type) { return -1; }

		public int Preposition(String devId, int position, boolean set) { return -1; }

		public int PrepositionLan(int index, int position, boolean set) { return -1; }

		public int RegionVideoDataServer() { return -1; }

		public int RegionAudioDataServer() { return -1; }

		public int ReSdDataServer() { return -1; }

		public String GetUpdateURL() { return null; }

		public int QuitLanNow() { return -1; }

		public int getWanReadSdData(String devId, int start, int len, int type) { return -1; }

		public int getLanReadSdData(int index, int start, int len, int type) { return -1; }

		public int MonUpdateResolution(String devId, int resolution, int channel, int type) { return -1; }

		public int LocalMonUpdateResolution(String devId, int index, int resolution, int channel, int type) { return -1; }

		public int SetPlayBg(String devId, byte[] image, int width, int height) { return -1; }

		public int LocalAlarmSensitivity(String devId, int index, int sensitivity) { return -1; }

		public int getFTPInfo(String devId, int index, int type, int channel, int len) { return -1; }

		public int setFTPInfo(String devId, int index, int type, String value, int channel, int len) { return -1; }

		public int MonDevUpdate(int type, String devId, String url, int len) { return -1; }

		public int LocalDevUpdate(int index, int type, String url, int len) { return -1; }

		public int DeleteSdFile(String devId, int type, String fileName) { return -1; }

		public int LocalDeleteSdFile(int index, int type, String fileName) { return -1; }

		public int LocalFromatSdCard(int index) { return -1; }

		public int SetLanSdcard(int index, String value) { return -1; }

		public int GetNasParam(int index, int type, String devId) { return -1; }

		public int SetNasParam(int index, int type, int enable, int len, String value) { return -1; }

		public int SetOrRegisterPushInfo(String devId, String token, int type, int enable, int len) { return -1; }

		public void VolumeChanged() { }

		public int GetPushInfo(String devId) { return -1; }

		public int Capture(byte[] source, byte[] target, int width, int height) { return -1; }

		public boolean isAviRecord() { return false; }

		public void setAviRecord(boolean record) { }

		public int initAviRecord(int width, int height, int frameRate, int channels, int sampleRate, String path, String name) { return -1; }

		public int pushAviRecordVideo(byte[] data, int len) { return -1; }

		public int closeAviRecordAudio() { return -1; }

		public int sendDevData(byte[] value, int len, int type) { return -1; }

		public int doLanSendDevInvite(int index, String iid, int len, int type) { return -1; }
	}
}
