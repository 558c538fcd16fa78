/*
 * Immutable record of one trigger URI together with a source id and a timestamp.
 */
package app.core;

import android.net.Uri;

public class TriggerUri {
    public final Uri uri;
    public final int sourceId;
    public final long timestamp;

    public TriggerUri(Uri uri, int sourceId, long timestamp) {
        this.uri = uri;
        this.sourceId = sourceId;
        this.timestamp = timestamp;
    }
}
