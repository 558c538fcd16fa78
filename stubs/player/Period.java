// Stand-in for the player library's period.
package player;

public class Period {
    public long positionInWindowUs;
}
