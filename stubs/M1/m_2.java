// Stand-in for WorkManager's Result.Success.
package M1;

public final class m_2 {
    public final g_2 outputData;

    public m_2(g_2 outputData) {
        this.outputData = outputData;
    }
}
