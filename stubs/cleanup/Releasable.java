// Stand-in for something that can be released.
package cleanup;

public interface Releasable {
    void release();
}
