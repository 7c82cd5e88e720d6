// Stand-in for the Flutter flutter/platform method-call handler, merged by R8 with CameraX's CameraConfig.
package A4;

import app.dispatch.DispatchHandler;
import app.platform.TaskDescriptionFactory;
import channels.CallHandler;
import channels.CallResult;
import channels.MethodInvocation;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 implements CallHandler, K.x_2 {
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

    @Override
    public void onMethodCall(MethodInvocation call, CallResult result) {
        DispatchHandler handler = (DispatchHandler) owner;
        Object args = call.arguments;
        try {
            switch (call.method) {
                case "SystemChrome.setPreferredOrientations":
                    DispatchHandler.parseDeviceOrientations(handler, (JSONArray) args);
                    break;
                case "SystemChrome.setEnabledSystemUIMode":
                    DispatchHandler.parseSystemUiMode(handler, (String) args);
                    break;
                case "SystemChrome.setEnabledSystemUIOverlays":
                    DispatchHandler.parseSystemUiOverlays(handler, (JSONArray) args);
                    break;
                case "SystemChrome.setSystemUIOverlayStyle":
                    DispatchHandler.parseSystemBarStyle(handler, (JSONObject) args);
                    break;
                case "SystemChrome.setApplicationSwitcherDescription":
                    int color = ((JSONObject) args).getInt("primaryColor");
                    TaskDescriptionFactory.createTaskDescription(
                            color == 0 ? 0 : color | 0xFF000000, ((JSONObject) args).getString("label"));
                    break;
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
