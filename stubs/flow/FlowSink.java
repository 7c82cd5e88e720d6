// Stand-in for kotlinx FlowCollector in compiled form.
package flow;

import continuation.SuspendContinuation;

public interface FlowSink {
    Object emit(Object value, SuspendContinuation continuation);
}
