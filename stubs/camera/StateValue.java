// Stand-in for the camera library's state value.
package camera;

public class StateValue {
}
