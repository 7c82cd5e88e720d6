// Stand-in for a PackageManager compat helper (API 33 PackageInfoFlags).
package A;

import android.content.pm.PackageManager;

public final class b_2 {
    public static PackageManager.PackageInfoFlags B() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}
