// Stand-in for one ML Kit detection call.
package detect;

import java.util.concurrent.Callable;

public class DetectCall implements Callable<Object> {
    private final barcode.ScannerImpl scanner;
    private final app.dispatch.VisionImage image;

    public DetectCall(barcode.ScannerImpl scanner, app.dispatch.VisionImage image) {
        this.scanner = scanner;
        this.image = image;
    }

    @Override
    public Object call() {
        return scanner.detector.detect(image);
    }
}
