/*
 * Defines a Binder callback for login results, region monitoring server results, device-list
 * notices and push information, with a Stub for the receiving side and a Proxy for the sending
 * side. asInterface picks the local object when caller and implementation share a process and a
 * Proxy otherwise. Proxy methods write the interface token and at most one argument into a Parcel
 * and send a one-way transaction; Stub.onTransact checks the token, reads the argument and calls
 * the subclass's method. The transaction codes and descriptor must be the same on both sides.
 */
package ontop.Studio.Core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnlineServiceCallback extends IInterface{
	public void LoginCallBack(int value) throws RemoteException;
	
	public void RegionMonServerCallBack(int value) throws RemoteException;
	
	public void GetDeviceListCallBack() throws RemoteException;
	
	public void GetPushInfo(String value) throws RemoteException;
	
	
	public static abstract class Stub extends Binder implements IOnlineServiceCallback    
    {  
        /**
         * Every Proxy call writes this as its token and enforceInterface rejects parcels whose
         * token differs.
         */
        private static final String DESCRIPTOR = "ontop.Studio.Core.IOnlineServiceCallback";  
  
        /**
         * LoginCallBack is offset 0 through GetPushInfo at offset 3 from FIRST_CALL_TRANSACTION;
         * the dispatch in onTransact depends on these exact numbers.
         */
        static final int TRANSACTION_LoginCallBack = (IBinder.FIRST_CALL_TRANSACTION + 0);  

        static final int TRANSACTION_RegionMonServerCallBack = (IBinder.FIRST_CALL_TRANSACTION + 1);  

        static final int TRANSACTION_GetDeviceListCallBack = (IBinder.FIRST_CALL_TRANSACTION + 2);  
        
        static final int TRANSACTION_GetPushInfo = (IBinder.FIRST_CALL_TRANSACTION + 3);
        
        /**
         * Attaching the interface lets asInterface find this object through queryLocalInterface
         * without a Proxy.
         */
        public Stub()    
        {    
            this.attachInterface(this, DESCRIPTOR);    
        }    
          
 
        /**
         * Null input gives null; otherwise the same-process implementation if registered, else a
         * Proxy around the binder.
         */
        public static IOnlineServiceCallback asInterface(IBinder obj)    
        {    
            if ((obj == null))    
            {    
                return null;    
            }    
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);   
            if (((iin != null) && (iin instanceof IOnlineServiceCallback)))    
            {    
                return ((IOnlineServiceCallback) iin);    
            }    
            return new IOnlineServiceCallback.Stub.Proxy(obj);    
        }    
          
      
        public IBinder asBinder()    
        {    
            return this;    
        }    
        
       
        @Override    
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)  throws RemoteException    
        {    
            // Only INTERFACE_TRANSACTION writes to reply; the callbacks arrive one-way and return
            // true after calling the implementation.
            switch (code)    
            {    
            case INTERFACE_TRANSACTION:    
            {    
                reply.writeString(DESCRIPTOR);     
                return true;    
            }   
            case TRANSACTION_LoginCallBack:   
            {    
                data.enforceInterface(DESCRIPTOR);    
                int value = data.readInt();    
                this.LoginCallBack(value);  
                return true;    
            }    
            case TRANSACTION_RegionMonServerCallBack:   
            {    
                data.enforceInterface(DESCRIPTOR);    
                int value = data.readInt();  
                this.RegionMonServerCallBack(value);    
                return true;    
            }   
            case TRANSACTION_GetDeviceListCallBack:   
            {    
                data.enforceInterface(DESCRIPTOR);    
                this.GetDeviceListCallBack();    
                return true;    
            }    
            case TRANSACTION_GetPushInfo:   
            {    
                data.enforceInterface(DESCRIPTOR);    
                // Matches the single writeString in the Proxy's GetPushInfo; a null string written
                // there is read back as null.
                String value = data.readString();    
                this.GetPushInfo(value);    
                return true;    
            }
            
            }    
            // Codes outside this switch are left to Binder's own handling.
            return super.onTransact(code, data, reply, flags);    
        }    
          
      
        /**
         * Proxy methods appear in a different order from the codes; only the constants passed to
         * transact matter for dispatch.
         */
        private static class Proxy implements IOnlineServiceCallback    
        {    
            private IBinder mRemote;    
          
            Proxy(IBinder remote)    
            {    
                mRemote = remote;    
            }    
          
 
            public IBinder asBinder()    
            {    
                return mRemote;    
            }    
          
            public String getInterfaceDescriptor()    
            {    
                return DESCRIPTOR;    
            }    

			@Override
			public void GetDeviceListCallBack() throws RemoteException {
				Parcel data = Parcel.obtain();
				try{ 
					data.writeInterfaceToken(DESCRIPTOR);  
					// The reply is null and FLAG_ONEWAY is set, so the call does not block on the
					// receiver and gets no result back.
					mRemote.transact(Stub.TRANSACTION_GetDeviceListCallBack, data, null, Binder.FLAG_ONEWAY);    
				}finally{
					data.recycle();
				}
			}

			@Override
			public void RegionMonServerCallBack(int value) throws RemoteException {
				Parcel data = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);  
					data.writeInt(value); 
					mRemote.transact(Stub.TRANSACTION_RegionMonServerCallBack, data, null, Binder.FLAG_ONEWAY);    
				}finally{
					data.recycle();
				}
			}

			/**
			 * Carries the login result as one int; the receiver reads it with readInt under
			 * TRANSACTION_LoginCallBack.
			 */
			public void LoginCallBack(int value) throws RemoteException {
				Parcel data = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);  
					data.writeInt(value); 
					mRemote.transact(Stub.TRANSACTION_LoginCallBack, data, null, Binder.FLAG_ONEWAY);    
				}finally{
					// Recycled in finally so the pooled parcel is returned even when transact
					// throws a RemoteException.
					data.recycle();
				}
			}	
			
			@Override
			public void GetPushInfo(String value) throws RemoteException{
				Parcel data = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);  
					data.writeString(value); 
					// Sent one-way like the other callbacks, so a failure inside the receiver's
					// GetPushInfo never reaches this caller.
					mRemote.transact(Stub.TRANSACTION_GetPushInfo, data, null, Binder.FLAG_ONEWAY);    
				}finally{
					data.recycle();
				}
			}
        }    
    }
}
