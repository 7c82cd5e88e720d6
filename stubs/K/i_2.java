// Stand-in for the CameraX VideoProfileProxy (codec, mime, bitrate, fps, width, height, profile,
// bit depth, chroma subsampling, HDR format).
package K;

import android.util.Size;

public final class i_2 {
    public final int a;
    public final String b;
    public final int c;
    public final int d;
    public final int e;
    public final int f;
    public final int g;
    public final int h;
    public final int i;
    public final int j;

    public i_2(int a, String b, int c, int d, int e, int f, int g, int h, int i, int j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    public Size a() { return new Size(e, f); }
}
