// Stand-in for the ML Kit continuation that maps barcodes to the maps the Dart side reads.
package mapping;

import android.graphics.Rect;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResultMapper implements tasks.PendingTask.Step {
    private final Rect image;

    public ResultMapper(barcode.ScannerImpl scanner, int width, int height) {
        image = new Rect(0, 0, width, height);
    }

    /** Each barcode gives rawValue, format (ML Kit bit), corner points and their bounding rect. */
    @Override
    public Object then(tasks.PendingTask task) throws Exception {
        if (task.exception != null) throw task.exception;
        List<Object> out = new ArrayList<>();
        for (Object o : (List<?>) task.result) {
            Result r = (Result) o;
            List<Object> points = new ArrayList<>();
            Rect box = null;
            for (ResultPoint p : r.getResultPoints()) {
                int x = Math.max(image.left, Math.min(image.right, Math.round(p.getX())));
                int y = Math.max(image.top, Math.min(image.bottom, Math.round(p.getY())));
                points.add(Map.of("x", x, "y", y));
                if (box == null) box = new Rect(x, y, x, y); else box.union(x, y);
            }
            Map<String, Object> m = new HashMap<>();
            m.put("rawValue", r.getText());
            m.put("format", 1 << Arrays.asList(barcode.ScannerDetector.FORMATS).indexOf(r.getBarcodeFormat()));
            m.put("points", points);
            if (box != null) m.put("rect", Map.of("left", box.left, "top", box.top, "right", box.right, "bottom", box.bottom));
            out.add(m);
        }
        return out;
    }
}
