/*
 * Queues trigger URIs and hands them to the MeasurementService one at a time from the main thread.
 * The registering flag blocks a new registration while one is outstanding; registerNext sets it,
 * and nothing in this class clears it.
 */
package app.core;

import adservices.MeasurementService;
import common.ScopedComponent;
import java.util.ArrayDeque;
import java.util.Queue;
import threads.Threads;

public class TriggerRegistrar implements ScopedComponent {
    public final MeasurementHost host;
    public boolean registering;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public DelayedTask retryTask;
    private final PrefsStore prefs;
    private final MeasurementService service;
    private final Queue<TriggerUri> pendingUris = new ArrayDeque<>();
    private final EventLogger logger = new EventLogger();

    public TriggerRegistrar(MeasurementHost host, PrefsStore prefs, MeasurementService service) {
        this.host = host;
        this.prefs = prefs;
        this.service = service;
    }

    // The registrar's state is touched only on the main thread.
    public void verifyState() {
        Threads.checkMainThread();
    }

    public EventLogger log() {
        return logger;
    }

    /**
     * Returns the live queue, not a copy, so additions feed registerNext directly and, like all
     * registrar state, must happen on the main thread.
     */
    public Queue<TriggerUri> getPendingUris() {
        return pendingUris;
    }

    @Override
    public PrefsStore getPrefs() {
        return prefs;
    }

    // One registration at a time: the callback registers the next one.
    public void registerNext() {
        verifyState();
        if (registering || pendingUris.isEmpty()) {
            return;
        }
        TriggerUri triggerUri = pendingUris.poll();
        // Set before the service call so that a re-entrant registerNext during that call returns
        // instead of starting a second registration.
        registering = true;
        service.registerTrigger(triggerUri.uri, new Worker(triggerUri, this, 0, false));
    }
}
