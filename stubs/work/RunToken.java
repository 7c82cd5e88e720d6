// Stand-in for WorkManager's StartStopToken.
package work;

import app.dispatch.GenerationalId;

public final class RunToken {
    public final GenerationalId id;

    public RunToken(GenerationalId id) {
        this.id = id;
    }
}
