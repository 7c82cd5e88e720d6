// Stand-in for the type of MultiHandler.sHelper, which nothing sets or reads.
package touch;

public class InputHelper {
}
