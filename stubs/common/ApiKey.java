// Stand-in for an API key passed to a telemetry loader (not stored).
package common;

public class ApiKey {}
