// Stand-in for a merged CameraX Runnable: kind 0 adds an output to a surface processor, kind 17 and
// 20 tell an audio callback of an error or a new amplitude.
package U;

public final class f_2 implements Runnable {
    public final int kind;
    private final Object a;
    private final Object b;

    public f_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override public void run() {
        if (kind == 0) {
            ((g_2) a).outputs.add((o_2) b);
        } else if (kind == 17) {
            ((d0.c_2.Callback) a).onError((Throwable) b);
        } else {
            ((d0.c_2.Callback) b).onAmplitude(((d0.c_2) a).t);
        }
    }
}
