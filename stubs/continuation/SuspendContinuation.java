// Stand-in for kotlin.coroutines.Continuation as compiled suspend members take it.
package continuation;

import kotlin.coroutines.Continuation;

public interface SuspendContinuation extends Continuation<Object> {
}
