// Stand-in for Flutter's PlatformChannel.SystemUiOverlay.
package Z4;

public enum b_2 {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String X;

    b_2(String encodedName) {
        X = encodedName;
    }
}
