// Stand-in for the Flutter flutter/processtext method-call handler.
package R4;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import app.dispatch.DispatchHandler;
import channels.CallHandler;
import channels.CallResult;
import channels.MethodInvocation;
import java.util.HashMap;

public class h_2 implements CallHandler {
    public final int kind;
    public final Object owner;

    public h_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodInvocation call, CallResult result) {
        // Only queryTextActions is handled; Flutter's ProcessTextPlugin also answers
        // ProcessText.processTextAction, which here gets notImplemented.
        if (!"ProcessText.queryTextActions".equals(call.method)) {
            result.notImplemented();
            return;
        }
        PackageManager pm = (PackageManager) ((DispatchHandler) owner).primary;
        HashMap<String, String> actions = new HashMap<>();
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            actions.put(info.activityInfo.name, info.loadLabel(pm).toString());
        }
        result.success(actions);
    }
}
