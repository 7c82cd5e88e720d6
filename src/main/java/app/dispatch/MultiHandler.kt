/*
 * Bundles many unrelated callback roles into one class whose integer kind, fixed at construction,
 * picks the role, while the untyped slots first and second carry that role's collaborators. Each
 * constructor sets kind and fills the slots, and several also register this instance with a
 * channel or bridge. Every interface method casts the slots to the types its role expects, so
 * calling a method on an instance built for another role ends in a ClassCastException. The roles
 * cover video encoder setup results, trigger URI registration retries, channel message decoding,
 * barcode scanning calls, preference storage, work token bookkeeping, frame reader wrapping,
 * fragment lifecycle forwarding, action mode delegation and binder transactions. Only onSuccess,
 * onFailure, toString and accept branch on kind; the other methods trust whatever the slots hold.
 */
package app.dispatch

import actionmode.Mode
import actionmode.ModeCallback
import adapters.CallAdapter
import api.RemoteCall
import api.ResultSink
import apiclient.ApiHandle
import apiclient.CallRequest
import apiclient.ClientConnection
import apiclient.ResultCallbackStub
import apiclient.ServiceProxy
import appcompat.AnimListener
import appcompat.CompatCallback
import appcompat.DelegateImpl
import audio.AudioParams
import barcode.ScannerConfig
import barcode.ScannerDetector
import barcode.ScannerFactory
import barcode.ScannerImpl
import barcode.ScannerTask
import binder.BaseProxy
import binder.BinderApi
import binder.BinderClient
import binder.BinderService
import bridge.Bridge
import bridge.TaskBinder
import cancel.CancelSource
import cancel.CancelToken
import capture.ImageAvailableListener
import capture.ImageSource
import capture.TagSet
import channels.CallHandler
import channels.CallResult
import channels.JsonCallCodec
import channels.MessageHandler
import channels.MethodInvocation
import channels.NamedChannel
import channels.StandardCallCodec
import clientbase.BaseClient
import clientbase.TelemetryOptions
import cloudmessaging.CloudApi
import cloudmessaging.CloudClient
import cloudmessaging.CloudService
import cloudrequests.CloudRequest
import common.ApiKey
import common.ApiSettings
import common.CallOptions
import common.ConnectionFlags
import compat.CameraIdHolder
import compat.ChannelCallHandler
import concurrent.AsyncTaskRunner
import concurrent.OrderedExecutor
import concurrent.RunState
import concurrent.TrackedTask
import detect.DetectCall
import encoder.EncoderCaps
import encoder.EncoderCore
import encoder.MediaEncoder
import errors.ScanException
import flowinternal.SafeSink
import flows.ChainedSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import futures.FutureUtils
import futures.ResultCallback
import insets.Insets2
import handlers.ListenerRelay
import imageinfo.ImmutableInfo
import imaging.FrameImage
import imaging.FrameReader
import imaging.TaggedFrameImage
import mapping.ResultMapper
import measurement.DelayedTask
import measurement.MeasurementFlags
import measurement.MeasurementHost
import measurement.MeasurementLog
import measurement.TriggerRegistrar
import measurement.TriggerUri
import menu.MenuModel
import messaging.Messenger
import messaging.Reply
import metadata.ImageInfoWrapper
import mlcontext.ComponentContext
import packages.PackageLookup
import parcels.ParcelWriter
import pipeline.Producer
import processing.BundleSettings
import quirks.QuirkRegistry
import recording.AudioRequest
import recording.EncoderSetup
import recording.RecorderState
import recording.RecordingRecord
import recording.StatusEvent
import recording.SurfaceUpdateListener
import recording.VideoRecorder
import reporting.FailureReporter
import requests.ParcelRequest
import results.ChannelResult
import retry.RetryTask
import scanner.ScanOptions
import scanner.Scanner
import session.EncoderSession
import session.TaskRunnable
import sqlite.PooledQuery
import stubs.ResponseStub
import support.AudioDefaults
import support.CamLog
import support.Checks
import support.Schedulers
import support.TaskUtils
import support.Versions
import tasks.PendingTask
import tasks.TaskExecutors
import tasks.TaskSource
import telemetry.TelemetryClient
import telemetry.TelemetryLoader
import text.Strings
import touch.InputHelper
import touch.MotionEventId
import util.ValueSupplier
import viewcompat.InsetsHelper
import viewcompat.ViewHelper
import work.RunToken
import work.SequenceCleanup

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.util.ArrayMap
import android.util.Log
import android.util.LongSparseArray
import android.util.Pair
import android.util.Rational
import android.util.Size
import android.view.MenuItem
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.fragment.app.Q_2
import androidx.fragment.app.w_2
import androidx.work.impl.WorkDatabase_Impl

import com.google.common.util.concurrent.AsyncCallable
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture

import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.IntBuffer
import java.util.PriorityQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.coroutineContext

/**
 * One instance serves one role: kind chooses the branch in onSuccess, onFailure, toString and
 * accept, and every other method reads the slots without checking kind, so the constructor used
 * decides which methods are meaningful.
 */
