// Stand-in for the camera2 UseCaseConfigFactory: a use case's default config is its own.
package y;

import F.I0_2;
import K.R0_2;
import K.U0_2;

public class T_2 implements U0_2 {
    @Override public R0_2 b(I0_2 useCase) { return useCase.g; }
}
