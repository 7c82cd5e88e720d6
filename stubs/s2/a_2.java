// Stand-in for the Play services Clock.
package s2;

public interface a_2 {
    long b();
}
