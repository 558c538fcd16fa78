// Stand-in for the player library's shrunk value holder.
package M0;

public class n_2 {
    public int a;

    public int g() {
        return a;
    }
}
