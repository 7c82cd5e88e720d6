// Stand-in for kotlin.reflect.KProperty.
package Y5;

public interface d_2 {
    String getName();
}
