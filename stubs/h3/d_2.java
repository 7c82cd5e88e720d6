// Stand-in for the Play services OnFailureListener.
package h3;

public interface d_2 {
    void e0(Exception e);
}
