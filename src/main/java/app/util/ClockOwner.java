package app.util;

/**
 * The owner the DispatchHandler clock methods expect in secondary; they only check its type.
 */
public class ClockOwner {
}
