package app.util;

/** Supplies a flag value. */
public interface u_2 {
    Object a();
}
