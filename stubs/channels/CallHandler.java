// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package channels;

public interface CallHandler {
    void onMethodCall(MethodInvocation call, CallResult result);
}
