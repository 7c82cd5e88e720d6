/*
 * Builds the "app" stamp, a map of metadata about the running package. Collection first requires a
 * registered core component. It then reads the package info through the shared application info
 * helper and turns it into an AppInfo. Every entry except versionCode, sdkVersion and engineName
 * comes from that AppInfo, so a failed package lookup still yields all eight keys, with those
 * AppInfo-based keys mapped to null.
 */
package metrix.stamp;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.content.pm.PackageManager;

import appinfo.AppInfo;
import appinfo.ApplicationInfoHelper;

import compat.PackageInfoReader;

import core.CoreComponent;

import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.internal.EngineRegistry_Provider;
import ir.dorravo.internal.EngineType;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.utils.common.ApplicationInfoHelper_Provider;

import java.util.Map;

import stampdata.DataProvider;

public final class AppStampProvider extends DataProvider {
    public static final AppStampProvider INSTANCE = new AppStampProvider();
    public static final String NAME;

    static {
        NAME = "app";
    }

    @Override
    public final String getName() {
        return NAME;
    }

    @Override
    public final Map collect() {
        Long num = null;
        try {
            // A missing core component aborts collection with MetrixException before any helper is
            // touched.
            if (ComponentRegistry.getComponent(CoreComponent.class) == null) {
                throw new MetrixException("Error trying to retrieve core component in stamp data provider");
            }
            ApplicationInfoHelper applicationInfoHelper = ApplicationInfoHelper_Provider.INSTANCE.get();
            String packageName = applicationInfoHelper.context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            PackageManager packageManager = applicationInfoHelper.context.getPackageManager();
            AppInfo info = null;
            try {
                Intrinsics.checkNotNull(packageManager);
                // Flags value 0 requests no extra package info; NameNotFoundException is swallowed
                // and leaves info null.
                info = applicationInfoHelper.getAppInfo(PackageInfoReader.getPackageInfo(packageManager, packageName, 0));
            } catch (PackageManager.NameNotFoundException unused) {
            }
            Pair[] pairs = new Pair[8];
            pairs[0] = new Pair("versionCode", ApplicationInfoHelper.getVersionCode(applicationInfoHelper));
            String str = null;
            pairs[1] = new Pair("versionName", info != null ? info.versionName : null);
            if (info != null) {
                str = info.packageName;
            }
            pairs[2] = new Pair("packageName", str);
            // The SDK version is a fixed literal, not read from the package.
            pairs[3] = new Pair("sdkVersion", "2.8.1");
            pairs[4] = new Pair("fit", info != null ? info.firstInstallTime : null);
            if (info != null) {
                num = info.lastUpdateTime;
            }
            pairs[5] = new Pair("lut", num);
            EngineType engine = EngineRegistry_Provider.INSTANCE.get().engine;
            // When no engine has been registered, the reported flavor falls back to the ANDROID
            // engine.
            if (engine == null) {
                engine = EngineType.ANDROID;
            }
            pairs[6] = new Pair("engineName", engine.getFlavor());
            pairs[7] = new Pair("installer", info != null ? info.installer : null);
            // mapOf keeps the pairs' order and keeps null values as entries.
            return MapsKt.mapOf(pairs);
        } catch (Throwable th) {
            throw th;
        }
    }
}
