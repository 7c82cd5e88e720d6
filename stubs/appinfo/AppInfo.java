// Stand-in for the SDK's package info record.
package appinfo;

public final class AppInfo {
    public final String versionName;
    public final String packageName;
    public final Long firstInstallTime;
    public final Long lastUpdateTime;
    public final String installer;

    public AppInfo(String versionName, String packageName, Long firstInstallTime, Long lastUpdateTime, String installer) {
        this.versionName = versionName;
        this.packageName = packageName;
        this.firstInstallTime = firstInstallTime;
        this.lastUpdateTime = lastUpdateTime;
        this.installer = installer;
    }
}
