// Stand-in for the player library's value holder.
package player;

public class IntValue {
    public int value;

    public int get() {
        return value;
    }
}
