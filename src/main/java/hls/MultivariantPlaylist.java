/*
 * Holds variant URIs and filters them by index into a new playlist.
 */
package hls;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import manifest.FilterableManifest;

public class MultivariantPlaylist implements FilterableManifest {
    public final List<Uri> variants;

    public MultivariantPlaylist(List<Uri> variants) {
        this.variants = variants;
    }

    // The stream keys are variant indexes.
    @Override
    public FilterableManifest copyWith(List keys) {
        List<Uri> kept = new ArrayList<>();
        for (int i = 0; i < variants.size(); i++) {
            // Kept variants stay in playlist order and appear once: variants a, b, c with keys [2,
            // 0] give a, c. Out-of-range or non-Integer keys match nothing.
            if (keys.contains(i)) {
                kept.add(variants.get(i));
            }
        }
        return new MultivariantPlaylist(kept);
    }
}
