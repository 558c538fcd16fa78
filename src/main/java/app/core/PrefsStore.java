/*
 * Persists URI source ids and their timestamps in SharedPreferences as two parallel text arrays,
 * both written in one edit. It reads them back as a SparseArray from id to timestamp.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;
import java.util.Arrays;

public class PrefsStore {
    public final SharedPreferences prefs;
    public final UriSourcesPref uriSourcesPref = new UriSourcesPref();

    public PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    // The arrays are kept as their Arrays.toString text, e.g. "[3, 7]".
    public SparseArray getUriSources() {
        // Missing keys default to "[]". With "[3, 7]" and "[100, 200]" the brackets are cut, both
        // strings split on ", ", and equal indexes pair up, giving 3→100 and 7→200.
        SparseArray<Long> sources = new SparseArray<>();
        String ids = prefs.getString("uriSources", "[]");
        String times = prefs.getString("uriTimestamps", "[]");
        String[] idList = ids.substring(1, ids.length() - 1).split(", ");
        String[] timeList = times.substring(1, times.length() - 1).split(", ");
        // For "[]" the split yields one empty string, and the isEmpty test stops the loop before
        // parseInt sees it.
        for (int i = 0; i < idList.length && !idList[i].isEmpty(); i++) {
            sources.put(Integer.parseInt(idList[i]), Long.valueOf(timeList[i]));
        }
        return sources;
    }

    public class UriSourcesPref {
        public void store(Bundle bundle) {
            prefs.edit()
                    .putString("uriSources", Arrays.toString(bundle.getIntArray("uriSources")))
                    .putString("uriTimestamps", Arrays.toString(bundle.getLongArray("uriTimestamps")))
                    .apply();
        }
    }
}
