package app.util;

/**
 * The delegate a kind-24 DispatchHandler holds in secondary; nothing in the first commit reads it.
 */
public class x1_2 {
}
