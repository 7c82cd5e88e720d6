// Stand-in for WorkManager's Result.Failure.
package M1;

public final class k {
}
