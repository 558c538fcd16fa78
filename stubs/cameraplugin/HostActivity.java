// Stand-in for the host app's activity.
package cameraplugin;

import android.app.Activity;

public class HostActivity extends Activity {
}
