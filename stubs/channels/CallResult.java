// Stand-in for Flutter's MethodChannel.Result.
package channels;

public interface CallResult {
    void success(Object r);

    void error(String code, String msg, Object details);

    void notImplemented();
}
