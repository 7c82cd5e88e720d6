/*
 * A mutable holder for one untyped reference in its public field c.
 */
package ir.dorravo.referrer;

/**
 * A connection slot; c is cleared when the connection goes away.
 */
public final class ConnectionSlot {
    public Object c;
}
