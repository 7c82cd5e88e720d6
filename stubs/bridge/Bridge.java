// Stand-in for the Flutter flutter/textinput method-call handler, also the holder whose target MultiHandler kinds 23 and 28 set.
package bridge;

import channels.CallHandler;
import channels.CallResult;
import channels.MethodInvocation;

public class Bridge implements CallHandler {
    public final int kind;
    public final Object owner;
    public Object target;

    public Bridge(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodInvocation call, CallResult result) {
        result.notImplemented();
    }
}
