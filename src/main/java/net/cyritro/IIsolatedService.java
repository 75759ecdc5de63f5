/*
 * The Java interface that aidl generates from IIsolatedService.aidl:
 *   interface IIsolatedService { boolean isMagiskPresent(); }
 */
package net.cyritro;

public interface IIsolatedService extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements net.cyritro.IIsolatedService {
        /**
         * The token that each call writes first and that onTransact checks, so both sides must use
         * exactly this string.
         */
        private static final java.lang.String DESCRIPTOR = "net.cyritro.IIsolatedService";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object as the local implementation, so asInterface in the same
            // process gets it back directly instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an net.cyritro.IIsolatedService interface,
         * generating a proxy if needed.
         */
        public static net.cyritro.IIsolatedService asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface rather than a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // In the same process the binder returns the local stub, which is then called without
            // marshalling. Otherwise calls go through a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof net.cyritro.IIsolatedService))) {
                return ((net.cyritro.IIsolatedService) iin);
            }
            return new net.cyritro.IIsolatedService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers a descriptor query with the interface name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_isMagiskPresent: {
                    // Rejects a call whose data does not start with this interface's token by
                    // throwing SecurityException.
                    data.enforceInterface(descriptor);
                    boolean _result = this.isMagiskPresent();
                    reply.writeNoException();
                    // The boolean crosses the binder as an int, 1 for true and 0 for false, and
                    // the proxy reads any non-zero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements net.cyritro.IIsolatedService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean isMagiskPresent() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isMagiskPresent, _data, _reply, 0);
                    // Rethrows on this side an exception that the service wrote into the reply. It
                    // must be read before the result, in the order onTransact wrote them.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    // Both parcels come from a pool and are given back even when the call throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * The first and only call code, which both sides use to select isMagiskPresent.
         */
        static final int TRANSACTION_isMagiskPresent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public boolean isMagiskPresent() throws android.os.RemoteException;
}
