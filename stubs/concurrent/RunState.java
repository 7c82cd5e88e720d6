// Stand-in for the run state of Guava's ExecutionSequencer.
package concurrent;

public enum RunState {
    NOT_RUN,
    CANCELLED,
    STARTED
}
