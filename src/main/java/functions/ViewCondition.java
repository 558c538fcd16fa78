/*
 * Tests whether a given View counts as focused.
 */
package functions;

import android.view.View;

public interface ViewCondition {
    boolean isViewFocused(View view);
}
