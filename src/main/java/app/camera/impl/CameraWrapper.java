/*
 * Packs two untyped slots, primary and secondary, whose meaning depends on the constructor that
 * filled them, and each method casts them back to the types its constructor stored. Calling a
 * method on an instance built by another constructor fails with a ClassCastException. The roles
 * are parallel int and float arrays, a pooled pre/post action table, a public camera state
 * publisher, a camera manager adapter, a capture session adapter, a configuration future callback,
 * a transforming flow and a provider. Camera adapters wrap platform callbacks with executor-backed
 * adapters and turn CameraAccessException into CameraAccessError.
 */
package app.camera.impl;

import cameracore.CameraRegistration;
import cameracore.CameraStateRegistry;
import cameracore.InternalCameraState;
import cameracore.ManagedSurface;
import cameracore.SessionConfig;
import cameracore.SessionErrorListener;
import cameracore.SurfaceClosedException;

import util.ExecutorProvider;
import support.CamLog;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.SparseIntArray;

import androidx.lifecycle.B_2;
import androidx.lifecycle.D_2;

import kotlin.Unit;

import capture.CaptureCallbackAdapter;

import cleanup.Releasable;

import com.google.android.gms.internal.measurement.E6;

import kotlin.coroutines.Continuation;

import executor.CallbackExecutor;
import executor.SerialExecutor;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import futures.ResultCallback;

import holder.ContextHolder;

import inject.InstanceProvider;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import ir.dorravo.attribution.TaskFailureHandler;

import task.SurfaceCloseRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

import collection.CollectionMarkers;
import collection.ItemList;
import collection.ItemMap;

import operators.TransformingCollector;

import recycler.ComponentKey;
import recycler.ActionEntry;

import session.CaptureSessionConfig;

import state.PublicState;
import state.StateError;

import transform.ValueTransform;

import device.CameraAttempt;
import device.NetworkSnapshot;
import device.AvailabilityListener;
import device.Camera2CameraImpl;

import compat.AvailabilityWrapper;
import compat.CameraAccessError;

