package app.util;

/**
 * The delegate a kind-24 DispatchHandler holds in secondary; nothing reads it.
 */
public class DispatchDelegate {
}
