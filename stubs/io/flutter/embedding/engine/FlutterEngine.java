// Stand-in for the Flutter engine: it creates the system channels, keeps a message handler per channel, and plays the Dart side that calls them.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import bridge.Bridge;
import app.dispatch.DispatchHandler;
import app.dispatch.MultiHandler;
import channels.CallCodec;
import channels.MessageHandler;
import channels.MethodInvocation;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import messaging.Messenger;
import messaging.Reply;

public class FlutterEngine implements Messenger {
    public final Map<String, MessageHandler> handlers = new HashMap<>();

    public FlutterEngine(Activity activity) {
        DispatchHandler platform = new DispatchHandler(this);
        platform.secondary = activity;
        new DispatchHandler(this, activity.getPackageManager());
        new MultiHandler(this, 18);
        MultiHandler textInput = new MultiHandler(this, 19);
        new MultiHandler(activity.getWindow().getDecorView(),
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE), (Bridge) textInput.second);
        MultiHandler localization = new MultiHandler(this, 1);
        localization.second = new DispatchHandler(activity);
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * The message goes to the handler registered on this same object for the channel, so calls
     * that would come from Dart are played here. Flutter's real messenger sends the message on to
     * handlers on the Dart side instead.
     */
    @Override
    public void send(String channel, ByteBuffer message, Reply callback) {
        MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            callback.reply(null);
        } else {
            handler.onMessage(message, callback);
        }
    }

    /** The Dart side: the reply envelope ([result] or [code, message, details...]), or null for notImplemented. */
    public CompletableFuture<List<Object>> invokeMethod(String channel, CallCodec codec, String method, Object arguments) {
        CompletableFuture<List<Object>> reply = new CompletableFuture<>();
        send(channel, codec.encodeCall(new MethodInvocation(method, arguments)),
                message -> reply.complete(message == null ? null : codec.decodeEnvelope(message)));
        return reply;
    }
}
