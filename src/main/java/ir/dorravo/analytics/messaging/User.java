/*
 * Mutable attribute holder whose public field callers set directly.
 */
package ir.dorravo.analytics.messaging;

/**
 * The user's attributes; p is the gender, null until set.
 */
public final class User {
    public o5.c_2 p;
}
