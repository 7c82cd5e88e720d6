// Stand-in for Flutter's JSONMethodCodec: UTF-8 JSON text over org.json.
package channels;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonCallCodec extends CallCodec {
    public static final JsonCallCodec INSTANCE = new JsonCallCodec();

    @Override
    public ByteBuffer a(Object value) {
        Object json = JSONObject.wrap(value);
        String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A null message throws here, where Flutter's JSON message codec returns null.
     */
    @Override
    public Object decode(ByteBuffer message) {
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
