// Stand-in for Flutter's BinaryMessenger.
package messaging;

import channels.MessageHandler;
import java.nio.ByteBuffer;

public interface Messenger {
    void setMessageHandler(String channel, MessageHandler handler);

    /**
     * Flutter's BinaryMessenger also has a send without a reply callback; only the callback form
     * exists here.
     */
    void send(String channel, ByteBuffer message, Reply callback);
}
