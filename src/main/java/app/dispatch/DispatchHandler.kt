/*
 * Holds two untyped slots, primary and secondary, whose contents depend on kind. Each constructor
 * fixes kind and fills the slots, and each method casts the slots to the types it needs, so a
 * method only works on an instance built by the matching constructor; a mismatch fails with
 * ClassCastException. onSuccess and onFailure switch on kind to finish capture requests (8),
 * surface hand-off (14), encoder release (19) and, for any other kind, audio buffer requests. The
 * remaining methods cover camera stream-spec selection, callback registration guarded by the map
 * in secondary, quality-profile overrides, resource and registrar lookup, and, in the companion,
 * parsing of JSON platform UI settings.
 */
package app.dispatch

import F.I0_2
import F.e0_2

import K.D_2
import K.O_2
import K.R0_2
import K.S0_2
import K.U0_2
import K.Z_2
import K.a0_2
import K.r0_2
import K.s0_2
import K.t0_2
import K.u0_2
import K.x_2

import Q0.v_2
import Q0.w_2

import Y2.M_2
import Y2.Q_2
import Y2.T_2
import Y2.W5_2
import Y2.h5_2
import Y2.o5_2
import Y2.z7

import Z2.Q4_2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

import recording.VideoRecorder
import support.CamLog
import support.Checks
import channels.JsonCallCodec
import channels.NamedChannel
import channels.StandardCallCodec
import messaging.Reply
import futures.ResultCallback
import api.RemoteCall
import clientbase.BaseClient
import binder.BaseProxy
import parcels.ParcelWriter
import tasks.TaskSource
import encoder.EncoderCaps
import encoder.EncoderCore
import encoder.MediaEncoder
import session.EncoderSession

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.graphics.Rect
import android.os.BaseBundle
import android.os.Build
import android.os.IBinder
import android.os.Messenger
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.util.Pair
import android.util.Range
import android.util.Size

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk
import androidx.work.impl.WorkDatabase_Impl

import com.google.common.util.concurrent.ListenableFuture

import app.util.DispatchDelegate
import app.util.ClockOwner


import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ShortBuffer
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Matcher

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import y.u_2
import y.w0_2

