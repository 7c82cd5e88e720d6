// Stand-in for the SDK's reader of the app's own package.
package appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import common.PackageInfoCompat;

public final class ApplicationInfoHelper {
    public final Context context;

    public ApplicationInfoHelper(Context context) {
        this.context = context;
    }

    public AppInfo getAppInfo(PackageInfo info) {
        String installer;
        try {
            PackageManager pm = context.getPackageManager();
            installer = Build.VERSION.SDK_INT >= 30 ? pm.getInstallSourceInfo(info.packageName).getInstallingPackageName()
                    : pm.getInstallerPackageName(info.packageName);
        } catch (Exception e) {
            installer = null;
        }
        return new AppInfo(info.versionName, info.packageName, info.firstInstallTime, info.lastUpdateTime, installer);
    }

    /** The own package's version code, or null when the package cannot be read. */
    public static Object getVersionCode(ApplicationInfoHelper helper) {
        try {
            PackageInfo info = PackageInfoCompat.getPackageInfo(helper.context.getPackageManager(), helper.context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : (long) info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
