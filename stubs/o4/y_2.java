// Stand-in for Flutter's BasicMessageChannel.
package o4;

public class y_2 {
    public final a5.m_2 Z;

    public y_2(a5.m_2 codec) {
        Z = codec;
    }
}
