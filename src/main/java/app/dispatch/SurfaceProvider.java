/*
 * Callback contract for receiving a SurfaceRequest.
 */
package app.dispatch;

public interface SurfaceProvider {
    void provideSurface(SurfaceRequest request);
}
