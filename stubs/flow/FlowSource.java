// Stand-in for kotlinx Flow in compiled form.
package flow;

import continuation.SuspendContinuation;

public interface FlowSource {
    Object collect(FlowSink sink, SuspendContinuation continuation);
}
