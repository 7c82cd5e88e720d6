// Stand-in for the CameraX empty UseCaseConfigFactory.
package K;

public class S0_2 implements U0_2 {
    @Override public R0_2 b(F.I0_2 useCase) { return null; }
}
