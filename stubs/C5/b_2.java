// Stand-in for the Firebase ComponentContainer.
package C5;

public interface b_2 {
    Object a(Class<?> type);
}
