/*
 * Parses an M3U playlist from a stream into a multivariant or media playlist of URIs, resolved
 * against the playlist's own URI. A URI line counts only after a tag that announces it.
 */
package hls;

import android.net.Uri;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import parsing.ResponseParser;
import streams.SourceInputStream;

public class PlaylistParser implements ResponseParser {
    public final MultivariantPlaylist multivariant;
    public final MediaPlaylist previous;

    public PlaylistParser(MultivariantPlaylist multivariant, MediaPlaylist previous) {
        this.multivariant = multivariant;
        this.previous = previous;
    }

    @Override
    public Object openWithMerge(Uri uri, SourceInputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        String line = reader.readLine();
        // The header is compared after trimming, so surrounding whitespace is allowed; an empty
        // stream also fails here.
        if (line == null || !line.trim().equals("#EXTM3U")) {
            throw new IOException("Input does not start with the #EXTM3U header.");
        }
        List<Uri> uris = new ArrayList<>();
        boolean isMultivariant = false;
        boolean uriNext = false;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                // One stream-info tag anywhere makes the whole result multivariant, including URIs
                // collected after #EXTINF tags.
                isMultivariant = uriNext = true;
            } else if (line.startsWith("#EXTINF")) {
                uriNext = true;
            } else if (uriNext && !line.isEmpty() && !line.startsWith("#")) {
                uris.add(Uri.parse(URI.create(uri.toString()).resolve(line).toString()));
                uriNext = false;
            }
        }
        return isMultivariant ? new MultivariantPlaylist(uris) : new MediaPlaylist(uris);
    }
}
