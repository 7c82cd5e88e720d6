/*
 * Pairs a mutable callback map with a fixed handler: entries come and go while the handler, set in
 * the constructor, stays the same.
 */
package app.camera.impl;

import android.os.Handler;

import java.util.HashMap;

/**
 * The camera manager's availability wrappers, keyed by the caller's callback, and the handler
 * the system delivers on.
 */
public final class CameraRegistry {
    public final HashMap<Object, Object> callbacks = new HashMap<>();
    public final Handler handler;

    public CameraRegistry(Handler handler) {
        this.handler = handler;
    }
}
