// Stand-in for the key function of a flow operator.
package L0;

public interface q_2 {
    Object a(Object value);
}
