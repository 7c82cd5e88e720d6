// Stand-in for the Firebase registrar provider: instantiates the registrar class by name.
package W3;

public final class c_2 implements f1.a_2 {
    public final int kind;
    public final String name;

    public c_2(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public Object get() {
        try {
            return Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not instantiate " + name, e);
        }
    }
}
