/*
 * Bundles many unrelated zero-argument callbacks into one Function0. The classId given at
 * construction picks the branch that invoke runs, and owner is cast to whatever type that branch
 * needs. Branches range from system service, file and database helper setup to registering
 * session, attribution and user id listeners, and to decoding deeplinks from install referrer
 * data. Branches 7 to 11 and 13 act only when a D7, F7 or H7 check returns non-null and a provider
 * instance exists. A caller must pair each id with a matching owner, because a mismatch fails with
 * ClassCastException at the cast.
 */
package app.device;

import C5.AndroidIdProvider;
import C5.BoundCallback;

import kotlin.Unit;

import L0.U_2;

import Y2.D7;
import Y2.F7;
import Y2.H7;
import Y2.J7;
import Y2.b0_2;

import com.squareup.moshi.Types;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;

import androidx.lifecycle.S_2;
import androidx.lifecycle.c0_2;

import ir.dorravo.UserIdProvider_Provider;
import ir.dorravo.analytics.UserAttributesHolder_Provider;
import ir.dorravo.analytics.di.Session_Provider;
import ir.dorravo.analytics.messaging.User;
import ir.dorravo.attribution.AttributionManager_Provider;
import ir.dorravo.attribution.DeeplinkLauncher_Provider;
import ir.dorravo.referrer.ReferrerData;
import ir.dorravo.referrer.cafebazaar.communicators.broadcast.ClientReceiver;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;

