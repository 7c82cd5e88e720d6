// Stand-in for the emoji2 TypefaceEmojiSpan.
package Q0;

public final class w_2 {
    public final v_2 rasterizer;

    public w_2(v_2 rasterizer) {
        this.rasterizer = rasterizer;
    }
}
