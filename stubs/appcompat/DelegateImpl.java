// Stand-in for AppCompatDelegateImpl.
package appcompat;

import actionmode.Mode;
import android.os.Build;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.PopupWindow;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public class DelegateImpl {
    public Window window;
    public View subDecor;
    public View modeView;
    public PopupWindow modePopup;
    public Runnable showModePopup;
    public ViewPropertyAnimator fadeAnim;
    public Object appCallback;
    public Mode actionMode;
    private OnBackInvokedCallback backCallback;

    /** Back finishes the action mode while one is shown. */
    public void updateState() {
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = window.getOnBackInvokedDispatcher();
        // Only an action mode counts here; AppCompat also registers the callback while the options
        // panel is open.
        if (actionMode != null && backCallback == null) {
            backCallback = () -> actionMode.finish();
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback);
        } else if (actionMode == null && backCallback != null) {
            dispatcher.unregisterOnBackInvokedCallback(backCallback);
            backCallback = null;
        }
    }
}
