// Stand-in for the ML Kit barcode detector: decodes with zxing.
package barcode;

import android.graphics.Bitmap;

import app.dispatch.VisionImage;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ScannerDetector {
    /** ML Kit format bit i (1 << i) is FORMATS[i]; 0 or 0xFFFF means all. */
    public static final BarcodeFormat[] FORMATS = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
        BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
        BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
        BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public ScannerDetector(scanner.ScanOptions options) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int i = 0; i < FORMATS.length; i++) {
            if (options.formats == 0 || (options.formats & (1 << i)) != 0) wanted.add(FORMATS[i]);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /**
     * This decodes on the calling thread and returns zxing Results, where ML Kit's scanner gives
     * Barcode objects through a Task.
     */
    public List<Result> detect(VisionImage image) {
        LuminanceSource source;
        if (image.bitmap != null) {
            Bitmap b = image.bitmap;
            int[] pixels = new int[b.getWidth() * b.getHeight()];
            b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels);
        } else {
            ByteBuffer buffer = image.buffer.duplicate();
            buffer.rewind();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            // NV21 and YV12 both start with the full-size luminance plane.
            source = new PlanarYUVLuminanceSource(bytes, image.width, image.height, 0, 0, image.width, image.height, false);
        }
        try {
            Result[] found = new GenericMultipleBarcodeReader(new MultiFormatReader())
                .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return Arrays.asList(found);
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
    }
}
