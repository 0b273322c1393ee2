/*
 * Defines a Binder IPC contract with three calls: open a USB connection from an int, close one by
 * int, and fetch a ParcelFileDescriptor by int. A caller turns an IBinder into this interface with
 * Stub.asInterface. A binder in the same process is returned directly; any other is wrapped in a
 * Proxy that writes the descriptor token and the int into a Parcel, transacts, and reads back the
 * result. On the serving side, Stub.onTransact checks the token, reads the int, calls the concrete
 * method, and writes a no-exception header followed by the result. A process-wide default
 * implementation, settable once, answers calls whose transaction the remote side reports as
 * unhandled.
 */
package com.alretra.alretra3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IRemoteConnector extends IInterface {
    int openUSBAsync(int vid)
            throws RemoteException;

    int closeUSBAsync(int fd)
            throws RemoteException;

    ParcelFileDescriptor getFileDescriptor(int fd)
            throws RemoteException;

    /**
     * Service-side base class that subclasses complete by implementing the three methods; the
     * transaction codes below must be identical on both ends, because Proxy sends them and
     * onTransact dispatches on them.
     */
    abstract class Stub extends Binder implements IRemoteConnector {
        static final int TRANSACTION_openUSBAsync = 1;
        static final int TRANSACTION_closeUSBAsync = 2;
        static final int TRANSACTION_getFileDescriptor = 3;
        private static final String DESCRIPTOR = "com.alretra.alretra3.IRemoteConnector";

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object in its own process, so local callers skip Parcel marshalling entirely.
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteConnector asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object of this interface is used as is; any other binder gets a new Proxy on
            // every call.
            if (iin != null && iin instanceof IRemoteConnector) {
                return ((IRemoteConnector) iin);
            }
            return new IRemoteConnector.Stub.Proxy(obj);
        }

        /**
         * Only one default can ever be set per process: once set, every later call throws, even
         * with null; passing null returns false and leaves it unset.
         */
        public static boolean setDefaultImpl(IRemoteConnector impl) {
            if (IRemoteConnector.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                IRemoteConnector.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IRemoteConnector getDefaultImpl() {
            return IRemoteConnector.Stub.Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Descriptor queries are answered before any enforceInterface check, because they
                // carry no interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_openUSBAsync: {
                    // Checks the token the Proxy wrote with writeInterfaceToken; a mismatch throws
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = openUSBAsync(_arg0);
                    // The no-exception header must come before the result, because Proxy calls
                    // readException before readInt, and the reads must follow the order of the
                    // writes.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_closeUSBAsync: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = closeUSBAsync(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getFileDescriptor: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    ParcelFileDescriptor _result = getFileDescriptor(_arg0);
                    reply.writeNoException();
                    // A leading 1 or 0 marks whether a descriptor follows, so null can cross the
                    // boundary; Proxy reads this int first. The return-value flag lets
                    // ParcelFileDescriptor close the service's copy once it has been written.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Codes other than the three above fall back to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IRemoteConnector {
            /**
             * Shared by every proxy in the process and written only through Stub.setDefaultImpl.
             */
            public static IRemoteConnector sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int openUSBAsync(int vid)
                    throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(vid);
                    // With flags 0 this call blocks until the reply arrives; a false status means
                    // the remote did not handle the code, and the default implementation then
                    // answers the call locally.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_openUSBAsync, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().openUSBAsync(vid);
                    }
                    // Rethrows an exception written by the service; otherwise it consumes the
                    // header, so readInt lands on the result.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Both parcels are recycled on every path, including the early return through
                    // the default implementation and a thrown RemoteException.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int closeUSBAsync(int fd)
                    throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fd);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_closeUSBAsync, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().closeUSBAsync(fd);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ParcelFileDescriptor getFileDescriptor(int fd)
                    throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ParcelFileDescriptor _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fd);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getFileDescriptor, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getFileDescriptor(fd);
                    }
                    _reply.readException();
                    // Mirrors the 1/0 marker that onTransact writes before the descriptor.
                    if ((0 != _reply.readInt())) {
                        _result = ParcelFileDescriptor.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * No-op implementation that returns 0 or null and has no binder; it suits setDefaultImpl.
     */
    class Default implements IRemoteConnector {
        @Override
        public int openUSBAsync(int vid)
                throws RemoteException {
            return 0;
        }

        @Override
        public int closeUSBAsync(int fd)
                throws RemoteException {
            return 0;
        }

        @Override
        public ParcelFileDescriptor getFileDescriptor(int fd)
                throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
