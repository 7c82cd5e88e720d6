// Stand-in for Flutter's MessageCodec (a = encodeMessage).
package a5;

import java.nio.ByteBuffer;

public interface m_2 {
    ByteBuffer a(Object message);
}