public class CameraWrapper
        implements InstanceProvider, Flow, ResultCallback {

    public final Object primary;
    public final Object secondary;

    public CameraWrapper(final Object primary, final Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Counts groups by walking a position counter that resets to 0 whenever it reaches groupSize.
     * For example, count 5 and groupSize 2 gives position 1,2→0,1,2→0,1 and returns 2, so the
     * single leftover item adds no group because 1 + 1 is not greater than 2.
     */
    public static int countGroups(int count, int groupSize) {
        int position = 0;
        int groups = 0;
        for (int index = 0; index < count; index++) {
            if (++position == groupSize) {
                groups++;
                position = 0;
            } else if (position > groupSize) {
                groups++;
                position = 1;
            }
        }
        return position + 1 > groupSize ? groups + 1 : groups;
    }

    /**
     * Unboxes element by element, so iso must be at least as long as timesMs and hold Floats; a
     * null or wrongly typed element throws during unboxing or the cast.
     */
    public CameraWrapper(final ArrayList timesMs, final ArrayList iso) {
        int size = timesMs.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = (Integer) timesMs.get(i);
            ((float[]) this.secondary)[i] = (Float) iso.get(i);
        }
    }

    /**
     * Builds two stops whose fractions are fixed at 0 and 1, whatever min and max are.
     */
    public CameraWrapper(final int min, final int max) {
        this.primary = new int[]{min, max};
        this.secondary = new float[]{0f, 1f};
    }

    /**
     * The middle value always sits at fraction 0.5, between the end stops at 0 and 1.
     */
    public CameraWrapper(final int min, final int mid, final int max) {
        this.primary = new int[]{min, mid, max};
        this.secondary = new float[]{0f, 0.5f, 1f};
    }

    /**
     * The order is reversed from the parameters: the camera goes in secondary and the attempt in
     * primary, which onSuccess and onFailure rely on.
     */
    public CameraWrapper(final Camera2CameraImpl camera,
                final CameraAttempt attempt) {
        this.secondary = camera;
        this.primary = attempt;
    }

    /**
     * Only the first two arguments are kept; release() uses primary and flushAttribution() uses
     * secondary.
     */
    public CameraWrapper(final Releasable releasable, final TaskFailureHandler attribution, final Releasable extra) {
        this.primary = releasable;
        this.secondary = attribution;
    }

    public CameraWrapper(final CameraCaptureSession session, final CaptureSessionConfig config) {
        // Fails fast with a NullPointerException on a null session rather than at the first
        // capture call.
        session.getClass();
        this.primary = session;
        this.secondary = config;
    }

    public CameraWrapper(final CameraStateRegistry stateRegistry) {
        this.primary = stateRegistry;
        // Seeds the holder with PublicState(5, null), the same value updatePublicState publishes
        // for ordinals 0 and 2, so an unchanged first update is not republished.
        this.secondary = new D_2();
        ((B_2) this.secondary).i(new PublicState(5, null));
    }

    public CameraWrapper(final Context context, final CameraRegistry registry) {
        // The manager comes from the platform "camera" system service; the registry supplies the
        // callback map and handler used by the availability and open methods.
        this.primary = (CameraManager) context.getSystemService("camera");
        this.secondary = registry;
    }

    public CameraWrapper(final int size) {
        // Only size 3 builds the ItemMap and ItemList used by the action methods; any other value
        // gives two SparseIntArrays, of which clear() empties only primary.
        switch (size) {
            case 3: {
                this.primary = new ItemMap(0);
                this.secondary = new ItemList();
                return;
            }
            default: {
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
            }
        }
    }

    public void clear() {
        ((SparseIntArray) primary).clear();
    }

    /**
     * Clears just the requested bit and returns the matching info. For example, with flags 12 (PRE
     * and POST), taking 4 leaves 8 and keeps the entry; taking 8 afterwards leaves 0 and recycles
     * it. A flag other than 4 or 8 throws, after its bit has already been cleared.
     */
    public E6 takeAction(ComponentKey key, final int flag) {
        int index = ((ItemMap) primary).indexOfKey(key);
        if (index < 0) return null;
        ActionEntry saved = (ActionEntry) ((ItemMap) primary).valueAt(index);
        if (saved != null && (saved.flags & flag) != 0) {
            int remaining = saved.flags = saved.flags & ~flag;
            E6 info;
            // info is read before the entry is reset below, so the returned reference survives the
            // nulling.
            if (flag == 4) {
                info = saved.preInfo;
            } else if (flag == 8) {
                info = saved.postInfo;
            } else {
                throw new IllegalArgumentException("Must provide flag PRE or POST");
            }

            // the entry is recycled once neither PRE (4) nor POST (8) is left
            if ((remaining & 12) == 0) {
                ((ItemMap) primary).removeAt(index);
                saved.flags = 0;
                saved.preInfo = null;
                saved.postInfo = null;
                ActionEntry.pool.release(saved);
            }

            return info;
        }
        return null;
    }

    /**
     * Takes an entry from the pool when the key is new; an existing entry keeps its other bits and
     * pre info.
     */
    public void addPostAction(ComponentKey key, final E6 postAction) {
        ActionEntry saved = (ActionEntry) ((ItemMap) primary).get(key);
        if (saved == null) {
            saved = ActionEntry.obtain();
            ((ItemMap) primary).put(key, saved);
        }
        saved.postInfo = postAction;
        saved.flags |= 8;
    }

    public void clearPreFlag(ComponentKey key) {
        ActionEntry entry = (ActionEntry) ((ItemMap) primary).get(key);
        if (entry != null) {
            // Clears only the lowest bit (value 1), leaving the bits 4 and 8 tested by takeAction
            // unchanged; a missing key does nothing.
            entry.flags &= -2;
        }
    }

    /**
     * Scans the list from its end and compares by identity, so only the last slot holding this
     * exact key object is touched.
     */
    public void removeEntry(ComponentKey key) {
        ItemList list = (ItemList) secondary;
        int i = list.size() - 1;

        while (i >= 0) {
            if (key != list.valueAt(i)) {
                --i;
                continue;
            }

            Object[] values = list.values;
            Object current = values[i];
            Object deleted = CollectionMarkers.DELETED;
            if (current != deleted) {
                // Marking the slot DELETED and setting garbage avoids shifting the arrays now; the
                // list can compact itself later.
                values[i] = deleted;
                list.garbage = true;
            }
            break;
        }

        // The map entry is dropped and recycled even if no list slot matched.
        ActionEntry saved = (ActionEntry) ((ItemMap) primary).remove(key);
        if (saved != null) {
            saved.flags = 0;
            saved.preInfo = null;
            saved.postInfo = null;
            ActionEntry.pool.release(saved);
        }

    }

    @Override
    public void onSuccess(Object value) {
        Void result = (Void) value;
        Camera2CameraImpl camera = (Camera2CameraImpl) secondary;
        // The state only advances to 11 when both checks match; in any other state the success is
        // ignored.
        if (camera.stateHolder.state == 2 && camera.internalState == 10) {
            ((Camera2CameraImpl) secondary).setState(11);
        }

    }

    @Override
    public void onFailure(Throwable error) {
        SessionConfig matchingConfig = null;

        // A closed surface is reported to the error listener of the first active config that
        // contains it; with no such config or no listener, nothing happens.
        if (error instanceof SurfaceClosedException) {
            Camera2CameraImpl camera = (Camera2CameraImpl) secondary;
            ManagedSurface closedSurface = ((SurfaceClosedException) error).surface;

            for (SessionConfig config : camera.configRegistry.activeConfigs()) {
                if (config.getSurfaces().contains(closedSurface)) {
                    matchingConfig = config;
                    break;
                }
            }

            if (matchingConfig != null) {
                Camera2CameraImpl owner = (Camera2CameraImpl) secondary;
                owner.getClass();
                SerialExecutor executor = ExecutorProvider.defaultExecutor();

                SessionErrorListener listener = matchingConfig.errorListener;
                if (listener != null) {
                    owner.debugLog("Posting surface closed", new Throwable());
                    // The listener runs on the default executor, not on the thread that delivered
                    // the failure.
                    executor.execute(new SurfaceCloseRunnable(15, listener, matchingConfig));
                }
            }
            return;
        }

        // Cancellation is only logged and leaves the camera state as it is.
        if (error instanceof CancellationException) {
            ((Camera2CameraImpl) secondary).debugLog("Unable to configure camera cancelled", null);
            return;
        }

        if (((Camera2CameraImpl) secondary).internalState == 10) {
            ((Camera2CameraImpl) secondary).setStateWithError(
                    10,
                    new StateError(
                            4,
                            error
                    ),
                    true
            );
        }

        CamLog.errorWithCause(
                "Camera2CameraImpl",
                "Unable to configure camera " + ((Camera2CameraImpl) secondary),
                error
        );
        Camera2CameraImpl camera = (Camera2CameraImpl) secondary;
        // The attempt is reset only while this wrapper's attempt is still the current one, so a
        // late failure from an older attempt cannot clear a newer one.
        if (camera.currentAttempt == (CameraAttempt) primary) {
            camera.resetAttempt();
        }

    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        TransformingCollector transforming = new TransformingCollector(collector, (ValueTransform) secondary, 1);
        Object collect = ((Flow) primary).collect(transforming, continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }

    @Override
    public Object get() {
        return
                new CameraCompat(
                        ((ContextHolder) primary).context,
                        (CameraDependencies) ((DependenciesProvider) secondary).get()
                );
    }

    // ── CameraCaptureSession.setRepeatingRequest ─────────────────
    public int setRepeatingRequest2(
            CaptureRequest request,
            final CallbackExecutor executor,
            final CameraCaptureSession.CaptureCallback callback
    ) throws CameraAccessException {
        // The adapter forwards platform callbacks through the given executor, while the session
        // delivers them on the config's handler; the returned int is the platform's sequence id.
        CaptureCallbackAdapter captureCallbackAdapter = new CaptureCallbackAdapter(executor, callback);
        return ((CameraCaptureSession) primary).setRepeatingRequest(
                request, captureCallbackAdapter, ((CaptureSessionConfig) secondary).handler
        );
    }

    // ── CameraCaptureSession.captureBurst ────────────────────────
    public int captureBurst2(
            List requests,
            final CallbackExecutor executor,
            final CameraCaptureSession.CaptureCallback callback
    ) throws CameraAccessException {
        CaptureCallbackAdapter captureCallbackAdapter = new CaptureCallbackAdapter(executor, callback);
        return ((CameraCaptureSession) primary).captureBurst(
                requests, captureCallbackAdapter, ((CaptureSessionConfig) secondary).handler
        );
    }

    // ── CameraCaptureSession.setRepeatingBurst ───────────────────
    public int setRepeatingBurst2(
            List requests,
            final CallbackExecutor executor,
            final CameraCaptureSession.CaptureCallback callback
    ) throws CameraAccessException {
        CaptureCallbackAdapter captureCallbackAdapter = new CaptureCallbackAdapter(executor, callback);
        return ((CameraCaptureSession) primary).setRepeatingBurst(
                requests, captureCallbackAdapter, ((CaptureSessionConfig) secondary).handler
        );
    }

    // ── CameraManager.getCameraCharacteristics ───────────────────
    public CameraCharacteristics getCharacteristics(String cameraId)
            throws CameraAccessError {
        try {
            // Turns CameraAccessException into CameraAccessError so that callers catch a single
            // type.
            return ((CameraManager) primary).getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw new CameraAccessError(e);
        }
    }

    public Set getEmptyIdSet() throws CameraAccessError {
        return Collections.emptySet();
    }

    // ── CameraManager.registerAvailabilityCallback ───────────────────────
    public void registerAvailability(
            CallbackExecutor executor,
            AvailabilityListener cb
    ) {
        CameraRegistry reg = (CameraRegistry) secondary;
        AvailabilityWrapper wrapper;

        // Looking up and storing the wrapper under the map's lock means re-registering the same
        // listener reuses one wrapper object; the platform call stays outside the lock.
        synchronized ((HashMap) reg.callbacks) {
            wrapper = (AvailabilityWrapper) ((HashMap) reg.callbacks).get(cb);
            if (wrapper == null) {
                wrapper = new AvailabilityWrapper(executor, cb);
                ((HashMap) reg.callbacks).put(cb, wrapper);
            }
        }

        ((CameraManager) primary).registerAvailabilityCallback(wrapper, reg.handler);
    }

    // ── CameraManager.unregisterAvailabilityCallback ─────────────────────
    public void unregisterAvailability(CameraManager.AvailabilityCallback cb) {
        AvailabilityWrapper wrapper = null;

        if (cb != null) {
            CameraRegistry reg = (CameraRegistry) secondary;
            synchronized ((HashMap) reg.callbacks) {
                // The wrapper is removed under the lock, then disabled before the platform is told
                // to unregister it.
                wrapper = (AvailabilityWrapper) ((HashMap) reg.callbacks).remove(cb);
            }
        }

        if (wrapper != null) {
            wrapper.disable();
        }

        ((CameraManager) primary).unregisterAvailabilityCallback(wrapper);
    }

    // ── CameraManager.openCamera ─────────────────────────────────────────
    public void openCamera2(
            String cameraId,
            CallbackExecutor executor,
            CameraDevice.StateCallback callback
    ) throws CameraAccessError {
        // Null checks on both arguments before the wrapping callback is built.
        executor.getClass();
        callback.getClass();

        NetworkSnapshot nsc = new NetworkSnapshot(executor, callback);

        CameraRegistry reg = (CameraRegistry) secondary;
        try {
            ((CameraManager) primary).openCamera(cameraId, nsc, reg.handler);
        } catch (CameraAccessException e) {
            throw new CameraAccessError(e);
        }
    }

    public void flushAttribution() {
        ((TaskFailureHandler) secondary).invoke();
    }

    public void release() {
        ((Releasable) primary).release();
    }

    // Maps the internal camera state (by ordinal) to the published public state.
    public void updatePublicState(InternalCameraState internalState, StateError stateError) {
        PublicState publicState;
        // Maps each internal ordinal to a public state code, passing stateError through in every
        // case but ordinal 3.
        switch (internalState.ordinal()) {
            case 0:
            case 2:
                publicState = new PublicState(5, stateError);
                break;
            case 1:
            case 4:
                publicState = new PublicState(4, stateError);
                break;
            // For ordinal 3 the result depends on the other cameras. Under the registry lock, any
            // registration in CLOSING gives PublicState(2, null), otherwise PublicState(1, null),
            // and stateError is dropped.
            case 3: {
                CameraStateRegistry stateMachine = (CameraStateRegistry) primary;
                synchronized (stateMachine.lock) {
                    publicState = null;
                    for (Object item
                            : stateMachine.cameraStates.entrySet()) {
                        if (((CameraRegistration) ((Map.Entry) item).getValue()).state == InternalCameraState.CLOSING) {
                            publicState = new PublicState(2, null);
                            break;
                        }
                    }

                    if (publicState == null) publicState = new PublicState(1, null);
                }
                break;
            }
            case 5:
                publicState = new PublicState(2, stateError);
                break;
            case 6:
            case 7:
                publicState = new PublicState(3, stateError);
                break;
            default:
                throw new IllegalStateException("Unknown internal camera state: " + internalState);
        }

        CamLog.debug("CameraStateMachine", "New public camera state " + publicState +
                " from " + internalState + " and " + stateError);

        // Publishes only on a change, compared with equals; Objects.equals also handles a holder
        // with no value yet.
        if (!Objects.equals((PublicState) ((D_2) secondary).d(), publicState)) {
            CamLog.debug("CameraStateMachine", "Publishing new public camera state " + publicState);
            ((D_2) secondary).i(publicState);
        }
    }

}
