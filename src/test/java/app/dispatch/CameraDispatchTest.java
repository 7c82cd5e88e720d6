/*
 * Exercises camera-stack adapters through the shared wrapper classes CameraWrapper,
 * DispatchHandler and MultiHandler, each built with the constructor for the role under test.
 * Callbacks record into one shared list, seen. The executor later only appends runnables to that
 * list, and runQueued drains the main looper and then runs those runnables. Assertions made before
 * and after runQueued therefore separate immediate work from deferred work. Tests build cameras,
 * registries, sessions and profiles directly, set their fields, then assert the recorded order.
 */
package app.dispatch;

import static cameracore.InternalCameraState.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import K.*;
import android.hardware.camera2.*;
import android.os.*;
import android.util.Size;
import app.camera.impl.*;
import cameracore.*;
import device.*;
import imaging.TaggedFrameImage;
import ir.dorravo.internal.task.MetrixTask;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import state.*;

@RunWith(RobolectricTestRunner.class)
public class CameraDispatchTest {
    private final android.content.Context context = RuntimeEnvironment.getApplication();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object> seen = new ArrayList<>();
    /**
     * Because queued runnables land in seen beside recorded values, some assertions read seen by
     * index or take only its tail.
     */
    private final executor.CallbackExecutor later = seen::add;

    private void runQueued() {
        shadowOf(Looper.getMainLooper()).idle();
        // Iterates over a copy because running a queued runnable can append to seen. The runnables
        // stay in seen after they run.
        for (Object r : new ArrayList<>(seen)) if (r instanceof Runnable) ((Runnable) r).run();
    }

    private static D_2 camera(String id) {
        // A stub camera whose h() returns the given id and whose p() returns null; the id decides
        // which registry or surface entry applies.
        return new D_2() {
            public String h() { return id; }
            public android.graphics.Rect p() { return null; }
        };
    }

    @Test
    public void configureOutcomeSetsCameraState() {
        Camera2CameraImpl camera = new Camera2CameraImpl("0");
        CameraWrapper outcome = new CameraWrapper(camera, camera.currentAttempt);
        camera.internalState = 10;
        camera.stateHolder.state = 2;
        // With internalState 10 and stateHolder.state 2, a successful outcome moves the state to
        // 11.
        outcome.onSuccess(null);
        assertEquals(11, camera.internalState);
        camera.internalState = 10;
        ManagedSurface closed = new ManagedSurface();
        SessionConfig holder = new SessionConfig(List.of(closed), seen::add);
        camera.configRegistry.configs.addAll(List.of(new SessionConfig(List.of(), seen::add), holder));
        // A SurfaceClosedException for the surface held by holder queues that config's listener on
        // the main looper. A CancellationException records nothing, so seen stays empty until
        // runQueued delivers holder alone.
        outcome.onFailure(new SurfaceClosedException("", closed));
        outcome.onFailure(new java.util.concurrent.CancellationException());
        assertTrue(seen.isEmpty());
        runQueued();
        assertEquals(List.of(holder), seen);
        assertSame(outcome.primary, camera.currentAttempt);
        RuntimeException error = new RuntimeException();
        // A generic failure records StateError(4, error) and replaces currentAttempt. The second
        // failure, coming from the now-stale outcome, leaves the new attempt in place.
        outcome.onFailure(error);
        assertEquals(new StateError(4, error), camera.stateError);
        CameraAttempt next = camera.currentAttempt;
        outcome.onFailure(error);
        assertNotSame(outcome.primary, next);
        assertSame(next, camera.currentAttempt);
    }

    @Test
    public void publicStatePublishedOnChange() {
        CameraStateRegistry registry = new CameraStateRegistry();
        CameraWrapper machine = new CameraWrapper(registry);
        ((androidx.lifecycle.B_2) machine.secondary).observers.add(seen::add);
        StateError error = new StateError(4, null);
        machine.updatePublicState(RELEASED, null);
        machine.updatePublicState(OPEN, error);
        machine.updatePublicState(CONFIGURED, error);
        CameraRegistration other = new CameraRegistration(CLOSING);
        registry.cameraStates.put("1", other);
        // Five updates produce only three publications. The two PENDING_OPEN updates publish
        // different values depending on whether camera 1 is CLOSING or CLOSED.
        machine.updatePublicState(PENDING_OPEN, null);
        other.state = CLOSED;
        machine.updatePublicState(PENDING_OPEN, error);
        assertEquals(List.of(new PublicState(3, error), new PublicState(2, null), new PublicState(1, null)), seen);
    }

