// Stand-in for the ML Kit barcode-scanner factory component.
package barcode;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

public class ScannerFactory {
    public static final class ExecutorSelector {
        public final f1.a_2 provider = app.util.OptionalModuleChecker.defaultInstance;
    }

    public final LoadingCache<Object, ScannerDetector> detectors =
        CacheBuilder.newBuilder().build(CacheLoader.from(o -> new ScannerDetector((scanner.ScanOptions) o)));
    public final ExecutorSelector executors = new ExecutorSelector();
}
