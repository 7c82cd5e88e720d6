// Stand-in for an SDK module initializer.
package initializer;

import android.content.Context;

public abstract class ComponentInitializer {
    public abstract void preInitialize(Context context);

    public abstract void postInitialize(Context context);
}
