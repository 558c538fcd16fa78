/*
 * Static shortcuts onto android.util.Log at debug, warn and error levels, passing tag and message
 * straight through; the overloads that take a Throwable also log its stack trace.
 */
package logging;

import android.util.Log;

public class AppLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnError(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
