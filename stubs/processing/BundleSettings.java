// Stand-in for the CameraX capture-bundle settings (tag key and capture ids).
package processing;

import java.util.List;

public final class BundleSettings {
    public final String tagKey;
    public final List<Integer> captureIds;

    public BundleSettings(String tagKey, List<Integer> captureIds) {
        this.tagKey = tagKey;
        this.captureIds = captureIds;
    }
}
