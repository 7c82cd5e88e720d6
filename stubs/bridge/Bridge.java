// Stand-in for the Flutter flutter/textinput method-call handler, also the holder whose target MultiHandler kinds 23 and 28 set.
package bridge;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.dispatch.MultiHandler;
import channels.CallHandler;
import channels.CallResult;
import channels.MethodInvocation;

public class Bridge implements CallHandler {
    public final int kind;
    public final Object owner;
    public Object target;

    public Bridge(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Shows or hides the keyboard through the text-input plugin (a kind-28 MultiHandler: first the IMM, second the view). */
    @Override
    public void onMethodCall(MethodInvocation call, CallResult result) {
        // Every method except TextInput.show and TextInput.hide is answered as not implemented,
        // unlike Flutter's handler, which also serves setClient, setEditingState and the rest.
        if (!(target instanceof MultiHandler) || !call.method.matches("TextInput\\.(show|hide)")) {
            result.notImplemented();
            return;
        }
        InputMethodManager imm = (InputMethodManager) ((MultiHandler) target).first;
        View view = (View) ((MultiHandler) target).second;
        if (call.method.endsWith("show")) {
            imm.showSoftInput(view, 0);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        result.success(null);
    }
}
