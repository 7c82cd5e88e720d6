// Stand-in for the measurement delayed runnable: reruns trigger registration on the worker.
package measurement;

public class DelayedTask implements Runnable {
    private final TriggerRegistrar registrar;
    private final MeasurementHost host;

    public DelayedTask(TriggerRegistrar registrar, MeasurementHost host, int kind) {
        this.registrar = registrar;
        this.host = host;
    }

    public void schedule(long delayMs) {
        host.worker.removeCallbacks(this);
        host.worker.postDelayed(this, delayMs);
    }

    @Override
    public void run() {
        registrar.registerNext();
    }
}
