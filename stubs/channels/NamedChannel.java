// Stand-in for Flutter's MethodChannel.
package channels;

import app.dispatch.MultiHandler;
import messaging.Messenger;

public class NamedChannel {
    public final Messenger messenger;
    public final String name;
    public final CallCodec codec;
    public final Object taskQueue;

    public NamedChannel(Messenger messenger, String name, CallCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void setHandler(CallHandler handler) {
        // Unlike Flutter, the stored task queue is not passed to the messenger with the handler.
        messenger.setMessageHandler(name, handler == null ? null : new MultiHandler(1, handler, this));
    }
}
