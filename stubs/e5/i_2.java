// Stand-in for AndroidX FontsContractCompat.FontRequestCallback.
package e5;

import android.graphics.Typeface;

/**
 * AndroidX gives both callbacks empty bodies, so a subclass may skip either one; here every
 * subclass must override both.
 */
public abstract class i_2 {
    public abstract void onTypefaceRetrieved(Typeface typeface);

    public abstract void onTypefaceRequestFailed(int reason);
}
