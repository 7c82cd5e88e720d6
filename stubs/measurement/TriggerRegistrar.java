// Stand-in for the measurement trigger-URI registrar.
package measurement;

import android.os.Looper;

import app.dispatch.MultiHandler;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class TriggerRegistrar {
    public final Object host;
    public boolean registering;
    public int retryDelay = 1;
    public DelayedTask retryTask;
    private final List<TriggerUri> pending = new ArrayList<>();

    public TriggerRegistrar(MeasurementHost host) {
        this.host = host;
    }

    public List<TriggerUri> pendingUris() {
        return pending;
    }

    public void checkOnWorker() {
        if (Looper.myLooper() != ((MeasurementHost) host).worker.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Sends the first pending URI to the backend; its outcome reaches a kind-24 MultiHandler. */
    public void registerNext() {
        checkOnWorker();
        if (registering || pending.isEmpty()) return;
        TriggerUri trigger = pending.remove(0);
        registering = true;
        MeasurementHost h = (MeasurementHost) host;
        ListenableFuture<?> f = h.backend.apply(trigger.uri);
        MultiHandler callback = new MultiHandler(this, trigger);
        f.addListener(() -> {
            try {
                callback.onSuccess(Futures.getDone(f));
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
            }
        }, h.worker::post);
    }
}
