/*
 * A single mutable field, null until a wrapper assigns an engine.
 */
package ir.dorravo.internal;

/**
 * The host engine a wrapper registers; null for a plain Android host.
 */
public final class EngineRegistry {
    public EngineType engine;
}
