// Stand-in for kotlinx's map collector (kind 1): passes each value on through the transform.
package operators;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import transform.ValueTransform;

public class TransformingCollector implements FlowCollector {
    public final FlowCollector sink;
    public final ValueTransform transform;
    public final int kind;

    public TransformingCollector(FlowCollector sink, ValueTransform transform, int kind) {
        this.sink = sink;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return sink.emit(transform.apply(value), continuation);
    }
}
