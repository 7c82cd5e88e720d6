// Stand-in for the log entry's origin marker (type only).
package support;

public enum LogLevel {
}
