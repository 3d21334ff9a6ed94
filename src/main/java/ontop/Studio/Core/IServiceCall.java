/*
 * Declares the operations a caller can invoke, each a plain method with no Binder marshalling.
 * Many come in pairs: one form addresses a device by a string id and the other, usually suffixed
 * Lan or Local, by an integer index. For example, ControlPTZA takes devId while ControlPTZALan
 * takes index. Most methods return an int whose meaning is left to the implementation; a few
 * return a String or a List. Five callback types, among them ISdFileCallback and
 * IVideoServiceCallback, are registered and removed through overloaded method pairs.
 */
package ontop.Studio.Core;

import android.content.Context;

import java.util.List;

public interface IServiceCall {
    int Login(String userName, String password, String server);

    int Quit();

    int addUser(String userName, String password, String email, String phone);

    int GetDeviceList();

    int AddWanDev(String devId, String devName, String password, int type);

    int AddWanManagerDev(String devId, int type);

    int DeleteDev(String devId, int type);

    int GetWanDevInfo(String devId, int type);

    /**
     * The len argument travels apart from value. Nothing in the signature ties it to value's
     * length, so the caller has to keep the two consistent itself. The same holds for the other
     * methods taking a value or byte array plus len.
     */
    int SetWanDevInfo(int type, String devId, String value, int len);

    int SetWanVideoLevel(int level, String devId, int channel, int type);

    int GetWifiSsid(int index, String devId, int type);

    int SetWifiIp(int index, int type, int len, String value);

    int SetWanIoAlarm();

    int GetWanMailAlarm(String devId);

    int SetWanMailAlarm(String devId, String value);

    int updataPwd(String password);

    int updataDevName(String devId, String devName, int type);

    int GetLanDevInfo(int index, String devId, int type);

    String GetLanInfo(int index, String devId);

    int SetLanVideoLevel(int index, String devId, int level, int channel, int type);

    int SetLanIp(int index, int type, String value);

    int SetAccessPwd(String devId, String password, int index, int type);

    int SetSysInfo(int index, int type, String value, int len);

    int SetLanIoAlarm();

    int SetLocalMailAlarm(int index, String value);

    int GetLocalMailAlarm(int index);

    int ForgotPwd(String userName, String email, String phone);

    /**
     * These two return their lists directly, unlike the operations whose results may come through
     * a registered callback.
     */
    List<TerminalGroup> GetOnlineTerminalCache();

    List<TerminalLan> GetLanTerminalCache();

    void CallAudioSay(String devId, String callId);

    void CallAudioSayLan(int index, String devId);

    int CloseAudioSay();

    int CloseAudioSayLan();

    void CallAudioListen(String devId, String callId);

    void CallAudioListenLan(int index, String devId);

    int CloseAudio();

    int CloseAudioLan();

    /**
     * The video-opening calls return a String, while most other methods in this interface return
     * an int.
     */
    String CallVideo(String devId, String callId, int channel, int resolution);

    String CallSdVideo(String devId, String fileName, int channel);

    String CallLanVideo(int index, String devId, int channel, int resolution);

    String CallLanSdVideo(int index, String fileName, int channel);

    int CloseVideo(String devId, String callId);

    int CloseVideoLan(String devId);

    /**
     * Takes a ReversalType enum plus either an index or a devId, following the same paired pattern
     * as the other calls.
     */
    int SetLanForVideoReversal(ReversalType type, int index);

    int SetOnlineForVideoReversal(ReversalType type, String devId);

    int ControlPTZA(String devId, int direction, int speed);

    int ControlPTZALan(int index, int direction, int speed);

    int Diaphragm(String devId, int value, int speed);

    int DiaphragmLan(int index, int value, int speed);

    int Focal(String devId, int value, int speed);

    int FocalLan(int index, int value, int speed);

    int CruiseControl(String devId, int value, CruiseControlType type);

    int CruiseControlLan(int index, int value, CruiseControlType type);

    /**
     * The boolean set picks between two actions on the same position number.
     */
    int Preposition(String devId, int position, boolean set);

    int PrepositionLan(int index, int position, boolean set);

    int RegionVideoDataServer();

    int RegionAudioDataServer();

    int RegionOnlineServer();

    int RegionLanServer();

    int ReSdDataServer();

    String GetUpdateURL();

    int RefreshLan();

    int QuitLanNow();

    int getWanReadSdData(String devId, int start, int len, int type);

    int getLanReadSdData(int index, int start, int len, int type);

    int MonUpdateResolution(String devId, int resolution, int channel, int type);

    int LocalMonUpdateResolution(String devId, int index, int resolution, int channel, int type);

    /**
     * Takes a raw image byte array with its width and height as separate ints.
     */
    int SetPlayBg(String devId, byte[] image, int width, int height);

    int LocalAlarmSensitivity(String devId, int index, int sensitivity);

    int getFTPInfo(String devId, int index, int type, int channel, int len);

    int setFTPInfo(String devId, int index, int type, String value, int channel, int len);

    int MonDevUpdate(int type, String devId, String url, int len);

    int LocalDevUpdate(int index, int type, String url, int len);

    int DeleteSdFile(String devId, int type, String fileName);

    int LocalDeleteSdFile(int index, int type, String fileName);

    int LocalFromatSdCard(int index);

    int SetLanSdcard(int index, String value);

    int GetNasParam(int index, int type, String devId);

    int SetNasParam(int index, int type, int enable, int len, String value);

    int SetOrRegisterPushInfo(String devId, String token, int type, int enable, int len);

    void Somatosensory(int value);

    /**
     * Check is the only method that needs an Android Context.
     */
    int Check(Context context);

    /**
     * registerCallback and unregisterCallback are overloaded by parameter type. The compile-time
     * type of the argument chooses the overload, so a bare null argument is ambiguous and needs a
     * cast.
     */
    void registerCallback(IVideoServiceCallback callback);

    void unregisterCallback(IVideoServiceCallback callback);

    void registerCallback(IDeviceListServiceCallback callback);

    void unregisterCallback(IDeviceListServiceCallback callback);

    void registerCallback(ILanServiceCallback callback);

    void unregisterCallback(ILanServiceCallback callback);

    void registerCallback(ISdFileCallback callback);

    void unregisterCallback(ISdFileCallback callback);

    void registerCallback(IOnlineServiceCallback callback);

    void unregisterCallback(IOnlineServiceCallback callback);

    void VolumeChanged();

    int GetPushInfo(String devId);

    /**
     * Capture takes both a source and a target array, sized by the given width and height.
     */
    int Capture(byte[] source, byte[] target, int width, int height);

    /**
     * The recording flag, initAviRecord, pushAviRecordVideo and closeAviRecordAudio form one
     * group. initAviRecord takes the frame size, frame rate, audio channels, sample rate and an
     * output path and name.
     */
    boolean isAviRecord();

    void setAviRecord(boolean record);

    int initAviRecord(int width, int height, int frameRate, int channels, int sampleRate, String path, String name);

    int pushAviRecordVideo(byte[] data, int len);

    int closeAviRecordAudio();

    /**
     * Raw bytes are sent with an explicit len and type, as with the other byte-array methods.
     */
    int sendDevData(byte[] value, int len, int type);

    int doLanSendDevInvite(int index, String iid, int len, int type);
}
