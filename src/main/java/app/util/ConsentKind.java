/*
 * Three consent kinds; their ordinals follow declaration order, from 0 to 2.
 */
package app.util;

public enum ConsentKind {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
