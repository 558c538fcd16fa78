// Stand-in for the camera library's surface output close event.
package surfaceprocessor;

public class OutputCloseEvent {
    public final SurfaceOutput output;

    public OutputCloseEvent(SurfaceOutput output) {
        this.output = output;
    }
}
