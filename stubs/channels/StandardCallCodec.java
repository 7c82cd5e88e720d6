// Stand-in for Flutter's StandardMethodCodec: the same standard values (null, numbers, strings, byte[], lists, maps) in Java serialized form.
package channels;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

public final class StandardCallCodec extends CallCodec {
    public static final StandardCallCodec INSTANCE = new StandardCallCodec();

    /**
     * Any Serializable object encodes and a non-Serializable List or Map fails, unlike Flutter,
     * which writes every List and Map and rejects other types.
     */
    @Override
    public ByteBuffer a(Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ObjectOutputStream stream = new ObjectOutputStream(out)) {
            stream.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("Unsupported value: " + value, e);
        }
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public Object decode(ByteBuffer message) {
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try (ObjectInputStream stream = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return stream.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Message corrupted", e);
        }
    }
}
