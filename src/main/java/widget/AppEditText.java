/*
 * EditText subclass with only the context constructor; the tests attach a watcher to it.
 */
package widget;

import android.content.Context;
import android.widget.EditText;

public class AppEditText extends EditText {
    public AppEditText(Context context) {
        super(context);
    }
}
