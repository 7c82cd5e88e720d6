/*
 * Checks that a WARN entry with one data pair and a tag added twice is logged at priority 5
 * (Log.WARN) under the single tag Referrer, with the data in braces after the message.
 */
package log

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogEntryTest {
    @Test
    fun putDataAddTagsAndDispatch() {
        val entry = LogEntry(logging.Logger.shared, "captured", level = Level.WARN)
        entry.putData(1, "a")
        entry.addTags("Referrer", "Referrer")
        entry.dispatch()
        val item = ShadowLog.getLogs().last()
        assertEquals(listOf(5, "Referrer", "captured {a=1}"), listOf(item.type, item.tag, item.msg))
    }
}
