package app.util;

public enum C0_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
