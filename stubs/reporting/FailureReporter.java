// Stand-in for the failure listener that replies a scan error to the Dart side.
package reporting;

public class FailureReporter implements h3.d_2 {
    private final results.ChannelResult result;

    public FailureReporter(results.ChannelResult result) {
        this.result = result;
    }

    @Override
    public void e0(Exception e) {
        result.error("BarcodeDetectorError", e.toString(), null);
    }
}
