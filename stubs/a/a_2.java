// Stand-in for the support library's shrunk context helper: the context's permission check.
package a;

import android.content.Context;
import android.os.Process;

public class a_2 {
    public static int c(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
