// Stand-in for the Firebase encoders field-tag property type.
package Y2;

public interface Q_2 {
    int tag();
}
