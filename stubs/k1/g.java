// Stand-in for the player library's shrunk value receiver: keeps the value handed to it.
package k1;

public class g {
    public int b;

    public void a(int value) {
        b = value;
    }
}
