/*
 * Answers platform-channel calls for MainActivity. The type given at construction picks the one
 * method name an instance serves: 0 serves launchPhoneCall, 1 serves getAppVersion, and any other
 * value serves getNavigationMode. A call with any other name gets notImplemented. Each handled
 * path reports through the CallResult exactly once, either success or an error code.
 */
package app.platform;

import results.ChannelResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import channels.CallHandler;
import channels.CallResult;
import channels.MethodInvocation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowInsets;

import com.example.sinacare_application.MainActivity;

public final class MainActivityMethodHandler implements CallHandler {
    public final MainActivity activity;
    /**
     * Fixed per instance, so one MainActivity needs a separate handler for each method it exposes.
     */
    public final int type;

    public MainActivityMethodHandler(MainActivity main, int type) {
        this.type = type;
        this.activity = main;
    }

    @Override
    public void onMethodCall(MethodInvocation call, CallResult result) {
        MainActivity main = this.activity;
        switch (this.type) {
            case 0: {
                if (!Intrinsics.areEqual(call.method, "launchPhoneCall")) {
                    ((ChannelResult) result).notImplemented();
                    break;
                } else {
                    String phoneNumber = (String) call.argument("phoneNumber");
                    // A missing argument and any blank value both end as
                    // invalid_phone_number before an intent is built.
                    if (phoneNumber == null || StringsKt.isBlank(phoneNumber)) {
                        ((ChannelResult) result).error(
                                "invalid_phone_number",
                                "Phone number is empty.",
                                null
                        );
                        break;

                    } else {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call. The number is appended as given, so "555 0100" becomes
                        // "tel:555 0100".
                        Intent dialIntent = new Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:" + phoneNumber)
                        );

                        // startActivity throws ActivityNotFoundException only when no app handles
                        // ACTION_DIAL; that case becomes dialer_unavailable instead of an uncaught
                        // crash.
                        try {
                            main.startActivity(dialIntent);
                            ((ChannelResult) result).success(null);
                        } catch (ActivityNotFoundException exception) {
                            ((ChannelResult) result).error(
                                    "dialer_unavailable",
                                    "No dialer app is available.",
                                    null
                            );
                        }

                        // Without this break the switch would fall through into the getAppVersion
                        // case and report a second result.
                        break;
                    }
                }
            }
            case 1: {
                if (!Intrinsics.areEqual(call.method, "getAppVersion")) {
                    ((ChannelResult) result).notImplemented();
                } else {
                    try {
                        PackageInfo packageInfo;
                        // From API 33 the flags argument comes from A.b_2.B(); earlier releases
                        // pass 0, asking for no extra package fields.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            packageInfo = main
                                    .getPackageManager()
                                    .getPackageInfo(main.getPackageName(), A.b_2.B());
                        } else {
                            packageInfo = main
                                    .getPackageManager()
                                    .getPackageInfo(main.getPackageName(), 0);
                        }

                        String versionName = packageInfo.versionName;
                        // versionName can be null in the package info, so "unknown" keeps the
                        // result from reading "null".
                        if (versionName == null) {
                            versionName = "unknown";
                        }

                        // From API 28 getLongVersionCode replaces the deprecated int versionCode
                        // field.
                        String versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                                ? String.valueOf(packageInfo.getLongVersionCode())
                                : String.valueOf(packageInfo.versionCode);

                        // For versionName "1.4.2" and code 37 the caller receives "1.4.2+37".
                        String version = versionName + "+" + versionCode;
                        ((ChannelResult) result).success(version);
                    } catch (Exception exception) {
                        // The exception message may be null and is forwarded as is; any failure,
                        // including a missing package, ends as version_unavailable.
                        String message = exception.getMessage();
                        ((ChannelResult) result).error(
                                "version_unavailable",
                                message,
                                null
                        );
                    }
                }
                break;
            }
            default: {
                if (Intrinsics.areEqual(call.method, "getNavigationMode")) {
                    // Stays "unknown" unless one of the probes below yields a known value.
                    String mode = "unknown";

                    // getIdentifier returns 0 when the framework has no such resource, which moves
                    // detection to the fallbacks.
                    int resourceId = main
                            .getResources()
                            .getIdentifier(
                                    "config_navBarInteractionMode",
                                    "integer",
                                    "android"
                            );

                    int value;

                    if (resourceId != 0) {
                        value = main.getResources().getInteger(resourceId);
                        // Values 0 and 1 both count as buttons, 2 as gesture; any other value
                        // leaves "unknown" and skips the fallbacks.
                        if (value == 0 || value == 1) {
                            mode = "buttons";
                        } else if (value == 2) {
                            mode = "gesture";
                        }
                    } else {
                        // Set only when the inset check succeeds, so the Settings read runs
                        // whenever the insets give no answer.
                        boolean resolved = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            WindowInsets insets = main.getWindow().getDecorView().getRootWindowInsets();
                            // Root insets are null while the decor view is not attached, which
                            // falls through to the Settings read.
                            if (insets != null) {
                                value = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
                                int bottom = insets
                                        .getInsets(WindowInsets.Type.tappableElement())
                                        .bottom;

                                // A navigation bar without a tappable area means gesture navigation.
                                if (value > 0) {
                                    // With a 48px bar and 48px tappable inset the result is
                                    // buttons; with a 48px bar and 0 tappable inset it is gesture.
                                    if (bottom != 0) {
                                        mode = "buttons";
                                    } else {
                                        mode = "gesture";
                                    }
                                    // A zero-height navigation bar leaves resolved false, so the
                                    // Settings value decides.
                                    resolved = true;
                                }
                            }
                        }

                        if (!resolved) {
                            // Defaults to -1 when the key is absent, and -1 matches neither
                            // branch, so mode stays "unknown".
                            value = Settings.Secure.getInt(
                                    main.getContentResolver(),
                                    "navigation_mode",
                                    -1
                            );

                            if (value == 0 || value == 1) {
                                mode = "buttons";
                            } else if (value == 2) {
                                mode = "gesture";
                            }
                        }
                    }

                    ((ChannelResult) result).success(mode);
                } else {
                    ((ChannelResult) result).notImplemented();
                }
                break;
            }
        }
    }
}
