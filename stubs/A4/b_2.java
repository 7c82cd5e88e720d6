// Stand-in for the Flutter flutter/platform method-call handler, merged by R8 with CameraX's CameraConfig.
package A4;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import app.dispatch.DispatchHandler;
import app.platform.TaskDescriptionFactory;
import channels.CallHandler;
import channels.CallResult;
import channels.MethodInvocation;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 implements CallHandler, K.x_2 {
    /** System UI visibility flags for SystemUiMode 1 leanBack, 2 immersive, 3 immersiveSticky, 4 edgeToEdge. */
    private static final int[] MODE_FLAGS = {0, 0x706, 0xF06, 0x1706, 0x700};

    public final int kind;
    public final Object owner;

    public b_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object w() {
        return owner;
    }

    /** The DispatchHandler's secondary is the activity the engine runs in. */
    @Override
    public void onMethodCall(MethodInvocation call, CallResult result) {
        DispatchHandler handler = (DispatchHandler) owner;
        Activity activity = (Activity) handler.secondary;
        Window window = activity.getWindow();
        Object args = call.arguments;
        try {
            switch (call.method) {
                case "SystemChrome.setPreferredOrientations":
                    int orientation = DispatchHandler.parseDeviceOrientations(handler, (JSONArray) args);
                    if (orientation != -1) {
                        activity.setRequestedOrientation(orientation);
                    }
                    break;
                case "SystemChrome.setEnabledSystemUIMode":
                    int mode = DispatchHandler.parseSystemUiMode(handler, (String) args);
                    window.getDecorView().setSystemUiVisibility(MODE_FLAGS[mode]);
                    break;
                case "SystemChrome.setEnabledSystemUIOverlays":
                    int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                    for (Z4.b_2 overlay : DispatchHandler.parseSystemUiOverlays(handler, (JSONArray) args)) {
                        flags &= overlay == Z4.b_2.TOP_OVERLAYS ? ~View.SYSTEM_UI_FLAG_FULLSCREEN : ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    }
                    window.getDecorView().setSystemUiVisibility(flags);
                    break;
                // Only the two bar colors are applied here; Flutter's platform plugin also applies
                // the requested icon brightness from the same style.
                case "SystemChrome.setSystemUIOverlayStyle":
                    M4.i_2 style = DispatchHandler.parseSystemBarStyle(handler, (JSONObject) args);
                    if (style.statusBarColor != null) {
                        window.setStatusBarColor(style.statusBarColor);
                    }
                    if (style.systemNavigationBarColor != null) {
                        window.setNavigationBarColor(style.systemNavigationBarColor);
                    }
                    break;
                case "SystemChrome.setApplicationSwitcherDescription":
                    int color = ((JSONObject) args).getInt("primaryColor");
                    activity.setTaskDescription(TaskDescriptionFactory.createTaskDescription(
                            color == 0 ? 0 : color | 0xFF000000, ((JSONObject) args).getString("label")));
                    break;
                // Other methods, such as SystemNavigator.pop or Clipboard.getData, get
                // notImplemented in this stub, while Flutter's platform channel handles them.
                default:
                    result.notImplemented();
                    return;
            }
            result.success(null);
        } catch (JSONException | NoSuchFieldException e) {
            result.error("error", e.getMessage(), null);
        }
    }
}
