/*
 * Robolectric tests that fix the behaviour of small multi-purpose classes, each form chosen by a
 * constructor overload or an integer kind. They cover a preference DAO and start-stop tokens, a
 * submission-order sequencer, flow operators, fragment lifecycle dispatch, an action-mode wrapper,
 * ServiceFactory lazy values, a view-info store, a span cache and colour stops, an offset
 * behaviour, value types, and emoji, font, regex, preference-summary and media-style helpers. All
 * of them run on the shared application context in ctx.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import actionmode.*;
import android.app.*;
import android.content.Context;
import android.database.sqlite.*;
import android.graphics.*;
import android.media.session.MediaSession;
import android.os.*;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.*;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.*;
import androidx.work.impl.WorkDatabase_Impl;
import app.camera.impl.CameraWrapper;
import app.device.*;
import app.dispatch.*;
import app.media.style.MediaNotificationStyle;
import appcompat.*;
import com.google.common.util.concurrent.*;
import com.google.android.gms.internal.measurement.E6;
import flows.*;
import insets.Insets2;
import java.io.File;
import java.math.BigInteger;
import java.time.Duration;
import java.util.*;
import java.util.regex.*;
import kotlin.coroutines.*;
import kotlinx.coroutines.BuildersKt;
import lifecycle.ValueHolder;
import menu.MenuModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import recycler.*;

@RunWith(RobolectricTestRunner.class)
public class AndroidxPiecesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void preferenceDaoAndStartStopTokens() {
        var dao = new MultiHandler(new WorkDatabase_Impl(ctx));
        dao.saveRecord(new PreferenceEntry("k", 42L));
        dao.saveRecord(new PreferenceEntry("n", null));
        // Reads back the Long stored under k.
        assertEquals(Long.valueOf(42), dao.queryLongPreference("k"));
        // A stored null and a key never saved both read back as null, so callers cannot tell them
        // apart.
        assertNull(dao.queryLongPreference("n"));
        assertNull(dao.queryLongPreference("absent"));

        // The int constructor selects the token store. An equal GenerationalId gets back the same
        // token instead of a new one.
        var tokens = new MultiHandler(1);
        var g = new GenerationalId("w1", 0);
        var token = tokens.getOrCreateEntry(g);
        assertSame(token, tokens.getOrCreateEntry(g));
        assertTrue(tokens.containsEntry(g));
        // removeAllWithId matches by work id and returns every token under w1. Afterwards
        // getOrCreateEntry makes a new token, and removeEntry returns that same one.
        assertEquals(List.of(token), tokens.removeAllWithId("w1"));
        assertSame(tokens.getOrCreateEntry(g), tokens.removeEntry(g));
    }

    @Test
    public void sequencerRunsTasksInSubmissionOrder() throws Exception {
        var sequencer = new MultiHandler(12);
        List<String> ran = new ArrayList<>();
        var firstDone = SettableFuture.create();
        var direct = MoreExecutors.directExecutor();
        // With a direct executor, task a runs at once, and its future stays pending until
        // firstDone is set.
        var f1 = sequencer.submitAsync(() -> ran.add("a") ? firstDone : null, direct);
        var f2 = sequencer.submitAsync(() -> Futures.immediateFuture(ran.add("b")), direct);
        // b has not started, because the sequencer waits for a's future to complete.
        assertEquals(List.of("a"), ran);
        // Completing the first future starts b within this set call, so the next assertion already
        // sees it.
        firstDone.set("A");
        assertEquals(List.of("a", "b"), ran);
        // f1 carries A from firstDone, and f2 carries true, the result of ran.add.
        assertEquals(List.of("A", true), List.of(f1.get(), f2.get()));
    }

    // runBlocking's continuation as the compiled-form type.
    record Cont(Continuation<Object> c) implements continuation.SuspendContinuation {
        /**
         * Both members delegate to the wrapped continuation, so resuming through
         * SuspendContinuation resumes runBlocking.
         */
        public CoroutineContext getContext() { return c.getContext(); }
        public void resumeWith(Object result) { c.resumeWith(result); }
    }

    @Test
    public void flowOperatorsPassValuesOnInOrder() throws Exception {
        List<Object> got = new ArrayList<>();
        // ArrayList.add always returns true, so the sink records each value and returns Unit.
        kotlinx.coroutines.flow.FlowCollector<Object> sink = (v, c) -> got.add(v) ? kotlin.Unit.INSTANCE : null;
        // collect emits the producer's a before the chained source's b and c.
        var onStart = new MultiHandler(0, (pipeline.Producer) (s, c) -> s.emit("a", c),
                (ChainedSource) (s, c) -> s.emit("b", c) == null ? null : s.emit("c", c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> onStart.collect(sink, c));
        // Keys are lower-cased, so D repeats key d of the value before it and is dropped, while d
        // and e pass.
        var distinct = new DispatchHandler(0, new DispatchTarget(List.of("d", "D", "e"), null),
                (L0.q_2) v -> ((String) v).toLowerCase());
        // Cont lets p resume runBlocking's continuation, and a finished run yields Unit.
        assertSame(kotlin.Unit.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> distinct.p(sink, new Cont(c))));
        kotlinx.coroutines.flow.Flow source = (s, c) -> s.emit(1, c) == null ? null : "done";
        // The transform multiplies by ten, so the source's single 1 reaches the sink as 10.
        // collect returns Unit directly here, even with a null continuation.
        var map = new CameraWrapper(source, (transform.ValueTransform) v -> (Integer) v * 10);
        assertSame(kotlin.Unit.INSTANCE, map.collect((v, k) -> got.add(v), null));
        // One shared list across all three flows proves the order: a, b, c, then d, e, then 10.
        assertEquals(List.of("a", "b", "c", "d", "e", 10), got);
    }

    @Test
    public void fragmentDispatchGoesToTheParentManagerFirst() {
        var host = new FragmentHost(ctx);
        var root = new Q_2(host, null);
        var parent = new w_2();
        parent.manager = root;
        // child's parent fragment has root as its manager, which is the link that dispatch from
        // child follows to root.
        var child = new Q_2(host, parent);
        var f = new w_2();
        // Both entry lists are still empty here, so these dispatches must return without throwing.
        child.n.dispatchOnFragmentAttached(f, false);
        root.n.dispatchOnFragmentDetached(f, false);
        // Entries throw (null: NPE, else CCE); the parent's NPE shows it went first.
        ((List<Object>) root.n.second).add(null);
        ((List<Object>) child.n.second).add(new Object());
        // A ClassCastException would not satisfy this assertThrows, so the test fails if child.n's
        // own entry is reached first.
        assertThrows(NullPointerException.class, () -> child.n.dispatchOnFragmentStarted(f, false));
    }

    @Test
    public void actionModeWrapperForwardsAndFadesOutOnFinish() {
        var activity = Robolectric.buildActivity(Activity.class).setup().get();
        var mode = new Mode() { public void finish() {} };
        List<Object> calls = new ArrayList<>();
        var d = new DelegateImpl();
        d.window = activity.getWindow();
        d.subDecor = d.window.getDecorView();
        d.modeView = new View(activity);
        ((ViewGroup) d.subDecor).addView(d.modeView);
        // Records app when told about the same mode, otherwise the mode itself.
        d.appCallback = (CompatCallback) m -> calls.add(m == mode ? "app" : m);
        d.actionMode = mode;
        var wrapper = new MultiHandler(0, new ModeCallback() {
            public boolean onCreateActionMode(Mode m, MenuModel menu) { return calls.add("create"); }
            // calls.add returns true, so this callback answers false, which shows the wrapper
            // passes the result through rather than a fixed value.
            public boolean onActionItemClicked(Mode m, MenuItem item) { return !calls.add("click"); }
            public boolean onPrepareActionMode(Mode m, MenuModel menu) { return calls.add("prepare"); }
            public void onActionModeFinished(Mode m) { calls.add("finished"); }
        }, d);
        assertTrue(wrapper.onCreateActionMode(mode, null));
        assertFalse(wrapper.onActionItemClicked(mode, null));
        assertTrue(wrapper.onPrepareActionMode(mode, null));
        wrapper.onActionModeFinished(mode);
        // finished comes before app, so the wrapped callback runs first, then the app callback
        // with the same mode.
        assertEquals(List.of("create", "click", "prepare", "finished", "app"), calls);
        // actionMode is cleared at once, before any looper time passes.
        assertNull(d.actionMode);
        // One second of main-looper time lets the posted fade finish, leaving alpha at 0 and the
        // view GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, d.modeView.getAlpha(), 0f);
        assertEquals(View.GONE, d.modeView.getVisibility());
    }

    @Test
    public void serviceFactoryLazyValues() {
        var spec = new s1.g_2(ctx, "metrix.db", new s1.g_2.Callback(1) {
            public void onCreate(SQLiteDatabase db) {}
            public void onUpgrade(SQLiteDatabase db, int from, int to) {}}, true, false);
        // With this spec, kind 19 builds a helper whose file lies in getNoBackupFilesDir and opens
        // with write-ahead logging.
        spec.o0 = true;
        var helper = (SQLiteOpenHelper) new ServiceFactory(19, spec).invoke();
        assertEquals(new File(ctx.getNoBackupFilesDir(), "metrix.db").getPath(), helper.getDatabaseName());
        assertTrue(helper.getWritableDatabase().isWriteAheadLoggingEnabled());

        // Kind 4 turns the name s into a file named s.preferences_pb.
        var store = (File) new ServiceFactory(4, new CapturingFunction(0, ctx, "s")).invoke();
        assertEquals("s.preferences_pb", store.getName());
        // Putting the path into L0.U_2.c first shows that kind 3 removes that file's entry.
        L0.U_2.c.put(store.getPath(), 1);
        new ServiceFactory(3, store).invoke();
        assertFalse(L0.U_2.c.containsKey(store.getPath()));
        var viewModels = new HashMap<String, Object>();
        // Kind 5 puts its result into the map the owner returns, and that object is the map's only
        // value.
        Object handles = new ServiceFactory(5, (androidx.lifecycle.c0_2) () -> viewModels).invoke();
        assertSame(handles, viewModels.values().iterator().next());

        // The expected value equals 1 × 2^64 + 2 × 2^32 + 3, so the three ints land as 32-bit
        // words, the first most significant.
        assertEquals(new BigInteger("18446744082299486211"), new ServiceFactory(1, new D1.i_2(1, 2, 3)).invoke());
        List<Object> taken = new ArrayList<>();
        var pending = new D5.d_2(taken::add);
        new ServiceFactory(2, pending).invoke();
        pending.f = "x";
        new ServiceFactory(2, pending).invoke();
        // Before f is set, kind 2 hands nothing to the consumer. Once f is x, it hands x on
        // exactly once.
        assertEquals(List.of("x"), taken);
    }

    @Test
    public void viewInfoStoreSpanCacheAndColourStops() {
        // The int 3 selects the store form, whose two collections are primary and secondary.
        var store = new CameraWrapper(3);
        var key = new ComponentKey();
        var post = new E6();
        store.addPostAction(key, post);
        // Flag 4 finds nothing, because the post action was added under another flag.
        assertNull(store.takeAction(key, 4));
        var entry = (ActionEntry) ((collection.ItemMap) store.primary).get(key);
        entry.flags |= 1;
        store.clearPreFlag(key);
        // The post action left 8; adding 1 gives 9, and clearPreFlag removes the 1 again, leaving
        // 8.
        assertEquals(8, entry.flags);
        // takeAction with flag 8 returns the post action once, then null.
        assertSame(post, store.takeAction(key, 8));
        assertNull(store.takeAction(key, 8));
        store.addPostAction(key, post);
        var list = (collection.ItemList) store.secondary;
        list.put(1, key);
        // removeEntry clears the key from both collections, so the secondary list ends up empty.
        store.removeEntry(key);
        assertEquals(0, list.size());

        var spans = new CameraWrapper(2);
        ((SparseIntArray) spans.primary).put(1, 1);
        // clear empties the SparseIntArray, whose toString then reads {}.
        spans.clear();
        assertEquals("{}", spans.primary.toString());
        // Seven items with three in each group are expected to give 2.
        assertEquals(2, CameraWrapper.countGroups(7, 3));

        // -16777216 and -1 are 0xFF000000 and 0xFFFFFFFF as signed ints, so both colours are kept
        // as given.
        assertArrayEquals(new int[] {-16777216, -1}, (int[]) new CameraWrapper(0xFF000000, 0xFFFFFFFF).primary);
        // Three values get evenly spaced positions: 0, 0.5 and 1.
        assertArrayEquals(new float[] {0f, .5f, 1f}, (float[]) new CameraWrapper(1, 2, 3).secondary, 0f);
        var lists = new CameraWrapper(new ArrayList<>(List.of(1, 2)), new ArrayList<>(List.of(0f, 1f, 5f)));
        // With two colours and three positions, only the first two positions are kept.
        assertArrayEquals(new float[] {0f, 1f}, (float[]) lists.secondary, 0f);
    }

    @Test
    public void offsetBehaviorKeepsTheLaidOutPosition() {
        var parent = new CoordinatorLayout(ctx);
        // The left padding of 10 and top padding of 40 decide where the child lands.
        parent.setPadding(10, 40, 0, 0);
        var child = new View(ctx);
        var params = new CoordinatorLayout.LayoutParams(50, 20);
        var offsets = new behavior.ViewOffsetBehavior() {};
        params.behavior = offsets;
        parent.addView(child, params);
        // measure(0, 0) passes an UNSPECIFIED spec, and layout then fixes the parent at 200 by
        // 200.
        parent.measure(0, 0);
        parent.layout(0, 0, 200, 200);
        // The helper's Y and Z hold the laid-out top and left, 40 and 10, the same values the view
        // itself reports.
        assertEquals(List.of(10, 40, 40, 10), List.of(child.getLeft(), child.getTop(),
                offsets.viewOffsetHelper.Y, offsets.viewOffsetHelper.Z));
    }

    @Test
    public void valueTypesAndToStrings() {
        // An all-zero request returns the shared EMPTY instance rather than a new one.
        assertSame(Insets2.EMPTY, Insets2.of(0, 0, 0, 0));
        // union keeps the larger value per side: left max(1, 3) = 3 and top max(5, 2) = 5, as the
        // toString below shows.
        var union = Insets2.union(new Insets2(1, 5, 0, 0), new Insets2(3, 2, 0, 0));
        assertEquals(Insets.of(1, 2, 3, 4), Insets2.fromInsets(Insets.of(1, 2, 3, 4)).toInsets());
        // ValueHolder compares by value.
        assertEquals(new ValueHolder(3), new ValueHolder(3));
        assertNotEquals(new ValueHolder(3), new ValueHolder(4));

        // A null upper bound prints as null.
        assertEquals("Bounds{lower=Insets{left=3, top=5, right=0, bottom=0} upper=null}",
                new MultiHandler(5, union, null).toString());
        // toString prints the holder's simple name, then each added name and value in order, a
        // null value included.
        var fields = new MultiHandler(new ValueHolder(1));
        fields.add(1, "a");
        fields.add(null, "b");
        assertEquals("ValueHolder{a=1, b=null}", fields.toString());
    }

    @Test
    public void emojiFontRegexSummaryAndMediaStyle() {
        var emoji = new DispatchHandler(0, null, new X2.u_2());
        var raster = new Q0.v_2();
        raster.c = 4;
        // With raster.c set to 4, h returns true yet builds no spanned result, so a() stays null.
        assertTrue(emoji.h("a\u263Ab", 1, 2, raster) && emoji.a() == null);
        // A fresh raster makes h produce a Spanned result that a() returns.
        assertTrue(emoji.h("a\u263Ab", 1, 2, new Q0.v_2()));
        var spanned = (Spanned) emoji.a();
        var span = spanned.getSpans(0, 3, Q0.w_2.class)[0];
        // The Q0.w_2 span covers index 1 to 2, and flags 33 equals
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        assertEquals(List.of(1, 2, 33), List.of(spanned.getSpanStart(span), spanned.getSpanEnd(span),
                spanned.getSpanFlags(span)));

        List<Object> fonts = new ArrayList<>();
        var font = new DispatchHandler(0, new e5.i_2() {
            public void onTypefaceRetrieved(Typeface typeface) { fonts.add(typeface); }
            public void onTypefaceRequestFailed(int reason) { fonts.add(reason); }
        }, new C0.o_2(new Handler(Looper.getMainLooper())));
        // A typeface with 0 is reported as retrieved. A null typeface with -3 reaches
        // onTypefaceRequestFailed with that reason.
        font.dispatchEvent(new C0.i_2(Typeface.DEFAULT, 0));
        font.dispatchEvent(new C0.i_2(null, -3));
        // Idling the main looper runs anything posted to the handler before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Typeface.DEFAULT, -3), fonts);

        var matcher = Pattern.compile("(\\d+)-(\\d+)").matcher("10-20");
        matcher.matches();
        var groups = new DispatchHandler(matcher, "10-20");
        // getLazyHelper lists the whole match first, then each group: 10-20, 10, 20.
        assertEquals(List.of("10-20", "10", "20"), groups.getLazyHelper());

        var pref = new androidx.preference.EditTextPreference(ctx);
        // A preference without text summarizes as Not set, and once text is set, the summary is
        // that text.
        assertEquals("Not set", app.util.OptionalModuleChecker.defaultInstance.c(pref).toString());
        pref.setText("Tehran");
        assertEquals("Tehran", app.util.OptionalModuleChecker.defaultInstance.c(pref).toString());

        var style = new MediaNotificationStyle();
        style.compactViewIndices = new int[] {0, 1};
        style.token = new MediaSessionCompat$Token(new MediaSession(ctx, "t").getSessionToken());
        var builder = new Notification.Builder(ctx, "ch");
        // b writes the compact view indices and the session token into the extras of the built
        // notification.
        style.b(new D.a_2(builder));
        var extras = builder.build().extras;
        assertArrayEquals(new int[] {0, 1}, extras.getIntArray(Notification.EXTRA_COMPACT_ACTIONS));
        // The extras hold the framework MediaSession.Token that the compat token wraps.
        assertEquals(style.token.token, extras.getParcelable(Notification.EXTRA_MEDIA_SESSION, MediaSession.Token.class));
    }
}
