/*
 * An immutable value for one source's referrer: availability flag, store name, install time, click
 * time and text. ReferrerCapturer.onResponse fills store with the SourceType name and passes true
 * for available.
 */
package ir.dorravo.referrer;

import time.Time;

/**
 * One captured referrer; e is the referrer text.
 */
public final class ReferrerData {
    public final boolean available;
    public final String store;
    public final Time installTime;
    public final Time clickTime;
    public final String e;

    public ReferrerData(boolean available, String store, Time installTime, Time clickTime, String referrer) {
        this.available = available;
        this.store = store;
        this.installTime = installTime;
        this.clickTime = clickTime;
        this.e = referrer;
    }
}