public final class ServiceFactory extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke; ids outside 0 to 21 fall to the default android_id branch.
     */
    public final int classId;
    /**
     * Kept as Object so one class can serve every branch; each branch casts it to its own expected
     * type.
     */
    public final Object owner;

    public ServiceFactory(int classId, Object owner) {
        super(0);
        this.classId = classId;
        this.owner = owner;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.classId) {
            // Resolves the location service on the holder's own context; a null lookup result
            // passes through the cast as null.
            case 0: {
                LocationProviderHolder locationProviderHolder = (LocationProviderHolder) this.owner;
                return (LocationManager) locationProviderHolder.context.getSystemService("location");
            }
            case 1: {
                D1.i_2 version = (D1.i_2) this.owner;
                // Packs three values into one BigInteger as ((X shifted left 32) OR Y) shifted
                // left 32, OR Z; with X=1, Y=2, Z=3 the result is 2^64 + 2·2^32 + 3.
                return BigInteger.valueOf(version.X).shiftLeft(32).or(BigInteger.valueOf(version.Y)).shiftLeft(32).or(BigInteger.valueOf(version.Z));
            }
            case 2: {
                D5.d_2 holder = (D5.d_2) this.owner;
                Object pending = holder.f;
                // Forwards the stored value f to the function held in a.b only when f is non-null;
                // otherwise the branch does nothing.
                if (pending != null) {
                    holder.a.b.invoke(pending);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Object lock = U_2.d;
                File file = (File) this.owner;
                // The absolute path is removed from U_2.c while U_2.d is held, so the removal is
                // serialized with any other code that locks that object.
                synchronized (lock) {
                    U_2.c.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            case 4: {
                File preferencesFile = (File) ((CapturingFunction) this.owner).invoke();
                String name = preferencesFile.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // Extension is the text after the last dot, or empty when the name has none, so
                // settings.preferences_pb passes while settings.pb or settings throws.
                String extension = StringsKt.substringAfterLast(name, '.', "");
                if (!extension.equals("preferences_pb")) {
                    throw new IllegalStateException("File extension for file: " + preferencesFile
                            + " does not match required extension for Preferences file: preferences_pb");
                }
                File absoluteFile = preferencesFile.getAbsoluteFile();
                Intrinsics.checkNotNullExpressionValue(absoluteFile, "file.absoluteFile");
                return absoluteFile;
            }
            case 5:
                return S_2.e((c0_2) this.owner);
            case 6:
                return ((ir.dorravo.analytics.UserAttributesHolder) this.owner).c.r();
            case 7: {
                // The gender is applied only when D7.a returns non-null and a UserAttributesHolder
                // is available; otherwise this branch changes nothing.
                if (D7.a("Unable to set user gender") != null) {
                    ir.dorravo.analytics.UserAttributesHolder userAttributesHolder = UserAttributesHolder_Provider.INSTANCE.get();
                    if (userAttributesHolder != null) {
                        o5.c_2 gender = (o5.c_2) this.owner;
                        Intrinsics.checkNotNullParameter(gender, "gender");
                        Lazy userLazy = userAttributesHolder.d;
                        // Compared by reference. Only an actual change writes the field and
                        // signals TRUE through e, so setting the same gender again emits nothing.
                        if (((User) userLazy.getValue()).p != gender) {
                            ((User) userLazy.getValue()).p = gender;
                            userAttributesHolder.e.c(Boolean.TRUE);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Wraps the listener in a SessionIdForwarder and adds it to the session state's d
                // collection.
                if (D7.a("Unable to set session id listener") != null) {
                    ir.dorravo.session.Session session = Session_Provider.INSTANCE.get();
                    if (session != null) {
                        ir.dorravo.analytics.SessionIdListener listener = (ir.dorravo.analytics.SessionIdListener) this.owner;
                        ir.dorravo.analytics.SessionIdForwarder sessionIdListener = new ir.dorravo.analytics.SessionIdForwarder(listener);
                        ir.dorravo.session.SessionState sessionState = session.b;
                        sessionState.d.add(sessionIdListener);
                        // When the state's a flag is false, the current session id b is also
                        // passed, together with the listener, to J7.d right after registration.
                        if (!sessionState.a) {
                            String sessionId = sessionState.b;
                            Intrinsics.checkNotNullParameter(listener, "$listener");
                            J7.d(new CapturingFunction(6, listener, sessionId));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Follows the session id pattern, but registers in the e collection and passes the
                // number from sessionState.a() instead.
                if (D7.a("Unable to set session number listener") != null) {
                    ir.dorravo.session.Session session = Session_Provider.INSTANCE.get();
                    if (session != null) {
                        ir.dorravo.analytics.SessionNumberListener listener = (ir.dorravo.analytics.SessionNumberListener) this.owner;
                        ir.dorravo.analytics.SessionNumberForwarder sessionNumberListener = new ir.dorravo.analytics.SessionNumberForwarder(listener);
                        ir.dorravo.session.SessionState sessionState = session.b;
                        sessionState.e.add(sessionNumberListener);
                        if (!sessionState.a) {
                            int sessionNumber = sessionState.a();
                            Intrinsics.checkNotNullParameter(listener, "$listener");
                            J7.d(new ir.dorravo.analytics.SessionNumberNotice(listener, sessionNumber));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                if (F7.a("Setting attribution change listener failed") != null) {
                    ir.dorravo.attribution.AttributionManager manager = AttributionManager_Provider.INSTANCE.get();
                    if (manager != null) {
                        // The listener replaces any earlier one in h, so at most one attribution
                        // listener is held.
                        manager.h = (ir.dorravo.attribution.AttributionListener) this.owner;
                        Y5.d_2 property = ir.dorravo.attribution.AttributionManager.j[0];
                        // If the first delegated boolean property reads true, the listener and
                        // manager go to J7.d at once; h is read again here, so a null listener
                        // sends nothing.
                        if (((Boolean) manager.f.r(property)).booleanValue()) {
                            ir.dorravo.attribution.AttributionListener registeredChangeListener = manager.h;
                            if (registeredChangeListener != null) {
                                J7.d(new CapturingFunction(7, registeredChangeListener, manager));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                if (F7.a("Setting attribution change listener failed") != null) {
                    ir.dorravo.attribution.DeeplinkLauncher deeplinkLauncher = DeeplinkLauncher_Provider.INSTANCE.get();
                    if (deeplinkLauncher != null) {
                        // The deeplink listener is stored even when no pending uri g exists.
                        deeplinkLauncher.h = (ir.dorravo.attribution.DeeplinkListener) this.owner;
                        Uri uri = deeplinkLauncher.g;
                        if (uri != null) {
                            Y5.d_2 property = ir.dorravo.attribution.DeeplinkLauncher.k[0];
                            // A true flag from the first delegated property ends the branch
                            // without launching. Otherwise the pending uri launches only when
                            // f.b.a() is at most 0 and the i flag is set.
                            if (((Boolean) deeplinkLauncher.j.r(property)).booleanValue()) {
                                return Unit.INSTANCE;
                            }
                            if (deeplinkLauncher.f.b.a() <= 0 && deeplinkLauncher.i) {
                                deeplinkLauncher.a(uri);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ir.dorravo.attribution.DeeplinkLauncher launcher = (ir.dorravo.attribution.DeeplinkLauncher) this.owner;
                // Scans every referrer record. Each record whose decoded e text contains
                // is_deeplink=true, matched case-sensitively, is handled, so several matching
                // records can each start a launch or a fetch.
                Iterator iterator = launcher.c.a().iterator();
                while (iterator.hasNext()) {
                    String referrer = ((ReferrerData) iterator.next()).e;
                    if (referrer != null) {
                        String decoded = Uri.decode(referrer);
                        if (decoded != null && StringsKt.contains(decoded, "is_deeplink=true", false)) {
                            // The deeplink parameter holds URL-safe Base64 of a URI's UTF-8 text;
                            // when the parameter is absent, uri stays null and the token path
                            // runs.
                            String encodedDeeplink = b0_2.a(decoded, "metrix_deeplink");
                            Uri uri;
                            if (encodedDeeplink != null) {
                                // URL-safe decoding accepts '-' and '_' in place of '+' and '/'.
                                byte[] decode = Base64.decode(encodedDeeplink, Base64.URL_SAFE);
                                Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
                                Charset charset = Charsets.UTF_8;
                                uri = Uri.parse(new String(decode, charset));
                            } else {
                                uri = null;
                            }
                            if (uri != null) {
                                // Records the uri and sets i before launching, and case 11 reads
                                // both later when deciding whether to launch it for a newly set
                                // listener.
                                launcher.g = uri;
                                launcher.i = true;
                                launcher.a(uri);
                            } else {
                                // No deeplink encoded in the referrer; fetch it by the token instead.
                                String[] tags = {"Deeplink"};
                                try {
                                    // A missing token skips the request. Otherwise the Retrofit
                                    // call is enqueued and returns at once, and the result is
                                    // handled asynchronously by the BoundCallback bound to this
                                    // launcher.
                                    String token = b0_2.a(decoded, "metrix_token");
                                    if (token != null) {
                                        ir.dorravo.attribution.AttributionApiHolder api = launcher.a;
                                        Call call = api.b.a(token);
                                        String[] noTags = new String[0];
                                        BoundCallback callback = new BoundCallback(6, launcher);
                                        Intrinsics.checkNotNullParameter(call, "<this>");
                                        call.enqueue(new ir.dorravo.attribution.utils.ResponseBodyCallback(noTags, callback));
                                    }
                                } catch (Exception e) {
                                    // Failures while reading the token or building or enqueuing
                                    // the call are logged with the Deeplink tag instead of
                                    // propagating.
                                    s5.f_2 logEntry = logging.Logger.shared.f();
                                    logEntry.d = e;
                                    logEntry.c(Arrays.copyOf(tags, 1));
                                    logEntry.a();
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // Registers a UserIdForwarder built from the listener and provider with
                // provider.f.c, but only when H7.a returns non-null and a provider exists.
                if (H7.a("Setting userId listener failed") != null) {
                    ir.dorravo.UserIdProvider provider = UserIdProvider_Provider.INSTANCE.get();
                    if (provider != null) {
                        ir.dorravo.UserIdListener listener = (ir.dorravo.UserIdListener) this.owner;
                        ir.dorravo.UserIdForwarder userIdChangeListener = new ir.dorravo.UserIdForwarder(listener, provider, 1);
                        provider.f.c.b(userIdChangeListener);
                    }
                }
                return Unit.INSTANCE;
            }
            case 14:
                // Moshi's Types builds the runtime type Map<String, Long>, which is passed to a.a.
                return ((ir.dorravo.internal.PersistentStore) this.owner).a.a(Types.newParameterizedType(Map.class, String.class, Long.class));
            case 15: {
                ir.dorravo.referrer.BroadcastCommunicator client = (ir.dorravo.referrer.BroadcastCommunicator) this.owner;
                // Calls b.a() only while no response bundle c has arrived.
                if (client.c == null) {
                    client.b.a();
                }
                return Unit.INSTANCE;
            }
            case 16:
                ((ir.dorravo.referrer.ConnectionSlot) this.owner).c = null;
                return Unit.INSTANCE;
            case 17: {
                for (ir.dorravo.referrer.BroadcastCommunicator client : ClientReceiver.communicators) {
                    Intent intent = (Intent) this.owner;
                    // Every registered communicator is checked against the same intent; a null
                    // intent or any other action leaves all of them untouched.
                    if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.farsitel.bazaar.referrer.get")) {
                        Bundle extras = intent.getBundleExtra("response");
                        // A missing response extra becomes an empty Bundle. c is therefore
                        // non-null after any matching broadcast, and case 15 no longer calls
                        // b.a().
                        if (extras == null) {
                            extras = new Bundle();
                        }
                        client.c = extras;
                        client.b.a();
                    }
                }
                return Unit.INSTANCE;
            }
            case 18:
                return ((n1.n_2) this.owner).c();
            case 19: {
                s1.g_2 helperSpec = (s1.g_2) this.owner;
                String databaseName = helperSpec.Y;
                Context context = helperSpec.X;
                SQLiteOpenHelper helper;
                // With a name and the l0 flag set, the database path lies under the no-backup
                // files directory; otherwise Y is passed as given, including null.
                if (databaseName != null && helperSpec.l0) {
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
                    String absolutePath = new File(noBackupFilesDir, helperSpec.Y).getAbsolutePath();
                    helper = new s1.f_2(context, absolutePath, new s1.c_2(), helperSpec.Z, helperSpec.m0);
                } else {
                    helper = new s1.f_2(context, helperSpec.Y, new s1.c_2(), helperSpec.Z, helperSpec.m0);
                }
                // Applies the o0 write-ahead logging choice to the new helper before returning it.
                helper.setWriteAheadLoggingEnabled(helperSpec.o0);
                return helper;
            }
            case 20:
                return ((ir.dorravo.internal.ServerApiFactory) this.owner).b(t5.b_2.class);
            case 21:
                return ((v5.b_2) this.owner).c();
            default:
                // Reads android_id from secure settings and hands it to b0_2.b; every id not
                // matched above lands here.
                return b0_2.b(Settings.Secure.getString(((AndroidIdProvider) this.owner).context.getContentResolver(), "android_id"));
        }
    }
}
