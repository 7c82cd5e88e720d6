// Stand-in for the emoji2 TypefaceEmojiRasterizer (c holds its cache flags).
package Q0;

public final class v_2 {
    public int c;
}