/** Multi-purpose handler whose behaviour is selected by [kind]. */
class DispatchHandler(@JvmField val kind: Int, @JvmField var primary: Any?, @JvmField var secondary: Any?) : G1.h_2, ResultCallback,
    s0_2, RemoteCall, Q0.o_2, a5.c_2, e6.d_2, Z_2 {

    /**
     * Builds the given kind with secondary left null.
     */
    constructor(kind: Int, primary: Any?) : this(kind, primary, null)

    /**
     * Takes secondary before primary, so the first object lands in secondary and the second in
     * primary; the Boolean only tells this overload apart from the three-argument constructor.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) : this(kind, primary, secondary)

    /**
     * Kind 4 keeps the dialog in primary and the download manager in secondary.
     */
    constructor(
        downloadManager: P3.M_2,
        dialog: AlertDialog
    ) : this(4, dialog, downloadManager)

    /**
     * Kind 16 keeps the source in primary and a new z7 in secondary, then calls Q4_2.b() once the
     * slots are set.
     */
    constructor(source: DispatchSource) : this(16, source, z7()) {
        Q4_2.b()
    }

    /**
     * Kind 6 passes the context through F2.z_2.g before taking its resources, which go into
     * primary for getStringResource.
     */
    constructor(context: Context) : this(6, context.also { F2.z_2.g(it) }.resources, null) {
        // The package name of a fixed resource id becomes the package that getStringResource
        // passes to getIdentifier.
        secondary = (primary as Resources).getResourcePackageName(2131820604)
    }

    /**
     * Kind 1 chooses a representation from the binder's interface descriptor, so after
     * construction exactly one of primary or secondary is non-null; any other descriptor, null
     * included, is logged and ends in RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) : this(1, null) {
        val descriptor: String? = binder.interfaceDescriptor
        if (Objects.equals(descriptor, "android.os.IMessenger")) {
            primary = Messenger(binder)
            secondary = null
        } else {
            if (!Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                val stringBuilder: StringBuilder = StringBuilder("Invalid interface descriptor: ")
                stringBuilder.append(descriptor)
                Log.w(
                    "MessengerIpcClient",
                    stringBuilder.toString()
                )
                throw RemoteException()
            }
            // The compat descriptor keeps the binder wrapped by B2.f_2 in secondary and clears
            // primary, the reverse of the plain Messenger branch.
            secondary = B2.f_2(binder)
            primary = null
        }
    }

    /**
     * Kind 24 keeps the delegate in secondary and leaves primary null.
     */
    constructor(delegate: DispatchDelegate) : this(24, null, delegate)

    /**
     * Kind 0 keeps the database in primary and an EntityWriter built over the same database in
     * secondary.
     */
    constructor(database: WorkDatabase_Impl) : this(0, database, EntityWriter(database, 3))

    /**
     * Only kinds 9 and 13 get special slot contents; every other kind gets a lock in primary and
     * an insertion-ordered map in secondary, which is what the kind-3 instance built by the
     * constructor taking G1.b_2 receives.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            9 -> {
                primary = androidx.lifecycle.D_2()
                secondary = HashMap<Any?, Any?>()
            }
            13 -> {
                // Both lookups are cast to nullable quirk types, so a null result leaves its slot
                // null.
                primary = R.a_2.a.o(ImageCaptureFailedForSpecificCombinationQuirk::class.java) as ImageCaptureFailedForSpecificCombinationQuirk?
                secondary = R.a_2.a.o(PreviewGreenTintQuirk::class.java) as PreviewGreenTintQuirk?
            }
            else -> {
                primary = ReentrantLock()
                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 5 keeps the callback in primary and a new kind-3 handler, holding a lock and a
     * LinkedHashMap, in secondary.
     */
    constructor(callback: G1.b_2) : this(5, callback, DispatchHandler(3))

    /**
     * Kind 29 keeps the provider in primary; secondary becomes an override map from quality id to
     * profile proxy, which getConfigById checks before asking the provider.
     */
    constructor(quirks: A2.j_2, cameraInfo: D_2, provider: Z_2) : this(29, provider, null) {
        val list = quirks.p(ExtraSupportedQualityQuirk::class.java)
        // With no ExtraSupportedQualityQuirk listed, secondary stays null and every lookup goes to
        // the provider.
        if (!list.isEmpty()) {
            val single = list.size == 1
            var map: Map<Any?, Any?>? = null
            // The state check requires the quirk to appear exactly once.
            Checks.checkState(null, single)
            list[0] as ExtraSupportedQualityQuirk
            // Only this one brand and model can get overrides; any other device gets an empty map,
            // so its lookups still fall through to the provider.
            if ("motorola".equals(Build.BRAND, ignoreCase = true) && "moto c".equals(Build.MODEL, ignoreCase = true)) {
                // Overrides are built only for camera id "1" when the provider has no config for
                // quality 4; the first profile of quality 1 then serves as the template.
                if ("1" == cameraInfo.h() && !provider.j(4)) {
                    val profiles = provider.g(1)
                    val profile: K.i_2? = if (profiles != null && !profiles.c().isEmpty()) {
                        profiles.c()[0] as K.i_2
                    } else {
                        null
                    }
                    if (profile != null) {
                        val capabilities: EncoderCaps? = h0.D_2.a(profile.b)
                        // Without encoder capabilities for the profile's codec, the bitrate range
                        // falls back to a0.k.e.
                        val range = if (capabilities != null) capabilities.bitrates() else a0.k.e
                        val targetSize: Size = T.b_2.d
                        val codec = profile.c
                        val width = targetSize.width
                        val height = targetSize.height
                        val profileH = profile.h
                        val profileD = profile.d
                        // The bitrate is recomputed by g0.c_2.d from the profile's values, the
                        // target width and height, and the allowed range.
                        val bitrate = g0.c_2.d(codec, profileH, profileH, profileD, profileD, width, profile.e, height, profile.f, range)
                        val scaledWidth = targetSize.width
                        val scaledHeight = targetSize.height
                        // The copy keeps every field of the source profile except the bitrate and
                        // the width and height, which take the new bitrate and the target size.
                        val scaledProfile = K.i_2(
                            profile.a, profile.b, bitrate, profile.d, scaledWidth, scaledHeight,
                            profile.g, profile.h, profile.i, profile.j
                        )
                        // The non-null assertion holds because profile is non-null only when
                        // profiles was non-null.
                        val proxy = K.h_2.e(profiles!!.d(), profiles.a(), profiles.b(), Collections.singletonList(scaledProfile))
                        val extraProfiles = HashMap<Any?, Any?>()
                        map = extraProfiles
                        // Quality 4 always maps to the new proxy. Quality 1 is replaced too only
                        // when the target is larger than the source profile: a 1280x720 target
                        // (921600) over a 640x480 profile (307200) replaces both keys.
                        extraProfiles[4] = proxy
                        val profileSize: Size = profile.a()
                        val targetArea = targetSize.height * targetSize.width
                        if (targetArea > profileSize.height * profileSize.width) {
                            extraProfiles[1] = proxy
                        }
                    }
                }
            } else {
                map = Collections.emptyMap()
            }
            // The map stays null when the device matches but a condition fails, and secondary then
            // stays null; otherwise a mutable copy is stored.
            if (map != null) {
                secondary = HashMap(map)
            }
        }
    }

    /**
     * Kind 18 keeps the package manager in primary and attaches to the named channel, which uses
     * the standard codec, a handler built around this instance.
     */
    constructor(
        processTextManager: messaging.Messenger,
        intercept: PackageManager
    ) : this(18, intercept, null) {
        val handler: R4.h_2 =
            R4.h_2(
                21,
                this
            )
        NamedChannel(
            processTextManager,
            "flutter/processtext",
            StandardCallCodec.INSTANCE,
            null
        ).setHandler(handler)
    }

    /**
     * Kind 17 builds a channel with the JSON codec and a handler built around this instance.
     */
    constructor(
        dartExecutor: messaging.Messenger
    ) : this(17, null, null) {
        val platformChannel: A4.b_2 =
            A4.b_2(
                22,
                this
            )
        val channel = NamedChannel(
            dartExecutor,
            "flutter/platform",
            JsonCallCodec.INSTANCE,
            null
        )
        // The channel is kept in primary, so this instance holds the same channel that receives
        // the handler.
        primary = channel
        channel.setHandler(platformChannel)
    }

    constructor(matcher: Matcher, input: String) : this(21, matcher, null)

    /**
     * Reads the monotonic nanosecond clock, converts it to microseconds and passes that through
     * the function in primary; the bare cast of secondary only checks its type.
     */
    fun currentTimeMicros(): Long {
        secondary as ClockOwner
        val micros: Long = TimeUnit.NANOSECONDS.toMicros(System.nanoTime())
        return (primary as g5.c_2).apply_2(micros) as Long
    }

    /**
     * Creates the registrar map on first use. Each call stores under the same Q_2 class key, so a
     * later registrar replaces an earlier one.
     */
    fun addComponentRegistrar(registrar: M_2) {
        if (secondary as HashMap<*, *>? == null) {
            secondary = HashMap<Any?, Any?>()
        }
        (secondary as HashMap<Any?, Any?>)[Q_2::class.java] = registrar
    }

    /**
     * Returns the spannable that h builds lazily; it stays null until h has added a span.
     */
    override fun a(): Any? {
        return primary as Q0.y_2?
    }

    override fun onSuccess(o: Any?) {
        // Kind 8 completes the request through Y.w(), the same call onFailure makes after
        // reporting an error.
        when (kind) {
            8 -> {
                (secondary as J.r_2).Y.w()
                return
            }
            14 -> {
                // For kind 14, once the processor's e flag is set the output is closed at once and
                // never handed to processor.b.
                val output = o as U.o_2
                val processor = (secondary as DispatchHolder).primary as U.g_2
                if (processor.e.get()) {
                    output.close()
                } else {
                    processor.b(
                        U.f_2(0, processor, output),
                        D3.g_2(16, output)
                    )
                }
                return
            }
            19 -> {
                // For kind 19 a null encoder does nothing. The encoder is released only if the
                // pending release future could still be cancelled and the recorder's current
                // encoder is this same instance; the session, surface and notification are updated
                // whenever the encoder is non-null.
                val encoder = o as MediaEncoder?
                CamLog.debug("Recorder", "VideoEncoder can be released: $encoder")
                if (encoder != null) {
                    val recorder = secondary as VideoRecorder
                    val future: Future<*>? = recorder.encoderReleaseFuture
                    // cancel(false) returns false when the future has already finished or been
                    // cancelled, and the encoder is then not released here.
                    if (future != null && future.cancel(false)) {
                        val pendingEncoder: EncoderCore? = recorder.videoEncoder
                        if (pendingEncoder != null && pendingEncoder === encoder) {
                            VideoRecorder.releaseEncoder(pendingEncoder)
                        }
                    }
                    recorder.releasedSession = primary as EncoderSession?
                    recorder.applySurface(null)
                    recorder.notifyEncoderReleased(false)
                }
                return
            }
            else -> {
                // The default kind fills the request only while audioSource.i is set and its l is
                // still the same object as primary; otherwise the request goes to a() without
                // data.
                val request = o as h0.q_2
                val audioSource = secondary as d0.c_2
                if (audioSource.i && audioSource.l === primary as h0.u_2?) {
                    // While o is set, the silent stream stands in and the real stream is retried
                    // once f nanoseconds have passed since p. With p at 1,000,000,000, f at
                    // 500,000,000 and nanoTime at 1,400,000,000, only 400,000,000 have passed, so
                    // no retry happens and the silent stream is read.
                    val retrying = audioSource.o
                    val silentStream = audioSource.e
                    var stream: d0.f_2 = silentStream
                    val realStream = audioSource.d
                    if (retrying) {
                        Checks.checkState(null, audioSource.p > 0L)
                        if (System.nanoTime() - audioSource.p >= audioSource.f) {
                            Checks.checkState(null, audioSource.o)
                            try {
                                realStream.c()
                                CamLog.debug("AudioSource", "Retry start AudioStream succeed")
                                silentStream.a()
                                silentStream.a.set(false)
                                audioSource.o = false
                            } catch (e: d0.e_2) {
                                CamLog.warn("AudioSource", "Retry start AudioStream failed", e)
                                audioSource.p = System.nanoTime()
                            }
                        }
                    }
                    // The real stream is read only after a retry has succeeded and cleared o.
                    if (!audioSource.o) {
                        stream = realStream
                    }
                    // A request whose f flag is already set cannot be filled again.
                    if (request.f.get()) {
                        throw IllegalStateException("The buffer is submitted or canceled.")
                    }
                    val byteBuffer: ByteBuffer = request.c
                    val readBytes = stream.read(byteBuffer)
                    val size = readBytes.a
                    if (size > 0) {
                        // While r is set, size bytes from s are written over the bytes just read.
                        // s is reallocated whenever it is missing or shorter than size, and the
                        // position is restored so that the window from position to position plus
                        // size holds the written data.
                        if (audioSource.r) {
                            val mutedData = audioSource.s
                            if (mutedData == null || mutedData.size < size) {
                                audioSource.s = ByteArray(size)
                            }
                            val position = byteBuffer.position()
                            byteBuffer.put(audioSource.s, 0, size)
                            (byteBuffer as Buffer).limit(byteBuffer.position()).position(position)
                        }
                        val executor = audioSource.j
                        val timestamp = readBytes.b
                        // The amplitude is computed at most once per 200 timestamp units. With u
                        // at 1000, a read at 1150 is skipped, while a read at 1200 computes it and
                        // sets u to 1200.
                        if (executor != null && timestamp - audioSource.u >= 200L) {
                            audioSource.u = timestamp
                            val callback = audioSource.k_2
                            // Only when v is 2 are the bytes read as shorts; the largest absolute
                            // sample is divided by 32767, and the callback runs on the executor
                            // only when one is set.
                            if (audioSource.v == 2) {
                                val buffer: ShortBuffer = byteBuffer.asShortBuffer()
                                var maxAmplitude = 0.0
                                while (buffer.hasRemaining()) {
                                    maxAmplitude = Math.max(maxAmplitude, Math.abs(buffer.get().toInt()).toDouble())
                                }
                                audioSource.t = maxAmplitude / 32767.0
                                if (callback != null) {
                                    executor.execute(U.f_2(20, audioSource, callback))
                                }
                            }
                        }
                        (byteBuffer as Buffer).limit(byteBuffer.position() + size)
                        // The limit is set to end size bytes past the current position before the
                        // read timestamp, converted from nanoseconds to microseconds, is applied
                        // and c() is called; every path without data calls a() instead.
                        request.b(TimeUnit.NANOSECONDS.toMicros(timestamp))
                        request.c()
                    } else {
                        CamLog.warn("AudioSource", "Unable to read data from AudioStream.")
                        request.a()
                    }
                    // Runs after every request that reached the read, whether or not data came
                    // back.
                    audioSource.c()
                } else {
                    request.a()
                }
                return
            }
        }
    }

    override fun c(): ListenableFuture<*> {
        return Z2.k.a(C.h_2(7, this))
    }

    override fun onFailure(e: Throwable?) {
        when (kind) {
            8 -> {
                // For kind 8, primary holds another handler whose secondary flag g turns off
                // reporting entirely, and whose primary list supplies the output format from its
                // first element. Errors that are not e0_2 are wrapped in an e0_2 with a fixed
                // message, so the callback always receives the same failure type.
                val arrayList = primary as DispatchHandler
                if (!(arrayList.secondary as J.p_2).g) {
                    val outputFormat = ((arrayList.primary as ArrayList<*>)[0] as O_2).b()
                    val isCaptureException = e is e0_2
                    val request = secondary as J.r_2
                    if (isCaptureException) {
                        val callbacks = request.Z
                        val cause: e0_2 = e as e0_2
                        val failure = J.e_2(outputFormat, cause)
                        h5_2.a()
                        (callbacks.m0 as J.a_2).k.accept(failure)
                    } else {
                        val callbacks = request.Z
                        val cause = e0_2("Failed to submit capture request", e)
                        val failure = J.e_2(outputFormat, cause)
                        h5_2.a()
                        (callbacks.m0 as J.a_2).k.accept(failure)
                    }
                    // The request is completed after the failure has been reported, as in
                    // onSuccess.
                    request.Y.w()
                }
                return
            }
            14 -> {
                val target = (primary as U.n_2).f
                // Cancellation while target is 2 is expected and logged at debug level; every
                // other failure is a warning that names the target.
                if (target == 2 && e is CancellationException) {
                    CamLog.debug(
                        "SurfaceProcessorNode",
                        "Downstream VideoCapture failed to provide Surface."
                    )
                } else {
                    CamLog.warn(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + W5_2.a(target),
                        e
                    )
                }
                return
            }
            19 -> {
                CamLog.debug("Recorder", "Error in ReadyToReleaseFuture: " + e)
                return
            }
            else -> {
                // Audio failures count only while l still matches primary. IllegalStateException
                // is only logged, and other errors reach the callback only when both an executor
                // and a callback are set.
                val audioSource = secondary as d0.c_2
                if (audioSource.l === primary as h0.u_2?) {
                    CamLog.debug(
                        "AudioSource",
                        "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state."
                    )
                    if (e !is IllegalStateException) {
                        val executor = audioSource.j
                        val callback = audioSource.k_2
                        if (executor != null && callback != null) {
                            executor.execute(U.f_2(17, callback, e))
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Removal and the flag reset happen under the lock on the map in secondary; the holder is
     * cleared before the follow-up task is queued on o5_2.d(), so that task sees it already
     * cleared.
     */
    override fun e(callback: r0_2) {
        synchronized(secondary as HashMap<*, *>) {
            val holder = (secondary as HashMap<Any?, Any?>).remove(callback) as K.l0_2?
            if (holder != null) {
                holder.a.set(false)
                o5_2.d().execute(F.d_2(15, this, holder))
            }
        }
    }

    /**
     * Registering the same callback again replaces its holder. The old holder's flag is cleared,
     * the new holder is stored, and one queued task receives both, with null as the old holder on
     * first registration; an executor that is not N.e_2 fails the cast.
     */
    override fun f(
        executor: Executor,
        callback: r0_2
    ) {
        synchronized(secondary as HashMap<*, *>) {
            val previousHolder = (secondary as HashMap<Any?, Any?>)[callback] as K.l0_2?
            if (previousHolder != null) {
                previousHolder.a.set(false)
            }
            val callbackHolder = K.l0_2(executor as N.e_2, callback)
            (secondary as HashMap<Any?, Any?>)[callback] = callbackHolder
            o5_2.d().execute(C.g_2(this, previousHolder, callbackHolder, 2))
        }
    }

    /**
     * Resolves through getConfigById, so overrides take precedence over the provider.
     */
    override fun g(i: Int): a0_2? {
        return getConfigById(i)
    }

    /**
     * Always returns true. When bit 4 of flags.c is set nothing is added: c = 5 gives 5 and 4 = 4,
     * so it is skipped, while c = 3 gives 0 and a span is added. The spannable is built on first
     * use, reusing a Spannable input or copying any other text.
     */
    override fun h(
        sequence: CharSequence,
        start: Int,
        end: Int,
        flags: v_2
    ): Boolean {
        if ((flags.c and 4) > 0) {
            return true
        }
        if (primary as Q0.y_2? == null) {
            primary = Q0.y_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        // The bare cast only checks the type of secondary.
        secondary as X2.u_2
        val span = w_2(flags)
        (primary as Q0.y_2).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    override fun j(i: Int): Boolean {
        return getConfigById(i) != null
    }

    override fun k(obj: Any?) {
        // The message is encoded by the codec reached through secondary, then sent through the
        // Reply held in primary.
        val msg: ByteBuffer = (((secondary as DispatchTarget).secondary as o4.y_2).Z as a5.m_2).a(obj)
        (primary as Reply).reply(msg)
    }

    override fun p(collector: kotlinx.coroutines.flow.FlowCollector<Any?>?, continuation: continuation.SuspendContinuation?): Any? {
        // A new reference is shared between the receiver and this call, so each collection starts
        // with its own value.
        val ref = Ref.ObjectRef<Any?>()
        val receiver = e6.l_2(ref, collector, secondary as L0.q_2?)
        val result: Any? = (primary as DispatchTarget).p(receiver, continuation)
        // The suspension marker is passed through unchanged, and any other result is replaced by
        // Unit.
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }

    override fun accept(client: Any?, taskSource: Any?) {
        // Builds a callback from primary and the task source, then sends it as one-way transaction
        // code 1.
        val completionSource = taskSource as TaskSource?
        val apiClient: BaseClient = client as K2.g_2
        val callback = K2.e_2(primary as K2.f_2?, completionSource, 0)
        val service: BaseProxy = apiClient.getService() as K2.d_2
        val parcel: Parcel = service.obtainData()
        // A Parcel is read back in write order, so writing the binder before the parcelable is
        // part of the call's format.
        ParcelWriter.writeBinder(parcel, callback)
        ParcelWriter.writeParcelable(parcel, secondary as K2.a_2?)
        service.transactOneway(parcel, 1)
    }

    fun buildDescriptor(): b4.c_2 {
        // The registrar map is copied and wrapped as unmodifiable, so later addComponentRegistrar
        // calls do not change a descriptor already built; with none added the map is empty.
        val map: Map<Any?, Any?> = if (secondary as HashMap<*, *>? == null) {
            Collections.emptyMap()
        } else {
            Collections.unmodifiableMap(HashMap(secondary as HashMap<Any?, Any?>))
        }
        val name = primary as String?
        return b4.c_2(name, map)
    }

    /**
     * Attached use cases keep their current specs unless the combination query returns an update.
     * New use cases get specs chosen from the merged config of each and its candidate output
     * sizes.
     */
    fun getSuggestedStreamSpecs(
        cameraMode: Int,
        cameraInfoInternal: D_2,
        newUseCases: ArrayList<*>,
        attachedUseCases: List<*>,
        cameraConfig: x_2,
        targetHighSpeedFrameRate: Range<*>
    ): Map<Any?, Any?> {
        val surfaceInfos = ArrayList<Any?>()
        val cameraId = cameraInfoInternal.h()
        val attachedStreamSpecs = LinkedHashMap<Any?, Any?>()
        val surfaceInfoToUseCase = LinkedHashMap<Any?, Any?>()
        // Every attached use case must have a stream spec, a resolution, a non-null high-speed
        // frame rate and a combination entry for its camera; otherwise the method throws.
        for (item in attachedUseCases) {
            val useCase = item as I0_2
            val streamSpec = useCase.h
                ?: throw IllegalArgumentException("Attached stream spec cannot be null for already attached use cases.")
            val combinations = secondary as k2.f_2? ?: throw IllegalStateException("Required value was null.")
            val inputFormat = useCase.g.x()
            val resolution: Size = useCase.c()
                ?: throw IllegalArgumentException("Attached surface resolution cannot be null for already attached use cases.")
            val combination = (combinations.X as HashMap<Any?, Any?>)[cameraId] as w0_2?
            val surfaceConfig = if (combination != null) {
                K.n_2.b(cameraMode, inputFormat, resolution, combination.j(inputFormat))
            } else {
                null
            }
            // The assertion throws when the camera id has no combination entry, because
            // surfaceConfig is then null.
            surfaceConfig!!
            val attachedFormat = useCase.g.x()
            val attachedResolution: Size = useCase.c()!!
            val captureTypes = Y.e_2.I(useCase)
            val frameRate = useCase.g.m(null)
            val highSpeedFrameRate = useCase.g.V(K.m_2.h)
                ?: throw IllegalArgumentException("Required value was null.")
            val surfaceInfo = K.d_2(
                surfaceConfig, attachedFormat, attachedResolution, streamSpec.c,
                captureTypes, streamSpec.f, frameRate, highSpeedFrameRate
            )
            surfaceInfos.add(surfaceInfo)
            surfaceInfoToUseCase[surfaceInfo] = useCase
            attachedStreamSpecs[useCase] = streamSpec
        }
        val pair = Pair(attachedStreamSpecs, surfaceInfoToUseCase)
        val existingStreamSpecs = pair.first as Map<Any?, Any?>
        val existingSurfaces = pair.second as Map<Any?, Any?>
        val cameraConfigImpl = cameraConfig as A4.b_2
        K.w_2.a
        val defaultValue: S0_2 = U0_2.a
        val useCaseConfigs = P.f_2.w(
            newUseCases,
            (cameraConfigImpl.w() as t0_2).g(x_2.c, defaultValue) as U0_2?,
            primary as y.T_2?,
            targetHighSpeedFrameRate
        ) as Map<Any?, Any?>
        val newCameraId = cameraInfoInternal.h()
        val suggestedStreamSpecs = LinkedHashMap<Any?, Any?>()
        // With no new use cases the result is just the attached specs.
        if (!newUseCases.isEmpty()) {
            val configToUseCase = LinkedHashMap<Any?, Any?>()
            val configToOutputSizes = HashMap<Any?, Any?>()
            var sensorRect: Rect? = null
            // A NullPointerException while reading the sensor rect is swallowed, and the size
            // resolver then gets null.
            try {
                sensorRect = cameraInfoInternal.p()
            } catch (e: NullPointerException) {
            }
            val sizeResolver = P.j_2(cameraInfoInternal, if (sensorRect != null) M.r_2.f(sensorRect) else null)
            var previewMatches = false
            for (item in newUseCases) {
                val useCase = item as I0_2
                val value = useCaseConfigs[useCase] ?: throw IllegalArgumentException("Required value was null.")
                val configPair = value as P.e_2
                val mergedConfig: R0_2 = useCase.n(cameraInfoInternal, configPair.a, configPair.b)
                configToUseCase[mergedConfig] = useCase
                configToOutputSizes[mergedConfig] = sizeResolver.f(mergedConfig)
                val config: R0_2 = useCase.g
                if (config is u0_2) {
                    // Each u0_2 config overwrites the flag, so the last such use case in the list
                    // decides it.
                    previewMatches = D2.p_2.i(config) == 2
                }
            }
            val combinations = secondary as k2.f_2? ?: throw IllegalStateException("Required value was null.")
            val existingSurfaceList = ArrayList<Any?>(existingSurfaces.keys)
            val anyMatches = newUseCases.any { P.f_2.C(it as I0_2) }
            Checks.checkArgument("No new use cases to be bound.", !configToOutputSizes.isEmpty())
            val combination = (combinations.X as HashMap<Any?, Any?>)[newCameraId] as w0_2?
                ?: throw IllegalArgumentException("No such camera id in supported combination list: " + newCameraId)
            // The first map of the result is keyed by merged config and the second by attached
            // surface info; only surfaces recorded in the attached loop are mapped back to their
            // use cases.
            val specs = combination.h(cameraMode, existingSurfaceList, configToOutputSizes, previewMatches, anyMatches)
            for ((key, value) in configToUseCase) {
                val spec = (specs.first as Map<Any?, Any?>)[key]
                    ?: throw IllegalArgumentException("Required value was null.")
                suggestedStreamSpecs[value] = spec
            }
            val existingSpecs = specs.second!!
            for ((key, value) in existingSpecs as Map<Any?, Any?>) {
                if (existingSurfaces.containsKey(key)) {
                    val useCase = existingSurfaces[key] ?: throw IllegalArgumentException("Required value was null.")
                    suggestedStreamSpecs[useCase] = value
                }
            }
        }
        // Attached specs are inserted first, then putAll lets new and updated specs overwrite
        // them.
        val result = LinkedHashMap<Any?, Any?>(existingStreamSpecs)
        result.putAll(suggestedStreamSpecs)
        return result
    }

    /**
     * Reads the meta-data of the service class (flag 128 is GET_META_DATA). Entries whose key has
     * the fixed 31-character prefix and whose value is the marker string are kept. A missing
     * package manager, service info, metadata or package yields an empty list with a warning,
     * never an exception.
     */
    fun discoverComponentRegistrars(): ArrayList<W3.c_2> {
        val arrayList = ArrayList<W3.c_2>()
        val discoverer = secondary as A2.j_2
        val context = primary as Context
        val serviceClass = discoverer.Y as Class<*>
        var bundle: BaseBundle? = null
        try {
            val packageManager: PackageManager? = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(ComponentName(context, serviceClass), 128)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }

        val list: List<String>
        if (bundle == null) {
            Log.w(
                "ComponentDiscovery",
                "Could not retrieve metadata, returning empty list of registrars."
            )
            list = Collections.emptyList()
        } else {
            val registrars = ArrayList<String>()
            list = registrars
            for (str in bundle.keySet()) {
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(str) && str.startsWith(
                        "com.google.firebase.components:"
                    )
                ) {
                    // Strips the 31-character prefix: a key made of the prefix followed by "a.B"
                    // yields "a.B".
                    registrars.add(str.substring(31))
                }
            }
        }
        for (str2 in list) {
            arrayList.add(W3.c_2(0, str2))
        }
        return arrayList
    }

    /**
     * The helper is created on first call and the same instance is returned after that.
     */
    fun getLazyHelper(): List<*> {
        if (secondary as a6.e_2? == null) {
            secondary = a6.e_2(this)
        }
        return (secondary as a6.e_2?)!!
    }

    /**
     * The override map is checked first. For a kind-29 instance whose overrides were built, key 4
     * returns the proxy, while key 2 goes to the provider in primary.
     */
    fun getConfigById(i: Int): a0_2? {
        val map = secondary as HashMap<Any?, Any?>?
        if (map != null && map.containsKey(i)) {
            return map[i] as a0_2?
        }
        return (primary as Z_2).g(i)
    }

    fun getStringResource(str: String): String? {
        var packageName = secondary as String?
        val resources: Resources = primary as Resources
        val identifier = resources.getIdentifier(str, "string", packageName)
        // getIdentifier returns 0 for an unknown name, which becomes null rather than a lookup
        // exception.
        return if (identifier == 0) {
            null
        } else {
            resources.getString(identifier)
        }
    }

    fun dispatchEvent(event: C0.i_2) {
        // A b of 0 queues a task carrying event.a; any other value queues a task carrying b
        // itself, and both go to the bus in secondary.
        val classData: Int = event.b
        val eventBus = secondary as C0.o_2
        val listener = primary as e5.i_2?
        if (classData == 0) {
            eventBus.execute(
                O.j_2(
                    2,
                    listener,
                    event.a
                )
            )
        } else {
            eventBus.execute(
                C0.a_2(
                    listener,
                    classData,
                    0
                )
            )
        }
    }

    /**
     * Works like currentTimeMicros but reads elapsedRealtimeNanos, which keeps counting while the
     * device sleeps.
     */
    fun elapsedRealtimeMicros(): Long {
        secondary as ClockOwner
        val micros: Long = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos())
        return (primary as g5.c_2).apply_2(micros) as Long
    }

    fun setPropertyValue(property: Y5.d_2, value: Any?) {
        val newValue = value as String?
        val key = primary as String?
        val client = secondary as ir.dorravo.internal.PersistentStore
        // The value comes first and the key taken from primary second.
        client.b(newValue, key)
    }

    companion object {
        @JvmStatic
        fun parseDeviceOrientations(handler: DispatchHandler, jSONArray: JSONArray): Int {
            var index = 0
            var mask = 0
            var firstMask = 0
            outer@ while (index < jSONArray.length()) {
                val string = jSONArray.getString(index)
                for (orientation in u_2.l(4)) {
                    val name = when (orientation) {
                        1 -> "DeviceOrientation.portraitUp"
                        2 -> "DeviceOrientation.portraitDown"
                        3 -> "DeviceOrientation.landscapeLeft"
                        4 -> "DeviceOrientation.landscapeRight"
                        else -> throw NullPointerException()
                    }
                    if (name == string) {
                        when (u_2.i(orientation)) {
                            0 -> mask = mask or 1
                            1 -> mask = mask or 4
                            2 -> mask = mask or 2
                            3 -> mask = mask or 8
                        }
                        if (firstMask == 0) {
                            firstMask = mask
                        }
                        index++
                        continue@outer
                    }
                }
                throw NoSuchFieldException(u_2.d("No such DeviceOrientation: ", string))
            }
            if (mask == 0) {
                return -1
            }
            // Combinations fall back to the first requested orientation.
            return when (mask) {
                2 -> 0
                3, 6, 7, 9, 12, 13, 14 -> when (firstMask) {
                    2 -> 0
                    4 -> 9
                    8 -> 8
                    else -> 1
                }
                4 -> 9
                5 -> 12
                8 -> 8
                10 -> 11
                11 -> 2
                15 -> 13
                else -> 1
            }
        }

        @JvmStatic
        @Throws(NoSuchFieldException::class, JSONException::class)
        fun parseSystemUiOverlays(handler: DispatchHandler, list: JSONArray): ArrayList<Z4.b_2> {
            val arrayList = ArrayList<Z4.b_2>()
            var i = 0
            outer@ while (i < list.length()) {
                val string = list.getString(i)
                for (overlay in Z4.b_2.values()) {
                    if (overlay.X == string) {
                        when (overlay.ordinal) {
                            0 -> arrayList.add(Z4.b_2.TOP_OVERLAYS)
                            1 -> arrayList.add(Z4.b_2.BOTTOM_OVERLAYS)
                        }
                        i++
                        continue@outer
                    }
                }
                throw NoSuchFieldException(u_2.d("No such SystemUiOverlay: ", string))
            }
            return arrayList
        }

        @JvmStatic
        fun parseSystemUiMode(handler: DispatchHandler, str: String?): Int {
            var mode = 4
            for (entry in u_2.l(4)) {
                if (when (entry) {
                        1 -> "SystemUiMode.leanBack"
                        2 -> "SystemUiMode.immersive"
                        3 -> "SystemUiMode.immersiveSticky"
                        4 -> "SystemUiMode.edgeToEdge"
                        else -> throw NullPointerException()
                    } == str
                ) {
                    when (u_2.i(entry)) {
                        0 -> mode = 1
                        1 -> mode = 2
                        2 -> mode = 3
                    }
                    return mode
                }
            }
            throw NoSuchFieldException(u_2.d("No such SystemUiMode: ", str))
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseSystemBarStyle(handler: DispatchHandler, json: JSONObject): M4.i_2 {
            var valueOf: Int?
            if (!json.isNull("statusBarColor")) {
                valueOf = json.getInt("statusBarColor")
            } else {
                valueOf = null
            }
            var b = if (!json.isNull("statusBarIconBrightness")) T_2.c(json.getString("statusBarIconBrightness")) else 0

            val valueOf3: Boolean?
            if (!json.isNull("systemStatusBarContrastEnforced")) {
                valueOf3 = json.getBoolean("systemStatusBarContrastEnforced")
            } else {
                valueOf3 = null
            }
            val valueOf4: Int?
            if (!json.isNull("systemNavigationBarColor")) {
                valueOf4 = json.getInt("systemNavigationBarColor")
            } else {
                valueOf4 = null
            }
            var b2 = if (!json.isNull("systemNavigationBarIconBrightness")) T_2.c(json.getString("systemNavigationBarIconBrightness")) else 0

            val valueOf5: Int?
            if (!json.isNull("systemNavigationBarDividerColor")) {
                valueOf5 = json.getInt("systemNavigationBarDividerColor")
            } else {
                valueOf5 = null
            }
            val valueOf6 =
                if (!json.isNull("systemNavigationBarContrastEnforced")) java.lang.Boolean.valueOf(
                    json.getBoolean("systemNavigationBarContrastEnforced")
                ) else null
            return M4.i_2(valueOf, b, valueOf3, valueOf4, b2, valueOf5, valueOf6)
        }
    }
}
