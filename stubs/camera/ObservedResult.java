// Stand-in for the camera library's observable result: the value it carries.
package camera;

public class ObservedResult {
    public final StateValue value;

    public ObservedResult(StateValue value) {
        this.value = value;
    }
}
