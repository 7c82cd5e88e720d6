// Stand-in for the CafeBazaar client's result listener; kind 3 hands the answer to the capturer.
package callbacks;

import android.os.Bundle;

import ir.dorravo.referrer.ReferrerCapturer;

public final class BazaarRequestCallback {
    public final ReferrerCapturer capturer;

    public BazaarRequestCallback(int kind, ReferrerCapturer capturer) {
        this.capturer = capturer;
    }

    public void a(Bundle response) {
        capturer.onResponse(response);
    }
}
