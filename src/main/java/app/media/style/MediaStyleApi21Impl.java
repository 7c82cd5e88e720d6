/*
 * Static helpers that create a framework MediaStyle, configure it and attach it to a notification
 * builder, normally called in that order.
 */
package app.media.style;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat$Token;

public final class MediaStyleApi21Impl {
    public static Notification.MediaStyle a() {
        return new Notification.MediaStyle();
    }

    public static Notification.MediaStyle b(Notification.MediaStyle style, int[] compactViewIndices, MediaSessionCompat$Token token) {
        // A null array or token leaves that setting untouched, so callers may supply either one
        // alone.
        if (compactViewIndices != null) {
            style.setShowActionsInCompactView(compactViewIndices);
        }
        if (token != null) {
            // token.token is the framework session token that the compat token wraps.
            style.setMediaSession(token.token);
        }
        return style;
    }

    public static void d(Notification.Builder builder, Notification.MediaStyle style) {
        builder.setStyle(style);
    }
}
