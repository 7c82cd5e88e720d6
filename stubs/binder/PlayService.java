// Stand-in for a Play services service: answers each call through the callback binder the call carries.
package binder;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Serves calls 1, 2 and 4 on one interface. Each carries a callback binder and a request bundle (on
 * the Cloud Messaging interface led by the app's version code; call 4 adds the API's tag). The answer
 * is the request's bundle with those values, sent to the callback as status 0 and the bundle. A call
 * it cannot serve gets its exception in the reply, or for a one-way call, through the callback.
 */
public class PlayService extends Binder {
    public static final String CLOUD = "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";
    public final String descriptor;

    public PlayService(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        IBinder callback = null;
        Parcel answer = Parcel.obtain();
        try {
            data.enforceInterface(descriptor);
            callback = data.readStrongBinder();
            Bundle result = read(code, data);
            answer.writeInt(0);
            answer.writeValue(result);
            if (reply != null) reply.writeNoException();
        } catch (RuntimeException e) {
            if (reply != null || callback == null) {
                if (reply != null) reply.writeException(e);
                answer.recycle();
                return true;
            }
            answer.writeInt(8);
            answer.writeString(e.getMessage());
        }
        try {
            callback.transact(FIRST_CALL_TRANSACTION, answer, null, FLAG_ONEWAY);
        } finally {
            answer.recycle();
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
