// Stand-in for the Flutter flutter/localization method-call handler.
package adapters;

import app.dispatch.DispatchHandler;
import app.dispatch.MultiHandler;
import channels.CallHandler;
import channels.CallResult;
import channels.MethodInvocation;

public class CallAdapter implements CallHandler {
    public final int kind;
    public final Object owner;

    public CallAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** The owner's second is the kind-6 DispatchHandler the engine gives the localization channel. */
    @Override
    public void onMethodCall(MethodInvocation call, CallResult result) {
        Object strings = ((MultiHandler) owner).second;
        if (!"Localization.getStringResource".equals(call.method) || strings == null) {
            result.notImplemented();
            return;
        }
        // Reads only key; Flutter's LocalizationChannel also passes an optional locale argument to
        // getStringResource.
        result.success(((DispatchHandler) strings).getStringResource(call.argument("key")));
    }
}
