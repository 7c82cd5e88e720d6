// Stand-in for the Play services Tasks helpers.
package support;

import tasks.PendingTask;
import tasks.TaskSource;

public final class TaskUtils {
    public static PendingTask forException(Exception e) {
        TaskSource source = new TaskSource();
        source.setException(e);
        return source.task;
    }
}
