package ontop.Studio.Core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback for invites, media frames and connection state. Every method is one-way, so the
 * sender never learns whether the receiver handled it.
 */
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
         * Numbers 1 to 8 follow declaration order. Proxy and onTransact both use them as literals,
         * so inserting a method means renumbering both sides.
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
            attachInterface(this, "ontop.Studio.Core.IVideoServiceCallback");
        }

        public static IVideoServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("ontop.Studio.Core.IVideoServiceCallback");
                // Same-process callers get the Stub directly with no parcel in between, so the
                // receiver gets the very array objects the sender passed.
                return (IVideoServiceCallback) (iin != null && iin instanceof IVideoServiceCallback ? (IVideoServiceCallback) iin : new ontop.Studio.Core.IVideoServiceCallback.Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean _arg1;
            String _arg0;
            switch (code) {
                case 1:
                    data.enforceInterface("ontop.Studio.Core.IVideoServiceCallback");
                    int _arg01 = data.readInt();
                    // Booleans travel as ints, and any nonzero value reads as true, matching the 1
                    // or 0 the Proxy writes.
                    _arg1 = data.readInt() != 0;
                    String _arg2 = data.readString();
                    this.GetDoInviteCallback(_arg01, _arg1, _arg2);
                    return true;
                case 2:
                    data.enforceInterface("ontop.Studio.Core.IVideoServiceCallback");
                    // Reads must follow the exact order and types of the Proxy writes in
                    // GetDataCallback. One shifted field silently misreads every field after it.
                    _arg0 = data.readString();
                    int _arg11 = data.readInt();
                    // This gives null when the sender passed a null array. Size arrives as its own
                    // int, and nothing here compares it with the array's length.
                    byte[] _arg21 = data.createByteArray();
                    int _arg3 = data.readInt();
                    int _arg4 = data.readInt();
                    int _arg5 = data.readInt();
                    int _arg6 = data.readInt();
                    int _arg7 = data.readInt();
                    this.GetDataCallback(_arg0, _arg11, _arg21, _arg3, _arg4, _arg5, _arg6, _arg7);
                    return true;
                case 3:
                    data.enforceInterface("ontop.Studio.Core.IVideoServiceCallback");
                    int _arg02 = data.readInt();
                    byte[] _arg12 = data.createByteArray();
                    int _arg22 = data.readInt();
                    int _arg31 = data.readInt();
                    int _arg41 = data.readInt();
                    int _arg51 = data.readInt();
                    // Same layout as GetDataCallback, minus the leading CallId and the trailing
                    // Time.
                    this.GetSdDataCallback(_arg02, _arg12, _arg22, _arg31, _arg41, _arg51);
                    return true;
                case 4:
                    data.enforceInterface("ontop.Studio.Core.IVideoServiceCallback");
                    // Carries no arguments, so only the interface token is checked.
                    this.Disconnection();
                    return true;
                case 5:
                    data.enforceInterface("ontop.Studio.Core.IVideoServiceCallback");
                    this.LoggedInElsewhere();
                    return true;
                case 6:
                    data.enforceInterface("ontop.Studio.Core.IVideoServiceCallback");
                    _arg0 = data.readString();
                    this.TerminalOfflineCallBack(_arg0);
                    return true;
                case 7:
                    data.enforceInterface("ontop.Studio.Core.IVideoServiceCallback");
                    _arg1 = data.readInt() != 0;
                    _arg0 = data.readString();
                    this.GetDoAudioInviteCallback(_arg1, _arg0);
                    return true;
                case 8:
                    data.enforceInterface("ontop.Studio.Core.IVideoServiceCallback");
                    _arg1 = data.readInt() != 0;
                    _arg0 = data.readString();
                    this.AudioSayCallback(_arg1, _arg0);
                    return true;
                // Answers IBinder.INTERFACE_TRANSACTION with the descriptor string.
                case 1598968902:
                    reply.writeString("ontop.Studio.Core.IVideoServiceCallback");
                    return true;
                default:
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
                return "ontop.Studio.Core.IVideoServiceCallback";
            }

            public void GetDoInviteCallback(int iType, boolean iTag, String DevId) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("ontop.Studio.Core.IVideoServiceCallback");
                    _data.writeInt(iType);
                    _data.writeInt(iTag ? 1 : 0);
                    _data.writeString(DevId);
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }

            public void GetDataCallback(String CallId, int Size, byte[] MyBuf, int Encode, int Resolution, int IFrame, int TurnType, int Time) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("ontop.Studio.Core.IVideoServiceCallback");
                    _data.writeString(CallId);
                    _data.writeInt(Size);
                    // The whole frame is copied into the parcel. A buffer larger than the Binder
                    // transaction limit makes transact throw instead of delivering it.
                    _data.writeByteArray(MyBuf);
                    _data.writeInt(Encode);
                    _data.writeInt(Resolution);
                    _data.writeInt(IFrame);
                    _data.writeInt(TurnType);
                    _data.writeInt(Time);
                    // One-way calls on one receiver object are delivered one at a time in sending
                    // order. No reply parcel exists, and the receiver's exceptions are not
                    // reported here.
                    this.mRemote.transact(2, _data, null, 1);
                } finally {
                    // Recycled in finally so the pooled parcel is returned even when transact
                    // throws.
                    _data.recycle();
                }

            }

            public void GetSdDataCallback(int Size, byte[] MyBuf, int Encode, int Resolution, int IFrame, int TurnType) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("ontop.Studio.Core.IVideoServiceCallback");
                    _data.writeInt(Size);
                    _data.writeByteArray(MyBuf);
                    _data.writeInt(Encode);
                    _data.writeInt(Resolution);
                    _data.writeInt(IFrame);
                    _data.writeInt(TurnType);
                    this.mRemote.transact(3, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }

            public void Disconnection() throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("ontop.Studio.Core.IVideoServiceCallback");
                    this.mRemote.transact(4, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }

            public void LoggedInElsewhere() throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("ontop.Studio.Core.IVideoServiceCallback");
                    this.mRemote.transact(5, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }

            public void TerminalOfflineCallBack(String DevId) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("ontop.Studio.Core.IVideoServiceCallback");
                    _data.writeString(DevId);
                    this.mRemote.transact(6, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }

            public void GetDoAudioInviteCallback(boolean MyBuf, String DevId) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("ontop.Studio.Core.IVideoServiceCallback");
                    // Written as 1 or 0, and the Stub reads any nonzero value as true.
                    _data.writeInt(MyBuf ? 1 : 0);
                    _data.writeString(DevId);
                    this.mRemote.transact(7, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }

            public void AudioSayCallback(boolean MyBuf, String DevId) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("ontop.Studio.Core.IVideoServiceCallback");
                    _data.writeInt(MyBuf ? 1 : 0);
                    _data.writeString(DevId);
                    this.mRemote.transact(8, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }
        }
    }
}
