/*
 * Lets one process hand a single string to one of two callback methods in another process, through
 * a Binder Stub and Proxy. A sender turns a remote IBinder into an ISdFileCallback with
 * asInterface and gets a Proxy. Each Proxy call writes the interface token and then the string
 * into a parcel, and sends it one-way under that method's transaction code. On the receiving side,
 * a Stub subclass implements the two methods. Its onTransact checks the token, reads the string
 * back and dispatches on the code. When the binder is in the same process, asInterface returns the
 * Stub itself and no parcel is built.
 */
package ontop.Studio.Core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISdFileCallback extends IInterface {
    void GetLanSdFileListCallBack(String Readdata) throws RemoteException;

    void GetWanSdFileListCallBack(String Readdata) throws RemoteException;

    abstract class Stub extends Binder implements ISdFileCallback {
        private static final String DESCRIPTOR = "ontop.Studio.Core.ISdFileCallback";
        /**
         * These codes are the wire contract. Proxy sends them and onTransact switches on them, so
         * both sides of the wire must share this numbering.
         */
        static final int TRANSACTION_GetLanSdFileListCallBack = 1;
        static final int TRANSACTION_GetWanSdFileListCallBack = 2;

        public Stub() {
            // enforceInterface rejects a parcel whose token differs from DESCRIPTOR.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. An in-process object that implements this interface is
         * returned as is. Any other binder is wrapped in a new Proxy, so each call made with a
         * remote binder creates a fresh wrapper.
         */
        public static ISdFileCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof ISdFileCallback ? (ISdFileCallback) iin : new ontop.Studio.Core.ISdFileCallback.Stub.Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Arguments must be read in the same order the Proxy wrote them, or the parcel is misread.
         * Returning true marks the code as handled. Codes not listed here fall through to Binder's
         * own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String _arg0;
            switch (code) {
                case TRANSACTION_GetLanSdFileListCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    // readString gives back null when the sender wrote a null string, so
                    // implementations can receive null.
                    _arg0 = data.readString();
                    this.GetLanSdFileListCallBack(_arg0);
                    return true;
                case TRANSACTION_GetWanSdFileListCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    this.GetWanSdFileListCallBack(_arg0);
                    return true;
                // Descriptor queries from the framework get the interface name back.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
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
                return DESCRIPTOR;
            }

            public void GetLanSdFileListCallBack(String Readdata) throws RemoteException {
                // Parcel.obtain takes a parcel from a pool. The finally block returns it to the
                // pool even when transact throws a RemoteException.
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(Readdata);
                    // FLAG_ONEWAY makes transact return without waiting, and the reply
                    // stays null. Exceptions thrown by the receiver never reach this caller.
                    this.mRemote.transact(Stub.TRANSACTION_GetLanSdFileListCallBack, _data, null, Binder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            /**
             * Same parcel layout as the LAN call. Only the transaction code differs, and that code
             * alone makes onTransact route the call to the WAN method.
             */
            public void GetWanSdFileListCallBack(String Readdata) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(Readdata);
                    this.mRemote.transact(Stub.TRANSACTION_GetWanSdFileListCallBack, _data, null, Binder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }
        }
    }
}
