// Stand-in for an app store's install-referrer service (Play, CafeBazaar, Myket), and for CafeBazaar's broadcast answers.
package stores;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class ReferrerService extends Binder {
    private final Map<String, Bundle> referrers = new HashMap<>();

    public void hold(String packageName, String referrer, long clickSeconds, long installSeconds) {
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", referrer);
        bundle.putLong("referrer_click_timestamp_seconds", clickSeconds);
        bundle.putLong("install_begin_timestamp_seconds", installSeconds);
        referrers.put(packageName, bundle);
    }

    public Bundle answer(String packageName) {
        Bundle held = referrers.get(packageName);
        return held == null ? new Bundle() : new Bundle(held);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Reads a bare package string with no interface-token check, and writes no exception
        // header before the bundle. A generated AIDL stub enforces the token first and writes that
        // header ahead of the result.
        if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        reply.writeBundle(answer(data.readString()));
        return true;
    }

    public BroadcastReceiver requestReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                context.sendBroadcast(new Intent("com.farsitel.bazaar.referrer.get")
                        .putExtra("response", answer(intent.getStringExtra("packageName"))));
            }
        };
    }
}
