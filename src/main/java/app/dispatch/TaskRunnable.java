/*
 * Runs one of many small actions, chosen by an integer kind, against a target and payload that
 * each branch casts to the types it needs. Several kinds chain into each other: kind 4 processes a
 * captured image and posts kind 5, 6 or 7 to the main thread, and those post the final delivery
 * (an ImageDelivery, kind 10 or kind 9) to the request's app executor. Kinds 22 and 24 set up
 * output and input surfaces on a SurfaceProcessor, and kind 25 reports an output closing. Kind 27
 * applies player updates only once every pending operation has been acknowledged, and kind 28
 * delivers a player message unless it was cancelled.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.os.Process;
import android.os.WorkSource;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import app.core.Worker;
import camera.Action;
import camera.ConsumedItem;
import camera.DeferrableSurface;
import camera.ItemConsumer;
import camera.ObservedResult;
import camera.OtherConsumedItem;
import camera.Request;
import camera.RequestOwner;
import camera.RequestRunner;
import camera.StateValue;
import camera.ValueSource;
import cameraplugin.Camera;
import cameraplugin.HostActivity;
import cameraplugin.LocationForwarder;
import cameraplugin.LocationStep;
import cameraplugin.PictureCallback;
import checks.Assertions;
import checks.Checks;
import common.ListenerEntry;
import completion.ResultCompleter;
import coroutines.Continuation;
import coroutines.NotResumed;
import executors.MainThreadExecutor;
import executors.SerialExecutor;
import exif.ExifData;
import imagecapture.CaptureCallback;
import imagecapture.CapturePipeline;
import imagecapture.CapturedImage;
import imagecapture.ImageCaptureException;
import imagecapture.ImageDelivery;
import imagecapture.PictureRequest;
import imagecapture.ProcessingInput;
import imagecapture.ProcessingNode;
import imagecapture.ProcessingRequest;
import imagecapture.SavedPicture;
import lifecycle.LiveValue;
import listenable.ResultFuture;
import location.ApiCall;
import location.CurrentLocationBody;
import location.CurrentLocationRequest;
import location.Feature;
import location.LocationClient;
import location.Priority;
import logging.AppLog;
import measurement.Holder;
import messenger.MessageChannel;
import messenger.MessageCodec;
import messenger.Messenger;
import messenger.Registrar;
import messenger.ReplyForwarder;
import perf.ApplicationState;
import perf.PreferencesCache;
import perf.TraceMetric;
import perf.TraceMetricBuilder;
import player.IntReceiver;
import player.IntValue;
import player.InternalPlayer;
import player.MediaPeriodId;
import player.Period;
import player.PlaybackException;
import player.PlaybackInfo;
import player.PlaybackInfoUpdate;
import player.Player;
import player.PlayerMessage;
import player.PlaylistTimeline;
import player.Timeline;
import playtasks.CancellationToken;
import playtasks.CompletionForwarder;
import playtasks.Task;
import playtasks.TaskCompletionSource;
import playtasks.TaskExecutors;
import plugin.Entry;
import plugin.EntryHandler;
import surfaceprocessor.HandlerExecutor;
import surfaceprocessor.InputReleaseListener;
import surfaceprocessor.OutputCloseEvent;
import surfaceprocessor.OutputCloseListener;
import surfaceprocessor.PendingRequest;
import surfaceprocessor.Renderer;
import surfaceprocessor.SurfaceOutput;
import surfaceprocessor.SurfaceProcessor;
import threads.Threads;
import webviewplugin.ChannelApi;
import webviewplugin.JavaScriptChannel;
import webviewplugin.ReplyCallback;

public final class TaskRunnable implements Runnable
{

	/**
	 * Selects the branch of run(): 0 through 28 have their own case, and any other value takes the
	 * default branch, which expects target to be a RequestOwner.
	 */
	public final int kind;
	/**
	 * Target and payload are untyped, so a pair that doesn't match the kind fails with
	 * ClassCastException only when run() executes, not when the task is built.
	 */
	public final Object target;
	public final Object payload;

	/**
	 * Arguments come in the order target, kind, payload, which differs from the field order; for
	 * example, kind 4 builds new TaskRunnable(request, 5, image) with the request as target.
	 */
	public TaskRunnable(Object target, int kind, Object payload)
	{
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * Work for kind 22. It attaches the processor's close listener and GL executor to the output,
	 * then records the output's surface in both the renderer's map and the processor's map.
	 */
	private void registerSurface() {
		SurfaceProcessor processor = (SurfaceProcessor) target;
		SurfaceOutput output = (SurfaceOutput) payload;
		HandlerExecutor executor = processor.glExecutor;
		OutputCloseListener listener = new OutputCloseListener(processor, 2, output);
		boolean closeRequested;
		// Setting the executor and listener and reading closeRequested under one lock means a close
		// requested before registration is still seen; requestClose() then runs outside the lock.
		synchronized (output.lock) {
			output.closeExecutor = executor;
			output.closeListener = listener;
			closeRequested = output.closeRequested;
		}
		if (closeRequested) {
			output.requestClose();
		}
		Surface surface = output.surface;
		Renderer renderer = processor.renderer;
		// The renderer must pass its initialization and GL-thread checks before its surface map is
		// read or changed.
		renderer.checkInitialized(true);
		renderer.checkGlThread();
		HashMap surfaces = renderer.outputSurfaces;
		// A surface already in the map keeps its existing entry, so registering the same surface
		// again does not reset it to NO_OUTPUT_SURFACE.
		if (!surfaces.containsKey(surface)) {
			surfaces.put(surface, Renderer.NO_OUTPUT_SURFACE);
		}
		processor.outputSurfaces.put(output, surface);
	}

	/**
	 * Work for kind 28. The target is only null-checked; the message carries its own handler
	 * target, type and payload.
	 */
	private void deliverMessage() {
		PlayerMessage message = (PlayerMessage) payload;
		Objects.requireNonNull((InternalPlayer) target);
		try {
		    // A message cancelled before delivery is dropped; the lock waits out a cancel in progress.
		    synchronized (message) {
		        if (message.cancelled) {
		            return;
		        }
		    }
		    try {
		        // The finally block marks the message processed whether handleMessage returns or
		        // throws.
		        message.target.handleMessage(message.type, message.payload);
		    } finally {
		        message.markAsProcessed(true);
		    }
		} catch (PlaybackException e) {
			AppLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
		    throw new RuntimeException(e);
		}
	}

	@Override
	public void run()
	{
		// Every branch returns directly after its work, so there is no fall-through between kinds.
		switch (kind) {
			// Kind 0 null-checks the item and hands it to the consumer held in payload.
			case 0: {
		final ConsumedItem item = (ConsumedItem) target;
		
		Objects.requireNonNull(item);
		((ItemConsumer) payload).accept(item);
		return;
			}

			// Kind 1 runs the target action and then the optional second action; a null target
			// throws, and an exception from the first action means the second never runs.
			case 1: {
		((Action) target).run();
		Action second = (Action) payload;
		
		if (second != null) {
		    second.run();
		}
		return;
			}

			// Kind 2 is kind 0 for the other item type.
			case 2: {
		final OtherConsumedItem item = (OtherConsumedItem) target;
		
		Objects.requireNonNull(item);
		((ItemConsumer) payload).accept(item);
		return;
			}

			// Kind 3 passes the surface request to the provider.
			case 3:
		((SurfaceProvider) target).provideSurface((SurfaceRequest) payload);
		return;

			// Kind 4 runs the processing on the calling thread and posts only the outcome to the
			// main thread.
			case 4: {
		final ProcessingNode node = (ProcessingNode) target;
		final ProcessingInput input = (ProcessingInput) payload;
		
		final ProcessingRequest request = input.request;
		
		final CapturedImage image;
		final SavedPicture fileResults;
		try {
		    // With no output file, the result goes to kind 5; otherwise it goes to kind 6. Any
		    // failure is wrapped in ImageCaptureException and posted as kind 7, so the request
		    // always receives exactly one follow-up.
		    if (request.outputFile == null) {
		        image = node.processInMemory(input);
		        MainThreadExecutor.instance().execute(new TaskRunnable(request, 5, image));
		    } else {
		        fileResults = node.saveToFile(input);
		        MainThreadExecutor.instance().execute(new TaskRunnable(request, 6, fileResults));
		    }
		    return;
		} catch (ImageCaptureException e) {
		    MainThreadExecutor.instance().execute(new TaskRunnable(request, 7, e));
		    return;
		} catch (OutOfMemoryError e) {
			final ImageCaptureException failure = new ImageCaptureException("Processing failed due to low memory.", e);
			MainThreadExecutor.instance().execute(new TaskRunnable(request, 7, failure));
			return;
		} catch (RuntimeException e) {
			final ImageCaptureException failure = new ImageCaptureException("Processing failed.", e);
			MainThreadExecutor.instance().execute(new TaskRunnable(request, 7, failure));
			return;
		}
			}

			// Kind 5 finishes an in-memory capture on the main thread and hands the image to the
			// app executor through an ImageDelivery.
			case 5: {
		final CaptureCallback callback = ((ProcessingRequest) target).callback;
		final CapturedImage image = (CapturedImage) payload;
		
		Threads.checkMainThread();
		// Once done is set the callback ignores further results, so a late success or failure after
		// completion is dropped.
		if (!callback.done) {
		    // requireState fails if the capture future has not completed yet, so a final result
		    // cannot overtake the captured-image step.
		    Checks.requireState("onImageCaptured() must be called before onFinalResult()", callback.capture.future.isDone());
		    callback.markDone();
		    PictureRequest pictureRequest = callback.pictureRequest;
		    ImageDelivery task = new ImageDelivery(pictureRequest, image);
		    pictureRequest.appExecutor.execute(task);
		}
		return;
			}

			// Kind 6 mirrors kind 5 for a saved file, but the delivery runs as kind 10.
			case 6: {
		final CaptureCallback callback = ((ProcessingRequest) target).callback;
		final SavedPicture fileResults = (SavedPicture) payload;
		
		Threads.checkMainThread();
		if (!callback.done) {
			Checks.requireState("onImageCaptured() must be called before onFinalResult()", callback.capture.future.isDone());
			callback.markDone();
			PictureRequest pictureRequest = callback.pictureRequest;
			TaskRunnable task = new TaskRunnable(pictureRequest, 10, fileResults);
			pictureRequest.appExecutor.execute(task);
		}
		return;
			}

			// Kind 7 mirrors kind 5 for a failure, delivered as kind 9.
			case 7: {
		final CaptureCallback callback = ((ProcessingRequest) target).callback;
		final ImageCaptureException failure = (ImageCaptureException) payload;
		Threads.checkMainThread();
		
		if (!callback.done) {
			Checks.requireState("onImageCaptured() must be called before onFinalResult()", callback.capture.future.isDone());
			callback.markDone();
			Threads.checkMainThread();
			PictureRequest pictureRequest = callback.pictureRequest;
			TaskRunnable task = new TaskRunnable(pictureRequest, 9, failure);
			pictureRequest.appExecutor.execute(task);
		}
		return;
			}

			// Kind 8 drops the callback from the pipeline's pending callbacks.
			case 8:
		((CapturePipeline) target).pendingCallbacks.remove((CaptureCallback) payload);
		return;

			// Kind 9 delivers a failure: it logs the exception and resumes the picture callback's
			// continuation with false.
			case 9: {
		final PictureCallback callback = ((PictureRequest) target).pictureCallback;
		
		if (callback == null) {
		    throw new IllegalStateException("One and only one callback is allowed.");
		}
		final ImageCaptureException failure = (ImageCaptureException) payload;
		Intrinsics.checkNotNullParameter(failure, "exception");
		Log.e("A.e", "Error capturing picture", failure);
		((Continuation) callback.continuation).resume(Boolean.FALSE);
	    return;
			}

			// Kind 10 delivers a saved picture. It first re-filters the file when a non-default
			// color matrix is set, then attaches a location if location is enabled, and otherwise
			// resumes the continuation with true.
			case 10: {
		final PictureCallback callback = ((PictureRequest) target).pictureCallback;
		Objects.requireNonNull(callback);
		final SavedPicture fileResults = (SavedPicture) payload;
		Objects.requireNonNull(fileResults);
	
		Camera camera = (Camera) callback.camera;
		List colorMatrix = camera.colorMatrix;
		// Redraws the saved picture through the color matrix, keeping its EXIF data
		if (colorMatrix != null && !Intrinsics.areEqual(camera.defaultColorMatrix, colorMatrix)) {
			Intrinsics.checkNotNull(fileResults.uri);
			String path = fileResults.uri.getPath();
			Intrinsics.checkNotNull(path);
			// EXIF is read before the file is overwritten and written back by exif.saveAttributes()
			// after the new JPEG is saved.
			ExifData exif = new ExifData(path);
			Bitmap bitmap = BitmapFactory.decodeFile(fileResults.uri.getPath());
			Bitmap filtered = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(filtered);
			Paint paint = new Paint();
			List matrixValues = camera.colorMatrix;
			Intrinsics.checkNotNull(matrixValues);
			// The list is sized from the matrix when it is a collection, and to 10 otherwise.
			int capacity = CollectionsKt.collectionSizeOrDefault(matrixValues, 10);
			ArrayList list = new ArrayList(capacity);
			Iterator iterator = matrixValues.iterator();
			// Each entry is narrowed through double to float; for example, an Integer 2 becomes
			// 2.0f.
			while (iterator.hasNext()) {
			    Number number = (Number) iterator.next();
			    list.add(Float.valueOf((float) number.doubleValue()));
			}
			float[] matrix = new float[list.size()];
			int index = 0;
			Iterator iterator1 = list.iterator();
			while (iterator1.hasNext()) {
			    matrix[index] = ((Number) iterator1.next()).floatValue();
			    index++;
			}
			// The platform filter reads the array as a 4x5 matrix, so it needs at least 20 values.
			paint.setColorFilter(new ColorMatrixColorFilter(matrix));
			// Drawing at the origin into a bitmap of the same size covers every pixel of the
			// original.
			canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
			try {
			    FileOutputStream fout = new FileOutputStream(fileResults.uri.getPath());
			    try {
			        // The filtered image is written over the original file as a JPEG at quality
			        // 100.
			        filtered.compress(Bitmap.CompressFormat.JPEG, 100, fout);
			    } catch (Throwable th) {
			        CloseableKt.closeFinally(fout, th);
			    	throw th;
			    }
			    CloseableKt.closeFinally(fout, null);
			    // EXIF is written back only after the JPEG is saved. An IOException just prints
			    // its stack trace, and the location step below still runs.
			    exif.saveAttributes();
			} catch (IOException e) {
			    e.printStackTrace();
			}
		}
	
		// This is read after the filter step, so filtering never stops the continuation from being
		// completed.
		boolean locationEnabled = camera.settings.locationEnabled;
		Continuation continuation = (Continuation) callback.continuation;
		if (locationEnabled) {
			final Holder measurement = (Holder) callback.measurement;
		    LocationStep onLocation = new LocationStep(fileResults, measurement, continuation, 2);
		    if (locationEnabled) {
		        HostActivity activity = camera.activity;
		        Intrinsics.checkNotNull(activity);
		        // Location is fetched only when the permission is granted; otherwise onLocation gets
		        // null.
		        if (activity.checkPermission("android.permission.ACCESS_FINE_LOCATION", Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
		            LocationClient fusedLocationClient = camera.locationClient;
		            // An unset location client throws an uninitialized-property exception instead
		            // of skipping the location step.
		            if (fusedLocationClient == null) {
		                Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
		                throw null;
		            }
		            CancellationToken cancellationToken = camera.tokenSource.token;
		            Priority.check(100);
		            WorkSource workSource = new WorkSource(null);
		            CurrentLocationRequest locationRequest = new CurrentLocationRequest(60000L, 0, 100, Long.MAX_VALUE, false, 0, null, workSource, null);
		            // The token must not already be complete when the request is made.
		            if (cancellationToken != null) {
		                Checks.requireTrue("cancellationToken may not be already canceled", !cancellationToken.task.isComplete());
		            }
		            ApiCall builder = new ApiCall();
		            builder.autoResolve = true;
		            builder.body = new CurrentLocationBody(locationRequest, cancellationToken, 15, false);
		            builder.methodKey = 2415;
		            Feature[] features = (Feature[]) builder.features;
		            boolean autoResolve = builder.autoResolve;
		            int methodKey = builder.methodKey;
		            Task task = fusedLocationClient.execute(0, new ApiCall(builder, features, autoResolve, methodKey));
		            // With a token, the location task's outcome is forwarded into a
		            // TaskCompletionSource bound to that token, and later listeners attach to that
		            // source's task instead.
		            if (cancellationToken != null) {
		                TaskCompletionSource completionSource = new TaskCompletionSource(cancellationToken);
		                CompletionForwarder listener = new CompletionForwarder(completionSource);
		                Objects.requireNonNull(task);
		                task.addOnCompleteListener(TaskExecutors.IMMEDIATE, listener);
		                task = completionSource.task;
		            }
		            // The success listener forwards the fix to onLocation, and the method returns
		            // here so onLocation(null) below is not reached.
		            task.addOnSuccessListener(new LocationForwarder(onLocation, 6));
		            return;
		        }
		    }
		    // Reached when the fine-location permission is not granted, so the step still runs,
		    // with no location.
		    onLocation.onLocation(null);
		} else {
	
			Objects.requireNonNull(continuation);
			// Completes only while the continuation is still in the NotResumed state, which avoids
			// resuming it twice.
			if (Continuation.STATE.get(continuation) instanceof NotResumed) {
				continuation.resume(Boolean.TRUE);
			}
		}
		return;
			}

			// Kind 11 completes the completer with the source's current state value.
			case 11: {
		final ResultCompleter completer = (ResultCompleter) payload;
		final ValueSource source = (ValueSource) target;
		
		Objects.requireNonNull(source);
		completer.set(source.state.value);
		return;
			}

			case 12: {
		final DeferrableSurface surface = (DeferrableSurface) target;
		final String stackTrace = (String) payload;
		
		Objects.requireNonNull(surface);
		try {
		    // Blocks until terminationFuture completes; success lowers TOTAL_COUNT, and any failure
		    // is rethrown with the surface's closed flag and use count.
		    surface.terminationFuture.get();
		    surface.printCounts(DeferrableSurface.TOTAL_COUNT.decrementAndGet(), DeferrableSurface.USED_COUNT.get(), "Surface terminated");
		} catch (Exception e) {
		    // The payload string is the stack trace captured for this surface and appears only in
		    // this log line.
		    AppLog.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
		    // closed and useCount are read under the surface lock so the message shows a
		    // consistent pair.
		    synchronized (surface.lock) {
		        String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, Boolean.valueOf(surface.closed), Integer.valueOf(surface.useCount));
		        throw new IllegalArgumentException(message, e);
		    }
		}
	
		return;
			}

			// Kind 13 acts as a timeout: if the future is still pending it fails the completer and
			// cancels the future with interruption, and if it has already finished it does
			// nothing.
			case 13: {
		final ResultFuture future = (ResultFuture) target;
		final ResultCompleter completer = (ResultCompleter) payload;
		
		if (!future.isDone()) {
		    TimeoutException timeout = new TimeoutException("Cannot complete surfaceList within 5000");
		    completer.setException(timeout);
		    future.cancel(true);
		}
		return;
			}

			// Kind 14 removes the observer entry from the worker's primary live value.
			case 14:
		((LiveValue) ((Worker) target).primary).removeObserver((ListenerEntry) payload);
		return;

			// Kind 15 completes the completer with the primary value, or fails it when no value
			// has been set yet.
			case 15: {
		final ObservedResult value = (ObservedResult) ((LiveValue) ((Worker) target).primary).getValue();
		final ResultCompleter completer = (ResultCompleter) payload;
		if (value == null) {
			completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
		} else {
			completer.set(value.value);
		}
		return;
			}

			case 16: {
		final ListenerEntry observer = (ListenerEntry) target;
		final ObservedResult value = (ObservedResult) payload;
		
		// Values are forwarded only while the observer is active.
		if (observer.active.get()) {
			Objects.requireNonNull(value);
	        final StateValue result = value.value;
	        observer.observer.onNewValue(result);
		}
		return;
			}

			// Kind 17 forwards a JavaScript channel message over a new message channel, sending
			// the channel object and the text as a two-element list; any reply goes to a
			// ReplyCallback.
			case 17: {
		final ReplyCallback replyHandler = new ReplyCallback(0);
		final JavaScriptChannel javaScriptChannel = (JavaScriptChannel) target;
		final ChannelApi api = javaScriptChannel.api;
		final String message = (String) payload;
		
		Intrinsics.checkNotNullParameter(message, "messageArg");
		Registrar registrar = api.registrar;
		Objects.requireNonNull(registrar);
		MessageCodec codec = registrar.codec();
		Messenger messenger = (Messenger) registrar.messenger;
		MessageChannel channel = new MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null);
		channel.send(CollectionsKt.listOf(javaScriptChannel, message), new ReplyForwarder(replyHandler, 18));
		return;
			}

			// Kind 18 loads the preferences once; a null context leaves the field null so a later
			// run can try again.
			case 18: {
		final PreferencesCache cache = (PreferencesCache) target;
		final Context context = (Context) payload;
		
		if (cache.preferences == null && context != null) {
		    cache.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
		}
		return;
			}

			// Kind 19 builds the trace metric and logs it through the trace's transport.
			case 19: {
		final AppStartTrace trace = (AppStartTrace) target;
		
		Objects.requireNonNull(trace);
		TraceMetric metric = (TraceMetric) ((TraceMetricBuilder) payload).build();
		ApplicationState state = ApplicationState.FOREGROUND_BACKGROUND;
		trace.transport.log(metric, state);
		return;
			}

			// Kind 20 reads the int value and hands it to the receiver.
			case 20: {
		int value = ((IntValue) target).get();
		((IntReceiver) payload).accept(value);
	   	return;
			}

			// Kind 21 stores the entry's key and value through the handler.
			case 21: {
		final EntryHandler handler = (EntryHandler) target;
		Objects.requireNonNull(handler);
		final Entry entry = (Entry) payload;
		
		handler.put(entry.key, entry.value);
		return;
			}

			case 22:
		registerSurface();
		return;

			// Kind 23 queues the pending request on the processor.
			case 23:
		((SurfaceProcessor) target).pendingRequests.add((PendingRequest) payload);
		return;

			// Kind 24 creates an input surface: a SurfaceTexture bound to the renderer's texture,
			// sized to the request, for example 1920 by 1080, and handed to the request with a
			// release listener on the GL executor.
			case 24: {
		final SurfaceProcessor processor = (SurfaceProcessor) target;
		// The input surface count goes up before the surface is created.
		processor.inputSurfaceCount = processor.inputSurfaceCount + 1;
		final Renderer renderer = processor.renderer;
		renderer.checkInitialized(true);
		renderer.checkGlThread();
		int textureId = renderer.textureId;
		SurfaceTexture texture = new SurfaceTexture(textureId);
		final SurfaceRequest request = (SurfaceRequest) payload;
		Size resolution = request.resolution;
		texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
		Surface surface = new Surface(texture);
		InputReleaseListener releaseListener = new InputReleaseListener(processor, texture, surface);
		HandlerExecutor executor = processor.glExecutor;
		request.provideSurface(surface, executor, releaseListener);
	    // The frame listener is attached after the surface is handed over, with callbacks on the
	    // processor's handler.
	    texture.setOnFrameAvailableListener(processor, processor.handler);
		return;
			}

			// Kind 25 reads the consumer from the reference only when the task runs, so whichever
			// consumer is stored at that moment receives the close event.
			case 25: {
		final SurfaceOutput output = (SurfaceOutput) target;
		
		Objects.requireNonNull(output);
		((Consumer) ((AtomicReference) payload).get()).accept(new OutputCloseEvent(output));
		return;
			}

			// Kind 26 reports the job as finished and passes false, so no reschedule is asked for.
			case 26: {
		((JobInfoSchedulerService) target).jobFinished((JobParameters) payload, false);
		return;
			}

			// Kind 27 applies a playback update once acknowledgements settle. For example, with 3
			// pending and an update acknowledging 2, one stays pending and nothing is applied; a
			// later update acknowledging 1 reaches zero and is applied.
			case 27: {
		final Player player = (Player) target;
		final PlaybackInfoUpdate update = (PlaybackInfoUpdate) payload;
		int pendingOperations = player.pendingOperationAcks - update.operationAcks;
		player.pendingOperationAcks = pendingOperations;
		boolean hasDiscontinuity = update.hasDiscontinuity;
		// A discontinuity is remembered even while operations are still pending, so a later update
		// that reaches zero still reports it.
		if (hasDiscontinuity) {
			player.pendingDiscontinuityReason = update.discontinuityReason;
			player.hasPendingDiscontinuity = true;
		}
		boolean positionDiscontinuity = true;
		if (pendingOperations == 0) {
			Timeline timeline = ((PlaybackInfo) update.playbackInfo).timeline;
			// Moving from a non-empty timeline to an empty one resets the masking window index to
			// -1 and its position to 0.
			if (!player.playbackInfo.timeline.isEmpty()) {
				if (timeline.isEmpty()) {
					player.maskingWindowIndex = -1;
					player.maskingWindowPositionMs = 0L;
				}
			}
			if (!timeline.isEmpty()) {
				List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
				// Each media source holder takes the timeline at the same index, so both lists must
				// be the same length.
				Assertions.checkState(timelines.size() == player.mediaSourceHolders.size());
				for (int i = 0; i < timelines.size(); i++) {
					player.mediaSourceHolders.get(i).timeline = (Timeline) timelines.get(i);
				}
			}
			long positionUs;
			if (player.hasPendingDiscontinuity) {
				// When the period and requested position match the current ones, no position
				// discontinuity is reported.
				if (((PlaybackInfo) update.playbackInfo).periodId.equals(player.playbackInfo.periodId) && ((PlaybackInfo) update.playbackInfo).requestedPositionUs == player.playbackInfo.positionUs) {
					positionDiscontinuity = false;
				}
				if (positionDiscontinuity) {
					if (!timeline.isEmpty() && !((PlaybackInfo) update.playbackInfo).periodId.isAd()) {
						PlaybackInfo playbackInfo = (PlaybackInfo) update.playbackInfo;
						MediaPeriodId periodId = playbackInfo.periodId;
						long requestedPositionUs = playbackInfo.requestedPositionUs;
						Object periodUid = periodId.periodUid;
						Period period = player.period;
						timeline.getPeriodByUid(periodUid, period);
						// Adds the position in window of the period that getPeriodByUid filled; for
						// example, a requested 2,000,000 plus 500,000 gives 2,500,000.
						positionUs = requestedPositionUs + period.positionInWindowUs;
					} else {
						positionUs = ((PlaybackInfo) update.playbackInfo).requestedPositionUs;
					}
				} else {
					// Without a position discontinuity, positionUs is set to the fixed value
					// -9223372036854775807.
					positionUs = -9223372036854775807L;
				}
			} else {
				positionUs = -9223372036854775807L;
				positionDiscontinuity = false;
			}
			// The pending flag is cleared before the update, while the stored reason from the last
			// discontinuity is still passed on.
			player.hasPendingDiscontinuity = false;
			player.updatePlaybackInfo((PlaybackInfo) update.playbackInfo, 1, positionDiscontinuity, player.pendingDiscontinuityReason, positionUs, -1);
		}
		return;
			}

			case 28:
		deliverMessage();
		return;

			// Any other kind wraps the payload request in a RequestRunner and queues it on the
			// owner's serial executor, so such requests run one at a time in submission order.
			default: {
		final SerialExecutor executor = ((RequestOwner) target).executor;
		Request request = (Request) payload;
		executor.execute(new RequestRunner(request, 0));
		return;
			}
		}
	}

}
