// Stand-in for a callback bound to its target; kind 6 opens the deeplink a server response names.
package C5;

import android.net.Uri;

import ir.dorravo.attribution.DeeplinkLauncher;

public final class BoundCallback {
    public final Object target;

    public BoundCallback(int kind, Object target) {
        this.target = target;
    }

    public void a(String response) {
        if (response.trim().isEmpty()) {
            return;
        }
        DeeplinkLauncher launcher = (DeeplinkLauncher) target;
        launcher.g = Uri.parse(response.trim());
        launcher.i = true;
        launcher.a(launcher.g);
    }
}
