// Stand-in for the camera library's shrunk value source: X holds its current value in Y.
package C;

public class I_2 {
    public final V X = new V();

    public static class V {
        public volatile Object Y;
    }
}
