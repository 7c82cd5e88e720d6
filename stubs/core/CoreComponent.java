// Stand-in for the SDK core component.
package core;

import android.content.Context;

public final class CoreComponent {
    public final Context context;

    public CoreComponent(Context context) {
        this.context = context.getApplicationContext();
    }
}
