// Stand-in for the SDK's PackageManager.getPackageInfo compat helper.
package common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class PackageInfoCompat {
    public static PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags) throws PackageManager.NameNotFoundException {
        return Build.VERSION.SDK_INT >= 33 ? pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags))
                : pm.getPackageInfo(packageName, flags);
    }
}
