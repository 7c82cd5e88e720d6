// Stand-in for a kind-switched listener: 5 relays image-available events, 4 replies a task's success.
package handlers;

import java.util.function.Consumer;

public class ListenerRelay implements capture.ImageAvailableListener, Consumer<Object> {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ListenerRelay(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onImageAvailable(capture.ImageSource source) {
        ((capture.ImageAvailableListener) target).onImageAvailable((capture.ImageSource) owner);
    }

    @Override
    public void accept(Object value) {
        ((results.ChannelResult) target).success(value);
    }
}
