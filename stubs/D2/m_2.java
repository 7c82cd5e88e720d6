// Stand-in for ML Kit's third super-interface of a closeable detector.
package D2;

public interface m_2 {
}
