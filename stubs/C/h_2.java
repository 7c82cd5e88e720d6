// Stand-in for the CameraX resolver that completes a future with the live data's current value.
package C;

import androidx.lifecycle.B_2;
import app.dispatch.DispatchHandler;
import com.google.common.util.concurrent.SettableFuture;
import java.util.function.Consumer;

public final class h_2 implements Consumer<SettableFuture<Object>> {
    public final int kind;
    private final DispatchHandler owner;

    public h_2(int kind, DispatchHandler owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public void accept(SettableFuture<Object> completer) {
        Y2.o5_2.d().execute(() -> completer.set(((B_2) owner.primary).d()));
    }
}
