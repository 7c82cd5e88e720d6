// Stand-in for kotlinx.coroutines.flow.Flow in its compiled form (collect with a continuation).
package e6;

public interface d_2 {
    Object p(kotlinx.coroutines.flow.FlowCollector<Object> collector, continuation.SuspendContinuation continuation);
}
