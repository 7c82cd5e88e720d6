/*
 * Holds either a bitmap or a raw frame buffer, never both, with format -1 for bitmaps. fromFile
 * decodes a content URI into a bitmap image and logs how long that took through logCreation.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** An image to scan: a bitmap, or an NV21/YV12 byte buffer with its size and format. */
public final class VisionImage {
    public final Bitmap bitmap;
    public final ByteBuffer buffer;
    public final int width;
    public final int height;
    public final int rotation;
    public final int format;

    public VisionImage(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.buffer = null;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rotation = rotation;
        // -1 marks a bitmap image; buffer-backed images carry the caller's format code instead.
        this.format = -1;
    }

    /**
     * Width and height are taken as given; nothing here checks them against the buffer's size.
     */
    public VisionImage(ByteBuffer buffer, int width, int height, int rotation, int format) {
        this.bitmap = null;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
    }

    public static VisionImage fromFile(Context context, Uri uri) throws IOException {
        long start = SystemClock.elapsedRealtime();
        Bitmap bitmap;
        // try-with-resources closes the stream even when decoding throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        // decodeStream returns null for data it cannot decode, and that null becomes an
        // IOException naming the URI.
        if (bitmap == null) throw new IOException("Could not decode image: " + uri);
        // Passes height before width, matching logCreation's parameter order; 4 is the input type
        // and the rotation here is always 0.
        logCreation(-1, 4, start, bitmap.getHeight(), bitmap.getWidth(), bitmap.getAllocationByteCount(), 0);
        return new VisionImage(bitmap, 0);
    }

    /**
     * Prints width first: a 640x480 ARGB_8888 bitmap logs "640x480, 1228800 bytes", which is 640
     * times 480 times 4. The elapsed time runs from startMs to this call.
     */
    public static void logCreation(int format, int inputType, long startMs, int height, int width, int byteSize, int rotation) {
        Log.d("VisionImage", "input " + inputType + " format " + format + " " + width + "x" + height + ", " + byteSize
            + " bytes, rotation " + rotation + ", " + (SystemClock.elapsedRealtime() - startMs) + " ms");
    }
}
