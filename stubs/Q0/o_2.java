// Stand-in for the emoji2 EmojiProcessCallback.
package Q0;

public interface o_2 {
    Object a();

    boolean h(CharSequence sequence, int start, int end, v_2 rasterizer);
}
