/*
 * Robolectric tests drive several remote-call handlers through one helper that gives each a client
 * and a fresh TaskSource, then reads the Bundle stored as the task's result. The first test checks
 * that each handler kind returns the request data, adds a tag or the manifest version code, and
 * rethrows a refused call as the remote exception. The second test checks which messenger wrapper
 * DispatchHandler builds from a binder's interface descriptor.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.os.*;
import binder.PlayService;
import cloudmessaging.*;
import cloudrequests.CloudRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class RemoteCallTest {
    /**
     * Relies on accept completing the task before it returns, because the result is read right
     * away with no waiting; the cast assumes that result is a Bundle.
     */
    static Bundle answer(api.RemoteCall handler, Object client) {
        TaskSource source = new TaskSource();
        handler.accept(client, source);
        return (Bundle) source.task.result;
    }

    @Test
    public void remoteCallsCompleteTheTaskOrRethrow() {
        PlayService service = new PlayService("svc");
        apiclient.CallRequest call = new apiclient.CallRequest();
        call.data.putString("q", "a");
        assertEquals("a", answer(new MultiHandler(10, new apiclient.ApiHandle(), call),
            new apiclient.ClientConnection(new apiclient.ServiceProxy(service, "svc"))).getString("q"));

        requests.ParcelRequest tagged = new requests.ParcelRequest();
        tagged.data.putString("q", "b");
        Bundle reply = answer(new MultiHandler(14, new binder.BinderApi("tag1"), tagged),
            new binder.BinderClient(new binder.BinderService(service, "svc")));
        // Joining both values into one string checks the returned data and the tag taken from the
        // BinderApi name in a single assertion.
        assertEquals("b tag1", reply.getString("q") + " " + reply.getString("tag"));

        // The version code comes from the manifest (1).
        MultiHandler cloudCall = new MultiHandler(3, new CloudApi(RuntimeEnvironment.getApplication()), new CloudRequest());
        assertEquals(1, answer(cloudCall, new CloudClient(new CloudService(new PlayService(PlayService.CLOUD)))).getInt("versionCode"));
        // A service of another interface refuses the call; the remote exception is rethrown.
        assertThrows(SecurityException.class, () -> cloudCall.accept(new CloudClient(new CloudService(service)), new TaskSource()));

        K2.a_2 request = new K2.a_2();
        request.data.putInt("n", 5);
        // Same round trip with an int: the 5 stored in the request must come back under the same
        // key.
        assertEquals(5, answer(new DispatchHandler(2, new K2.f_2(), request), new K2.g_2(new K2.d_2(service, "svc"))).getInt("n"));
    }

    @Test
    public void wrapsMessengerByDescriptor() throws Exception {
        Binder plain = new Binder("android.os.IMessenger");
        DispatchHandler wrapped = new DispatchHandler(plain);
        // A plain IMessenger descriptor fills only primary, with a Messenger that must equal one
        // built over the same binder.
        assertEquals(new Messenger(plain), wrapped.primary);
        assertNull(wrapped.secondary);

        Binder compat = new Binder("com.google.android.gms.iid.IMessengerCompat");
        wrapped = new DispatchHandler(compat);
        assertNull(wrapped.primary);
        // The compat descriptor fills only secondary, which holds the very same binder instance.
        assertSame(compat, ((B2.f_2) wrapped.secondary).remote);

        // Any other descriptor makes the constructor throw and log the descriptor under the
        // MessengerIpcClient tag, which the next line reads back as the first log entry.
        assertThrows(RemoteException.class, () -> new DispatchHandler(new Binder("x")));
        assertEquals("Invalid interface descriptor: x", ShadowLog.getLogsForTag("MessengerIpcClient").get(0).msg);
    }
}
