/*
 * Packs one span's start, end, flags, type and optional extra bundle into a Bundle under
 * one-character keys.
 */
package cue;

import android.os.Bundle;
import android.text.Spanned;

public final class CustomSpanBundler {
    public static final String FIELD_START = "0";
    public static final String FIELD_END = "1";
    public static final String FIELD_FLAGS = "2";
    public static final String FIELD_TYPE = "3";
    public static final String FIELD_BUNDLE = "4";

    public static Bundle bundleCustomSpan(Spanned spanned, Object span, int type, Bundle spanBundle) {
        Bundle bundle = new Bundle();
        // Spanned returns -1 for start and end when the span is not attached, and that value is
        // stored as is.
        bundle.putInt(FIELD_START, spanned.getSpanStart(span));
        bundle.putInt(FIELD_END, spanned.getSpanEnd(span));
        bundle.putInt(FIELD_FLAGS, spanned.getSpanFlags(span));
        bundle.putInt(FIELD_TYPE, type);
        // Without a span bundle the nested key is absent rather than set to null.
        if (spanBundle != null) {
            bundle.putBundle(FIELD_BUNDLE, spanBundle);
        }
        return bundle;
    }
}
