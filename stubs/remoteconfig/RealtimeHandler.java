// Stand-in for the realtime config stream, a server that is not rebuilt: starting it only marks the handler running.
package remoteconfig;

import android.content.Context;

import firebaseapp.AppHandle;
import installations.InstallationsApi;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RealtimeHandler {
    public final AppHandle app;
    public final InstallationsApi installations;
    public final ConfigFetcher fetcher;
    public final ConfigCache cache;
    public final Context context;
    public final String namespace;
    public final Set listeners;
    public final ConfigMetadata metadata;
    public final ScheduledExecutorService executor;
    public volatile boolean running;

    public RealtimeHandler(AppHandle app, InstallationsApi installations, ConfigFetcher fetcher, ConfigCache cache, Context context, String namespace, Set listeners, ConfigMetadata metadata, ScheduledExecutorService executor) {
        this.app = app;
        this.installations = installations;
        this.fetcher = fetcher;
        this.cache = cache;
        this.context = context;
        this.namespace = namespace;
        this.listeners = listeners;
        this.metadata = metadata;
        this.executor = executor;
    }

    public void startWithDelay(long delayMillis) {
        executor.schedule(() -> {
            running = true;
        }, delayMillis, TimeUnit.MILLISECONDS);
    }
}
