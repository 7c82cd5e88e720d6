// Stand-in for Flutter's MethodCodec: calls are {"method", "args"} maps, replies are [result] or [code, message, details(, stack trace)] lists.
package channels;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CallCodec implements a5.m_2 {
    /** Reads back one value written by a(). */
    public abstract Object decode(ByteBuffer message);

    public ByteBuffer encodeCall(MethodInvocation call) {
        Map<String, Object> map = new HashMap<>();
        map.put("method", call.method);
        map.put("args", call.arguments);
        return a(map);
    }

    public MethodInvocation decodeCall(ByteBuffer message) {
        MethodInvocation raw = new MethodInvocation(null, decode(message));
        return new MethodInvocation(raw.argument("method"), raw.argument("args"));
    }

    public ByteBuffer encodeSuccess(Object result) {
        return a(Collections.singletonList(result));
    }

    public ByteBuffer encodeError(String code, String message, Object details) {
        return a(Arrays.asList(code, message, details));
    }

    public ByteBuffer encodeFailure(String message, String stackTrace) {
        // The code is fixed to "error" and details to null, where Flutter's
        // encodeErrorEnvelopeWithStacktrace takes both from the caller.
        return a(Arrays.asList("error", message, null, stackTrace));
    }

    /**
     * This returns the whole reply list, where Flutter's decodeEnvelope returns the result alone
     * and throws FlutterException for an error reply.
     */
    public List<Object> decodeEnvelope(ByteBuffer envelope) {
        Object list = decode(envelope);
        List<Object> out = new ArrayList<>();
        if (list instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) list).length(); i++) {
                Object v = ((JSONArray) list).opt(i);
                out.add(v == JSONObject.NULL ? null : v);
            }
        } else {
            out.addAll((List<?>) list);
        }
        return out;
    }
}
