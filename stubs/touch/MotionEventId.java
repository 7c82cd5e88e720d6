// Stand-in for Flutter's MotionEventTracker.MotionEventId.
package touch;

public class MotionEventId {
    public long id;
}
