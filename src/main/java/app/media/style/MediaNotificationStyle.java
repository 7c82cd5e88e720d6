/*
 * Applies a media style to a notification builder. b takes the platform builder from builder.l0
 * and builds a base style with MediaStyleApi21Impl.a. It passes that style, compactViewIndices and
 * token through MediaStyleApi21Impl.b, and hands the result to MediaStyleApi21Impl.d with the
 * platform builder. Both fields are read only inside b, so they must be set before b runs.
 */
package app.media.style;

import M1.y_2;

import android.app.Notification;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat$Token;

public final class MediaNotificationStyle extends y_2 {
    public MediaSessionCompat$Token token;
    /**
     * Passed unchanged to MediaStyleApi21Impl.b on both branches; may be null if never assigned.
     */
    public int[] compactViewIndices;

    @Override
    public void b(D.a_2 builder) {
        Notification.Builder builderObj = builder.l0;
        // From API 34 the style from MediaStyleApi21Impl.a() first goes through
        // MediaStyleApi34Impl.a before the indices and token are attached; older releases skip
        // that step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            MediaStyleApi21Impl.d(
                    builderObj,
                    MediaStyleApi21Impl.b(
                            MediaStyleApi34Impl.a(MediaStyleApi21Impl.a(), null, 0, null, false),
                            compactViewIndices,
                            token
                    )
            );
        } else {
            MediaStyleApi21Impl.d(
                    builderObj,
                    MediaStyleApi21Impl.b(
                            MediaStyleApi21Impl.a(),
                            compactViewIndices,
                            token
                    )
            );
        }
    }
}
