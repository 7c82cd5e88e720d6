// Stand-in for the Flutter engine's messenger: hands each message at once to the handler set for its channel.
package messaging;

import channels.MessageHandler;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class LocalMessenger implements Messenger {
    public final Map<String, MessageHandler> handlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** A channel without a handler gets a null reply, as in the engine. */
    @Override
    public void send(String channel, ByteBuffer message, Reply callback) {
        MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            callback.reply(null);
        } else {
            handler.onMessage(message, callback);
        }
    }
}
