// Stand-in for a kind-switched cleanup action; kind 3 is the cleaner's own entry, which frees nothing.
package E2;

public final class w_2 implements Runnable {
    public final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
