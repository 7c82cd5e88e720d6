// Stand-in for the result sink paired with a scanner task (held only).
package api;

public class ResultSink {}
