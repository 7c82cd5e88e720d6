/*
 * Abstract base holding one immutable type name that subclasses pass up through the constructor.
 */
package app.device;

/**
 * Base of the reported connection kinds. The string is the reported type name.
 */
public abstract class ConnectionTypeBase {
    public final String typeName;

    protected ConnectionTypeBase(String typeName) {
        this.typeName = typeName;
    }
}
