// Stand-in for the performance library's shrunk preferences cache.
package E4;

import android.content.SharedPreferences;

public class w_2 {
    public SharedPreferences a;
}
