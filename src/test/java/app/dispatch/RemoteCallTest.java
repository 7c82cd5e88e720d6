package app.dispatch;

import static org.junit.Assert.*;

import android.os.*;
import cloudmessaging.*;
import cloudrequests.CloudRequest;
import java.util.function.Function;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class RemoteCallTest {
    /** Stand-in Play services service: records the call and answers through the callback. */
    static class Service extends Binder {
        final String token;
        final Function<Parcel, String> reader;
        String call;
        Parcel data, reply;
        RuntimeException error;

        Service(String token, Function<Parcel, String> reader) {
            this.token = token;
            this.reader = reader;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            this.data = data;
            this.reply = reply;
            data.enforceInterface(token);
            IBinder callback = data.readStrongBinder();
            call = code + "/" + flags + " " + reader.apply(data);
            if (error != null) {
                reply.writeException(error);
                return true;
            }
            Parcel answer = Parcel.obtain();
            answer.writeInt(0);
            answer.writeValue("done");
            callback.transact(FIRST_CALL_TRANSACTION, answer, null, FLAG_ONEWAY);
            if (reply != null) reply.writeNoException();
            return true;
        }
    }

    static String bundle(Parcel p) {
        return p.readInt() + "" + p.readBundle(null).size();
    }

    static void run(String call, Service service, api.RemoteCall handler, Object client) {
        TaskSource source = new TaskSource();
        handler.accept(client, source);
        assertEquals(call + " done", service.call + " " + source.task.result);
    }

    @Test
    public void remoteCallsCompleteTheTaskOrRethrow() {
        Service api = new Service("svc", p -> bundle(p) + " " + p.readStrongBinder());
        run("2/1 10 null", api, new MultiHandler(10, new apiclient.ApiHandle(), new apiclient.CallRequest()),
            new apiclient.ClientConnection(new apiclient.ServiceProxy(api, "svc")));

        Service bound = new Service("svc", p -> bundle(p) + " " + p.readString());
        run("4/0 10 tag1", bound, new MultiHandler(14, new binder.BinderApi("tag1"), new requests.ParcelRequest()),
            new binder.BinderClient(new binder.BinderService(bound, "svc")));

        // set, versionCode (manifest: 1), bundle; set, options
        Service cloud = new Service(new CloudService(null).descriptor, p -> p.readInt() + " " + bundle(p) + " " + p.readInt()
            + " " + p.readInt() + p.readInt() + p.readInt() + p.readBoolean() + p.readBoolean() + p.readBoolean());
        MultiHandler cloudCall = new MultiHandler(3, new CloudApi(RuntimeEnvironment.getApplication()), new CloudRequest());
        CloudClient client = new CloudClient(new CloudService(cloud));
        run("1/0 1 10 1 -1-10truetruefalse", cloud, cloudCall, client);
        // A remote exception is rethrown; both parcels are recycled (the pool gives the last one first).
        cloud.error = new SecurityException();
        assertThrows(SecurityException.class, () -> cloudCall.accept(client, new TaskSource()));
        assertSame(cloud.reply, Parcel.obtain());
        assertSame(cloud.data, Parcel.obtain());

        Service gms = new Service("svc", RemoteCallTest::bundle);
        run("1/1 10", gms, new DispatchHandler(2, new K2.f_2(), new K2.a_2()), new K2.g_2(new K2.d_2(gms, "svc")));
    }

    @Test
    public void wrapsMessengerByDescriptor() throws Exception {
        Binder plain = new Binder("android.os.IMessenger");
        DispatchHandler wrapped = new DispatchHandler(plain);
        assertEquals(new Messenger(plain), wrapped.primary);
        assertNull(wrapped.secondary);

        Binder compat = new Binder("com.google.android.gms.iid.IMessengerCompat");
        wrapped = new DispatchHandler(compat);
        assertNull(wrapped.primary);
        assertSame(compat, ((B2.f_2) wrapped.secondary).remote);

        assertThrows(RemoteException.class, () -> new DispatchHandler(new Binder("x")));
        assertEquals("Invalid interface descriptor: x", ShadowLog.getLogsForTag("MessengerIpcClient").get(0).msg);
    }
}
