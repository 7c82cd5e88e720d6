/*
 * A BroadcastReceiver whose onReceive hands all its work to a ServiceFactory built from kind 17
 * and the received intent.
 */
package ir.dorravo.referrer.cafebazaar.communicators.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.device.ServiceFactory;
import ir.dorravo.referrer.BroadcastCommunicator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the store's broadcast answers and hands each to every waiting communicator.
 */
public final class ClientReceiver extends BroadcastReceiver {
    /**
     * Static, so every receiver instance sees the same list. Copy-on-write allows changes while
     * the list is being iterated.
     */
    public static final List<BroadcastCommunicator> communicators = new CopyOnWriteArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        new ServiceFactory(17, intent).invoke();
    }
}
