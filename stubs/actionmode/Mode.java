// Stand-in for the AppCompat ActionMode.
package actionmode;

public abstract class Mode {
    public abstract void finish();
}
