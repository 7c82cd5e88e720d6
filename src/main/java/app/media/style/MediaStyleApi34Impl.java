/*
 * Adds a remote-playback chip to a MediaStyle only when asked.
 */
package app.media.style;

import android.app.Notification;
import android.app.PendingIntent;

public final class MediaStyleApi34Impl {
    public static Notification.MediaStyle a(Notification.MediaStyle style, CharSequence deviceName, int iconResource, PendingIntent chipIntent, boolean showRemotePlayback) {
        // When false, the style comes back unchanged and the other three arguments are never read.
        if (showRemotePlayback) {
            style.setRemotePlaybackInfo(deviceName, iconResource, chipIntent);
        }
        return style;
    }
}
