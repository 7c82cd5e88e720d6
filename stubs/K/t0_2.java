// Stand-in for the CameraX Config (retrieveOption with a default).
package K;

public interface t0_2 {
    Object g(Object key, Object defaultValue);
}
