/*
 * Holds a single long timestamp, set once at construction.
 */
package media;

public final class TimedEntry {
    public final long timestamp;

    public TimedEntry(long timestamp) {
        this.timestamp = timestamp;
    }
}
