// Stand-in for kotlinx's map collector (kind 1): passes each value on through the transform.
package operators;

import continuation.SuspendContinuation;

import flow.FlowSink;

import transform.ValueTransform;

public class TransformingCollector implements FlowSink {
    public final FlowSink sink;
    public final ValueTransform transform;
    public final int kind;

    public TransformingCollector(FlowSink sink, ValueTransform transform, int kind) {
        this.sink = sink;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, SuspendContinuation continuation) {
        return sink.emit(transform.apply(value), continuation);
    }
}
