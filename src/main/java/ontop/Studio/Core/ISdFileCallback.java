package ontop.Studio.Core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback carrying one string per call. The LAN and WAN variants travel as transaction
 * codes 1 and 2.
 */
public interface ISdFileCallback extends IInterface {
    void GetLanSdFileListCallBack(String Readdata) throws RemoteException;

    void GetWanSdFileListCallBack(String Readdata) throws RemoteException;

    abstract class Stub extends Binder implements ISdFileCallback {
        private static final String DESCRIPTOR = "ontop.Studio.Core.ISdFileCallback";
        /**
         * These codes are the wire contract. Proxy sends them as literals and onTransact switches
         * on the same literals, so renumbering must change both places.
         */
        static final int TRANSACTION_GetLanSdFileListCallBack = 1;
        static final int TRANSACTION_GetWanSdFileListCallBack = 2;

        public Stub() {
            // Every copy of the descriptor string in this file must stay identical to DESCRIPTOR,
            // because enforceInterface rejects a parcel whose token differs.
            attachInterface(this, "ontop.Studio.Core.ISdFileCallback");
        }

        public static ISdFileCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // A null binder yields null. In the same process the Stub itself is returned and
                // calls are direct; across processes a Proxy marshals them.
                IInterface iin = obj.queryLocalInterface("ontop.Studio.Core.ISdFileCallback");
                return (ISdFileCallback) (iin != null && iin instanceof ISdFileCallback ? (ISdFileCallback) iin : new ontop.Studio.Core.ISdFileCallback.Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String _arg0;
            switch (code) {
                case 1:
                    data.enforceInterface("ontop.Studio.Core.ISdFileCallback");
                    _arg0 = data.readString();
                    this.GetLanSdFileListCallBack(_arg0);
                    return true;
                case 2:
                    data.enforceInterface("ontop.Studio.Core.ISdFileCallback");
                    _arg0 = data.readString();
                    this.GetWanSdFileListCallBack(_arg0);
                    return true;
                // This equals IBinder.INTERFACE_TRANSACTION, so descriptor queries from the
                // framework get the interface name back.
                case 1598968902:
                    reply.writeString("ontop.Studio.Core.ISdFileCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISdFileCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "ontop.Studio.Core.ISdFileCallback";
            }

            public void GetLanSdFileListCallBack(String Readdata) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("ontop.Studio.Core.ISdFileCallback");
                    _data.writeString(Readdata);
                    // Flag 1 is FLAG_ONEWAY, so transact returns without waiting and the reply
                    // stays null. Exceptions thrown by the receiver never reach this caller.
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    // Recycled in finally so the pooled parcel is returned even when transact
                    // throws.
                    _data.recycle();
                }

            }

            public void GetWanSdFileListCallBack(String Readdata) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("ontop.Studio.Core.ISdFileCallback");
                    _data.writeString(Readdata);
                    this.mRemote.transact(2, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }
        }
    }
}
