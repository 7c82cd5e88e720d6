// Stand-in for a CameraX VideoRecordEvent (the recording's options and its stats at the time).
package recording;

public final class StatusEvent {
    public final Object options;
    public final Object stats;

    public StatusEvent(Object options, Object stats) {
        this.options = options;
        this.stats = stats;
    }
}
