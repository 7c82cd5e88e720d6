// Stand-in for a task's data payload type.
package C5;

public class m_2 {
}
