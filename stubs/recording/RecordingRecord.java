// Stand-in for the CameraX Recorder.RecordingRecord: keeps the events sent to it.
package recording;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecordingRecord {
    public final Object options;
    public final List<StatusEvent> events = new CopyOnWriteArrayList<>();
    public int error = -1;
    public boolean persistent;

    public RecordingRecord(Object options) { this.options = options; }

    public void dispatchEvent(StatusEvent event, boolean update) { events.add(event); }
}
