// Stand-in for the Firebase ComponentFactory.
package W3;

public interface d_2 {
    Object i(C5.b_2 container);
}
