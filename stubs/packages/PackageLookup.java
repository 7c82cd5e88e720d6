// Stand-in for the Play services package-manager wrapper.
package packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageLookup {
    private final Context context;

    private PackageLookup(Context context) {
        this.context = context;
    }

    public static PackageLookup of(Context context) {
        return new PackageLookup(context);
    }

    public PackageInfo packageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
