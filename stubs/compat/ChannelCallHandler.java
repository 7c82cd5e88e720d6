// Stand-in for the Flutter flutter/platform_views method-call handler.
package compat;

import channels.CallHandler;
import channels.CallResult;
import channels.MethodInvocation;

public class ChannelCallHandler implements CallHandler {
    public final int kind;
    public final Object owner;

    public ChannelCallHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every call answers notImplemented, unlike Flutter's platform views handler.
     */
    @Override
    public void onMethodCall(MethodInvocation call, CallResult result) {
        result.notImplemented();
    }
}
