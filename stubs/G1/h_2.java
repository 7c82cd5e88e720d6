// Stand-in for a marker supertype of DispatchHandler.
package G1;

public interface h_2 {
}
