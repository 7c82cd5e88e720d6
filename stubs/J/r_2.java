// Stand-in for the CameraX TakePictureManager (its camera control and image pipeline).
package J;

public class r_2 {
    public final Control Y;
    public final Pipeline Z;

    public r_2(Control control, Pipeline pipeline) {
        Y = control;
        Z = pipeline;
    }

    public interface Control {
        void w();
    }

    public static class Pipeline {
        public Object m0;
    }
}
