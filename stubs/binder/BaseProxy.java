// Stand-in for the AIDL proxy base: transacts on the remote binder.
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainData() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(descriptor);
        return p;
    }

    public void transactOneway(Parcel p, int code) throws RemoteException {
        try {
            remote.transact(code, p, null, IBinder.FLAG_ONEWAY);
        } finally {
            p.recycle();
        }
    }

    public void transactCall(Parcel p, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, p, reply, 0);
            reply.readException();
        } finally {
            p.recycle();
            reply.recycle();
        }
    }
}
