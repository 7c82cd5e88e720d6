// Stand-in for the CameraX helper that reads a use case's capture type.
package Y;

public final class e_2 {
    public static Object I(F.I0_2 useCase) { return useCase.g.g(K.m_2.c, null); }
}
