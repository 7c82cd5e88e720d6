// Stand-in for a Provider.
package f1;

public interface a_2 {
    Object get();
}
