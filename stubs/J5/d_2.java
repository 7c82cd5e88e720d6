// Stand-in for kotlin.coroutines.Continuation in compiled-form signatures (a plain Continuation there would make them suspend functions).
package J5;

import kotlin.coroutines.Continuation;

public interface d_2 extends Continuation<Object> {
}
