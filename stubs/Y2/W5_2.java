// Stand-in for the CameraX TargetUtils.getHumanReadableName.
package Y2;

public final class W5_2 {
    public static String a(int targets) {
        StringBuilder sb = new StringBuilder();
        String[] names = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};
        for (int i = 0; i < names.length; i++) {
            if ((targets & (1 << i)) != 0) sb.append(sb.length() == 0 ? "" : "|").append(names[i]);
        }
        return sb.toString();
    }
}
