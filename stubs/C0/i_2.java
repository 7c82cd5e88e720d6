// Stand-in for the font request result of AndroidX FontRequestWorker (typeface a, result code b; 0 is success).
package C0;

import android.graphics.Typeface;

public final class i_2 {
    public final Typeface a;
    public final int b;

    public i_2(Typeface typeface, int result) {
        a = typeface;
        b = result;
    }
}
