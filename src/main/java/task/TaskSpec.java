/*
 * Subclasses supply a task's type, name, input and output; result, count and retry count default
 * to null, 0 and -1.
 */
package task;

import C5.m_2;

import kotlin.reflect.KClass;

public abstract class TaskSpec {
	public m_2 getResult() {
		return null;
	}

	public int getCount() {
		return 0;
	}

	public int getRetryCount() {
		return -1;
	}

	public abstract KClass getType();

	public abstract m_2 getInput();

	public abstract m_2 getOutput();

	public abstract String getName();
}
