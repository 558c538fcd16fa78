// Stand-in for the camera library's output close listener: the processor drops the closed output.
package surfaceprocessor;

import java.util.function.Consumer;

public class OutputCloseListener implements Consumer<Object> {
    private final SurfaceProcessor processor;

    public OutputCloseListener(SurfaceProcessor processor, int kind, SurfaceOutput output) {
        this.processor = processor;
    }

    public void accept(Object event) {
        processor.outputSurfaces.remove(((OutputCloseEvent) event).output);
    }
}
