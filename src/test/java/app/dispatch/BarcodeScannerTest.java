/*
 * Drives the barcode-scanner method channel end to end through a Robolectric MainActivity. Each
 * call is encoded with the standard codec through AppStart.call, and the reply is read either as a
 * list of detected codes or as an error triple. The helpers build inputs in two ways: a PNG of a
 * ZXing QR code, or an NV21 byte buffer made from any BitMatrix. Another helper reaches into the
 * engine's handler map to inspect the per-id scanner registry. Tests reuse scanner ids across
 * calls to check caching, closing and lifecycle teardown.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;
import barcode.ScannerImpl;
import channels.StandardCallCodec;
import com.example.sinacare_application.AppStart;
import com.example.sinacare_application.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup() moves the activity through create, start and resume, so the engine and its
        // channel handlers exist before the first call.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private List<Object> call(String method, Map<String, Object> args) {
        // On success, element 0 of the reply list is the method's result; on failure the tests
        // read elements 0 to 2 as code, message and details.
        return AppStart.call(activity, "sinacare/barcode_scanner", StandardCallCodec.INSTANCE, method, args);
    }

    private List<Object> scan(String id, List<Integer> formats, Map<String, Object> imageData) {
        // The id selects a scanner instance, the formats list is folded into that scanner's
        // options, and imageData tells the handler which source type to convert.
        return call("vision#startBarcodeScanner", Map.of("id", id, "formats", formats, "imageData", imageData));
    }

    private Map<?, ?> scanners() {
        // Reaches the registry by casting through two MultiHandler layers: the channel's handler,
        // then its first field, then that one's second field, which the tests treat as an
        // id-to-ScannerImpl map. A change in that wiring breaks every test that calls this.
        return (Map<?, ?>) ((MultiHandler) ((MultiHandler) activity.engine.handlers.get("sinacare/barcode_scanner")).first).second;
    }

    private static byte[] png(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 100, 100);
        BufferedImage img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        // Index i walks the image row by row, with x = i % 100 and y = i / 100; for example, i =
        // 250 is pixel (50, 2). A dark module becomes 0 (black) and a light one becomes -1, whose
        // set bits give white.
        for (int i = 0; i < 100 * 100; i++) img.setRGB(i % 100, i / 100, m.get(i % 100, i / 100) ? 0 : -1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** NV21: the luminance plane, then neutral chroma. */
    private static Map<String, Object> nv21(BitMatrix m, int format) {
        int w = m.getWidth(), h = m.getHeight();
        // NV21 holds w*h luminance bytes plus w*h/2 chroma bytes; for the 240x60 Code 128 image
        // that is 14400 + 7200 = 21600.
        byte[] bytes = new byte[w * h * 3 / 2];
        // The fill runs first so the chroma half keeps 128 after the loop overwrites only the
        // first w*h bytes.
        Arrays.fill(bytes, (byte) 128);
        for (int i = 0; i < w * h; i++) bytes[i] = (byte) (m.get(i % w, i / w) ? 0 : 255);
        return Map.of("type", "bytes", "bytes", bytes,
                "metadata", Map.of("image_format", format, "rotation", 0, "width", (double) w, "height", (double) h));
    }

    private static Object value(List<Object> reply) {
        // Takes rawValue of the first detected code; element 0 of a success reply is the list of
        // codes.
        return ((Map<?, ?>) ((List<?>) reply.get(0)).get(0)).get("rawValue");
    }

    @Test
    public void scansAPngBitmapAndReusesTheScannerOfAnId() throws Exception {
        Map<String, Object> image = Map.of("type", "bitmap", "bitmapData", png("hello"));
        List<?> found = (List<?>) scan("s1", List.of(256, 1, 16), image).get(0);
        assertEquals(1, found.size());
        Map<?, ?> code = (Map<?, ?>) found.get(0);
        assertEquals("hello", code.get("rawValue"));
        assertEquals(256, code.get("format"));
        assertEquals(3, ((List<?>) code.get("points")).size());
        ScannerImpl scanner = (ScannerImpl) scanners().get("s1");
        assertEquals(273, scanner.options.formats);
        // A new Code 39 scanner would miss it.
        assertEquals("hello", value(scan("s1", List.of(2), image)));
        // The second call with different formats reused the cached scanner for s1 and did not
        // rebuild it.
        assertSame(scanner, scanners().get("s1"));
    }

    @Test
    public void scansNv21Bytes() throws Exception {
        BitMatrix code = new Code128Writer().encode("SC-2024", BarcodeFormat.CODE_128, 240, 60);
        assertEquals("SC-2024", value(scan("b1", List.of(1), nv21(code, 17))));
    }

    @Test
    public void scansAFileAndReportsAMissingOne() throws Exception {
        File file = File.createTempFile("code", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), png("hello"));
        // The same id f1 serves both calls, so the second failure comes from loading the image and
        // not from scanner setup.
        assertEquals("hello", value(scan("f1", List.of(256), Map.of("type", "file", "path", file.getPath()))));
        List<Object> missing = scan("f1", List.of(256), Map.of("type", "file", "path", file.getPath() + ".gone"));
        assertEquals("InputImageConverterError", missing.get(0));
        // For a missing file, the message is the exception's toString, and details are null.
        assertTrue(missing.get(1).toString().startsWith("java.io.FileNotFoundException"));
    }

    @Test
    public void repliesInputErrors() throws Exception {
        assertEquals(Arrays.asList("InputImageConverterError", "Bitmap data is null", null),
                scan("e1", List.of(256), Map.of("type", "bitmap")));
        BitMatrix code = new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, 40, 40);
        assertEquals(Arrays.asList("InputImageConverterError", "ImageFormat is not supported.", null),
                scan("e1", List.of(256), nv21(code, 35)));
        // Conversion failures happen before any scanner is registered, so e1 is still absent after
        // two of them.
        assertFalse(scanners().containsKey("e1"));
        assertEquals(Arrays.asList("InputImageConverterError", "Invalid Input Image", null),
                scan("e1", List.of(256), Map.of("type", "x")));
        code = new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, 20, 31);
        // An image with a side below 32 converts without error but is rejected by the detector, so
        // the code changes to BarcodeDetectorError and the message carries the ScanException text.
        assertEquals(Arrays.asList("BarcodeDetectorError", "errors.ScanException: InputImage width and height should be at least 32!", null),
                scan("e1", List.of(256), nv21(code, 17)));
    }

    @Test
    public void closeForgetsTheScannerAndAcceptsUnknownIds() throws Exception {
        scan("c1", List.of(256), Map.of("type", "bitmap", "bitmapData", png("hi")));
        ScannerImpl scanner = (ScannerImpl) scanners().get("c1");
        assertEquals(Arrays.asList((Object) null), call("vision#closeBarcodeScanner", Map.of("id", "c1")));
        // Closing marks the scanner closed and also cancels its cancellation token.
        assertTrue(scanner.closed.get() && scanner.cancellation.token.cancelled);
        assertFalse(scanners().containsKey("c1"));
        // Closing an id that is not registered also replies a single null instead of an error.
        assertEquals(Arrays.asList((Object) null), call("vision#closeBarcodeScanner", Map.of("id", "c1")));
    }

    @Test
    public void closesOnOwnerDestroyThenRefusesWork() throws Exception {
        Map<String, Object> image = Map.of("type", "bitmap", "bitmapData", png("hello"));
        assertEquals("hello", value(scan("l1", List.of(256), image)));
        ScannerImpl scanner = (ScannerImpl) scanners().get("l1");
        // Lifecycling adapts the scanner into an event observer so that lifecycle events can be
        // fed to it directly, without a real owner.
        LifecycleEventObserver observer = Lifecycling.lifecycleEventObserver(scanner);
        LifecycleOwner owner = () -> null;
        observer.onStateChanged(owner, Lifecycle.Event.ON_STOP);
        assertFalse(scanner.closed.get());
        // ON_STOP leaves the scanner open; only ON_DESTROY closes it.
        observer.onStateChanged(owner, Lifecycle.Event.ON_DESTROY);
        assertTrue(scanner.closed.get());
        // The destroyed scanner stays registered under l1, so the next scan reaches it and fails,
        // and no fresh scanner is built.
        assertEquals(Arrays.asList("BarcodeDetectorError", "errors.ScanException: This detector is already closed!", null),
                scan("l1", List.of(256), image));
    }
}
