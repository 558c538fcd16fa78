/*
 * Supplies response parsers, either bound to a multivariant playlist and the previous media
 * playlist, or as a copy.
 */
package hls;

import parsing.ResponseParser;

public interface ParserFactory {
    ResponseParser withSource(MultivariantPlaylist multivariant, MediaPlaylist previous);

    ResponseParser copy();
}
