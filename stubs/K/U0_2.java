// Stand-in for the CameraX UseCaseConfigFactory (the config for a use case, or null).
package K;

public interface U0_2 {
    S0_2 a = new S0_2();

    R0_2 b(F.I0_2 useCase);
}
