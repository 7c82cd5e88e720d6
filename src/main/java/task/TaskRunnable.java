/*
 * A zero-argument function whose `kind` chooses its role. In the default role it logs the task
 * start and builds two sibling runnables of kinds 1 and 0 that share this task and completer. It
 * then passes them to the task's `h` method. When one of those siblings runs later, it records
 * "Success" or "Failure" on the task and completes the shared completer.
 */
package task;

import M1.g_2;
import M1.k;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ir.dorravo.attribution.TaskFailureHandler;
import ir.dorravo.internal.task.MetrixTask;

public final class TaskRunnable extends Lambda implements Function0 {
	public final int kind;
	public final MetrixTask task;
	public final m0.h_2 completer;

	public TaskRunnable(MetrixTask metrixTask, m0.h_2 completer, int kind) {
		super(0);
		this.kind = kind;
		this.task = metrixTask;
		this.completer = completer;
	}

	// kind 0 reports failure, 1 reports success, any other value starts the task
	@Override
	public final Object invoke() {
		Object result = Unit.INSTANCE;
		m0.h_2 completer = this.completer;
		MetrixTask metrixTask = this.task;
		switch (this.kind) {
			case 0:
				MetrixTask.g(metrixTask, "Failure");
				completer.b(new k());
				return result;
			case 1:
				MetrixTask.g(metrixTask, "Success");
				completer.b(new M1.m_2(g_2.c));
				return result;
			default:
				Object uniqueName = metrixTask.Y.b.a.get("%task_name");
				// The attempt is logged as Y.c + 1, so a stored 0 reads "Attempt 1"; the unique
				// name is logged as null unless the "%task_name" entry holds a String.
				logging.Logger.shared.info("Task", "Task " + metrixTask.m0 + " started", new Pair("Work Id", metrixTask.Y.a.toString()), new Pair("Unique Name", uniqueName instanceof String ? (String) uniqueName : null), new Pair("Attempt", Integer.valueOf(metrixTask.Y.c + 1)));
				TaskRunnable onSuccess = new TaskRunnable(metrixTask, completer, 1);
				TaskRunnable onFailure = new TaskRunnable(metrixTask, completer, 0);
				// onFailure is passed both directly and inside the TaskFailureHandler, together
				// with the same completer.
				metrixTask.h(new k2.h_2(onSuccess, new TaskFailureHandler(metrixTask, onFailure, completer, 4), onFailure));
				return result;
		}
	}
}
