// Stand-in for the player library's value receiver: keeps the value handed to it.
package player;

public class IntReceiver {
    public int value;

    public void accept(int value) {
        this.value = value;
    }
}
