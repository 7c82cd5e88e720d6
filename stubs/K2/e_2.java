// Stand-in for a Play services result callback binder.
package K2;

public class e_2 extends bridge.TaskBinder {
    public final f_2 handle;
    public final int kind;

    public e_2(f_2 handle, tasks.TaskSource source, int kind) {
        super(source);
        this.handle = handle;
        this.kind = kind;
    }
}
