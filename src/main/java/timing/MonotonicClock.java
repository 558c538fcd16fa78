/*
 * Empty class that SqlEventStore holds alongside the wall clock.
 */
package timing;

public class MonotonicClock {
}
