// Stand-in for kotlin.jvm.internal.Ref.ObjectRef.
package T5;

public final class p_2 {
    public Object element;
}
