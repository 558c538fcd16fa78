/*
 * Empty clock class; SqlEventStore only keeps a reference to it.
 */
package time;

public class WallTimeClock {
}
