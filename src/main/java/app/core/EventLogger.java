/*
 * Writes measurement messages to the Android log under the tag "Measurement" through two fixed
 * channels, one at ERROR and one at WARN priority.
 */
package app.core;

import android.util.Log;

public class EventLogger {
    public final Channel errors = new Channel(Log.ERROR);
    public final Channel warnings = new Channel(Log.WARN);

    public static String wrap(Object value) {
        return String.valueOf(value);
    }

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        /**
         * Values come first and the message last, the reverse of logTriple, so logPair(3, "x",
         * "Bad") logs "Bad: 3, x".
         */
        public void logPair(Object first, Object second, String message) {
            Log.println(priority, "Measurement", message + ": " + first + ", " + second);
        }

        public void logTriple(String message, Object first, Object second, Object third) {
            Log.println(priority, "Measurement", message + ": " + first + ", " + second + ", " + third);
        }
    }
}
