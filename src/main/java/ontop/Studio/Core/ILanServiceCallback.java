/*
 * Defines a Binder callback that delivers device-list entries, alarm mail text, Wi-Fi information,
 * MenCi values and statuses, and NAS parameters across processes. asInterface returns the local
 * implementation in the same process or a Proxy otherwise. Each Proxy method writes the interface
 * token and its arguments into a Parcel and sends a one-way transaction; Stub.onTransact checks
 * the token, reads the arguments back in the same order and calls the implementing subclass. Any
 * change to a method's arguments has to be made in both the Proxy writer and the onTransact
 * reader.
 */
package ontop.Studio.Core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILanServiceCallback extends IInterface {

	public void GetDeviceListCallBack(int connValue, int groupCount,
			String gid, String name, String remark, String createTime)
			throws RemoteException;
	
	public void GetAlarmMail(String recvInfo) throws RemoteException;
	
	public void GetWifiInfo(String str) throws RemoteException;
	
	public void GetMenCiValue(int value) throws RemoteException;
	
	public void GetMenCiStatus(int value) throws RemoteException;
	
	public void GetNasParam(String value) throws RemoteException;
	
	public static abstract class Stub extends Binder implements ILanServiceCallback {
		/**
		 * Used both as the parcel token and as the key for queryLocalInterface, so it must match
		 * on both ends.
		 */
		private static final String DESCRIPTOR = "ontop.Studio.Core.ILanServiceCallback";

		/**
		 * Each method's code is its offset from FIRST_CALL_TRANSACTION, from 0 here to 5 for
		 * GetNasParam; the Proxy sends these same constants.
		 */
		static final int TRANSACTION_GetDeviceListCallBack = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_GetAlarmMail = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_GetWifiInfo = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_GetMenCiValue = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_GetMenCiStatus = (IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_GetNasParam = (IBinder.FIRST_CALL_TRANSACTION + 5);
		
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * A null binder gives null; a binder from this process gives the Stub subclass itself;
		 * anything else is wrapped in a Proxy.
		 */
		public static ILanServiceCallback asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof ILanServiceCallback))) {
				return ((ILanServiceCallback) iin);
			}
			return new ILanServiceCallback.Stub.Proxy(obj);
		}

		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			// Calls are one-way, so nothing is written to reply except the descriptor for
			// INTERFACE_TRANSACTION.
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_GetDeviceListCallBack: {
				data.enforceInterface(DESCRIPTOR);
				// Values must be read in exactly the order the Proxy wrote them, two ints and then
				// four strings; swapping two reads would hand gid to name or similar without any
				// error.
				int connValue = data.readInt();
				int groupCount = data.readInt();
				String gid = data.readString();
				String name = data.readString();
				String remark = data.readString();
				String createTime = data.readString();
				this.GetDeviceListCallBack(connValue, groupCount, gid, name, remark, createTime);
				return true;
			}
			case TRANSACTION_GetAlarmMail: {
				data.enforceInterface(DESCRIPTOR);
				String recvInfo = data.readString();
				this.GetAlarmMail(recvInfo);
				return true;
			}
			case TRANSACTION_GetWifiInfo: {
				data.enforceInterface(DESCRIPTOR);
				String str = data.readString();
				this.GetWifiInfo(str);
				return true;
			}
			case TRANSACTION_GetMenCiValue: {
				data.enforceInterface(DESCRIPTOR);
				int value = data.readInt();
				this.GetMenCiValue(value);
				return true;
			}
			case TRANSACTION_GetMenCiStatus: {
				data.enforceInterface(DESCRIPTOR);
				int value = data.readInt();
				this.GetMenCiStatus(value);
				return true;
			}
			case TRANSACTION_GetNasParam: {
				data.enforceInterface(DESCRIPTOR);
				String value = data.readString();
				this.GetNasParam(value);
				return true;
			}
			}
			// Unknown codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Used when the implementation lives in another process; every call only marshals
		 * arguments and sends them.
		 */
		private static class Proxy implements ILanServiceCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void GetDeviceListCallBack(int connValue, int groupCount,
					String gid, String name, String remark, String createTime)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR); 
					// Write order here defines the layout that onTransact reads: connValue,
					// groupCount, gid, name, remark, createTime.
					data.writeInt(connValue);
					data.writeInt(groupCount);
					data.writeString(gid);
					data.writeString(name);
					data.writeString(remark);
					data.writeString(createTime);
					// One-way sending means this returns once the transaction is queued and passes
					// no reply parcel, so no result or remote exception comes back.
					mRemote.transact(Stub.TRANSACTION_GetDeviceListCallBack, data, null, Binder.FLAG_ONEWAY);    
				}finally{
					// Recycling in finally returns the parcel to the pool even if writing or
					// transact throws.
					data.recycle();
				}
			}

			@Override
			public void GetAlarmMail(String recvInfo) throws RemoteException {
				Parcel data = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR); 
					data.writeString(recvInfo);
					mRemote.transact(Stub.TRANSACTION_GetAlarmMail, data, null, Binder.FLAG_ONEWAY);    
				}finally{
					data.recycle();
				}
				
			}

			@Override
			public void GetWifiInfo(String str) throws RemoteException {
				Parcel data = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR); 
					data.writeString(str);
					mRemote.transact(Stub.TRANSACTION_GetWifiInfo, data, null, Binder.FLAG_ONEWAY);    
				}finally{
					data.recycle();
				}
			}

			@Override
			public void GetMenCiValue(int value) throws RemoteException {
				Parcel data = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR); 
					data.writeInt(value);
					mRemote.transact(Stub.TRANSACTION_GetMenCiValue, data, null, Binder.FLAG_ONEWAY);    
				}finally{
					data.recycle();
				}
			}

			@Override
			public void GetMenCiStatus(int value) throws RemoteException {
				Parcel data = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR); 
					data.writeInt(value);
					mRemote.transact(Stub.TRANSACTION_GetMenCiStatus, data, null, Binder.FLAG_ONEWAY);    
				}finally{
					data.recycle();
				}
			}

			@Override
			public void GetNasParam(String value) throws RemoteException {
				Parcel data = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR); 
					data.writeString(value);
					mRemote.transact(Stub.TRANSACTION_GetNasParam, data, null, Binder.FLAG_ONEWAY);    
				}finally{
					data.recycle();
				}
			}
		}
	}
}
