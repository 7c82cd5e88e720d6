/*
 * A Runnable that holds an error listener and a session config. run calls onError with that config
 * and never reads kind, so every kind value behaves the same.
 */
package task;

import cameracore.SessionConfig;
import cameracore.SessionErrorListener;

public final class SurfaceCloseRunnable implements Runnable {
	public final int kind;
	public final SessionErrorListener listener;
	public final SessionConfig config;

	public SurfaceCloseRunnable(int kind, SessionErrorListener listener, SessionConfig config) {
		this.kind = kind;
		this.listener = listener;
		this.config = config;
	}

	// kind 15: a surface of the config closed, so its error listener is told
	@Override
	public final void run() {
		listener.onError(config);
	}
}
