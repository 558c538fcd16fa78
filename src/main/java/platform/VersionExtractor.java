/*
 * Strategy interface that reads an SDK version string from an Android Context.
 */
package platform;

import android.content.Context;

public interface VersionExtractor {
    String getSdkVersion(Context context);
}
