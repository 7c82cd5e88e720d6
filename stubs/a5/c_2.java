// Stand-in for Flutter's BasicMessageChannel.Reply.
package a5;

public interface c_2 {
    void k(Object obj);
}
