// Stand-in for an R8-outlined API 33 View call of Flutter's text-input plugin.
package io.flutter.embedding.engine.renderer;

import android.view.View;

public final class d_2 {
    public static void l(View view) {
        view.setAutoHandwritingEnabled(false);
    }
}
