// Stand-in for the owner of the android_id lazy value.
package C5;

import android.content.Context;

public final class AndroidIdProvider {
    public final Context context;

    public AndroidIdProvider(Context context) {
        this.context = context;
    }
}
