/*
 * copy returns a new PlaylistParser on every call, built with both arguments null.
 */
package playlist;

import hls.PlaylistParser;
import parsing.ResponseParser;

public class DefaultParserFactory {
    public ResponseParser copy() {
        return new PlaylistParser(null, null);
    }
}
