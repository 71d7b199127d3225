/*
 * Client side of a binder interface with two calls. Stub.asInterface turns a binder into an
 * ICustomTabsService: the object itself when it lives in this process, otherwise a Proxy. The
 * Proxy writes each call into a Parcel, sends it under a transaction code, then reads back an
 * exception slot and an int result. Every Proxy call blocks until the remote side answers.
 */
package f.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

/**
 * Binder interface of the remote "android.support.customtabs.ICustomTabsService".
 */
public interface ICustomTabsService extends IInterface {

    /**
     * Transaction codes must match the remote side: newSession sends 3 and warmup sends 2.
     */
    boolean newSession(ICustomTabsCallback client) throws RemoteException;

    /**
     * Passes flags through unread and returns whatever the remote side reports.
     */
    boolean warmup(long flags) throws RemoteException;


    public static abstract class Stub extends Binder implements ICustomTabsService {
        /**
         * Returns the local implementation if there is one, otherwise a proxy to the remote binder.
         */
        public static ICustomTabsService asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // This descriptor must equal the one the local binder registered; otherwise no local
            // object is found and a Proxy is made.
            IInterface iin = obj.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            // In the same process the local object is returned directly, so no parcels are used.
            if (((iin != null) && (iin instanceof ICustomTabsService))) {
                return ((ICustomTabsService) iin);
            }
            // A new Proxy is made on every call; nothing is cached.
            return new Proxy(obj);
        }

        /**
         * Wraps the remote binder and turns each method into one synchronous transact; asBinder
         * returns that same binder.
         */
        public static class Proxy implements ICustomTabsService {
            /**
             * Public and reassignable; each call goes to whatever binder this holds when it runs.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean newSession(ICustomTabsCallback client) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    // The interface token must be written first; the remote side checks it before
                    // reading the arguments.
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // client must be non-null, since its binder is read before the call.
                    _data.writeStrongBinder(client.asBinder());
                    // Flag 0 makes the call two-way, so this thread waits until the remote side
                    // has filled _reply.
                    mRemote.transact(3, _data, _reply, 0);
                    // Rethrows any exception reported by the remote side before the result is
                    // read.
                    _reply.readException();
                    // Any non-zero int is read as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The long is written right after the token, which is the order the remote
                    // side reads its arguments.
                    _data.writeLong(flags);
                    mRemote.transact(2, _data, _reply, 0);
                    // Same reply layout as newSession: the exception slot first, then an int flag.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