class MultiHandler : CallHandler, ImageSource, RemoteCall, ResultCallback, MessageHandler, FutureCallback<Any?>, Flow<Any?>,
    ValueSupplier, ModeCallback {

    /**
     * Assigned exactly once by every constructor. onSuccess and onFailure treat 20 specially and
     * send all other kinds to the trigger path, toString knows 5 and 6, and accept knows 10, 14
     * and a default.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped slot whose content depends on the constructor, for example a FrameReader for kind 8,
     * a lock object for the token map, or a Context for the scanner role.
     */
    @JvmField
    var first: Any? = null
    /**
     * Untyped and mutable; toImageProxy sets it to null after first use, so its content can change
     * after construction.
     */
    @JvmField
    var second: Any? = null

    /**
     * Stores both slots exactly as passed; the encoder role (kind 20) expects an EncoderSession in
     * first and an EncoderSetup in second.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Produces the same state as the three-argument constructor, but takes second before first in
     * its parameter list.
     */
    constructor(kind: Int, second: Any?, first: Any?, swapped: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 4 keeps the task in second and the sink in first, which is the reverse of the parameter
     * order.
     */
    constructor(task: ScannerTask, sink: ResultSink) {
        kind = 4
        second = task
        first = sink
    }

    /**
     * Kind 24 puts the trigger in first and the registrar in second, the layout that the trigger
     * branches of onSuccess and onFailure cast to.
     */
    constructor(registrar: TriggerRegistrar, trigger: TriggerUri) {
        kind = 24
        first = trigger
        second = registrar
    }

    /**
     * Kind 6 acts as a field-list builder: add appends "name=value" strings to first, and toString
     * prints them after the owner's simple class name.
     */
    constructor(owner: Any?) {
        kind = 6
        second = owner
        first = ArrayList<String>()
    }

    /**
     * Kind 3 keeps the name in second and the loader in first.
     */
    constructor(name: String, loader: TelemetryLoader, key: ApiKey) {
        kind = 3
        second = name
        first = loader
    }

    /**
     * Before returning, installs a CancelToken wrapping this instance as the bridge's target, so
     * the bridge can already reach it during construction.
     */
    constructor(source: CancelSource, bridge: Bridge) {
        kind = 23
        first = source
        second = bridge
        bridge.target = CancelToken(0, this)
    }

    /**
     * The empty CopyOnWriteArrayList in second is what failOnRegisteredCallbacks inspects; while
     * it stays empty, every dispatch method only forwards to the parent manager.
     */
    constructor(fragmentManager: Q_2) {
        kind = 22
        first = fragmentManager
        second = CopyOnWriteArrayList<Any?>()
    }

    /**
     * The EntityWriter in second is bound to the same database as first, so saveRecord's insert
     * runs inside the steps that saveRecord calls on first.
     */
    constructor(impl: WorkDatabase_Impl) {
        kind = 0
        first = impl
        second = EntityWriter(impl, 1)
    }

    /**
     * Kind 16 builds a telemetry client from the context and keeps an AtomicLong starting at -1 in
     * second; every other kind becomes the barcode channel role used by onMethodCall.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {
                second = AtomicLong(-1L)
                val options = TelemetryOptions("mlkit:vision")
                val settings = ApiSettings.DEFAULT
                val api = TelemetryClient.API
                first = TelemetryClient(context, null, api, options, settings)
            }
            else -> {
                // Maps the "id" argument of method calls to live scanners; HashMap allows a null
                // id, so a call without an id still gets a scanner.
                second = HashMap<String?, Scanner>()
                first = context
            }
        }
    }

    /**
     * Kind 28 stores the view and the input method manager, then makes this instance the bridge's
     * target.
     */
    constructor(view: View, manager: InputMethodManager, bridge: Bridge) {
        kind = 28
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            io.flutter.embedding.engine.renderer.d_2.l(view)
        }
        second = view
        first = manager
        // Registration comes last, so the bridge only sees this instance once both slots are set.
        bridge.target = this
    }

    /**
     * Kind 12 prepares the future chain used by submitAsync, 13 the event buffer for
     * pollEventAtTimestamp, and 25 leaves both slots null; any other kind gets a lock plus the
     * token map.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                // The chain starts with an already completed future, so the first task passed to
                // submitAsync has nothing to wait for.
                first = AtomicReference<Any?>(Futures.immediateVoidFuture())
                second = StateHolder(7)
            }
            13 -> {
                // Events are keyed by id, and the priority queue keeps those ids smallest first,
                // so pollEventAtTimestamp can discard older entries from the head.
                first = LongSparseArray<MotionEvent>()
                second = PriorityQueue<Long>()
            }
            25 -> {}
            else -> {
                // This plain object is the lock that all four token map methods synchronize on.
                first = Any()
                second = LinkedHashMap<GenerationalId, RunToken>()
            }
        }
    }

    /**
     * first is null whenever the registry finds no such quirk, so readers of this slot have to
     * allow null.
     */
    constructor(cameraId: String) {
        kind = 2
        first = QuirkRegistry.current.find(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
        second = CameraIdHolder(cameraId, 0)
    }

    /**
     * Kind 8 wraps a reader; second starts null, and toImageProxy attaches tags only if
     * BundleSettings has been placed in second.
     */
    constructor(reader: FrameReader) {
        kind = 8
        first = reader
    }

    /**
     * Each branch creates a channel on the messenger, keeps it in first and installs a handler
     * that wraps this instance: type 18 uses the standard codec, 19 and all other types use JSON,
     * and the channel name differs in each branch.
     */
    constructor(messenger: Messenger, type: Int) {
        kind = type
        when (type) {
            18 -> {
                val handler = ChannelCallHandler(21, this)
                val channel = NamedChannel(messenger, "flutter/platform_views", StandardCallCodec.INSTANCE, null)
                first = channel
                // The handler is installed only after the channel is stored in first, so any call
                // that arrives can already find the channel.
                channel.setHandler(handler)
            }
            19 -> {
                val handler = Bridge(27, this)
                val channel = NamedChannel(messenger, "flutter/textinput", JsonCallCodec.INSTANCE, null)
                first = channel
                // second keeps the handler, so the text-input plugin can be joined to it as its target.
                second = handler
                channel.setHandler(handler)
            }
            else -> {
                val handler = CallAdapter(21, this)
                // Any type other than 18 or 19 falls through to this branch.
                val channel = NamedChannel(messenger, "flutter/localization", JsonCallCodec.INSTANCE, null)
                first = channel
                channel.setHandler(handler)
            }
        }
    }

    companion object {
        @JvmField
        var sInstance: MultiHandler? = null

        @JvmField
        var sHelper: InputHelper? = null

        /**
         * Copies the five values into a map under keys of the same names; for example ("hi", 2, 2,
         * -1, -1) gives text=hi, selectionBase=2, selectionExtent=2, composingBase=-1,
         * composingExtent=-1.
         */
        @JvmStatic
        fun createTextEditingState(
            text: String,
            selectionBase: Int,
            selectionExtent: Int,
            composingBase: Int,
            composingExtent: Int
        ): HashMap<String, Any> {
            return HashMap<String, Any>().apply {
                put("text", text)
                put("selectionBase", selectionBase)
                put("selectionExtent", selectionExtent)
                put("composingBase", composingBase)
                put("composingExtent", composingExtent)
            }
        }
    }

    /**
     * Kind 20 reacts to a created video encoder, and every other kind treats success as a
     * completed trigger URI registration.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            20 -> {
                // A null encoder skips all of this work and the method simply returns.
                val encoder = o as MediaEncoder?
                CamLog.debug("Recorder", "VideoEncoder is created. $encoder")
                if (encoder != null) {
                    // The state checks demand that the recorder still holds this very session and
                    // has no video encoder yet, so a result from a replaced session is rejected.
                    val sameSession = (second as EncoderSetup).recorder.encoderSession === (first as EncoderSession)
                    var pendingToStart: RecordingRecord? = null
                    Checks.checkState(null, sameSession)
                    Checks.checkState(null, (second as EncoderSetup).recorder.videoEncoder == null)
                    val recorder = (second as EncoderSetup).recorder
                    val session = first as EncoderSession
                    // The encoder attached to the recorder is taken from the session, not from the
                    // callback argument.
                    val videoEncoder = session.encoder as EncoderCore
                    recorder.videoEncoder = videoEncoder
                    // The encoder's supported bitrate range is posted to the recorder's observable
                    // state.
                    val range = (videoEncoder.info as EncoderCaps).bitrates()
                    recorder.bitrateRangeState.post(range)
                    val mediaFormat = recorder.videoEncoder.format
                    if (mediaFormat.containsKey("bitrate")) {
                        mediaFormat.getInteger("bitrate")
                    }
                    // The session surface is only used in status 4.
                    val surface = if (session.status != 4) null else session.surface
                    recorder.latestSurface = surface
                    recorder.applySurface(surface)
                    val executor = recorder.sequentialExecutor
                    val listener = SurfaceUpdateListener(recorder)
                    // The session's surface updates are routed through the recorder's sequential
                    // executor, which is the same executor used for the ready callback below.
                    session.executor = executor
                    session.surfaceListener = listener
                    // Once the session's ready future completes, DispatchHandler kind 19 runs on
                    // the sequential executor with the recorder and session.
                    FutureUtils.addCallback(
                        FutureUtils.nonCancellable(session.readyFuture as ListenableFuture<Any?>),
                        DispatchHandler(19, recorder, session, false),
                        executor
                    )

                    val current = (second as EncoderSetup).recorder
                    var startPaused = false
                    var resumeActive = false
                    var recordingToFinish: RecordingRecord? = null
                    // All decisions are made under the recorder lock and kept in local flags;
                    // starting, pausing or finishing a recording happens only after the lock is
                    // released.
                    synchronized(current.lock) {
                        // Ordinal 0 moves to IDLING. 1 and 2 with no queued recording either
                        // detach the pending recording when audioState is 3 or activate it. 3 and
                        // 7 throw, 4 and 5 require a persistent active recording, 6 is allowed
                        // only while waiting for a surface, and 8 just logs. For example, ordinal
                        // 5 sets both startPaused and resumeActive.
                        when (val ordinal = current.state.ordinal) {
                            0 -> current.setState(RecorderState.IDLING)
                            1, 2 -> {
                                startPaused = ordinal == 2
                                if (current.queuedRecording == null) {
                                    if (current.audioState == 3) {
                                        recordingToFinish = current.pendingRecording
                                        current.pendingRecording = null
                                        current.onPendingCleared()
                                    } else {
                                        pendingToStart = current.activatePending(current.state)
                                    }
                                }
                            }
                            3, 7 -> throw AssertionError("Incorrectly invoke onConfigured() in state " + current.state)
                            4, 5 -> {
                                startPaused = ordinal == 5
                                Checks.checkState(
                                    "Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording",
                                    current.activeRecording?.persistent == true
                                )
                                resumeActive = true
                            }
                            6 -> if (!current.waitingForSurface) {
                                throw AssertionError("Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface.")
                            }
                            8 -> CamLog.error("Recorder", "onConfigured() was invoked when the Recorder had encountered error")
                            else -> {}
                        }
                    }
                    // At most one of three actions runs, in this priority: resume the active
                    // recording, start the activated pending one, or finish the detached one with
                    // code 4.
                    if (resumeActive) {
                        current.prepareRecording(current.activeRecording, true)
                        current.videoEncoder.start()
                        // A status update held back earlier is sent once with the current stats,
                        // and the flag is then cleared.
                        if (current.pendingUpdate) {
                            val active = current.activeRecording
                            val options = active.options
                            val stats = current.currentStats()
                            active.dispatchEvent(StatusEvent(options, stats), true)
                            current.pendingUpdate = false
                        }
                        if (startPaused) {
                            current.videoEncoder.pause()
                        }
                    } else if (pendingToStart != null) {
                        current.beginRecording(pendingToStart, startPaused)
                    } else if (recordingToFinish != null) {
                        current.finishRecording(recordingToFinish, 4)
                    }
                }
                return
            }
            else -> {
                val registrar = second as TriggerRegistrar
                registrar.checkOnWorker()
                val host = registrar.host as MeasurementHost
                val store = host.store
                MeasurementHost.checkStore(store)
                val uris = store.triggerUris()
                val trigger = first as TriggerUri
                val timestamp = trigger.timestamp
                uris.put(trigger.source, timestamp)
                val savedStore = host.store
                MeasurementHost.checkStore(savedStore)
                val sources = IntArray(uris.size())
                val timestamps = LongArray(uris.size())
                for (i in 0 until uris.size()) {
                    sources[i] = uris.keyAt(i)
                    timestamps[i] = uris.valueAt(i) as Long
                }
                val bundle = Bundle()
                bundle.putIntArray("uriSources", sources)
                bundle.putLongArray("uriTimestamps", timestamps)
                savedStore.uriPref.save(bundle)
                registrar.registering = false
                registrar.retryDelay = 1
                val log = host.log
                MeasurementHost.checkLog(log)
                log.info.report(trigger.uri, "Successfully registered trigger URI")
                registrar.registerNext()
                return
            }
        }
    }

    /**
     * Kind 20 retries encoder setup until maxAttempts is reached and then moves the recorder to
     * ERROR; every other kind puts the trigger back in the queue and retries with a doubling
     * delay.
     */
    override fun onFailure(throwable: Throwable) {
        when (kind) {
            20 -> {
                CamLog.errorWithCause("Recorder", "VideoEncoder Setup error: $throwable", throwable)
                val setup = second as EncoderSetup
                var attempts = setup.attempts
                // For example, with maxAttempts 3, failures one to three each schedule a retry and
                // raise attempts to 3, and the fourth failure takes the error path.
                if (attempts < setup.maxAttempts) {
                    attempts++
                    setup.attempts = attempts
                    val retry = RetryTask(26, this)
                    val executor = setup.recorder.sequentialExecutor
                    val delay = VideoRecorder.retryDelayMs
                    val unit = TimeUnit.MILLISECONDS
                    // The retry task receives this same instance. It waits retryDelayMs on the
                    // main scheduler and is then handed to the recorder's sequential executor, and
                    // its future is kept on the setup.
                    setup.retryFuture = Schedulers.main().schedule(TaskRunnable(12, executor, retry), delay, unit)
                } else {
                    val recorder = setup.recorder
                    var failed: RecordingRecord? = null
                    // States 0 to 2 clear the stream id and enter ERROR. A pending recording found
                    // in state 1 or 2 is detached under the lock and finished with code 7 after
                    // the lock is released.
                    synchronized(recorder.lock) {
                        when (recorder.state.ordinal) {
                            1, 2 -> {
                                failed = recorder.pendingRecording
                                recorder.pendingRecording = null
                                recorder.setStreamId(-1)
                                recorder.setState(RecorderState.ERROR)
                            }
                            0 -> {
                                recorder.setStreamId(-1)
                                recorder.setState(RecorderState.ERROR)
                            }
                            // Any of these ordinals means setup failed while a recording was
                            // already running or stopping, and the failure is raised as an
                            // AssertionError that includes the cause.
                            3, 4, 5, 6, 7 -> throw AssertionError(
                                "Encountered encoder setup error while in unexpected state " + recorder.state + ": " + throwable
                            )
                            else -> {}
                        }
                    }
                    if (failed != null) {
                        recorder.finishRecording(failed, 7)
                    }
                }
                return
            }
            else -> {
                // The failed trigger goes back into the pending list, so a later registerNext can
                // pick it up again.
                val registrar = second as TriggerRegistrar
                registrar.checkOnWorker()
                registrar.registering = false
                registrar.pendingUris().add(first as TriggerUri)
                // The limit is read from a measurement flag on every failure, so a change to that
                // flag takes effect at the next failure.
                val limit = MeasurementFlags.triggerRetryLimit.get(null) as Int
                val delay = registrar.retryDelay
                val host = registrar.host as MeasurementHost
                // With a limit of 8, the delays 1, 2, 4 and 8 each schedule a retry, because the
                // delay doubles after each one. The next failure sees 16, which is above 8, so the
                // delay resets to 1 and nothing is scheduled.
                if (delay > limit) {
                    registrar.retryDelay = 1
                    val log = host.log
                    MeasurementHost.checkLog(log)
                    val appId = MeasurementLog.wrap(host.identity().appId())
                    val error = MeasurementLog.wrap(throwable.toString())
                    log.warn.reportPair(appId, error, "registerTriggerAsync failed. May try later. App ID, throwable")
                } else {
                    val log = host.log
                    MeasurementHost.checkLog(log)
                    val appId = MeasurementLog.wrap(host.identity().appId())
                    val delayText = MeasurementLog.wrap(registrar.retryDelay.toString())
                    val error = MeasurementLog.wrap(throwable.toString())
                    log.warn.reportTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delayText, error)
                    val seconds = registrar.retryDelay
                    if (registrar.retryTask == null) {
                        // The delayed task is created on the first retry and reused afterwards.
                        registrar.retryTask = DelayedTask(registrar, host, 1)
                    }
                    // retryDelay counts seconds, and schedule takes milliseconds.
                    registrar.retryTask.schedule(seconds * 1000L)
                    // Back off by doubling the delay for the next attempt.
                    val current = registrar.retryDelay
                    registrar.retryDelay = current + current
                }
                return
            }
        }
    }

    /**
     * Emits the producer's values through a SafeSink bound to the caller's coroutine context, then
     * lets the chained source collect with the original collector, so the chain's values follow
     * the producer's.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeSink = SafeSink(collector, coroutineContext)
        try {
            (first as Producer).produce(safeSink)
        } finally {
            // The release runs in finally, so it happens even when produce throws; in that case
            // the exception propagates and the chained source is never collected.
            safeSink.releaseIntercepted()
        }
        (second as ChainedSource).collect(collector)
    }

    /**
     * Here second is the channel and first the call handler. Decoding happens outside the try, so
     * a malformed message throws to the caller instead of producing a reply.
     */
    override fun onMessage(message: ByteBuffer, reply: Reply) {
        val channel = second as NamedChannel
        val call = channel.codec.decodeCall(message)
        try {
            (first as CallHandler).onMethodCall(call, ChannelResult(2, this, reply))
        } catch (e: RuntimeException) {
            Log.e("MethodChannel#" + channel.name, "Failed to handle method call", e)
            val message = e.message
            val stackTraceString = Log.getStackTraceString(e)
            reply.reply(channel.codec.encodeFailure(message, stackTraceString))
        }
    }

    /**
     * Builds AudioParams from the AudioRequest in first, and the optional Rational in second is
     * passed into the sample rate resolution.
     */
    override fun get(): Any? {
        val request = first as AudioRequest
        val source = AudioDefaults.source(request)
        val format = AudioDefaults.format(request)
        var channelCount = request.channels
        // A channel count of -1 falls back to 1, and the log line shows which of the two paths was
        // taken.
        if (channelCount == -1) {
            CamLog.debug("DefAudioResolver", "Using fallback AUDIO channel count: 1")
            channelCount = 1
        } else {
            CamLog.debug("DefAudioResolver", "Using supplied AUDIO channel count: $channelCount")
        }
        val anyRate = AudioRequest.ANY_RATE
        val rateRange = request.sampleRates
        // The target rate is 44100 when the range equals ANY_RATE, and otherwise the range's upper
        // bound; for example, a range of 8000 to 48000 targets 48000.
        val rates = AudioDefaults.resolveRates(
            rateRange,
            if (anyRate.equals(rateRange)) 44100 else (rateRange.upper as Int),
            channelCount,
            source,
            second as Rational?
        )
        val captureRate = rates.capture
        val encodeRate = rates.encode
        CamLog.debug(
            "DefAudioResolver",
            "Using AUDIO sample rate resolved from AudioSpec: Capture sample rate: " + captureRate +
                "Hz. Encode sample rate: " + encodeRate + "Hz."
        )
        val builder = AudioParams.newBuilder()
        builder.audioSource = source
        builder.audioFormat = format
        builder.channelCount = channelCount
        builder.captureSampleRate = captureRate
        builder.encodeSampleRate = encodeRate
        return builder.build()
    }

    /**
     * Calls b and then c on the database, performs the insert and o inside the try, and runs k in
     * finally. o is reached only if the insert does not throw, while k always runs.
     */
    fun saveRecord(record: PreferenceEntry) {
        (first as WorkDatabase_Impl).b()

        (first as WorkDatabase_Impl).c()

        // Whether insert throws or not, the finally step on the database still runs.
        try {
            (second as EntityWriter).insert(record)
            (first as WorkDatabase_Impl).o()
        } finally {
            (first as WorkDatabase_Impl).k()
        }
    }

    /**
     * Binds the key to parameter 1 and reads the first row's long_value. It returns null both when
     * no row matches and when the column holds SQL NULL.
     */
    fun queryLongPreference(key: String): Long? {
        val i = 1
        val statement = PooledQuery.acquire(i, "SELECT long_value FROM Preference where `key`=?")
        statement.bindString(i, key)
        (first as WorkDatabase_Impl).b()
        val query = (first as WorkDatabase_Impl).m(statement, null)
        try {
            // The finally block closes the cursor and then releases the pooled statement, on both
            // the return and the exception path.
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    return query.getLong(0)
                }
            }
            return null
        } finally {
            query.close()
            statement.release()
        }
    }

    /**
     * For example, with queued ids 10, 20 and 30, a request for 20 drops event 10, removes 20 from
     * the queue and returns its event, while 30 stays. A request for 15 drops 10 and returns null,
     * and 20 stays queued.
     */
    fun pollEventAtTimestamp(presentationTimeUs: MotionEventId): MotionEvent? {
        val times = first as LongSparseArray<MotionEvent>
        val timeStamp = second as PriorityQueue<Long>

        val m = presentationTimeUs.id

        // Drop events older than the requested one.
        while (!timeStamp.isEmpty() && (timeStamp.peek() < m)) {
            times.remove(timeStamp.poll() as Long)
        }
        // The requested id is removed from the queue only when it has reached the head, which
        // means every smaller id has already been dropped.
        if (!timeStamp.isEmpty() && (timeStamp.peek() as Long).equals(m)) {
            timeStamp.poll()
        }
        val eventItem = times[m]
        times.remove(m)
        return eventItem
    }

    /**
     * Runs async tasks strictly one after another: each call swaps a fresh placeholder into the
     * chain and starts its own task only after the previous future completes.
     */
    fun submitAsync(callable: AsyncCallable<Any?>, executor: Executor): ListenableFuture<*> {
        val taskExecutor = OrderedExecutor(RunState.NOT_RUN)
        taskExecutor.delegate = executor
        taskExecutor.owner = this
        val task = TaskBridge(10, taskExecutor, callable)
        val placeholder = SettableFuture.create<Any?>()
        // getAndSet makes the swap atomic, so two concurrent callers each get a different
        // predecessor and the chain cannot fork.
        val previous = (first as AtomicReference<Any?>).getAndSet(placeholder) as ListenableFuture<*>
        val trackedTask = TrackedTask()
        trackedTask.runner = AsyncTaskRunner(trackedTask, task)
        // The new task only runs once the previous one has finished.
        previous.addListener(trackedTask, taskExecutor)
        // Guava's nonCancellationPropagating means cancelling the returned future has no effect on
        // the tracked task, while a cancelled task also cancels the returned future.
        val future = Futures.nonCancellationPropagating(trackedTask)
        val cleanup = SequenceCleanup(trackedTask, placeholder, previous, future, taskExecutor, 1)
        val direct = MoreExecutors.directExecutor()
        // The cleanup is attached to both the returned future and the tracked task and runs
        // directly on whichever thread completes each of them.
        future.addListener(cleanup, direct)
        trackedTask.addListener(cleanup, direct)
        return future
    }

    /**
     * All four token map methods lock on first, so a lookup never sees a map that another of these
     * methods is halfway through changing.
     */
    fun containsEntry(key: GenerationalId): Boolean {
        synchronized(first as Object) {
            return (second as LinkedHashMap<GenerationalId, RunToken>).containsKey(key)
        }
    }

    fun removeEntry(key: GenerationalId): RunToken? {
        synchronized(first as Object) {
            return (second as LinkedHashMap<GenerationalId, RunToken>).remove(key)
        }
    }

    /**
     * One workSpecId can appear under several keys. All matching entries are removed and their
     * tokens returned in the map's insertion order, and an unknown id gives an empty list.
     */
    fun removeAllWithId(workSpecId: String): List<RunToken> {
        synchronized(first as Object) {
            val tokens = second as LinkedHashMap<GenerationalId, RunToken>
            // filterKeys builds a separate map, so removing keys from tokens while iterating
            // matches does not disturb that iteration.
            val matches = tokens.filterKeys { it.workSpecId == workSpecId }
            matches.keys.forEach { tokens.remove(it) }

            return matches.values.toList()
        }
    }

    /**
     * Repeated calls with an equal key return the same token until removeEntry or removeAllWithId
     * drops it.
     */
    fun getOrCreateEntry(key: GenerationalId): RunToken {
        synchronized(first as Object) {
            val tokens = second as LinkedHashMap<GenerationalId, RunToken>
            var entry = tokens[key]
            if (entry == null) {
                entry = RunToken(key)
                tokens[key] = entry
            }
            return entry
        }
    }

    /**
     * These accessors forward straight to the wrapped reader in first.
     */
    override fun getWidth(): Int {
        return (first as FrameReader).getWidth()
    }

    override fun getHeight(): Int {
        return (first as FrameReader).getHeight()
    }

    override fun getSurface(): Surface? {
        return (first as FrameReader).getSurface()
    }

    /**
     * The listener is not registered directly; the reader receives a ListenerRelay of kind 5
     * holding this instance and the listener.
     */
    override fun addListener(listener: ImageAvailableListener, executor: Executor) {
        val i = ListenerRelay(5, this, listener)
        (first as FrameReader).addListener(i, executor)
    }

    override fun getImageFormat(): Int {
        return (first as FrameReader).getImageFormat()
    }

    override fun getMaxImages(): Int {
        return (first as FrameReader).getMaxImages()
    }

    /**
     * Both acquire methods pass the reader's image through toImageProxy, which returns null when
     * no image is available.
     */
    override fun acquireLatestImage(): FrameImage? {
        return toImageProxy((first as FrameReader).acquireLatestImage())
    }

    override fun acquireNextImage(): FrameImage? {
        return toImageProxy((first as FrameReader).acquireNextImage())
    }

    override fun clearListener() {
        return (first as FrameReader).clearListener()
    }

    override fun close() {
        return (first as FrameReader).close()
    }

    /**
     * Wraps an image with its own size and timestamp plus a tag set. Only the first wrapped image
     * gets the tag from second; for example, tagKey "k" and captureIds [7] give {k=7}, and later
     * images get TagSet.empty.
     */
    fun toImageProxy(image: FrameImage?): TaggedFrameImage? {
        if (image == null) {
            return null
        }

        // Only the first capture id is used, so BundleSettings with an empty captureIds would
        // throw here.
        val tagBundle =
            if (second as BundleSettings? == null) TagSet.empty else {
                val keyAndId = second as BundleSettings
                val pairer = Pair(keyAndId.tagKey, keyAndId.captureIds[0])

                TagSet(ArrayMap<String, Any?>().apply {
                    put(pairer.first as String, pairer.second)
                })
            }

        // Set it to null to avoid duplicated creation or null check of the tag bundle whenever the
        // wrapped image is passed on as a parent.
        second = null

        // The new image info keeps only the timestamp from the source image and the chosen tag
        // set.
        return TaggedFrameImage(image, Size(image.width, image.height), ImageInfoWrapper(
            ImmutableInfo(null, tagBundle, image.imageInfo().timestamp)))
    }

    /**
     * Every dispatch method follows the same pattern: when the manager has a parent, it forwards
     * to the parent's dispatcher with recursive set to true, and then checks this manager's own
     * registered list.
     */
    fun dispatchOnFragmentActivityCreated(f: w_2, recursive: Boolean) {
        val parent = (first as Q_2).x
        if (parent != null) {
            parent.j().n.dispatchOnFragmentActivityCreated(f, true)
        }
        failOnRegisteredCallbacks(recursive)
    }

    fun dispatchOnFragmentAttached(f: w_2, recursive: Boolean) {
        val fragmentManager = first as Q_2
        val host = fragmentManager.v.Y
        val parent = fragmentManager.x
        if (parent != null) {
            parent.j().n.dispatchOnFragmentAttached(f, true)
        }
        failOnRegisteredCallbacks(recursive)
    }

    fun dispatchOnFragmentCreated(f: w_2, recursive: Boolean) {
        val parent = (first as Q_2).x
        if (parent != null) {
            parent.j().n.dispatchOnFragmentCreated(f, true)
        }
        failOnRegisteredCallbacks(recursive)
    }

    fun dispatchOnFragmentDestroyed(f: w_2, recursive: Boolean) {
        val parent = (first as Q_2).x
        if (parent != null) {
            parent.j().n.dispatchOnFragmentDestroyed(f, true)
        }
        failOnRegisteredCallbacks(recursive)
    }

    fun dispatchOnFragmentDetached(f: w_2, recursive: Boolean) {
        val parent = (first as Q_2).x
        if (parent != null) {
            parent.j().n.dispatchOnFragmentDetached(f, true)
        }
        failOnRegisteredCallbacks(recursive)
    }

    fun dispatchOnFragmentPaused(f: w_2, recursive: Boolean) {
        val parent = (first as Q_2).x
        if (parent != null) {
            parent.j().n.dispatchOnFragmentPaused(f, true)
        }
        failOnRegisteredCallbacks(recursive)
    }

    fun dispatchOnFragmentPreAttached(f: w_2, recursive: Boolean) {
        val fragmentManager = first as Q_2
        val host = fragmentManager.v.Y
        val parent = fragmentManager.x
        if (parent != null) {
            parent.j().n.dispatchOnFragmentPreAttached(f, true)
        }
        failOnRegisteredCallbacks(recursive)
    }

    fun dispatchOnFragmentPreCreated(f: w_2, recursive: Boolean) {
        val parent = (first as Q_2).x
        if (parent != null) {
            parent.j().n.dispatchOnFragmentPreCreated(f, true)
        }
        failOnRegisteredCallbacks(recursive)
    }

    fun dispatchOnFragmentResumed(f: w_2, recursive: Boolean) {
        val parent = (first as Q_2).x
        if (parent != null) {
            parent.j().n.dispatchOnFragmentResumed(f, true)
        }
        failOnRegisteredCallbacks(recursive)
    }

    fun dispatchOnFragmentSaveInstanceState(f: w_2, outState: Bundle?, recursive: Boolean) {
        val parent = (first as Q_2).x
        if (parent != null) {
            parent.j().n.dispatchOnFragmentSaveInstanceState(f, outState, true)
        }
        failOnRegisteredCallbacks(recursive)
    }

    fun dispatchOnFragmentStarted(f: w_2, recursive: Boolean) {
        val parent = (first as Q_2).x
        if (parent != null) {
            parent.j().n.dispatchOnFragmentStarted(f, true)
        }
        failOnRegisteredCallbacks(recursive)
    }

    fun dispatchOnFragmentStopped(f: w_2, recursive: Boolean) {
        val parent = (first as Q_2).x
        if (parent != null) {
            parent.j().n.dispatchOnFragmentStopped(f, true)
        }
        failOnRegisteredCallbacks(recursive)
    }

    fun dispatchOnFragmentViewCreated(f: w_2, v: View, recursive: Boolean) {
        val parent = (first as Q_2).x
        if (parent != null) {
            parent.j().n.dispatchOnFragmentViewCreated(f, v, true)
        }
        failOnRegisteredCallbacks(recursive)
    }

    fun dispatchOnFragmentViewDestroyed(f: w_2, recursive: Boolean) {
        val parent = (first as Q_2).x
        if (parent != null) {
            parent.j().n.dispatchOnFragmentViewDestroyed(f, true)
        }
        failOnRegisteredCallbacks(recursive)
    }

    // Any registered callback entry makes the dispatch throw.
    private fun failOnRegisteredCallbacks(recursive: Boolean) {
        // Only the first element is examined: an empty list returns normally, a non-null first
        // entry throws ClassCastException, and a null one throws NullPointerException whatever
        // recursive is.
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * The builder is sized to fit the name, "=" and the text. A null value appears as "null", so
     * add(3, "x") stores "x=3".
     */
    fun add(value: Any?, name: String) {
        val length = name.length
        val text = value.toString()
        val length1 = text.length
        val entry = Strings.concat(StringBuilder(length + 1 + length1), name, "=", text)
        (first as ArrayList<String>).add(entry)
    }

    /**
     * Kind 5 prints both insets as bounds, kind 6 joins the collected fields, and any other kind
     * uses the default toString.
     */
    override fun toString(): String {
        when (kind) {
            5 -> {
                return "Bounds{lower=${first as Insets2?} upper=${second as Insets2?}}".toString()
            }
            // For example, an owner of class Foo with the entries a=1 and b=2 prints Foo{a=1,
            // b=2}.
            6 -> {
                val size = (first as ArrayList<String>).size
                val result = StringBuilder(100)
                result.append(second!!.javaClass.simpleName).append('{')
                for (i in 0 until size) {
                    val field = (first as ArrayList<String>)[i]
                    result.append(field)
                    if (i < size - 1) {
                        result.append(", ")
                    }
                }
                return result.append('}').toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Handles two methods: closing a scanner by id, and converting imageData into an image and
     * scanning it. Any other method name answers notImplemented.
     */
    override fun onMethodCall(call: MethodInvocation, result: CallResult) {
        val method: String = call.method
        if (method != "vision#startBarcodeScanner") {
            if (method != "vision#closeBarcodeScanner") {
                (result as ChannelResult).notImplemented()
            } else {
                // Close succeeds even when no scanner exists for the id, so calling it twice is
                // harmless.
                val id: String? = call.argument("id")
                val scanners = second as HashMap<String?, Scanner>
                val scanner = scanners[id]
                if (scanner != null) {
                    (scanner as ScannerImpl).close()
                    scanners.remove(id)
                }
                (result as ChannelResult).success(null)
            }
            return
        }

        var image: VisionImage? = null
        // imageData selects one of three input paths by its type, "bitmap", "file" or "bytes", and
        // any other or missing type answers "Invalid Input Image".
        val imageData: Map<String, Any?> = call.argument("imageData")
        val context = first as Context
        val type = imageData["type"] as String?
        if (type != null && type == "bitmap") {
            try {
                val bitmapData = imageData["bitmapData"] as ByteArray?
                if (bitmapData == null) {
                    (result as ChannelResult).error("InputImageConverterError", "Bitmap data is null", null)
                } else {
                    // A missing rotation defaults to 0.
                    val rotationValue = imageData["rotation"]
                    val rotation = if (rotationValue != null) rotationValue as Int else 0
                    var fromRaw: VisionImage? = null
                    try {
                        // The raw pixel path is taken only when metadata is present. If metadata
                        // is missing, or if any step here throws, the bytes are decoded as an
                        // encoded image instead.
                        val metadata = imageData["metadata"] as Map<*, *>?
                        if (metadata != null) {
                            val width = metadata["width"]!!.toString().toDouble().toInt()
                            val height = metadata["height"]!!.toString().toDouble().toInt()
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            // Pack each 4-byte group into one ARGB pixel, the fourth byte being alpha.
                            val buffer = IntBuffer.allocate(bitmapData.size / 4)
                            // For example, the bytes 0x10, 0x20, 0x30 and 0xFF become the pixel
                            // 0xFF102030.
                            for (i in 0 until bitmapData.size step 4) {
                                val red = bitmapData[i].toInt() and 0xff
                                val green = bitmapData[i + 1].toInt() and 0xff
                                val blue = bitmapData[i + 2].toInt() and 0xff
                                buffer.put(((bitmapData[i + 3].toInt() and 0xff) shl 24) or (red shl 16) or (green shl 8) or blue)
                            }
                            (buffer as Buffer).rewind()
                            bitmap.copyPixelsFromBuffer(buffer)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            // logCreation receives format -1 and input kind 1 for both bitmap
                            // paths, whereas the bytes path passes its real format and kind 2.
                            val created = VisionImage(bitmap, rotation)
                            VisionImage.logCreation(-1, 1, elapsedRealtime, bitmap.height, bitmap.width,
                                bitmap.allocationByteCount, rotation)
                            fromRaw = created
                        }
                    } catch (e: Exception) {
                        Log.e("ImageError", "Error creating bitmap from raw data", e)
                    }
                    if (fromRaw != null) {
                        image = fromRaw
                    } else {
                        try {
                            val bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.size)
                            if (bitmap == null) {
                                (result as ChannelResult).error("InputImageConverterError",
                                    "Failed to decode bitmap from the provided data", null)
                            } else {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val created = VisionImage(bitmap, rotation)
                                VisionImage.logCreation(-1, 1, elapsedRealtime, bitmap.height, bitmap.width,
                                    bitmap.allocationByteCount, rotation)
                                image = created
                            }
                        } catch (e: Exception) {
                            Log.e("ImageError", "Getting Bitmap failed", e)
                            (result as ChannelResult).error("InputImageConverterError", e.toString(), e)
                        }
                    }
                }
            } catch (e: Exception) {
                // This outer catch reports any exception escaping the bitmap path, such as a
                // bitmapData value that is not a ByteArray.
                Log.e("ImageError", "Getting Bitmap failed")
                Log.e("ImageError", e.toString())
                (result as ChannelResult).error("InputImageConverterError", e.toString(), e)
            }
        } else if (type != null && type == "file") {
            try {
                // The path string is turned into a file Uri; only IOException is caught and
                // reported here.
                image = VisionImage.fromFile(context, Uri.fromFile(File(imageData["path"] as String?)))
            } catch (e: IOException) {
                Log.e("ImageError", "Getting Image failed")
                Log.e("ImageError", e.toString())
                (result as ChannelResult).error("InputImageConverterError", e.toString(), e)
            }
        } else if (type != null && type == "bytes") {
            try {
                val metadata = imageData["metadata"] as Map<*, *>?
                val bytes = imageData["bytes"]!! as ByteArray
                // Each metadata key used here must be present; a missing one throws inside the try
                // and is reported as an error reply.
                val imageFormat = metadata!!["image_format"]!!.toString().toInt()
                val rotation = metadata["rotation"]!!.toString().toInt()
                val width = metadata["width"]!!.toString().toDouble().toInt()
                val height = metadata["height"]!!.toString().toDouble().toInt()
                // Only NV21 (17) and YV12 (842094169) are accepted.
                if (imageFormat != 17 && imageFormat != 842094169) {
                    (result as ChannelResult).error("InputImageConverterError", "ImageFormat is not supported.", null)
                } else {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val created = VisionImage(ByteBuffer.wrap(bytes), width, height, rotation, imageFormat)
                    VisionImage.logCreation(imageFormat, 2, elapsedRealtime, height, width, bytes.size, rotation)
                    image = created
                }
            } catch (e: Exception) {
                Log.e("ImageError", "Getting Image failed")
                Log.e("ImageError", e.toString())
                (result as ChannelResult).error("InputImageConverterError", e.toString(), e)
            }
        } else {
            (result as ChannelResult).error("InputImageConverterError", "Invalid Input Image", null)
        }

        // When conversion failed, image stays null and no scan is started.
        if (image != null) {
            val id: String? = call.argument("id")
            var scanner = (second as HashMap<String?, Scanner>)[id]
            if (scanner == null) {
                val formats: List<*> = call.argument("formats")
                val options: ScanOptions
                // Formats are combined by OR; for example, [1, 2, 16] fills flags with 0, 2 and 16
                // and starts from 1, giving 19. An empty list fails at formats[0].
                if (formats.size > 1) {
                    val size = formats.size
                    val flags = IntArray(size)
                    for (i in 1 until formats.size) {
                        flags[i] = formats[i] as Int
                    }
                    var combined = formats[0] as Int
                    for (i in 0 until size) {
                        combined = combined or flags[i]
                    }
                    options = ScanOptions(combined)
                } else {
                    val single = formats[0] as Int
                    options = ScanOptions(single)
                }
                // A scanner is built only on the first call for an id and is then cached in the
                // map, so later formats for the same id are ignored.
                val factory = ComponentContext.instance().get(ScannerFactory::class.java) as ScannerFactory
                val created = ScannerImpl(
                    options,
                    factory.detectors.get(options) as ScannerDetector,
                    factory.executors.provider.get() as Executor,
                    Versions.libraryVersion(
                        if (!ScannerConfig.isBundled()) "play-services-mlkit-barcode-scanning" else "barcode-scanning"
                    )
                )
                (second as HashMap<String?, Scanner>)[id] = created
                scanner = created
            }
            val impl = scanner as ScannerImpl
            // Locking on the scanner means a concurrent close is seen here. A closed scanner, or
            // an image smaller than 32 in either dimension, yields a failed task instead of a
            // detection.
            val task: PendingTask = synchronized(impl) {
                if (impl.closed.get()) {
                    TaskUtils.forException(ScanException("This detector is already closed!", 14))
                } else if (image.width >= 32 && image.height >= 32) {
                    impl.runner.submit(impl.callbackExecutor, DetectCall(impl, image), impl.cancellation.token as CancelToken)
                } else {
                    TaskUtils.forException(ScanException("InputImage width and height should be at least 32!", 3))
                }
            }
            val width = image.width
            val height = image.height
            // The result is mapped using the image's size. Success is delivered on the main
            // executor through ListenerRelay kind 4, and failures go to FailureReporter, both
            // using the same channel result.
            val mapped = task.continueWith(ResultMapper(impl, width, height))
            val channelResult = result as ChannelResult
            val listener = ListenerRelay(4, this, channelResult)
            mapped.addOnSuccess(TaskExecutors.MAIN, listener)
            mapped.addOnFailure(FailureReporter(channelResult))
        }
    }

    /**
     * The action mode callbacks forward to the callback in first; second holds the delegate whose
     * views they update.
     */
    override fun onCreateActionMode(mode: Mode?, menu: MenuModel?): Boolean {
        return (first as ModeCallback).onCreateActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: Mode?, item: MenuItem?): Boolean {
        return (first as ModeCallback).onActionItemClicked(mode, item)
    }

    /**
     * Insets are requested before the wrapped callback prepares the mode.
     */
    override fun onPrepareActionMode(mode: Mode?, menu: MenuModel?): Boolean {
        InsetsHelper.requestInsets((second as DelegateImpl).subDecor)

        return (first as ModeCallback).onPrepareActionMode(mode, menu)
    }

    /**
     * Order matters here: the wrapped callback finishes first, then a pending popup show is
     * cancelled, the mode view fades out and the app callback is told, and only then is actionMode
     * cleared and the state updated.
     */
    override fun onActionModeFinished(mode: Mode?) {
        (first as ModeCallback).onActionModeFinished(mode)

        if ((second as DelegateImpl).modePopup != null) {
            (second as DelegateImpl).window.decorView.removeCallbacks((second as DelegateImpl).showModePopup)
        }

        // Any running fade is cancelled before the new one is stored, so only one fade animation
        // listener ever belongs to this view.
        if ((second as DelegateImpl).modeView != null) {
            (second as DelegateImpl).fadeAnim?.cancel()
            val anim = ViewHelper.animate((second as DelegateImpl).modeView)
            anim.alpha(0.0f)
            (second as DelegateImpl).fadeAnim = anim
            anim.setListener(AnimListener(2, this))
        }
        ((second as DelegateImpl).appCallback as CompatCallback).onSupportActionModeFinished((second as DelegateImpl).actionMode)

        (second as DelegateImpl).actionMode = null
        InsetsHelper.requestInsets((second as DelegateImpl).subDecor)
        (second as DelegateImpl).updateState()
    }

    /**
     * Sends one binder request shaped by kind. 10 writes a callback stub and the request as a
     * one-way call, 14 writes a token, a binder, the request and a tag, and the default makes a
     * synchronous call carrying the app's version code.
     */
    override fun accept(client: Any?, source: Any?) {
        when (kind) {
            10 -> {
                val taskSource = source as TaskSource
                val connection: BaseClient = client as ClientConnection
                // The stub ties the API handle to the task source, so the service's answer
                // completes that task.
                val callback = ResultCallbackStub(first as ApiHandle, taskSource, 1)
                val proxy: BaseProxy = connection.getService() as ServiceProxy
                val request = second as CallRequest
                val parcel = proxy.obtainData()
                ParcelWriter.writeBinder(parcel, callback)
                ParcelWriter.writeParcelable(parcel, request)
                parcel.writeStrongBinder(null)
                // Code 2 is sent one-way, so no reply is read in this branch.
                proxy.transactOneway(parcel, 2)
            }
            14 -> {
                val connection: BaseClient = client as BinderClient
                val taskSource = source as TaskSource
                val api = first as BinderApi
                val binder = TaskBinder(taskSource)
                val proxy: BaseProxy = connection.getService() as BinderService
                val parcel = Parcel.obtain()
                // The proxy's descriptor becomes the interface token, and a 1 is written before
                // the request, as in the default branch.
                parcel.writeInterfaceToken(proxy.descriptor)
                parcel.writeStrongBinder(binder)
                val request = second as ParcelRequest
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                parcel.writeString(api.tag)
                proxy.transactCall(parcel, 4)
            }
            else -> {
                val taskSource = source as TaskSource
                val connection: BaseClient = client as CloudClient
                val api = first as CloudApi
                val stub = ResponseStub(api, taskSource)
                val context = api.context
                var versionCode = 0
                try {
                    // versionCode stays 0 when the package lookup fails.
                    versionCode = PackageLookup.of(context).packageInfo(0, context.packageName).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    // The version code stays 0 when the package is not found.
                }
                val request = second as CloudRequest
                request.versionCode = versionCode
                val service = connection.getService() as CloudService
                // The options are built twice; the copy that is written keeps the same flags and
                // immediate set to false, and passes true as its second argument.
                val flags = ConnectionFlags(-1, -1, 0, true)
                val options = CallOptions(flags, false)
                options.immediate = false
                val immediate = options.immediate
                val finalOptions = CallOptions(options.flags, true)
                finalOptions.immediate = immediate
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService")
                parcel.writeStrongBinder(stub)
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                parcel.writeInt(1)
                finalOptions.writeToParcel(parcel, 0)
                val reply = Parcel.obtain()
                // readException throws any exception the service reported, and finally recycles
                // both parcels whether the transaction succeeded or failed.
                try {
                    service.remote.transact(1, parcel, reply, 0)
                    reply.readException()
                } finally {
                    parcel.recycle()
                    reply.recycle()
                }
            }
        }
    }
}
