// Stand-in for a one-argument function (kotlin Function1) used as a time converter.
package g5;

public interface c_2 {
    Object apply_2(Object value);
}
