/*
 * Checks MultiHandler built with tag 13 as a motion-event tracker. Its first field is a
 * LongSparseArray of events keyed by id, and its second is a PriorityQueue of the same ids.
 * pollEventAtTimestamp returns the event for an id and discards older entries from both
 * structures.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.LongSparseArray;
import android.view.MotionEvent;
import java.util.List;
import java.util.PriorityQueue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import touch.MotionEventId;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerTest {
    @Test
    @SuppressWarnings("unchecked")
    public void pollsTheEventAtATimestampAndDropsOlderOnes() {
        MultiHandler tracker = new MultiHandler(13);
        LongSparseArray<MotionEvent> events = (LongSparseArray<MotionEvent>) tracker.first;
        PriorityQueue<Long> times = (PriorityQueue<Long>) tracker.second;
        MotionEvent twenty = MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 0, 0, 0);
        for (long id : new long[] {10, 20, 30}) {
            events.put(id, id == 20 ? twenty : MotionEvent.obtain(0, id, MotionEvent.ACTION_DOWN, 0, 0, 0));
            times.add(id);
        }
        MotionEventId id = new MotionEventId();
        id.id = 20;
        // Polling 20 returns its event and drops both 10 and 20, leaving only 30 in the queue and
        // a single event in the map.
        assertSame(twenty, tracker.pollEventAtTimestamp(id));
        assertEquals(List.of(30L), List.copyOf(times));
        assertEquals(1, events.size());
        id.id = 25;
        // 25 has no event, so the result is null and the larger 30 is left untouched.
        assertNull(tracker.pollEventAtTimestamp(id));
        assertEquals(List.of(30L), List.copyOf(times));
    }
}
