/*
 * Builds an ActivityManager.TaskDescription from a label and ARGB color, passing 0 as icon
 * resource and the color as primary color.
 */
package app.platform;

import android.app.ActivityManager;

public abstract class TaskDescriptionFactory {
    public static ActivityManager.TaskDescription createTaskDescription(
            int backgroundColorArgb,
            String label
    ) {
        return new ActivityManager.TaskDescription(
                label,
                0,
                backgroundColorArgb
        );
    }
}
