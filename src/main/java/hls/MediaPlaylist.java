/*
 * Holds a media playlist's segment URIs. copyWith returns this same instance for any keys, so
 * filtering leaves the playlist whole.
 */
package hls;

import android.net.Uri;
import java.util.List;
import manifest.FilterableManifest;

public class MediaPlaylist implements FilterableManifest {
    public final List<Uri> segments;

    public MediaPlaylist(List<Uri> segments) {
        this.segments = segments;
    }

    @Override
    public FilterableManifest copyWith(List keys) {
        return this;
    }
}
