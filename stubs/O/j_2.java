// Stand-in for the runnable that hands a retrieved typeface to its font request callback.
package O;

import android.graphics.Typeface;

public final class j_2 implements Runnable {
    private final Object callback;
    private final Object typeface;

    public j_2(int kind, Object callback, Object typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        ((e5.i_2) callback).onTypefaceRetrieved((Typeface) typeface);
    }
}
