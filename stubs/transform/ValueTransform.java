// Stand-in for the lambda given to Flow.map.
package transform;

public interface ValueTransform {
    Object apply(Object value);
}
