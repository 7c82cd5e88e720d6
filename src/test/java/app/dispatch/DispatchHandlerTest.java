/*
 * Checks two roles of DispatchHandler built with tag 3: turning system UI mode names into integer
 * modes, where an unknown name surfaces as NoSuchFieldException, and answering a basic message.
 * The reply is encoded with the JSON codec of the target's channel.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import channels.JsonCallCodec;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchHandlerTest {
    @Test
    public void parsesSystemUiModesAndRejectsUnknownNames() {
        DispatchHandler handler = new DispatchHandler(3);
        assertEquals(1, DispatchHandler.parseSystemUiMode(handler, "SystemUiMode.leanBack"));
        assertEquals(4, DispatchHandler.parseSystemUiMode(handler, "SystemUiMode.edgeToEdge"));
        assertThrows(NoSuchFieldException.class, () -> DispatchHandler.parseSystemUiMode(handler, "SystemUiMode.sideways"));
    }

    @Test
    public void repliesToABasicMessageWithTheChannelsCodec() {
        ByteBuffer[] sent = new ByteBuffer[1];
        messaging.Reply reply = message -> sent[0] = message;
        new DispatchHandler(3, reply, new DispatchTarget(null, new o4.y_2(JsonCallCodec.INSTANCE))).k("hi");
        // Decoding the sent buffer with the same codec gives back the string that was passed to k.
        assertEquals("hi", JsonCallCodec.INSTANCE.decode(sent[0]));
    }
}
