/*
 * Holds one immutable cue: text or a bitmap with alignment, line, position, size and styling
 * values, all fixed at construction. The FIELD_ constants give each field its own distinct
 * one-character key, and the bitmap gets two keys. Nothing here reads or writes these keys, so
 * code that does must keep each key paired with the same field.
 */
package cue;

import android.graphics.Bitmap;
import android.text.Layout;

public final class Cue {
    /**
     * Keys run "0" to "9" and then "a" to "i" in field order. A new field takes the next free
     * letter; an existing key must not move or be reused for another field, or two fields would
     * share one key.
     */
    public static final String FIELD_TEXT = "0";
    public static final String FIELD_CUSTOM_SPANS = "1";
    public static final String FIELD_TEXT_ALIGNMENT = "2";
    public static final String FIELD_MULTI_ROW_ALIGNMENT = "3";
    public static final String FIELD_BITMAP_PARCELABLE = "4";
    public static final String FIELD_BITMAP_BYTES = "5";
    public static final String FIELD_LINE = "6";
    public static final String FIELD_LINE_TYPE = "7";
    public static final String FIELD_LINE_ANCHOR = "8";
    public static final String FIELD_POSITION = "9";
    public static final String FIELD_POSITION_ANCHOR = "a";
    public static final String FIELD_TEXT_SIZE_TYPE = "b";
    public static final String FIELD_TEXT_SIZE = "c";
    public static final String FIELD_SIZE = "d";
    public static final String FIELD_BITMAP_HEIGHT = "e";
    public static final String FIELD_WINDOW_COLOR_SET = "f";
    public static final String FIELD_WINDOW_COLOR = "g";
    public static final String FIELD_VERTICAL_TYPE = "h";
    public static final String FIELD_SHEAR_DEGREES = "i";

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * Seventeen positional arguments arrive in declaration order, six of them float and six int. A
     * swapped pair of same-typed values still compiles and silently lands in the wrong field.
     */
    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
            int verticalType, float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }
}
