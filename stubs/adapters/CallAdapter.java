// Stand-in for the Flutter flutter/localization method-call handler.
package adapters;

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

    @Override
    public void onMethodCall(MethodInvocation call, CallResult result) {
        result.notImplemented();
    }
}
