// Stand-in for the listener that ends AppCompat's action-mode fade-out.
package appcompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import app.dispatch.MultiHandler;
import viewcompat.InsetsHelper;

public final class AnimListener extends AnimatorListenerAdapter {
    private final Object owner;

    public AnimListener(int kind, Object owner) {
        this.owner = owner;
    }

    /** The owner is the mode-callback wrapper whose second is the delegate. */
    @Override
    public void onAnimationEnd(Animator animation) {
        DelegateImpl delegate = (DelegateImpl) ((MultiHandler) owner).second;
        // Unlike AppCompat, the mode view is only hidden here and is not also cleared with
        // killMode.
        delegate.modeView.setVisibility(View.GONE);
        if (delegate.modePopup != null) {
            delegate.modePopup.dismiss();
        } else if (delegate.modeView.getParent() instanceof View) {
            InsetsHelper.requestInsets((View) delegate.modeView.getParent());
        }
        delegate.fadeAnim.setListener(null);
        delegate.fadeAnim = null;
        InsetsHelper.requestInsets(delegate.subDecor);
    }
}
