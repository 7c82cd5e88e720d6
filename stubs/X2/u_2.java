// Stand-in for the emoji2 span factory.
package X2;

public class u_2 {
}
