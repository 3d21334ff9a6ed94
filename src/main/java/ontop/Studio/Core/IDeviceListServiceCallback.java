/*
 * Defines a Binder callback with five argument-free notifications and the Stub and Proxy that
 * carry them across processes. A caller holding an IBinder uses asInterface, which returns the
 * local object when it lives in the same process and otherwise wraps the binder in a Proxy. Each
 * Proxy method writes the interface token into a Parcel and sends a one-way transaction; on the
 * receiving side Stub.onTransact checks the token and calls the matching method on the
 * implementing subclass. Stub and Proxy depend on sharing the same descriptor and transaction
 * codes.
 */
package ontop.Studio.Core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceListServiceCallback extends IInterface {

	public void GetDeviceListCallBack() throws RemoteException;

	public void LoggedInElsewhere() throws RemoteException;

	public void Disconnection() throws RemoteException;

	public void TerminalOfflineCallBack() throws RemoteException;

	public void TerminalOnlineCallBack() throws RemoteException;
	
	public static abstract class Stub extends Binder implements IDeviceListServiceCallback    
    {  
        /**
         * Written as the token by every Proxy call and checked by enforceInterface in onTransact,
         * so both ends must use this exact string.
         */
        private static final String DESCRIPTOR = "ontop.Studio.Core.IDeviceListServiceCallback";  
  
        /**
         * Codes count up from FIRST_CALL_TRANSACTION, giving this method offset 0 and
         * TerminalOnlineCallBack offset 4; sender and receiver must agree on each number.
         */
        static final int TRANSACTION_GetDeviceListCallBack = (IBinder.FIRST_CALL_TRANSACTION + 0);  

        static final int TRANSACTION_LoggedInElsewhere = (IBinder.FIRST_CALL_TRANSACTION + 1);  

        static final int TRANSACTION_Disconnection = (IBinder.FIRST_CALL_TRANSACTION + 2);  

        static final int TRANSACTION_TerminalOfflineCallBack = (IBinder.FIRST_CALL_TRANSACTION + 3);  

        static final int TRANSACTION_TerminalOnlineCallBack = (IBinder.FIRST_CALL_TRANSACTION + 4);  

      
        public Stub()    
        {    
            // Registers this object under DESCRIPTOR so queryLocalInterface in asInterface finds
            // it when caller and implementation share a process.
            this.attachInterface(this, DESCRIPTOR);    
        }    
          
 
        /**
         * Returns null for a null binder, the object itself for a same-process binder, and a new
         * Proxy otherwise, so callers never need to know which case they are in.
         */
        public static IDeviceListServiceCallback asInterface(IBinder obj)    
        {    
            if ((obj == null))    
            {    
                return null;    
            }    
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);   
            if (((iin != null) && (iin instanceof IDeviceListServiceCallback)))    
            {    
                return ((IDeviceListServiceCallback) iin);    
            }    
            return new IDeviceListServiceCallback.Stub.Proxy(obj);    
        }    
          
      
        public IBinder asBinder()    
        {    
            return this;    
        }    
        
       
        @Override    
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)  throws RemoteException    
        {    
            // None of the callbacks write a reply, since Proxy sends them one-way with no reply
            // parcel; only INTERFACE_TRANSACTION answers, with the descriptor.
            switch (code)    
            {    
            case INTERFACE_TRANSACTION:    
            {    
                reply.writeString(DESCRIPTOR);     
                return true;    
            }   
            case TRANSACTION_GetDeviceListCallBack:   
            {    
                data.enforceInterface(DESCRIPTOR);    
                this.GetDeviceListCallBack();  
                return true;    
            }    
            case TRANSACTION_LoggedInElsewhere:   
            {    
                data.enforceInterface(DESCRIPTOR);    
                this.LoggedInElsewhere();  
                return true;    
            }   
            case TRANSACTION_Disconnection:   
            {    
                data.enforceInterface(DESCRIPTOR);    
                this.Disconnection();    
                return true;    
            }    
            case TRANSACTION_TerminalOfflineCallBack:   
            {    
                data.enforceInterface(DESCRIPTOR);    
                this.TerminalOfflineCallBack();    
                return true;    
            } 
            case TRANSACTION_TerminalOnlineCallBack:   
            {    
                data.enforceInterface(DESCRIPTOR);    
                this.TerminalOnlineCallBack();    
                return true;    
            } 
            }    
            // Codes not handled here go to Binder, which returns false for ones it does not know
            // either.
            return super.onTransact(code, data, reply, flags);    
        }    
          
      
        private static class Proxy implements IDeviceListServiceCallback    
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
            
            /**
             * FLAG_ONEWAY makes transact return without waiting for the receiver, so exceptions
             * thrown in the remote implementation never reach this caller; recycle sits in finally
             * so the parcel goes back to the pool even when transact throws.
             */
            @Override
			public void GetDeviceListCallBack() throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);    
					mRemote.transact(Stub.TRANSACTION_GetDeviceListCallBack, data, null, Binder.FLAG_ONEWAY);    
				} finally {
					data.recycle();
				}
				
			}
			
			@Override
			public void LoggedInElsewhere() throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);    
					mRemote.transact(Stub.TRANSACTION_LoggedInElsewhere, data, null, Binder.FLAG_ONEWAY);    
				} finally {
					data.recycle();
				}
			}
			
			@Override
			public void Disconnection() throws RemoteException{
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);    
					mRemote.transact(Stub.TRANSACTION_Disconnection, data, null, Binder.FLAG_ONEWAY);    
				} finally{
					data.recycle();
				}
			}

			@Override
			public void TerminalOfflineCallBack() throws RemoteException {
				Parcel data = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);  
					mRemote.transact(Stub.TRANSACTION_TerminalOfflineCallBack, data, null, Binder.FLAG_ONEWAY);    
				}finally{
					data.recycle();
				}
			}

			@Override
			public void TerminalOnlineCallBack() throws RemoteException {
				Parcel data = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);  
					mRemote.transact(Stub.TRANSACTION_TerminalOnlineCallBack, data, null, Binder.FLAG_ONEWAY);    
				}finally{
					data.recycle();
				}
			}  
        }    
    }
}
