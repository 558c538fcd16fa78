// Stand-in for the camera library's value source: its state holds its current value.
package camera;

public class ValueSource {
    public final State state = new State();

    public static class State {
        public volatile Object value;
    }
}
