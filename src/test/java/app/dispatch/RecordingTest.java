/*
 * Tests the video recorder's encoder setup and release callbacks, and the audio source's buffer
 * filling. Recorders and sources use a direct executor so callbacks finish synchronously. Each
 * test sets state fields and then fires onSuccess or onFailure on a callback wrapper: MultiHandler
 * tag 20 for encoder setup, DispatchHandler tag 19 for release, DispatchHandler tag 2 for audio
 * fill. Audio settings resolution and microsecond clock conversion are checked too.
 */
package app.dispatch;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.util.Range;
import android.util.Rational;
import android.view.Surface;
import app.util.ClockOwner;
import audio.AudioParams;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import encoder.EncoderCaps;
import encoder.EncoderCore;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import recording.AudioRequest;
import recording.EncoderSetup;
import recording.RecorderState;
import recording.RecordingRecord;
import recording.VideoRecorder;
import retry.RetryTask;
import session.EncoderSession;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    private static EncoderCore encoder() {
        return new EncoderCore(new EncoderCaps(new Range<>(1, 9)), new MediaFormat());
    }

    private static VideoRecorder recorder(RecorderState state, RecordingRecord pending) {
        // Runnable::run runs all recorder work inline, so each state change is visible as soon as
        // the call returns.
        VideoRecorder rec = new VideoRecorder(Runnable::run);
        rec.state = state;
        rec.pendingRecording = pending;
        return rec;
    }

    private static void configure(VideoRecorder rec) {
        EncoderSession session = new EncoderSession();
        EncoderCore enc = encoder();
        session.configure(enc, null);
        rec.encoderSession = session;
        // Simulates setup finishing: the session is configured with the encoder and attached to
        // the recorder, then success is delivered with that same encoder.
        new MultiHandler(20, session, new EncoderSetup(rec, null, null, 0)).onSuccess(enc);
    }

    @Test
    public void encoderSetupStartsThePendingRecording() {
        RecordingRecord pending = new RecordingRecord(null);
        VideoRecorder rec = recorder(RecorderState.PENDING_PAUSED, pending);
        EncoderSetup setup = new EncoderSetup(rec, new EncoderCaps(new Range<>(1, 9)), new MediaFormat(), 3);
        setup.surface = new Surface(new SurfaceTexture(1));
        // The pending recording becomes active, PENDING_PAUSED becomes PAUSED, and the encoder
        // reaches state 2.
        setup.start();
        EncoderSession session = (EncoderSession) rec.encoderSession;
        assertSame(session.encoder, rec.videoEncoder);
        assertEquals(new Range<>(1, 9), rec.bitrateRangeState.d());
        assertSame(setup.surface, rec.latestSurface);
        assertSame(rec.sequentialExecutor, session.executor);
        assertSame(pending, rec.activeRecording);
        assertEquals(RecorderState.PAUSED, rec.state);
        assertEquals(2, rec.videoEncoder.state);
        session.release();
        // Releasing the session records it as released on the recorder.
        assertSame(session, rec.releasedSession);
    }

    @Test
    public void encoderSetupInOtherStates() {
        VideoRecorder idle = recorder(RecorderState.CONFIGURING, null);
        configure(idle);
        // With no recording waiting, a configuring recorder goes idle.
        assertEquals(RecorderState.IDLING, idle.state);
        RecordingRecord pending = new RecordingRecord(null);
        VideoRecorder noAudio = recorder(RecorderState.PENDING_RECORDING, pending);
        noAudio.audioState = 3;
        configure(noAudio);
        // With audioState 3, the pending recording gets error 4 and the encoder is not started
        // (state 0).
        assertEquals(4, pending.error);
        assertEquals(0, noAudio.videoEncoder.state);
        VideoRecorder queued = recorder(RecorderState.PENDING_RECORDING, pending);
        queued.queuedRecording = new RecordingRecord(null);
        configure(queued);
        // When a recording is queued, the pending one stays pending.
        assertSame(pending, queued.pendingRecording);
        // Delivering setup success to an idle recorder trips an assertion.
        assertThrows(AssertionError.class, () -> configure(recorder(RecorderState.IDLING, null)));
    }

    @Test
    public void encoderSetupResumesOnlyAPersistentRecording() {
        RecordingRecord active = new RecordingRecord(null);
        VideoRecorder paused = recorder(RecorderState.PAUSED, null);
        paused.activeRecording = active;
        paused.pendingUpdate = true;
        // A non-persistent active recording with a pending update makes setup throw.
        assertThrows(IllegalStateException.class, () -> configure(paused));
        active.persistent = true;
        paused.videoEncoder = null;
        // videoEncoder is cleared first, so the later state check shows setup assigned a fresh
        // encoder.
        configure(paused);
        assertEquals(2, paused.videoEncoder.state);
        assertEquals(1, active.events.size());
        // Resuming the persistent recording posts one event and clears pendingUpdate.
        assertFalse(paused.pendingUpdate);
    }

    @Test
    public void encoderSetupFailureRetriesThenErrors() throws Exception {
        List<Runnable> ran = new ArrayList<>();
        VideoRecorder rec = new VideoRecorder(r -> {
            ran.add(r);
            r.run();
        });
        // A 1 ms retry delay lets retryFuture complete well within the 5-second wait.
        VideoRecorder.retryDelayMs = 1;
        EncoderSetup setup = new EncoderSetup(rec, new EncoderCaps(new Range<>(1, 9)), new MediaFormat(), 1);
        MultiHandler failed = new MultiHandler(20, new EncoderSession(), setup);
        failed.onFailure(new RuntimeException("busy"));
        setup.retryFuture.get(5, SECONDS);
        assertEquals(1, setup.attempts);
        // The first failure schedules a RetryTask through the executor; after it runs, the
        // recorder has an encoder and is idle.
        assertTrue(ran.get(0) instanceof RetryTask);
        assertNotNull(rec.videoEncoder);
        assertEquals(RecorderState.IDLING, rec.state);
        RecordingRecord pending = rec.pendingRecording = new RecordingRecord(null);
        rec.state = RecorderState.PENDING_RECORDING;
        failed.onFailure(new RuntimeException("busy"));
        // The second failure on the same setup is not retried: the recorder enters ERROR and the
        // pending recording gets error 7.
        assertEquals(RecorderState.ERROR, rec.state);
        assertEquals(7, pending.error);
    }

    @Test
    public void readyToReleaseFreesOnlyTheSameEncoder() {
        VideoRecorder rec = new VideoRecorder(Runnable::run);
        EncoderCore enc = rec.videoEncoder = encoder();
        rec.encoderReleaseFuture = SettableFuture.create();
        EncoderSession session = new EncoderSession();
        DispatchHandler ready = new DispatchHandler(19, rec, session, false);
        ready.onSuccess(enc);
        assertSame(session, rec.releasedSession);
        // Success for the recorder's current encoder, while its release future is pending,
        // releases the session and moves the encoder to state 3.
        assertEquals(3, enc.state);
        EncoderCore kept = encoder();
        for (Object other : new Object[] {kept, encoder()}) {
            rec.videoEncoder = kept;
            rec.encoderReleaseFuture = other == kept ? Futures.immediateFuture(null) : SettableFuture.create();
            ready.onSuccess(other);
        }
        // kept stays at state 0 in both loop passes: when it is the released encoder but its
        // release future is already complete, and when a different encoder is released.
        assertEquals(0, kept.state);
        rec.releasedSession = null;
        ready.onSuccess(null);
        ready.onFailure(new RuntimeException("gone"));
        // A null success and a failure both leave releasedSession untouched.
        assertNull(rec.releasedSession);
    }

    private static final class Level implements d0.c_2.Callback {
        /**
         * Starts at -1 so that a posted level of 0 can be told apart from no post at all.
         */
        double level = -1;
        Throwable error;
        public void onAmplitude(double l) { level = l; }
        public void onError(Throwable t) { error = t; }
    }

    /**
     * Builds an audio source around a fixed four-byte mic. Passing a provider other than the one
     * given to the fill handler makes the source what the tests call stale.
     */
    private static d0.c_2 source(h0.u_2 provider, Level cb, boolean started) throws Exception {
        d0.f_2 mic = new d0.f_2(new byte[] {(byte) 0xC0, 0, 0, 100});
        if (started) mic.c();
        d0.c_2 src = new d0.c_2(mic, Runnable::run);
        src.i = true;
        src.l = provider;
        src.j = Runnable::run;
        src.k_2 = cb;
        return src;
    }

    @Test
    public void audioBufferFillReadsAndPostsTheLevel() throws Exception {
        h0.u_2 provider = SettableFuture::create;
        Level cb = new Level();
        h0.q_2 req = new h0.q_2(ByteBuffer.allocate(4));
        long before = System.nanoTime() / 1000;
        new DispatchHandler(2, provider, source(provider, cb, true)).onSuccess(req);
        assertEquals(0.5, cb.level, 1e-4);
        // All four mic bytes were read into the buffer, the level was posted, and the buffer was
        // submitted.
        assertEquals(4, req.c.limit());
        assertTrue(req.submitted);
        // The timestamp is in microseconds, bounded by nanoTime / 1000 taken before and after the
        // fill.
        assertTrue(req.presentationTimeUs >= before && req.presentationTimeUs <= System.nanoTime() / 1000);
    }

    @Test
    public void audioBufferFillMutesCancelsAndFails() throws Exception {
        h0.u_2 provider = SettableFuture::create;
        Level cb = new Level();
        d0.c_2 muted = source(provider, cb, true);
        muted.r = true;
        h0.q_2 req = new h0.q_2(ByteBuffer.allocate(4));
        DispatchHandler fill = new DispatchHandler(2, provider, muted);
        fill.onSuccess(req);
        // A muted source submits zeros and posts a level of 0.
        assertArrayEquals(new byte[4], req.c.array());
        assertEquals(0.0, cb.level, 0);
        d0.c_2 inactive = source(provider, cb, true), stale = source(SettableFuture::create, cb, true);
        inactive.i = false;
        for (d0.c_2 src : new d0.c_2[] {source(provider, cb, false), inactive, stale}) {
            h0.q_2 r = new h0.q_2(ByteBuffer.allocate(4));
            new DispatchHandler(2, provider, src).onSuccess(r);
            // A source that has not started, an inactive one and a stale one each cancel the
            // request instead of submitting it.
            assertTrue(r.f.get());
            assertFalse(r.submitted);
        }
        new DispatchHandler(2, provider, stale).onFailure(new RuntimeException("stale"));
        fill.onFailure(new IllegalStateException("inactive"));
        assertNull(cb.error);
        RuntimeException e = new RuntimeException("codec");
        fill.onFailure(e);
        // Failures from a stale source and an IllegalStateException are dropped; only the plain
        // codec error reaches onError.
        assertSame(e, cb.error);
    }

    @Test
    public void audioSettingsResolveFromTheRequest() {
        assertEquals(List.of(5, 2, 1, 44100, 44100), audio(new AudioRequest(-1, -1, -1, AudioRequest.ANY_RATE), null));
        // -1 fields resolve to defaults. With the explicit request, capture uses 48000, the top of
        // the range, and encode uses 48000 / 2 = 24000 from the 2:1 ratio.
        assertEquals(List.of(1, 3, 2, 48000, 24000), audio(new AudioRequest(1, 3, 2, new Range<>(8000, 48000)), new Rational(2, 1)));
    }

    private static List<Integer> audio(AudioRequest request, Rational ratio) {
        AudioParams p = (AudioParams) new MultiHandler(1, request, ratio).get();
        return List.of(p.audioSource, p.audioFormat, p.channelCount, p.captureSampleRate, p.encodeSampleRate);
    }

    @Test
    public void clocksConvertMicroseconds() {
        // The converter adds 7, so both clocks are the system values in microseconds plus 7.
        DispatchHandler clock = new DispatchHandler(3, (g5.c_2) v -> (Long) v + 7, new ClockOwner());
        long before = System.nanoTime() / 1000 + 7;
        long now = clock.currentTimeMicros();
        assertTrue(before <= now && now <= System.nanoTime() / 1000 + 7);
        // Robolectric's clock does not advance here, so the elapsed-realtime result can be
        // compared for exact equality.
        assertEquals(SystemClock.elapsedRealtimeNanos() / 1000 + 7, clock.elapsedRealtimeMicros());
    }
}
