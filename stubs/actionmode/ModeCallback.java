// Stand-in for the AppCompat ActionMode.Callback.
package actionmode;

import android.view.MenuItem;
import menu.MenuModel;

public interface ModeCallback {
    boolean onCreateActionMode(Mode mode, MenuModel menu);

    boolean onActionItemClicked(Mode mode, MenuItem item);

    boolean onPrepareActionMode(Mode mode, MenuModel menu);

    void onActionModeFinished(Mode mode);
}
