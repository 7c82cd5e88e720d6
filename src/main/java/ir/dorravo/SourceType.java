/*
 * Four sources; their ordinals 0 to 3 follow the request order.
 */
package ir.dorravo;

/**
 * Referrer sources, in the order they are requested.
 */
public enum SourceType {
    GOOGLE_PLAY, HUAWEI, CAFEBAZAAR, MYKET
}
