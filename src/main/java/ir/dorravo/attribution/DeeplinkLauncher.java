/*
 * Opens a deeplink through an ACTION_VIEW intent unless the listener vetoes it, and records each
 * launch in j.
 */
package ir.dorravo.attribution;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ir.dorravo.internal.PropertyStore;
import ir.dorravo.referrer.ReferrerStore;

/**
 * Opens deferred deeplinks. g is the pending deeplink, i is set once it came from a referrer, and
 * j's property k[0] once one has been opened.
 */
public final class DeeplinkLauncher {
    /**
     * Static, so all launchers share the descriptor while each keeps its own values in j.
     */
    public static final Y5.d_2[] k = {new PropertyStore.Property("deeplinkLaunched", Boolean.FALSE)};
    public final Context context;
    public final AttributionApiHolder a;
    public final ReferrerStore c;
    public final ir.dorravo.session.Session f;
    public final PropertyStore j = new PropertyStore();
    public DeeplinkListener h;
    public Uri g;
    public boolean i;

    public DeeplinkLauncher(Context context, AttributionApiHolder api, ReferrerStore referrers, ir.dorravo.session.Session session) {
        this.context = context;
        this.a = api;
        this.c = referrers;
        this.f = session;
    }

    public void a(Uri deeplink) {
        if (h == null || h.a(deeplink)) {
            // FLAG_ACTIVITY_NEW_TASK is required because the stored context need not be an
            // Activity; if no activity handles the URI, startActivity throws and the launch is not
            // recorded.
            context.startActivity(new Intent(Intent.ACTION_VIEW, deeplink).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // The flag is set only after startActivity returns.
            j.values.put(k[0].getName(), Boolean.TRUE);
        }
    }
}
