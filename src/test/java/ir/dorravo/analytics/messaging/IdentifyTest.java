/*
 * Checks that Moshi's adapter for Identify reads and writes the identity field, and leaves the
 * field null when the JSON does not contain it.
 */
package ir.dorravo.analytics.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import org.junit.Test;

public class IdentifyTest {
    @Test
    public void roundTripsThroughTheGeneratedAdapter() throws Exception {
        JsonAdapter<Identify> adapter = new Moshi.Builder().build().adapter(Identify.class);
        Identify identify = adapter.fromJson("{\"identity\":\"u-42\"}");
        assertEquals("u-42", identify.getIdentity());
        assertEquals("{\"identity\":\"u-42\"}", adapter.toJson(identify));
        // An empty object still parses, giving an Identify whose identity is null.
        assertNull(adapter.fromJson("{}").getIdentity());
    }
}
