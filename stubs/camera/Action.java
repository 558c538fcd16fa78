// Stand-in for the camera library's action.
package camera;

public interface Action {
    void run();
}
