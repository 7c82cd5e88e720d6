// Stand-in for a Play services service: answers each call through the callback binder the call carries.
package binder;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Answers calls 1, 2 and 4 with the request's bundle and what else the call carries */
public class PlayService extends Binder {
    public static final String CLOUD = "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";
    public final String descriptor;

    public PlayService(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        try {
            data.enforceInterface(descriptor);
            IBinder callback = data.readStrongBinder();
            Bundle result = read(code, data);
            Parcel answer = Parcel.obtain();
            answer.writeInt(0);
            answer.writeValue(result);
            callback.transact(FIRST_CALL_TRANSACTION, answer, null, FLAG_ONEWAY);
            answer.recycle();
            if (reply != null) reply.writeNoException();
        } catch (RuntimeException e) {
            if (reply == null) throw e;
            reply.writeException(e);
        }
        return true;
    }

    private Bundle read(int code, Parcel data) {
        if (code != 1 && code != 2 && code != 4) throw new IllegalArgumentException("Unknown call " + code);
        if (data.readInt() == 0) throw new IllegalArgumentException("No request");
        Bundle answer = new Bundle();
        if (descriptor.equals(CLOUD)) answer.putInt("versionCode", data.readInt());
        answer.putAll(data.readBundle(getClass().getClassLoader()));
        if (code == 4) answer.putString("tag", data.readString());
        return answer;
    }
}
