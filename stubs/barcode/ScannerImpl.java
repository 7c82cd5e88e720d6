// Stand-in for the ML Kit barcode scanner.
package barcode;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScannerImpl implements scanner.Scanner {
    public final scanner.ScanOptions options;
    public final ScannerDetector detector;
    public final Executor callbackExecutor;
    public final Object version;
    public final AtomicBoolean closed = new AtomicBoolean();
    public final tasks.TaskQueue runner = new tasks.TaskQueue();
    public final cancel.CancelSource cancellation = new cancel.CancelSource();

    public ScannerImpl(scanner.ScanOptions options, ScannerDetector detector, Executor executor, Object version) {
        this.options = options;
        this.detector = detector;
        this.callbackExecutor = executor;
        this.version = version;
    }

    @Override
    public synchronized void close() {
        // This only cancels pending work; ML Kit's close also releases the detector it holds.
        if (!closed.getAndSet(true)) cancellation.cancel();
    }
}
