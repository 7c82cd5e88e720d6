// Stand-in for AppCompatCallback.
package appcompat;

import actionmode.Mode;

public interface CompatCallback {
    void onSupportActionModeFinished(Mode mode);
}
