// Stand-in for Flutter's MethodChannel result that replies over a BinaryReply.
package results;

import app.dispatch.MultiHandler;
import channels.CallCodec;
import channels.CallResult;
import channels.NamedChannel;
import messaging.Reply;

public class ChannelResult implements CallResult {
    public final int kind;
    /** The incoming-call MultiHandler; its second is the channel whose codec encodes the reply. */
    public final Object owner;
    public final Reply reply;

    public ChannelResult(int kind, Object owner, Reply reply) {
        this.kind = kind;
        this.owner = owner;
        this.reply = reply;
    }

    private CallCodec codec() {
        return ((NamedChannel) ((MultiHandler) owner).second).codec;
    }

    @Override
    public void success(Object r) {
        reply.reply(codec().encodeSuccess(r));
    }

    @Override
    public void error(String code, String msg, Object details) {
        reply.reply(codec().encodeError(code, msg, details));
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }
}
