// Stand-in for the Myket client's result listener; kind 3 hands the answer to the capturer.
package callbacks;

import android.os.Bundle;

import ir.dorravo.referrer.ReferrerCapturer;

public final class MyketRequestCallback {
    public final ReferrerCapturer capturer;

    public MyketRequestCallback(int kind, ReferrerCapturer capturer) {
        this.capturer = capturer;
    }

    public void a(Bundle response) {
        capturer.onResponse(response);
    }
}
