/*
 * Carries eight kinds of one-way Binder call from a sender process to a Stub subclass in the
 * receiver. The payloads range from no arguments to a string plus a byte buffer and six ints. Each
 * Proxy method writes the interface token and then its arguments in declared order, with booleans
 * as 1 or 0, and sends the parcel with FLAG_ONEWAY. Stub.onTransact checks the token, reads the
 * same fields back in the same order and calls the matching abstract method. Because every
 * transaction is one-way, each method returns void, and the sender learns nothing of how, or
 * whether, the receiver handled the call.
 */
package ontop.Studio.Core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IVideoServiceCallback extends IInterface {
    void GetDoInviteCallback(int iType, boolean iTag, String DevId) throws RemoteException;

    void GetDataCallback(String CallId, int Size, byte[] MyBuf, int Encode, int Resolution, int IFrame, int TurnType, int Time) throws RemoteException;

    void GetSdDataCallback(int Size, byte[] MyBuf, int Encode, int Resolution, int IFrame, int TurnType) throws RemoteException;

    void Disconnection() throws RemoteException;

    void LoggedInElsewhere() throws RemoteException;

    void TerminalOfflineCallBack(String DevId) throws RemoteException;

    void GetDoAudioInviteCallback(boolean MyBuf, String DevId) throws RemoteException;

    void AudioSayCallback(boolean MyBuf, String DevId) throws RemoteException;

    abstract class Stub extends Binder implements IVideoServiceCallback {
        private static final String DESCRIPTOR = "ontop.Studio.Core.IVideoServiceCallback";
        /**
         * Numbers 1 to 8 follow declaration order. Proxy and onTransact both use them, so both
         * sides of the wire must share this numbering.
         */
        static final int TRANSACTION_GetDoInviteCallback = 1;
        static final int TRANSACTION_GetDataCallback = 2;
        static final int TRANSACTION_GetSdDataCallback = 3;
        static final int TRANSACTION_Disconnection = 4;
        static final int TRANSACTION_LoggedInElsewhere = 5;
        static final int TRANSACTION_TerminalOfflineCallBack = 6;
        static final int TRANSACTION_GetDoAudioInviteCallback = 7;
        static final int TRANSACTION_AudioSayCallback = 8;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the Stub itself when the binder is local and of this
         * type, and otherwise a new Proxy around the remote binder.
         */
        public static IVideoServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof IVideoServiceCallback ? (IVideoServiceCallback) iin : new ontop.Studio.Core.IVideoServiceCallback.Stub.Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * The locals flag and id are shared across cases. This is safe because each case returns
         * before any other case runs.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean flag;
            String id;
            switch (code) {
                case TRANSACTION_GetDoInviteCallback:
                    data.enforceInterface(DESCRIPTOR);
                    int type = data.readInt();
                    // Booleans travel as ints. Any non-zero value reads as true, which covers the
                    // 1 or 0 the Proxy writes.
                    flag = data.readInt() != 0;
                    String devId = data.readString();
                    this.GetDoInviteCallback(type, flag, devId);
                    return true;
                case TRANSACTION_GetDataCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // The read order must mirror Proxy.GetDataCallback: string, size, buffer, then
                    // five ints. Swapping two int reads would still parse without error but would
                    // hand values to the wrong parameters, for example encode and resolution
                    // exchanged.
                    id = data.readString();
                    int size = data.readInt();
                    // createByteArray allocates a new array from the length prefix the sender
                    // wrote, or returns null if a null array was sent. The Size int read just
                    // before it is not checked against that array's length.
                    byte[] buf = data.createByteArray();
                    int encode = data.readInt();
                    int resolution = data.readInt();
                    int iFrame = data.readInt();
                    int turnType = data.readInt();
                    int time = data.readInt();
                    this.GetDataCallback(id, size, buf, encode, resolution, iFrame, turnType, time);
                    return true;
                case TRANSACTION_GetSdDataCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // Same layout as GetDataCallback without the leading string and the trailing
                    // time int: size, buffer, then four ints.
                    int sdSize = data.readInt();
                    byte[] sdBuf = data.createByteArray();
                    int sdEncode = data.readInt();
                    int sdResolution = data.readInt();
                    int sdIFrame = data.readInt();
                    int sdTurnType = data.readInt();
                    this.GetSdDataCallback(sdSize, sdBuf, sdEncode, sdResolution, sdIFrame, sdTurnType);
                    return true;
                case TRANSACTION_Disconnection:
                    // Only the token is read; these notifications carry no arguments.
                    data.enforceInterface(DESCRIPTOR);
                    this.Disconnection();
                    return true;
                case TRANSACTION_LoggedInElsewhere:
                    data.enforceInterface(DESCRIPTOR);
                    this.LoggedInElsewhere();
                    return true;
                case TRANSACTION_TerminalOfflineCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    id = data.readString();
                    this.TerminalOfflineCallBack(id);
                    return true;
                case TRANSACTION_GetDoAudioInviteCallback:
                    data.enforceInterface(DESCRIPTOR);
                    flag = data.readInt() != 0;
                    id = data.readString();
                    this.GetDoAudioInviteCallback(flag, id);
                    return true;
                case TRANSACTION_AudioSayCallback:
                    data.enforceInterface(DESCRIPTOR);
                    flag = data.readInt() != 0;
                    id = data.readString();
                    this.AudioSayCallback(flag, id);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IVideoServiceCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Each method takes a pooled parcel and returns it in finally, even when transact
             * throws. The int code, the flag as 1 or 0, and then the id are written in the order
             * onTransact reads them.
             */
            public void GetDoInviteCallback(int iType, boolean iTag, String DevId) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iType);
                    _data.writeInt(iTag ? 1 : 0);
                    _data.writeString(DevId);
                    this.mRemote.transact(Stub.TRANSACTION_GetDoInviteCallback, _data, null, Binder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            /**
             * writeByteArray writes the length and then every byte, so the whole buffer is copied
             * into the parcel on each call. Binder transactions are limited in size, which bounds
             * how large MyBuf can be.
             */
            public void GetDataCallback(String CallId, int Size, byte[] MyBuf, int Encode, int Resolution, int IFrame, int TurnType, int Time) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(CallId);
                    // Size is written on its own before the buffer. The receiver gets both values
                    // and nothing checks that they agree.
                    _data.writeInt(Size);
                    _data.writeByteArray(MyBuf);
                    _data.writeInt(Encode);
                    _data.writeInt(Resolution);
                    _data.writeInt(IFrame);
                    _data.writeInt(TurnType);
                    _data.writeInt(Time);
                    this.mRemote.transact(Stub.TRANSACTION_GetDataCallback, _data, null, Binder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            /**
             * Carries no call id and no time, unlike GetDataCallback. Otherwise the field order is
             * the same.
             */
            public void GetSdDataCallback(int Size, byte[] MyBuf, int Encode, int Resolution, int IFrame, int TurnType) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(Size);
                    _data.writeByteArray(MyBuf);
                    _data.writeInt(Encode);
                    _data.writeInt(Resolution);
                    _data.writeInt(IFrame);
                    _data.writeInt(TurnType);
                    this.mRemote.transact(Stub.TRANSACTION_GetSdDataCallback, _data, null, Binder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            /**
             * Sends just the interface token; the transaction code alone tells the receiver which
             * event this is.
             */
            public void Disconnection() throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_Disconnection, _data, null, Binder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            public void LoggedInElsewhere() throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_LoggedInElsewhere, _data, null, Binder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            public void TerminalOfflineCallBack(String DevId) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(DevId);
                    this.mRemote.transact(Stub.TRANSACTION_TerminalOfflineCallBack, _data, null, Binder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            /**
             * Here MyBuf is a boolean, written as 1 or 0 before the device id.
             */
            public void GetDoAudioInviteCallback(boolean MyBuf, String DevId) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(MyBuf ? 1 : 0);
                    _data.writeString(DevId);
                    this.mRemote.transact(Stub.TRANSACTION_GetDoAudioInviteCallback, _data, null, Binder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            /**
             * Same layout as GetDoAudioInviteCallback. Only the transaction code tells the two
             * calls apart at the receiver.
             */
            public void AudioSayCallback(boolean MyBuf, String DevId) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(MyBuf ? 1 : 0);
                    _data.writeString(DevId);
                    this.mRemote.transact(Stub.TRANSACTION_AudioSayCallback, _data, null, Binder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }
        }
    }
}
