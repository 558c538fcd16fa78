// Stand-in for the performance library's preferences cache.
package perf;

import android.content.SharedPreferences;

public class PreferencesCache {
    public SharedPreferences preferences;
}
