// Stand-in for the host app's shrunk activity.
package e5;

import android.app.Activity;

public class d extends Activity {
}
