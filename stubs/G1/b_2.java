// Stand-in for the payload a kind-5 DispatchHandler holds.
package G1;

public class b_2 {
}
