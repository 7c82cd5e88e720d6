// Stand-in for Flutter's MethodCall.
package channels;

import java.util.Map;
import org.json.JSONObject;

public class MethodInvocation {
    public final String method;
    public final Object arguments;

    public MethodInvocation(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        Object v = arguments == null ? null
                : arguments instanceof JSONObject ? ((JSONObject) arguments).opt(key) : ((Map<?, ?>) arguments).get(key);
        // JSONObject.NULL becomes null here, whereas Flutter's MethodCall returns it unchanged.
        return v == JSONObject.NULL ? null : (T) v;
    }
}
