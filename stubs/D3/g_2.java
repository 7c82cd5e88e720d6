// Stand-in for a merged Runnable; kind 16 closes a surface output.
package D3;

public final class g_2 implements Runnable {
    public final int kind;
    private final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void run() { ((U.o_2) target).close(); }
}
