/*
 * Bundles a context with a dependency holder; both final fields are set once in the constructor
 * and never change.
 */
package app.camera.impl;

import android.content.Context;

public final class CameraCompat {
    public final Context context;
    public final CameraDependencies dependencies;

    public CameraCompat(Context context, CameraDependencies dependencies) {
        this.context = context;
        this.dependencies = dependencies;
    }
}
