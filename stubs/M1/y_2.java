// Stand-in for NotificationCompat.Style.
package M1;

public abstract class y_2 {
    public abstract void b(D.a_2 builder);
}
