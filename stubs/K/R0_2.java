// Stand-in for the CameraX UseCaseConfig.
package K;

public interface R0_2 extends t0_2 {
    /**
     * A missing input format gives 34 here, where CameraX throws instead.
     */
    default int x() { return (Integer) g(m_2.f, 34); }

    default Object m(Object defaultValue) { return g(m_2.e, defaultValue); }

    default Object V(Object key) { return g(key, null); }
}
