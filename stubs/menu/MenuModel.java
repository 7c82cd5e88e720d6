// Stand-in for the AppCompat MenuBuilder.
package menu;

import android.view.Menu;

public interface MenuModel extends Menu {
}
