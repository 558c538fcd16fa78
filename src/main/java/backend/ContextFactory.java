/*
 * Pairs an Android Context with a BackendConfig, both fixed at construction.
 */
package backend;

import android.content.Context;

public class ContextFactory {
    public final Context context;
    public final BackendConfig config;

    public ContextFactory(Context context, BackendConfig config) {
        this.context = context;
        this.config = config;
    }
}