    @Test
    public void cameraManagerCompat() throws Exception {
        var chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        var manager = shadowOf(context.getSystemService(CameraManager.class));
        manager.addCamera("0", chars);
        CameraRegistry registry = new CameraRegistry(main);
        CameraWrapper compat = new CameraWrapper(context, registry);
        assertSame(chars, compat.getCharacteristics("0"));
        assertThrows(IllegalArgumentException.class, () -> compat.getCharacteristics("9"));
        var listener = new AvailabilityListener() {
            public void onCameraAvailable(String id) { seen.add(id); }
        };
        // The same listener is registered twice, once with a direct executor and once with later.
        compat.registerAvailability(Runnable::run, listener);
        compat.registerAvailability(later, listener);
        manager.addCamera("1", chars);
        compat.unregisterAvailability(listener);
        manager.addCamera("2", chars);
        // One unregister removed both registrations, and camera 2's arrival is never reported.
        assertTrue(registry.callbacks.isEmpty());
        compat.openCamera2("0", later, new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice d) { seen.add(d.getId()); }
            public void onDisconnected(CameraDevice d) {}
            public void onError(CameraDevice d, int e) {}
        });
        runQueued();
        // Index 0 holds the availability id "1" and index 2 the opened id "0"; the other slots
        // hold queued runnables or repeats.
        assertEquals(List.of("1", "0"), List.of(seen.get(0), seen.get(2)));
    }

    @Test
    public void captureSessionCompat() throws Exception {
        CameraWrapper compat = new CameraWrapper(new session.HalCaptureSession(null), new session.CaptureSessionConfig(main));
        var callback = new CameraCaptureSession.CaptureCallback() {
            public void onCaptureSequenceCompleted(CameraCaptureSession s, int id, long lastFrame) { seen.add(id); }
        };
        // Each call gives the session's sequence id, and its callback comes through the executor.
        List<Object> ids = List.of(compat.setRepeatingRequest2(null, later, callback),
                compat.captureBurst2(Arrays.asList(null, null), later, callback),
                compat.setRepeatingBurst2(Arrays.asList((CaptureRequest) null), later, callback));
        runQueued();
        // The three sequence ids match, in call order, the last three entries of seen, which
        // arrive only after the queued callbacks run.
        assertEquals(ids, seen.subList(seen.size() - 3, seen.size()));
    }

    @Test
    public void releasePair() {
        var task = new MetrixTask("attribution", null) {
            public void h(k2.h_2 callbacks) {}
        };
        // The third runnable fails the test if it is ever run, so release and flushAttribution
        // must each use only their own runnable.
        CameraWrapper pair = new CameraWrapper(() -> seen.add("released"), new ir.dorravo.attribution.TaskFailureHandler(task, () -> seen.add("flushed"), null, 4), () -> fail());
        pair.release();
        pair.flushAttribution();
        assertEquals(List.of("released", "flushed"), seen);
    }

    @Test
    public void liveDataObservable() {
        DispatchHandler observable = new DispatchHandler(9);
        var data = (androidx.lifecycle.D_2) observable.primary;
        data.i("a");
        r0_2 observer = seen::add;
        // The executor logs ex1 and then runs, so after draining, the current value "a" arrives
        // through it.
        observable.f(new N.e_2(r -> { seen.add("ex1"); r.run(); }), observer);
        runQueued();
        // Re-adding the same observer with a new executor delivers "a" again, now through ex2.
        observable.f(new N.e_2(r -> { seen.add("ex2"); r.run(); }), observer);
        runQueued();
        data.i("b");
        observable.e(observer);
        runQueued();
        data.i("c");
        // "b" was set before the observer was removed and still arrives via ex2, while "c", set
        // after removal, never arrives.
        assertEquals(List.of("ex1", "a", "ex2", "a", "ex2", "b"), seen);
    }

    private static final a0_2 PROFILES = h_2.e(60, 2, List.of(), List.of(new i_2(2, "video/avc", 1000, 30, 320, 240, 1, 8, 1, 0)));

    private static final Z_2 PROVIDER = new Z_2() {
        // Only quality 1 has profiles; j reports support exactly when g returns non-null.
        public a0_2 g(int quality) { return quality == 1 ? PROFILES : null; }
        public boolean j(int quality) { return g(quality) != null; }
    };

    @Test
    public void encoderProfilesWithExtraQuality() {
        A2.j_2 quirks = new A2.j_2();
        ShadowBuild.setBrand("Motorola");
        ShadowBuild.setModel("Moto C");
        // Without the quirk, quality 4 is unsupported even for the brand and model set just above.
        assertFalse(new DispatchHandler(quirks, camera("1"), PROVIDER).j(4));
        quirks.quirks.add(new androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk());
        DispatchHandler moto = new DispatchHandler(quirks, camera("1"), PROVIDER);
        a0_2 extra = moto.g(4);
        assertSame(extra, moto.g(1));
        i_2 video = (i_2) extra.c().get(0);
        // PROFILES was built from 60, 2, 1000, 320 and 240. The derived profile keeps 60 and 2 and
        // reports 4000, 640 and 480: four times the pixels (76800 to 307200) and four times 1000.
        assertEquals(List.of(60, 2, 4000, 640, 480), List.of(extra.d(), extra.a(), video.c, video.e, video.f));
        ShadowBuild.setBrand("google");
        // With another brand, the quirk stays in the list but no longer enables quality 4.
        assertFalse(new DispatchHandler(quirks, camera("1"), PROVIDER).j(4));
    }

    @Test
    public void suggestedStreamSpecs() {
        y.w0_2 combo = new y.w0_2();
        combo.maxSizes.put(34, new Size(1920, 1080));
        k2.f_2 surfaces = new k2.f_2();
        surfaces.X.put("0", combo);
        DispatchHandler specs = new DispatchHandler(0, new y.T_2(), surfaces);
        OptionsConfig attachedCfg = new OptionsConfig(), newCfg = new OptionsConfig();
        attachedCfg.options.put(m_2.h, false);
        newCfg.options.put(m_2.g, List.of(new Size(1280, 720), new Size(3840, 2160)));
        F.I0_2 attached = new F.I0_2(attachedCfg), added = new F.I0_2(newCfg);
        attached.h = new StreamSpec(new Size(640, 480));
        ArrayList<Object> news = new ArrayList<>(List.of(added));
        x_2 config = new A4.b_2(0, new OptionsConfig());
        var rate = new android.util.Range<>(0, 0);
        // With no new use cases, the attached one keeps its existing 640x480 spec.
        assertEquals(Map.of(attached, attached.h), specs.getSuggestedStreamSpecs(0, camera("0"), new ArrayList<>(), List.of(attached), config, rate));
        Map<Object, Object> both = specs.getSuggestedStreamSpecs(0, camera("0"), news, List.of(attached), config, rate);
        // Of the two candidate sizes, only 1280x720 fits within the 1920x1080 registered for
        // camera 0 under key 34, and that is the size chosen.
        assertEquals(new Size(1280, 720), ((StreamSpec) both.get(added)).a);
        // Camera 9 has no entry in surfaces, so the lookup throws.
        assertThrows(IllegalArgumentException.class, () -> specs.getSuggestedStreamSpecs(0, camera("9"), news, List.of(), config, rate));
    }

    @Test
    public void captureAndSurfaceCallbacks() {
        J.p_2 request = new J.p_2();
        var pipeline = new J.r_2.Pipeline();
        pipeline.m0 = new J.a_2(seen::add);
        DispatchHandler submitted = new DispatchHandler(8, new DispatchHandler(0, new ArrayList<>(List.of(new O_2(5))), request),
                new J.r_2(() -> seen.add("unlocked"), pipeline));
        submitted.onSuccess(null);
        RuntimeException error = new RuntimeException();
        submitted.onFailure(error);
        request.g = true;
        submitted.onFailure(error);
        J.e_2 wrapped = (J.e_2) seen.remove(1);
        // Across one success and two failures, seen receives "unlocked" twice plus one J.e_2
        // through the pipeline consumer. That J.e_2 carries the 5 from O_2 and has the original
        // error as its cause.
        assertEquals(List.of("unlocked", "unlocked", 5, error), List.of(seen.remove(0), seen.remove(0), wrapped.a, wrapped.b.getCause()));

        U.g_2 processor = new U.g_2(Runnable::run);
        DispatchHandler toProcessor = new DispatchHandler(14, new U.n_2(1), new DispatchHolder(processor));
        U.o_2 output = () -> seen.add("closed");
        toProcessor.onSuccess(output);
        assertEquals(List.of(output), processor.outputs);
        processor.e.set(true);
        // Once processor.e is set, a new output is closed instead of stored, so outputs still
        // holds only the first one.
        toProcessor.onSuccess(output);
        assertEquals(List.of("closed"), seen);
    }

    @Test
    public void imageReaderTagsFirstImage() {
        MultiHandler tagging = new MultiHandler(new imaging.AndroidFrameReader(android.media.ImageReader.newInstance(640, 480, 35, 3)));
        tagging.addListener(source -> seen.add(source.acquireLatestImage()), Runnable::run);
        // The tag list holds 7 and 8, yet only the first posted frame ends up tagged.
        tagging.second = new processing.BundleSettings("CaptureId", List.of(7, 8));
        var surface = tagging.getSurface();
        for (int frame = 0; frame < 2; frame++) {
            surface.unlockCanvasAndPost(surface.lockCanvas(null));
            runQueued();
        }
        TaggedFrameImage first = (TaggedFrameImage) seen.get(0), second = (TaggedFrameImage) seen.get(1);
        assertEquals(List.of(640, 480, first.image.imageInfo().getTimestamp()), List.of(first.getWidth(), first.getHeight(), first.imageInfo().getTimestamp()));
        assertEquals(7, first.imageInfo().info.tags.get("CaptureId"));
        assertNull(second.imageInfo().info.tags.get("CaptureId"));
        // Both frames were taken by the listener, so nothing is left to acquire.
        assertNull(tagging.acquireNextImage());
    }

    @Test
    public void camcorderProfiles() {
        var profile = ShadowCamcorderProfile.createProfile(60, 1, 2, 2, 1000, 30, 640, 480, 3, 128000, 44100, 1);
        ShadowCamcorderProfile.addProfile(0, 1, profile);
        var utils = app.util.OptionalModuleUtils.defaultInstance;
        // Only quality 1 of camera 0 is registered with the shadow, so the checks for 1 and 4
        // differ, and the lookup returns that same profile object.
        assertTrue(utils.d(0, 1) && !utils.d(0, 4));
        assertSame(profile, utils.c(0, 1));
    }
}
