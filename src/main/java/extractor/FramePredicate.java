/*
 * Decides whether a frame with this major version and four id values matches.
 */
package extractor;

public interface FramePredicate {
    boolean matchesTag(int majorVersion, int id0, int id1, int id2, int id3);
}
