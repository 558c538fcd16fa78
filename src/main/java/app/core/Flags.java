/*
 * Wraps one default value per flag; get returns that default whatever scope is passed, so a flag
 * never varies by scope.
 */
package app.core;

public class Flags {
    public static final Flags CLASSIFY_TRIGGER_ERRORS = new Flags(true);
    // Seconds.
    public static final Flags MAX_TRIGGER_RETRY_DELAY = new Flags(32);

    public final Object defaultValue;

    public Flags(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get(Object scope) {
        return defaultValue;
    }
}
