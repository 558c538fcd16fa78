/*
 * Parses a response from a byte stream and its Uri, returning an untyped result or throwing
 * IOException.
 */
package parsing;

import android.net.Uri;
import java.io.IOException;
import streams.SourceInputStream;

public interface ResponseParser {
    Object openWithMerge(Uri uri, SourceInputStream stream) throws IOException;
}
