/*
 * Sends the referrer request as soon as it is constructed, so creating an instance is itself the
 * request. The answer arrives later in c, and request() returns c as it is at the time of the
 * call.
 */
package ir.dorravo.referrer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.device.ServiceFactory;

/**
 * The broadcast transport: asks the store at once; ClientReceiver stores its answer in c and calls
 * b. Without an answer within ten seconds, b is called with c still null.
 */
public final class BroadcastCommunicator implements BazaarCommunicator {
    public final BazaarCommunicatorCallback b;
    public Bundle c;

    public BroadcastCommunicator(Context context, BazaarCommunicatorCallback callback) {
        this.b = callback;
        // The explicit package limits the broadcast to the store app, and the packageName extra
        // names the asking app.
        context.sendBroadcast(new Intent("com.farsitel.bazaar.referrer.request").setPackage("com.farsitel.bazaar")
                .putExtra("packageName", context.getPackageName()));
        // Posted to the main looper with a 10,000 ms delay. The constructor keeps no handle to the
        // Handler, so nothing here can cancel the post.
        new Handler(Looper.getMainLooper()).postDelayed(() -> new ServiceFactory(15, this).invoke(), 10_000);
    }

    @Override
    public Bundle request() {
        return c;
    }
}
