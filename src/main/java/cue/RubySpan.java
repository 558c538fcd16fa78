/*
 * Immutable ruby span holding text and an int position, with a distinct one-character key for
 * each.
 */
package cue;

public final class RubySpan {
    public static final String FIELD_TEXT = "0";
    public static final String FIELD_POSITION = "1";

    public final String text;
    public final int position;

    public RubySpan(String text, int position) {
        this.text = text;
        this.position = position;
    }
}
