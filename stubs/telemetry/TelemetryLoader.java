// Stand-in for a telemetry loader (held only).
package telemetry;

public class TelemetryLoader {}
