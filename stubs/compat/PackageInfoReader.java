// Stand-in for the same getPackageInfo compat helper as common.PackageInfoCompat.
package compat;

public final class PackageInfoReader extends common.PackageInfoCompat {
}
