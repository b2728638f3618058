/*
 * The Java that the AIDL tool generates from IReportService.aidl (package app.remote): the binder
 * interface of the offline upload queue's RequestService, bound by ReportServiceManager.
 */
package app.remote;

/**
 * Binder contract of six calls. A client turns the IBinder from its bind into this type through
 * Stub.asInterface, and the service extends Stub and implements the methods. Every call declares
 * RemoteException because it may cross processes.
 */
public interface IReportService extends android.os.IInterface {

    /** Default implementation for IReportService. */
    class Default implements IReportService {
        /**
         * Each method of Default is a no-op, so a call through it has no effect and throws
         * nothing.
         */
        @Override
        public void start() throws android.os.RemoteException {
        }

        @Override
        public void resume() throws android.os.RemoteException {
        }

        @Override
        public void finish() throws android.os.RemoteException {
        }

        @Override
        public boolean isRunning() throws android.os.RemoteException {
            // With nothing behind the default, it always reports not running.
            return false;
        }

        @Override
        public void registerCallback(IReportCallback callback) throws android.os.RemoteException {
        }

        @Override
        public void release() throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            // No binder backs the default, so asBinder gives null.
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends android.os.Binder implements IReportService {
        /**
         * Each proxy call writes this string as its token, and onTransact checks it. Both sides
         * must use the same descriptor.
         */
        private static final String DESCRIPTOR = "app.remote.IReportService";

        /**
         * Codes are FIRST_CALL_TRANSACTION plus the method's index; release, for example, is
         * FIRST_CALL_TRANSACTION + 5. The stub and the proxy share these constants, so changing
         * one shifts what the other end runs.
         */
        static final int TRANSACTION_start = android.os.IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_resume = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_finish = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_isRunning = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_registerCallback = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_release = android.os.IBinder.FIRST_CALL_TRANSACTION + 5;

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IReportService interface, generating a proxy if needed.
         */
        public static IReportService asInterface(android.os.IBinder obj) {
            // A null binder gives null, so callers must check the result.
            if (obj == null) {
                return null;
            }
            // In the same process this returns the Stub itself, and calls are plain Java calls
            // without parcels. Otherwise the binder is wrapped in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IReportService) {
                return (IReportService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // Only application codes carry the interface token. System codes such as
            // INTERFACE_TRANSACTION skip the check, and enforceInterface throws SecurityException
            // on a wrong token.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_start:
                    this.start();
                    // The status goes first, because the proxy's readException reads it before any
                    // result.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_resume:
                    this.resume();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_finish:
                    this.finish();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isRunning: {
                    boolean result = this.isRunning();
                    reply.writeNoException();
                    // A boolean travels as an int, 1 or 0. The proxy reads any non-zero value as
                    // true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    // The callback binder is turned back into an IReportCallback through its Stub,
                    // so the service can call into the process that registered it.
                    IReportCallback callback = IReportCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_release:
                    this.release();
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not listed here go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IReportService {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Shared path for start, resume, finish and release, which send only the token and
             * read only the status. Flag 0 makes transact wait for the reply. readException
             * rethrows an exception the service reported, and finally recycles both parcels even
             * on failure.
             */
            private void call(int code) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void start() throws android.os.RemoteException {
                call(TRANSACTION_start);
            }

            @Override
            public void resume() throws android.os.RemoteException {
                call(TRANSACTION_resume);
            }

            @Override
            public void finish() throws android.os.RemoteException {
                call(TRANSACTION_finish);
            }

            @Override
            public boolean isRunning() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isRunning, data, reply, 0);
                    reply.readException();
                    // Mirrors the stub writing 1 or 0.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerCallback(IReportCallback callback) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder rather than failing here.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void release() throws android.os.RemoteException {
                call(TRANSACTION_release);
            }
        }
    }

    /**
     * Each declared method matches one TRANSACTION_ constant and one onTransact case; a new method
     * needs all three.
     */
    void start() throws android.os.RemoteException;

    void resume() throws android.os.RemoteException;

    void finish() throws android.os.RemoteException;

    boolean isRunning() throws android.os.RemoteException;

    void registerCallback(IReportCallback callback) throws android.os.RemoteException;

    void release() throws android.os.RemoteException;
}
