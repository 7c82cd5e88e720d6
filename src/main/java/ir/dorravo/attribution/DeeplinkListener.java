/*
 * Callback interface; returning true lets DeeplinkLauncher open the deeplink.
 */
package ir.dorravo.attribution;

import android.net.Uri;

/**
 * Told each deeplink before it opens; false keeps it from opening.
 */
public interface DeeplinkListener {
    boolean a(Uri deeplink);
}
