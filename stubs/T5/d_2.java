// Stand-in for a Kotlin class reference (kotlin.reflect.KClass).
package T5;

public interface d_2 {
}
