/*
 * Packs many unrelated small helpers into one class whose role is chosen by the integer mode fixed
 * at construction. Each constructor stores a mode and fills the two untyped slots, primary and
 * secondary, with that role's collaborators. Interface methods such as onSuccess, onFailure, get
 * and toString switch on mode and cast the slots back to the types that mode expects. Roles
 * include future callbacks for trigger registration, capture requests, encoder buffers and audio
 * reads, a camera use-case table, a rollouts parser, an RSA keystore key for unwrapping AES keys,
 * a resource string lookup and a listener registry. A caller must pair each method with a mode
 * whose constructor stored matching types, or the casts throw ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.KeyPairGeneratorSpec;
import android.util.Log;
import android.util.SparseArray;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import apicompat.ApiLevels;
import audio.AudioCapture;
import audio.AudioStream;
import audio.DeviceStream;
import audio.ReadResult;
import audio.SilentStream;
import audio.StreamException;
import backend.BackendConfig;
import backend.CachedProvider;
import backend.ContextFactory;
import callbacks.ResultCallback;
import cameracore.CancellationError;
import cameracore.CaptureFailure;
import cameracore.ResolverTask;
import cameracore.ValueHolder;
import capture.CaptureRequest;
import capture.CaptureState;
import capture.CaptureTask;
import capture.RequestTask;
import checks.Checks;
import common.CaptureSessionConfig;
import common.Listener;
import common.ListenerEntry;
import common.NotifyTask;
import common.ObservableValue;
import common.ScopedComponent;
import common.SessionConfigBuilder;
import common.UseCaseSettings;
import common.UseCaseState;
import completion.PendingFuture;
import completion.ResultCompleter;
import configerror.ConfigParseException;
import di.ObjectFactory;
import emoji.EmojiTextWatcher;
import emoji.WatchingEditableFactory;
import encoder.BufferHandle;
import encoder.BufferProvider;
import encoder.BufferTask;
import encoder.EncoderHandle;
import encoder.EncoderImpl;
import encoder.InputBuffer;
import events.UpdateEvent;
import executors.MainThreadExecutor;
import executors.SerialExecutor;
import firebaseapp.AppHandle;
import futures.FutureAdapter;
import guards.Guards;
import hls.MediaPlaylist;
import hls.MultivariantPlaylist;
import hls.ParserFactory;
import hls.PlaylistParser;
import hooks.CaptureHooks;
import installations.InstallationsApi;
import keyspec.KeySpecs;
import lazy.LazyValue;
import lifecycle.LiveValue;
import listenable.ResultFuture;
import logging.AppLog;
import manifest.FilterableManifest;
import measurement.Holder;
import parsing.ResponseParser;
import playlist.DefaultParserFactory;
import processing.RequestQueue;
import remoteconfig.ConfigCache;
import remoteconfig.ConfigFetcher;
import remoteconfig.ConfigMetadata;
import remoteconfig.FetchedConfig;
import remoteconfig.RealtimeHandler;
import rollouts.AssignmentBuilder;
import rollouts.RolloutsSnapshot;
import setup.SetupOptions;
import store.SchemaHelper;
import store.SqlEventStore;
import store.StoreConfig;
import streams.SourceInputStream;
import tasks.CompletionListener;
import tasks.CompletionSource;
import tasks.PendingTask;
import threads.Threads;
import time.WallTimeClock;
import timing.MonotonicClock;
import video.ActionRunnable;
import video.FallbackRule;
import video.OutputConfig;
import video.RecordingController;
import video.StateObserver;
import video.VideoQuality;
import widget.AppEditText;

public class Worker implements ResultCallback, ObservableValue, ObjectFactory, ParserFactory, CompletionListener, ResponseParser {

    /**
     * Selects which role this instance plays. It is final, so the slot types chosen at
     * construction stay consistent with every later switch on it.
     */
    public final int mode;
    /**
     * First collaborator slot, typed only by mode. Examples: the camera id in mode 7, the keystore
     * alias in mode 28, the wrapped parser in mode 29.
     */
    public Object primary;
    /**
     * Second collaborator slot. Examples: the LinkedHashMap of use-case states in mode 7, the
     * Context in mode 28, the manifest filter list in mode 29.
     */
    public Object secondary;

    /**
     * Sets only the mode and leaves both slots null, for callers that fill primary and secondary
     * directly afterwards.
     */
    public Worker(int mode, boolean flag) {
        this.mode = mode;
    }

    /**
     * Stores both collaborators as given. withSource and copy use it with mode 29 to pair a parser
     * with a filter list.
     */
    public Worker(Object primary, Object secondary, int mode, boolean flag) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same effect as the four-argument constructor, but the slots are passed in reverse order with
     * secondary first.
     */
    public Worker(Object secondary, int mode, Object primary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Context-based setup. Mode 27 captures the resources and a package name for
     * getStringResource. Mode 28 makes sure an RSA key pair exists in the Android keystore under
     * getKeyAlias. Any other mode just keeps the context in primary.
     */
    public Worker(Context context, int mode) {
        // Any checked keystore or generator exception is rethrown unchecked through sneakyThrow,
        // so the constructor declares none.
        try {
            this.mode = mode;
            switch (mode) {
                case 27:
                    Guards.checkNotNull(context);
                    Resources resources = context.getResources();
                    this.primary = resources;
                    // The package that owns this resource id becomes the package name that
                    // getStringResource later passes to getIdentifier.
                    this.secondary = resources.getResourcePackageName(2131623980);
                    return;
                case 28:
                    // secondary must hold the Context before getKeyAlias and setLocale run,
                    // because both read it from that slot.
                    this.secondary = context;
                    String alias = getKeyAlias();
                    this.primary = alias;
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    // Loading with null parameters opens the Android keystore without a password.
                    // Loading must happen before getKey is called.
                    keyStore.load(null);
                    // A key pair is generated only when the alias has no key, so constructing
                    // again reuses the existing pair.
                    if (keyStore.getKey(alias, null) == null) {
                        // The current default locale is saved so the finally block can restore it
                        // even when key generation throws.
                        Locale locale = Locale.getDefault();
                        try {
                            // Generation runs with the English locale applied both to the JVM
                            // default and to the context's resource configuration.
                            setLocale(Locale.ENGLISH);
                            Calendar notBefore = Calendar.getInstance();
                            Calendar notAfter = Calendar.getInstance();
                            // The certificate is valid from now until 25 years ahead. Both
                            // calendars start from the same moment.
                            notAfter.add(Calendar.YEAR, 25);
                            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                            // Below API 23 the legacy KeyPairGeneratorSpec is used. From API 23
                            // on, createSpec builds a spec that also fixes the digest, block mode
                            // and padding.
                            AlgorithmParameterSpec spec = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                                    ? createLegacySpec(context, notBefore, notAfter)
                                    : createSpec(notBefore, notAfter);
                            keyPairGenerator.initialize(spec);
                            keyPairGenerator.generateKeyPair();
                        } finally {
                            setLocale(locale);
                        }
                    }
                    return;
                default:
                    this.primary = context;
                    this.secondary = null;
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword here only tells Java that the
            // constructor ends on this path.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Mode 7 is a use-case attach table for one camera. The LinkedHashMap keeps insertion order,
     * so the getters list use cases in the order they were added.
     */
    public Worker(String cameraId) {
        this.mode = 7;
        this.secondary = new LinkedHashMap();
        this.primary = cameraId;
    }

    /**
     * Mode 22 keeps the string and the log. The options argument is not stored.
     */
    public Worker(String str, AppLog log, SetupOptions options) {
        this.mode = 22;
        this.secondary = str;
        this.primary = log;
    }

    /**
     * Mode 15 holds the same LinkedHashSet in primary and hands it to the RealtimeHandler.
     * Listeners added through either reference are therefore seen by both, and flushPending checks
     * that set.
     */
    public Worker(AppHandle app, InstallationsApi installationsApi, ConfigFetcher fetcher, ConfigCache configCache, Context context, String namespace, ConfigMetadata metadata, ScheduledExecutorService scheduledExecutorService) {
        this.mode = 15;
        LinkedHashSet listeners = new LinkedHashSet();
        this.primary = listeners;
        this.secondary = new RealtimeHandler(app, installationsApi, fetcher, configCache, context, namespace, listeners, metadata, scheduledExecutorService);
    }

    public Worker(List list, FallbackRule fallbackRule) {
        this.mode = 16;
        // Needs at least one preferred quality or a fallback rule other than NONE. For example, an
        // empty list with NONE fails, while an empty list with any other rule passes.
        Checks.requireTrue("No preferred quality and fallback strategy.", !list.isEmpty() || fallbackRule != FallbackRule.NONE);
        // The list is copied and then wrapped, so later changes to the caller's list do not show
        // through.
        this.primary = Collections.unmodifiableList(new ArrayList(list));
        this.secondary = fallbackRule;
    }

    /**
     * Mode 12 holds a plain HashMap that is read through getUnmodifiableMap. Any other mode
     * becomes an observable value whose secondary maps each listener to its entry.
     */
    public Worker(int mode) {
        this.mode = mode;
        switch (mode) {
            case 12:
                this.primary = new HashMap();
                break;
            default:
                this.primary = new LiveValue();
                this.secondary = new HashMap();
                break;
        }
    }

    /**
     * Mode 8 attaches an emoji text watcher to the edit text and installs one shared editable
     * factory on it.
     */
    public Worker(AppEditText editText) {
        this.mode = 8;
        this.primary = editText;
        EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation under LOCK yields one shared factory even when several fields
        // are set up at once. The inner check stops a second thread from replacing an instance
        // that was already published.
        if (WatchingEditableFactory.instance == null) {
            Object lock = WatchingEditableFactory.LOCK;
            synchronized (lock) {
                if (WatchingEditableFactory.instance == null) {
                    WatchingEditableFactory watcherFactory = new WatchingEditableFactory();
                    try {
                        // The class is looked up without being initialized. If the lookup fails,
                        // the factory is still published with watcherClass left as it was.
                        WatchingEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatchingEditableFactory.class.getClassLoader());
                    } catch (Throwable throwable) {
                        // The watcher class is optional; go on without it.
                    }
                    WatchingEditableFactory.instance = watcherFactory;
                }
            }
        }
        // Runs after the shared instance exists, so every edit text set up here gets the same
        // factory.
        editText.setEditableFactory(WatchingEditableFactory.instance);
    }

    /**
     * Validating entry point for mode 16. Unlike the constructor, it rejects a null or empty list
     * outright and requires each entry to be in VideoQuality.ALL. So an empty list with a non-NONE
     * fallback passes the constructor but fails here.
     */
    public static Worker create(List list, FallbackRule fallbackRule) {
        Checks.requireNonNull("qualities cannot be null", list);
        Checks.requireTrue("qualities cannot be empty", !list.isEmpty());
        for (VideoQuality quality : (List<VideoQuality>) list) {
            boolean contains = VideoQuality.ALL.contains(quality);
            Checks.requireTrue("qualities contain invalid quality: " + quality, contains);
        }
        return new Worker(list, fallbackRule);
    }

    @Override
    public Object openWithMerge(Uri uri, SourceInputStream stream) throws IOException {
        // Mode 29: the parser in primary reads the response, then the list in secondary narrows
        // the resulting manifest through copyWith. A null or empty list returns the parsed
        // manifest unchanged.
        FilterableManifest parsedManifest = (FilterableManifest) ((ResponseParser) this.primary).openWithMerge(uri, stream);
        List list = (List) this.secondary;
        return (list == null || list.isEmpty()) ? parsedManifest : parsedManifest.copyWith(list);
    }

    @Override
    public void onSuccess(Object result) {
        // Each mode completes a different pending operation. Modes 2 and 3 need no action on
        // success.
        switch (this.mode) {
            case 0:
                // Mode 0: a trigger URI registered. Its source timestamp is persisted, the retry
                // delay resets to one second, and the next URI is started.
                TriggerRegistrar succeeded = (TriggerRegistrar) this.secondary;
                succeeded.verifyState();
                succeeded.registering = false;
                pushUriSources();
                succeeded.retryDelaySeconds = 1;
                succeeded.registerNext();
                return;
            case 1:
                // Mode 1 completes the completer with null. requireState fails if set reports
                // false.
                Checks.requireState(null, ((ResultCompleter) this.primary).set(null));
                return;
            case 2:
            case 3:
                return;
            case 4:
                // Mode 4: a submitted capture request is marked finished.
                RequestTask requestTask = (RequestTask) this.secondary;
                requestTask.request.finish();
                return;
            case 5:
                // Mode 5: the result list is copied before completing, so the completed value does
                // not follow later changes to the source list. The scheduled future in secondary
                // is then cancelled with interruption.
                List list = (List) result;
                ArrayList copy = new ArrayList(list);
                ResultCompleter completer = (ResultCompleter) this.primary;
                completer.set(copy);
                ScheduledFuture scheduledFuture = (ScheduledFuture) this.secondary;
                scheduledFuture.cancel(true);
                return;
            case 17:
                // Mode 17: the video encoder reports that it can be released. A null handle skips
                // all the work below.
                EncoderHandle encoderHandle = (EncoderHandle) result;
                AppLog.debug("Recorder", "VideoEncoder can be released: " + encoderHandle);
                if (encoderHandle != null) {
                    RecordingController controller = (RecordingController) this.secondary;
                    Future future = controller.releaseFuture;
                    // The encoder is released here only if the pending release future could still
                    // be cancelled and the ready handle is the current video encoder.
                    if (future != null && future.cancel(false)) {
                        EncoderImpl videoEncoder = controller.videoEncoder;
                        if (videoEncoder != null && videoEncoder == encoderHandle) {
                            RecordingController.releaseEncoder(videoEncoder);
                        }
                    }
                    // The pending output config is applied, then audio and state are refreshed in
                    // that order.
                    controller.outputConfig = (OutputConfig) this.primary;
                    controller.updateAudio(null);
                    controller.updateState(false);
                }
                return;
            case 20:
                // Mode 20: a fresh encoder input buffer arrived to be filled with audio.
                InputBuffer inputBuffer = (InputBuffer) result;
                AudioCapture audioCapture = (AudioCapture) this.secondary;
                // A buffer that arrives after capture stopped, or after the provider was replaced,
                // is cancelled instead of filled, so stale requests never feed the current
                // provider.
                if (!audioCapture.started || audioCapture.bufferProvider != (BufferProvider) this.primary) {
                    inputBuffer.cancel();
                } else {
                    SilentStream silentStream = audioCapture.silentStream;
                    // The silent stream is the default source and stays in use while a device
                    // restart is pending.
                    AudioStream stream = silentStream;
                    DeviceStream deviceStream = audioCapture.deviceStream;
                    if (audioCapture.retrying) {
                        Checks.requireState(null, audioCapture.retryStartNanos > 0);
                        // A device restart is tried at most once per retryIntervalNanos. On
                        // failure the retry clock restarts at now, so with an interval of
                        // 1,000,000,000 ns the next attempt waits another full second.
                        if (System.nanoTime() - audioCapture.retryStartNanos >= audioCapture.retryIntervalNanos) {
                            Checks.requireState(null, audioCapture.retrying);
                            try {
                                deviceStream.start();
                                AppLog.debug("AudioSource", "Retry start AudioStream succeed");
                                silentStream.start();
                                // After a successful restart the silent stream's active flag is
                                // cleared and retrying ends, so the read below switches to the
                                // device stream.
                                silentStream.active.set(false);
                                audioCapture.retrying = false;
                            } catch (StreamException e) {
                                AppLog.warnError("AudioSource", "Retry start AudioStream failed", e);
                                audioCapture.retryStartNanos = System.nanoTime();
                            }
                        }
                    }
                    // Read from the device unless a retry is still pending; then the silent stream fills in.
                    if (!audioCapture.retrying) {
                        stream = deviceStream;
                    }
                    // Filling a buffer that was already submitted or cancelled is a state error.
                    if (inputBuffer.closed.get()) {
                        throw new IllegalStateException("The buffer is submitted or canceled.");
                    }
                    ByteBuffer data = inputBuffer.data;
                    ReadResult readResult = stream.read(data);
                    int size = readResult.size;
                    // A read of zero or fewer bytes cancels the buffer instead of submitting it. A
                    // warning is logged in that case.
                    if (size > 0) {
                        if (audioCapture.muted) {
                            // When muted, the bytes just read are overwritten with zeros. The zero
                            // array grows only when a read is longer than it, and is reused
                            // otherwise.
                            if (audioCapture.zeroBytes == null || audioCapture.zeroBytes.length < size) {
                                audioCapture.zeroBytes = new byte[size];
                            }
                            int position = data.position();
                            data.put(audioCapture.zeroBytes, 0, size);
                            ((Buffer) data).limit(data.position()).position(position);
                        }
                        SerialExecutor executor = audioCapture.callbackExecutor;
                        long timestampNanos = readResult.timestampNanos;
                        // Amplitude updates are throttled. They run only when a callback executor
                        // exists and the timestamp has moved at least 200 nanoseconds since the
                        // last update.
                        if (executor != null && timestampNanos - audioCapture.lastAmplitudeNanos >= 200) {
                            audioCapture.lastAmplitudeNanos = timestampNanos;
                            Holder listener = audioCapture.callback;
                            // Amplitude is measured only for encoding 2, and the data is read here
                            // as 16-bit samples.
                            if (audioCapture.encoding == 2) {
                                // The short view spans position to limit and keeps its own
                                // position, so scanning it leaves data's position where it was.
                                ShortBuffer shortBuffer = data.asShortBuffer();
                                double maxAmplitude = 0.0d;
                                while (shortBuffer.hasRemaining()) {
                                    maxAmplitude = Math.max(maxAmplitude, Math.abs(shortBuffer.get()));
                                }
                                // The peak absolute sample is divided by 32767 to give a level of
                                // about 0 to 1. For example, a peak of 16384 gives about 0.5.
                                audioCapture.amplitude = maxAmplitude / 32767.0d;
                                if (listener != null) {
                                    executor.execute(new ActionRunnable(audioCapture, 9, listener));
                                }
                            }
                        }
                        ((Buffer) data).limit(data.position() + size);
                        // The presentation time is the read timestamp in microseconds; for
                        // example, 1,500,000 ns becomes 1500 µs. A negative value fails
                        // requireArgument.
                        long timeStamp = TimeUnit.NANOSECONDS.toMicros(timestampNanos);
                        if (inputBuffer.closed.get()) {
                            throw new IllegalStateException("The buffer is submitted or canceled.");
                        }
                        Checks.requireArgument(timeStamp >= 0);
                        inputBuffer.presentationTimeUs = timeStamp;
                        inputBuffer.submit();
                    } else {
                        AppLog.warn("AudioSource", "Unable to read data from AudioStream.");
                        inputBuffer.cancel();
                    }
                    // The next buffer is requested after either outcome, so the read loop keeps
                    // running.
                    audioCapture.requestNextBuffer();
                }
                return;
            default:
                // Remaining modes: a buffer future finished, so its handle is dropped from the
                // encoder's pending set. The failure path does the same.
                BufferTask bufferTask = (BufferTask) this.secondary;
                bufferTask.encoder.pendingBuffers.remove((BufferHandle) this.primary);
                return;
        }
    }

    @Override
    public void onFailure(Throwable th) {
        switch (this.mode) {
            case 0:
                TriggerRegistrar registrar = (TriggerRegistrar) this.secondary;
                registrar.verifyState();
                registrar.registering = false;
                MeasurementHost host = registrar.host;
                // 1: retry later, 2: drop the URI, 3: keep the URI without retrying now.
                int outcome = 2;
                // Without the classification flag, or with a null message, outcome stays 2 and the
                // backoff path below runs.
                if (host.config.isEnabled(null, Flags.CLASSIFY_TRIGGER_ERRORS)) {
                    String message = th.getMessage();
                    registrar.backgroundRestricted = false;
                    if (message != null) {
                        // IllegalStateException, messages about garbage collection and
                        // ServiceUnavailableException give outcome 1. A message containing
                        // Background also sets backgroundRestricted.
                        if ((th instanceof IllegalStateException) || message.contains("garbage collected") || th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                            if (message.contains("Background")) {
                                registrar.backgroundRestricted = true;
                            }
                            outcome = 1;
                        } else if (th instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                            outcome = 3;
                        }
                    }
                }
                TriggerUri triggerUri = (TriggerUri) this.primary;
                // step is outcome minus one. Step 0 re-queues the URI with the delay reset and no
                // timer. Step 1 re-queues it with backoff. Step 2 logs it as dropped, persists its
                // timestamp and starts the next URI.
                int step = outcome - 1;
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            EventLogger errorLogger = registrar.log();
                            errorLogger.errors.logPair(EventLogger.wrap(host.getIdentity().getAppId()), th, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                            pushUriSources();
                            registrar.retryDelaySeconds = 1;
                            registrar.registerNext();
                            return;
                        }
                        return;
                    }
                    // The URI goes back on the pending list first, so it stays queued even when
                    // the delay cap below stops scheduling.
                    registrar.getPendingUris().add(triggerUri);
                    // The delay doubles on each failure: 1, 2, 4, 8 seconds. Once it exceeds
                    // MAX_TRIGGER_RETRY_DELAY, it resets to 1 and no timer is set, leaving the URI
                    // pending.
                    if (registrar.retryDelaySeconds > ((Integer) Flags.MAX_TRIGGER_RETRY_DELAY.get(null)).intValue()) {
                        registrar.retryDelaySeconds = 1;
                        EventLogger retryLogger = registrar.log();
                        retryLogger.warnings.logPair(EventLogger.wrap(host.getIdentity().getAppId()), EventLogger.wrap(th.toString()), "registerTriggerAsync failed. May try later. App ID, throwable");
                        return;
                    }
                    EventLogger delayLogger = registrar.log();
                    delayLogger.warnings.logTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", EventLogger.wrap(host.getIdentity().getAppId()), EventLogger.wrap(String.valueOf(registrar.retryDelaySeconds)), EventLogger.wrap(th.toString()));
                    int delaySeconds = registrar.retryDelaySeconds;
                    // The retry task is created once and reused for later schedules.
                    if (registrar.retryTask == null) {
                        registrar.retryTask = new DelayedTask(registrar, host, 1);
                    }
                    // Seconds become milliseconds. The long literal keeps the product in long
                    // arithmetic.
                    registrar.retryTask.schedule(delaySeconds * 1000L);
                    registrar.retryDelaySeconds <<= 1;
                    return;
                }
                EventLogger retriableLogger = registrar.log();
                retriableLogger.warnings.logPair(EventLogger.wrap(host.getIdentity().getAppId()), EventLogger.wrap(th.toString()), "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
                registrar.retryDelaySeconds = 1;
                registrar.getPendingUris().add(triggerUri);
                return;
            case 1:
                // Mode 1: a cancellation cancels the pending future. Any other failure still
                // completes the completer with null, so callers see completion rather than the
                // error.
                if (th instanceof CancellationError) {
                    Checks.requireState(null, ((PendingFuture) this.secondary).cancel(false));
                } else {
                    Checks.requireState(null, ((ResultCompleter) this.primary).set(null));
                }
                return;
            case 2:
                // Mode 2 clears the queue's current task only if it is the task that failed, so a
                // newer task is left in place.
                Threads.checkMainThread();
                RequestQueue requestQueue = (RequestQueue) this.secondary;
                CaptureTask currentTask = (CaptureTask) requestQueue.currentTask;
                CaptureTask finishedTask = (CaptureTask) this.primary;
                if (finishedTask == currentTask) {
                    requestQueue.currentTask = null;
                    return;
                }
                return;
            case 3:
                // Mode 3 clears the holder's pending task only if it is the task that failed. This
                // must run on the main thread.
                Threads.checkMainThread();
                Holder measurementHolder = (Holder) this.secondary;
                CaptureTask pendingTask = (CaptureTask) measurementHolder.pendingTask;
                CaptureTask failedTask = (CaptureTask) this.primary;
                if (failedTask == pendingTask) {
                    measurementHolder.pendingTask = null;
                    return;
                }
                return;
            case 4:
                // Mode 4 reports nothing for an aborted capture. Otherwise a non-CaptureFailure is
                // wrapped, so the error consumer always receives a CaptureFailure, and then the
                // request finishes.
                if (!((CaptureState) ((ValueHolder) this.primary).value).aborted) {
                    boolean isCaptureFailure = th instanceof CaptureFailure;
                    RequestTask requestTask = (RequestTask) this.secondary;
                    if (isCaptureFailure) {
                        CaptureHooks captureHooks = requestTask.callbacks;
                        CaptureFailure failure = (CaptureFailure) th;
                        Threads.checkMainThread();
                        ((CaptureRequest) captureHooks.target).errorConsumer.accept(failure);
                    } else {
                        CaptureHooks fallbackHooks = requestTask.callbacks;
                        CaptureFailure submitFailure = new CaptureFailure("Failed to submit capture request", th);
                        Threads.checkMainThread();
                        ((CaptureRequest) fallbackHooks.target).errorConsumer.accept(submitFailure);
                    }
                    requestTask.request.finish();
                    return;
                }
                return;
            case 5:
                // Mode 5: on failure the completer gets an empty unmodifiable list rather than an
                // error, and the scheduled future is cancelled with interruption.
                List<Object> emptyList = Collections.EMPTY_LIST;
                List unmodifiable = Collections.unmodifiableList(emptyList);
                ResultCompleter completer = (ResultCompleter) this.primary;
                completer.set(unmodifiable);
                ScheduledFuture scheduledFuture = (ScheduledFuture) this.secondary;
                scheduledFuture.cancel(true);
                return;
            case 17:
                // Mode 17 only logs the failure.
                AppLog.debug("Recorder", "Error in ReadyToReleaseFuture: " + th);
                return;
            case 20:
                AudioCapture audioCapture = (AudioCapture) this.secondary;
                // Mode 20 ignores failures from a provider that is no longer the current one.
                if (audioCapture.bufferProvider != (BufferProvider) this.primary) {
                    return;
                }
                AppLog.debug("AudioSource", "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state.");
                // An IllegalStateException is not reported. Other errors go to the callback on its
                // executor, but only when both the executor and the callback are set.
                if (!(th instanceof IllegalStateException)) {
                    SerialExecutor callbackExecutor = audioCapture.callbackExecutor;
                    Holder callback = audioCapture.callback;
                    if (callbackExecutor != null && callback != null) {
                        callbackExecutor.execute(new ActionRunnable(callback, 6, th));
                        return;
                    }
                    return;
                }
                return;
            default:
                // The handle is removed before reporting. Codec exceptions are reported with code
                // 1 and any other throwable with code 0.
                BufferTask bufferTask = (BufferTask) this.secondary;
                bufferTask.encoder.pendingBuffers.remove((BufferHandle) this.primary);
                if (th instanceof MediaCodec.CodecException) {
                    MediaCodec.CodecException codecException = (MediaCodec.CodecException) th;
                    EncoderImpl codecEncoder = bufferTask.encoder;
                    codecEncoder.reportError(1, codecException.getMessage(), codecException);
                    return;
                }
                EncoderImpl failedEncoder = bufferTask.encoder;
                failedEncoder.reportError(0, th.getMessage(), th);
                return;
        }
    }

    /**
     * Drops both slot references. Methods that dereference a slot afterwards throw
     * NullPointerException.
     */
    public void clearFields() {
        this.primary = null;
        this.secondary = null;
    }

    @Override
    public Object get() {
        // Mode 11 builds a context factory from the held context and the cached backend config.
        // Every other mode builds a SQL event store with fresh wall and monotonic clocks, the
        // default store config, the cached schema helper and the lazy value.
        switch (this.mode) {
            case 11:
                Context context = (Context) ((ValueHolder) this.primary).value;
                Object backendConfig = ((CachedProvider) this.secondary).get();
                return new ContextFactory(context, (BackendConfig) backendConfig);
            default:
                WallTimeClock wallClock = new WallTimeClock();
                MonotonicClock monotonicClock = new MonotonicClock();
                StoreConfig storeConfig = StoreConfig.DEFAULT;
                Object schemaHelper = ((CachedProvider) this.primary).get();
                return new SqlEventStore(wallClock, monotonicClock, storeConfig, (SchemaHelper) schemaHelper, (LazyValue) this.secondary);
        }
    }

    @Override
    public void onRemoved(PendingTask task) {
        // Removes the completion source from the holder's source map when its task is removed.
        Holder sources = (Holder) this.secondary;
        ((Map) sources.sources).remove((CompletionSource) this.primary);
    }

    /**
     * Mode 7: adds the session config of every attached use case to one builder in insertion
     * order, and logs their names with the camera id.
     */
    public SessionConfigBuilder getAttachedUseCases() {
        SessionConfigBuilder builder = new SessionConfigBuilder();
        ArrayList useCaseNames = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            UseCaseState value = (UseCaseState) entry.getValue();
            if (value.attached) {
                builder.add(value.sessionConfig);
                useCaseNames.add((String) entry.getKey());
            }
        }
        AppLog.debug("UseCaseAttachState", "All use case: " + useCaseNames + " for camera: " + ((String) this.primary));
        return builder;
    }

    /**
     * Selects entries by their attached flag and returns a read-only collection of their session
     * configs, in insertion order.
     */
    public Collection getActiveUseCases() {
        ArrayList sessionConfigs = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            if (((UseCaseState) entry.getValue()).attached) {
                sessionConfigs.add(((UseCaseState) entry.getValue()).sessionConfig);
            }
        }
        return Collections.unmodifiableCollection(sessionConfigs);
    }

    /**
     * Same selection by attached flag, but collects each use case's settings instead of its
     * session config.
     */
    public Collection getActiveUseCaseConfigs() {
        ArrayList configs = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            if (((UseCaseState) entry.getValue()).attached) {
                configs.add(((UseCaseState) entry.getValue()).settings);
            }
        }
        return Collections.unmodifiableCollection(configs);
    }

    /**
     * Legacy key spec: the alias and the certificate subject CN both come from the alias in
     * primary, the serial number is 1, and validity follows the given calendars.
     */
    public KeyPairGeneratorSpec createLegacySpec(Context context, Calendar notBefore, Calendar notAfter) {
        return new KeyPairGeneratorSpec.Builder(context).setAlias((String) this.primary).setSubject(new X500Principal("CN=" + (String) this.primary)).setSerialNumber(BigInteger.valueOf(1L)).setStartDate(notBefore.getTime()).setEndDate(notAfter.getTime()).build();
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 16:
                // Mode 16 prints the preferred qualities and the fallback rule. Other modes use
                // Object.toString.
                return "QualitySelector{preferredQualities=" + ((List) this.primary) + ", fallbackStrategy=" + ((FallbackRule) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    // No extra parameters; the cipher uses its defaults.
    public AlgorithmParameterSpec getParameterSpec() {
        return null;
    }

    @Override
    public ResponseParser withSource(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousPlaylist) {
        return new Worker(new PlaylistParser(multivariantPlaylist, previousPlaylist), (List) this.secondary, 29, false);
    }

    @Override
    public ResponseParser copy() {
        // Copies the default parser factory held in primary and keeps the same filter list
        // reference.
        return new Worker(((DefaultParserFactory) this.primary).copy(), (List) this.secondary, 29, false);
    }

    /**
     * Builds one assignment per rollout entry. The value is looked up first in the config cached
     * in primary, then in the one cached in secondary, and otherwise becomes the empty string. Any
     * JSON error aborts the whole parse with ConfigParseException.
     */
    public RolloutsSnapshot parseRollouts(FetchedConfig fetchedConfig) throws ConfigParseException {
        JSONArray rollouts = fetchedConfig.rolloutsMetadata;
        long templateVersion = fetchedConfig.templateVersion;
        HashSet assignments = new HashSet();
        for (int i = 0; i < rollouts.length(); i++) {
            try {
                JSONObject rollout = rollouts.getJSONObject(i);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray parameterKeys = rollout.getJSONArray("affectedParameterKeys");
                // Only the first affected key is used. Extra keys just log a warning.
                if (parameterKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", rolloutId, parameterKeys));
                }
                // An empty key array yields the empty string as the key.
                String parameterKey = parameterKeys.optString(0, "");
                String fallbackValue = null;

                // The cache is read again for every rollout, so each entry sees the currently
                // cached config.
                FetchedConfig activeConfig = ((ConfigCache) this.primary).getCached();
                String parameterValue;
                if (activeConfig != null) {
                    try {
                        // getString throws when the key is absent. That is caught here and treated
                        // as no value, so the defaults are consulted.
                        parameterValue = activeConfig.configs.getString(parameterKey);
                    } catch (JSONException e) {
                        parameterValue = null;
                    }
                } else {
                    parameterValue = null;
                }
                if (parameterValue == null) {
                    FetchedConfig defaultsConfig = ((ConfigCache) this.secondary).getCached();
                    if (defaultsConfig != null) {
                        try {
                            fallbackValue = defaultsConfig.configs.getString(parameterKey);
                        } catch (JSONException e) {
                        }
                    }

                    if (fallbackValue != null) {
                        parameterValue = fallbackValue;
                    } else {
                        // With neither config holding the key, the value is the empty string. For
                        // example, a key missing from both gives "".
                        parameterValue = "";
                    }
                }

                AssignmentBuilder builder = new AssignmentBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                // A missing variantId makes getString throw JSONException, which is rethrown below
                // as ConfigParseException.
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = parameterKey;
                builder.parameterValue = parameterValue;
                builder.templateVersion = templateVersion;
                builder.setBits |= 1;
                assignments.add(builder.build());
            } catch (JSONException e) {
                throw new ConfigParseException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new RolloutsSnapshot(assignments);
    }

    /**
     * Mode 15 restarts the realtime handler at once, but only when at least one listener is
     * registered. Locking this instance orders the check with other code that synchronizes on it.
     */
    public void flushPending() {
        synchronized (this) {
            if (!((LinkedHashSet) this.primary).isEmpty()) {
                ((RealtimeHandler) this.secondary).startWithDelay(0L);
            }
        }
    }

    /**
     * Mode 12: the read-only copy is built once and cached in secondary. Changes to the map in
     * primary after the first call are not reflected.
     */
    public Map getUnmodifiableMap() {
        synchronized (this) {
            if (((Map) this.secondary) == null) {
                this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
            }
            return (Map) this.secondary;
        }
    }

    /**
     * Mode 28: loads the key stored under the alias and uses it to unwrap the given bytes. A
     * missing key or a non-private key raises a plain Exception.
     */
    public Key unwrapKey(byte[] wrappedKey) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        String alias = (String) this.primary;
        Key key = keyStore.getKey(alias, null);
        if (key == null) {
            throw new Exception("No key found under alias: " + alias);
        }
        if (!(key instanceof PrivateKey)) {
            throw new Exception("Not an instance of a PrivateKey");
        }
        PrivateKey privateKey = (PrivateKey) key;
        Cipher cipher = getCipher();
        // The wrapped bytes must unwrap to an AES key under the alias's RSA private key.
        cipher.init(Cipher.UNWRAP_MODE, privateKey, getParameterSpec());
        return cipher.unwrap(wrappedKey, "AES", Cipher.SECRET_KEY);
    }

    /**
     * Mode 27 looks up a string resource by name in the captured package. getIdentifier returns 0
     * when no such resource exists, and that maps to null.
     */
    public String getStringResource(String name) {
        String packageName = (String) this.secondary;
        Resources resources = (Resources) this.primary;
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Newer key spec: subject CN of the alias, SHA-256 digest, ECB block mode, PKCS#1 padding,
     * serial number 1 and the given validity. ApiLevels.init runs first.
     */
    public AlgorithmParameterSpec createSpec(Calendar notBefore, Calendar notAfter) {
        ApiLevels.init();
        return KeySpecs.newBuilder((String) this.primary).setCertificateSubject(new X500Principal("CN=" + (String) this.primary)).setDigests("SHA-256").setBlockModes("ECB").setEncryptionPaddings("PKCS1Padding").setCertificateSerialNumber(BigInteger.valueOf(1L)).setCertificateNotBefore(notBefore.getTime()).setCertificateNotAfter(notAfter.getTime()).build();
    }

    public Cipher getCipher() throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
        // Both API levels use RSA/ECB/PKCS1Padding, matching the padding set in createSpec. Only
        // the provider depends on the level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        }
        return Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround");
    }

    public String getKeyAlias() {
        // The alias is the package name plus a fixed suffix, so each package gets its own key
        // entry.
        return ((Context) this.secondary).getPackageName() + ".FlutterSecureStoragePluginKey";
    }

    /**
     * Returns false for an unknown id instead of throwing; otherwise returns the stored attached
     * flag.
     */
    public boolean isUseCaseActive(String useCaseId) {
        LinkedHashMap useCases = (LinkedHashMap) this.secondary;
        if (!useCases.containsKey(useCaseId)) {
            return false;
        }
        return ((UseCaseState) useCases.get(useCaseId)).attached;
    }

    /**
     * Changes the JVM-wide default locale and the locale in the context's resource configuration.
     */
    public void setLocale(Locale locale) {
        Locale.setDefault(locale);
        Context context = (Context) this.secondary;
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.createConfigurationContext(configuration);
    }

    @Override
    public ResultFuture toFuture() {
        // Wraps a resolver task over this observable value in a future.
        return FutureAdapter.getFuture(new ResolverTask(this, 4));
    }

    @Override
    public void addListener(Executor executor, Listener listener) {
        // Locking the map orders this with removeListener. Re-adding a listener deactivates its
        // previous entry and replaces it, and the main-thread notify task receives both entries.
        synchronized (((HashMap) this.secondary)) {
            ListenerEntry previousEntry = (ListenerEntry) ((HashMap) this.secondary).get(listener);
            if (previousEntry != null) {
                previousEntry.active.set(false);
            }
            ListenerEntry newEntry = new ListenerEntry((SerialExecutor) executor, (StateObserver) listener);
            ((HashMap) this.secondary).put(listener, newEntry);
            MainThreadExecutor.instance().execute(new NotifyTask(this, previousEntry, newEntry, 1));
        }
    }

    @Override
    public void removeListener(Listener listener) {
        // A removed entry has its active flag cleared under the lock before its cleanup task is
        // posted to the main thread. An unknown listener does nothing.
        synchronized (((HashMap) this.secondary)) {
            ListenerEntry entry = (ListenerEntry) ((HashMap) this.secondary).remove(listener);
            if (entry != null) {
                entry.active.set(false);
                MainThreadExecutor.instance().execute(new app.dispatch.TaskRunnable(this, 14, entry));
            }
        }
    }

    /**
     * Replaces the session config and settings for a known key while keeping its attached and
     * active flags. Unknown keys are ignored. Putting an existing key back keeps its place in the
     * LinkedHashMap order.
     */
    public void replaceEntry(String key, CaptureSessionConfig sessionConfig, UseCaseSettings settings) {
        LinkedHashMap map = (LinkedHashMap) this.secondary;
        if (!map.containsKey(key)) {
            return;
        }
        UseCaseState state = new UseCaseState(sessionConfig, settings);
        UseCaseState oldState = (UseCaseState) map.get(key);
        state.attached = oldState.attached;
        state.active = oldState.active;
        map.put(key, state);
    }

    public void postUpdate(UpdateEvent event) {
        // Takes the event's monitor once before handing it to the handler.
        synchronized (event) {
        }
        // Nothing is posted when no handler is set.
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new ActionRunnable(this, 4, event));
        }
    }

    /**
     * Records the URI's source timestamp, then rewrites the whole sparse array as parallel int and
     * long arrays in one bundle. keyAt runs in ascending key order, so {3:100, 7:250} becomes
     * sources [3,7] and timestamps [100,250].
     */
    public void pushUriSources() {
        ScopedComponent component = (TriggerRegistrar) this.secondary;
        SparseArray uriSources = component.getPrefs().getUriSources();
        TriggerUri triggerUri = (TriggerUri) this.primary;
        uriSources.put(triggerUri.sourceId, triggerUri.timestamp);
        PrefsStore prefs = component.getPrefs();
        int[] sources = new int[uriSources.size()];
        long[] timestamps = new long[uriSources.size()];
        for (int i = 0; i < uriSources.size(); i++) {
            sources[i] = uriSources.keyAt(i);
            timestamps[i] = ((Long) uriSources.valueAt(i)).longValue();
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", timestamps);
        prefs.uriSourcesPref.store(bundle);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged even
        // when it is a checked exception.
        throw (T) thrown;
    }
}
