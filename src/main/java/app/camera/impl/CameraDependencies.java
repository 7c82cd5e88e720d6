/*
 * Empty class carried by CameraCompat as its dependency holder; it declares no state.
 */
package app.camera.impl;

public class CameraDependencies {
}
