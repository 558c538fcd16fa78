package app.dispatch;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Process;
import android.os.WorkSource;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.U1_2;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import A.Y_2;
import A.d;
import A.g0_2;
import A.j0_2;
import A.j_2;
import A.n0_2;
import A.s0_2;
import app.core.Worker;
import executors.SerialExecutor;

/**
 * Runs one of many small tasks picked by kind; target and payload are cast to whatever types that
 * kind expects, so a mismatch throws ClassCastException when the task runs.
 */
public final class TaskRunnable implements Runnable
{

	public final int kind;
	public final Object target;
	public final Object payload;

	public TaskRunnable(Object target, int kind, Object payload)
	{
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	private void registerSurface() {
		N.h_2 processor = (N.h_2) target;
		N.p_2 output = (N.p_2) payload;
		G.f_2 executor = processor.Z;
		B.h_2 listener = new B.h_2(processor, 2, output);
		boolean closeRequested;
		// Setting the executor and listener and reading h0 under one lock means a close requested
		// before registration is still seen; a() then runs outside the lock.
		synchronized (output.X) {
			output.g0 = executor;
			output.f0 = listener;
			closeRequested = output.h0;
		}
		if (closeRequested) {
			output.a();
		}
		android.view.Surface surface = output.Y;
		N.j_2 renderer = processor.X;
		renderer.d(true);
		renderer.c();
		HashMap surfaces = renderer.b;
		// An existing entry for this surface is kept rather than replaced.
		if (!surfaces.containsKey(surface)) {
			surfaces.put(surface, N.j_2.t_3);
		}
		processor.h0.put(output, surface);
	}

	private void deliverMessage() {
		Q0.f0_2 message = (Q0.f0_2) payload;
		((Q0.L_2) target).getClass();
		try {
		    if (false) {
		        throw (Q0.m_2) null;
		    }
		    // A message cancelled before delivery is dropped; the lock waits out a cancel in progress.
		    synchronized (message) {
		        if (message.f) {
		            return;
		        }
		    }
		    try {
		        message.a.b(message.d, message.e);
		    } finally {
		        // Runs in finally so the message is marked even when the handler throws.
		        message.b(true);
		    }
		} catch (Q0.m_2 e) {
			logging.AppLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
		    throw new RuntimeException(e);
		}
	}

	@Override
	public void run()
	{
		switch (kind) {
			case 0: {
		final d item = (d) target;
		
		item.getClass();
		((C.Y_2) payload).d(item);
		return;
			}

			case 1: {
		((s0_2) target).a();
		s0_2 second = (s0_2) payload;
		
		// The second target is optional.
		if (second != null) {
		    second.a();
		}
		return;
			}

			case 2: {
		final n0_2 item = (n0_2) target;
		
		item.getClass();
		((C.Y_2) payload).d(item);
		return;
			}

			case 3:
		((SurfaceProvider) target).provideSurface((SurfaceRequest) payload);
		return;

			case 4: {
		final B.k_2 node = (B.k_2) target;
		final B.e_2 input = (B.e_2) payload;
		
		final B.l_2 request = input.a;
		
		final j0_2 image;
		final P4.c_2 fileResults;
		try {
		    if (false) {
		        throw (g0_2) null;
		    }
		    // With no value in a, the result goes to kind 5; otherwise it goes to kind 6. Any
		    // failure is wrapped in g0_2 and posted as kind 7, so the request always receives
		    // exactly one follow-up.
		    if (request.a == null) {
		        image = node.k(input);
		        android.support.v4.media.session.b_2.v().execute(new TaskRunnable(request, 5, image));
		    } else {
		        fileResults = node.l(input);
		        android.support.v4.media.session.b_2.v().execute(new TaskRunnable(request, 6, fileResults));
		    }
		    return;
		} catch (g0_2 e) {
		    android.support.v4.media.session.b_2.v().execute(new TaskRunnable(request, 7, e));
		    return;
		} catch (OutOfMemoryError e) {
			final g0_2 failure = new g0_2("Processing failed due to low memory.", e);
			android.support.v4.media.session.b_2.v().execute(new TaskRunnable(request, 7, failure));
			return;
		} catch (RuntimeException e) {
			final g0_2 failure = new g0_2("Processing failed.", e);
			android.support.v4.media.session.b_2.v().execute(new TaskRunnable(request, 7, failure));
			return;
		}
			}

			case 5: {
		final B.n_2 callback = ((B.l_2) target).f;
		final j0_2 image = (j0_2) payload;
		
		threads.Threads.checkMainThread();
		// Once g is set the callback ignores further results, so a late success or failure after
		// completion is dropped.
		if (!callback.g) {
		    checks.Checks.requireState("onImageCaptured() must be called before onFinalResult()", callback.c.Y.isDone());
		    callback.a();
		    B.f_2 pictureRequest = callback.a;
		    Y_2 task = new Y_2(pictureRequest, image);
		    pictureRequest.b.execute(task);
		}
		return;
			}

			case 6: {
		final B.n_2 callback = ((B.l_2) target).f;
		final P4.c_2 fileResults = (P4.c_2) payload;
		
		threads.Threads.checkMainThread();
		if (!callback.g) {
			checks.Checks.requireState("onImageCaptured() must be called before onFinalResult()", callback.c.Y.isDone());
			callback.a();
			B.f_2 pictureRequest = callback.a;
			TaskRunnable task = new TaskRunnable(pictureRequest, 10, fileResults);
			pictureRequest.b.execute(task);
		}
		return;
			}

			case 7: {
		final B.n_2 callback = ((B.l_2) target).f;
		final g0_2 failure = (g0_2) payload;
		threads.Threads.checkMainThread();
		
		if (!callback.g) {
			checks.Checks.requireState("onImageCaptured() must be called before onFinalResult()", callback.c.Y.isDone());
			callback.a();
			threads.Threads.checkMainThread();
			B.f_2 pictureRequest = callback.a;
			TaskRunnable task = new TaskRunnable(pictureRequest, 9, failure);
			pictureRequest.b.execute(task);
		}
		return;
			}

			case 8:
		((B.q_2) target).e0.remove((B.n_2) payload);
		return;

			case 9: {
		final V5.f_2 callback = ((B.f_2) target).c;
		
		// A null callback ends here with an exception before anything is reported.
		if (callback == null) {
		    throw new IllegalStateException("One and only one callback is allowed.");
		}
		final g0_2 failure = (g0_2) payload;
		Intrinsics.checkNotNullParameter(failure, "exception");
		Log.e("A.e", "Error capturing picture", failure);
		Boolean result = Boolean.FALSE;
		((m6.g) callback.Z).h(result);
	    return;
			}

			case 10: {
		final V5.f_2 callback = ((B.f_2) target).c;
		Objects.requireNonNull(callback);
		final P4.c_2 fileResults = (P4.c_2) payload;
		Objects.requireNonNull(fileResults);
	
		z2.s_2 camera = (z2.s_2) callback.Y;
		List colorMatrix = camera.o0;
		// Redraws the saved picture through the color matrix, keeping its EXIF data
		if (colorMatrix != null && !Intrinsics.areEqual(camera.p0, colorMatrix)) {
			boolean exifClassFlag = F0.g.t_3;
			Intrinsics.checkNotNull((Uri) fileResults.Y);
			String path = ((Uri) fileResults.Y).getPath();
			Intrinsics.checkNotNull(path);
			// EXIF is read before the file is overwritten and written back by exif.B() after the
			// new JPEG is saved.
			F0.g exif = new F0.g(path);
			Bitmap bitmap = BitmapFactory.decodeFile(((Uri) fileResults.Y).getPath());
			Bitmap filtered = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(filtered);
			Paint paint = new Paint();
			List matrixValues = camera.o0;
			Intrinsics.checkNotNull(matrixValues);
			Iterable iterable = (Iterable) matrixValues;
			int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
			ArrayList list = new ArrayList(capacity);
			Iterator iterator = iterable.iterator();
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
			// ColorMatrixColorFilter reads a 4x5 matrix, so the list must hold at least 20
			// numbers.
			paint.setColorFilter(new ColorMatrixColorFilter(matrix));
			canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
			try {
			    FileOutputStream fout;
			    fout = new FileOutputStream(((Uri) fileResults.Y).getPath());
			    try {
			        filtered.compress(Bitmap.CompressFormat.JPEG, 100, fout);
			    } catch (Throwable th) {
			        CloseableKt.closeFinally(fout, th);
			    	throw th;
			    }
			    CloseableKt.closeFinally(fout, null);
			    exif.B();
			} catch (IOException iOException) {
			    iOException.printStackTrace();
			}
		}
	
		boolean locationEnabled = camera.k0.a;
		m6.g continuation = (m6.g) callback.Z;
		if (locationEnabled) {
			final U1_2 measurement = (U1_2) callback.d0;
		    r6.p_2 onLocation = new r6.p_2(fileResults, measurement, continuation, 2);
		    if (locationEnabled) {
		        e5.d activity = camera.Z;
		        Intrinsics.checkNotNull(activity);
		        // Location is fetched only when this check returns 0; otherwise onLocation gets
		        // null.
		        if (activity.checkPermission("android.permission.ACCESS_FINE_LOCATION", Process.myPid(), Process.myUid()) == 0) {
		            Y2.f_2 fusedLocationClient = camera.j0;
		            if (fusedLocationClient == null) {
		                Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
		                throw null;
		            }
		            n5.b_2 cancellationToken = (n5.b_2) camera.l0.Y;
		            n3.e_2.a(100);
		            WorkSource workSource = new WorkSource(null);
		            n3.a_2 locationRequest = new n3.a_2(60000L, 0, 100, Long.MAX_VALUE, false, 0, null, workSource, null);
		            // A token that is already cancelled fails this check before the request is
		            // sent.
		            if (cancellationToken != null) {
		                checks.Checks.requireTrue("cancellationToken may not be already canceled", !((t3.p_2) cancellationToken.Y).g());
		            }
		            G0.a_2 builder = new G0.a_2();
		            builder.Y = true;
		            builder.d0 = new a3.n_2(locationRequest, cancellationToken, 15, false);
		            builder.Z = 2415;
		            X2.d[] features = (X2.d[]) builder.e0;
		            boolean autoResolve = builder.Y;
		            int methodKey = builder.Z;
		            t3.p_2 task = fusedLocationClient.b(0, new G0.a_2(builder, features, autoResolve, methodKey));
		            if (cancellationToken != null) {
		                t3.j_2 completionSource = new t3.j_2(cancellationToken);
		                l3.a_2 listener = new l3.a_2(completionSource);
		                task.getClass();
		                task.j(t3.k_2.a, listener);
		                // With a token, completion is observed through completionSource so that
		                // cancelling can end the wait.
		                task = completionSource.a;
		            }
		            task.i(new t.I_2(onLocation, 6));
		            return;
		        }
		    }
		    onLocation.c(null);
		} else {
	
			continuation.getClass();
			// Completes only while the continuation is still in the h0_2 state, which avoids
			// resuming it twice.
			if (m6.g.g0.get(continuation) instanceof m6.h0_2) {
				continuation.h(Boolean.TRUE);
			}
		}
		return;
			}

			case 11: {
		final completion.ResultCompleter completer = (completion.ResultCompleter) payload;
		final C.I_2 source = (C.I_2) target;
		
		source.getClass();
		try {
		    if (false) {
		        throw (ExecutionException) null;
		    }
		    if (false) {
		        throw (InterruptedException) null;
		    }
		    completer.set(source.X.Y);
		} catch (ExecutionException e) {
		    completer.setException(e);
		} catch (InterruptedException e) {
		    completer.setException(e);
		}
		return;
			}

			case 12: {
		final C.L_2 surface = (C.L_2) target;
		final String stackTrace = (String) payload;
		
		surface.getClass();
		try {
		    // Blocks until e completes; success lowers the shared count n, and any failure is
		    // rethrown with the surface's closed flag and use count.
		    surface.e.get();
		    surface.e(C.L_2.n.decrementAndGet(), C.L_2.m.get(), "Surface terminated");
		} catch (Exception e) {
		    logging.AppLog.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
		    synchronized (surface.a) {
		        String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, Boolean.valueOf(surface.c), Integer.valueOf(surface.b));
		        throw new IllegalArgumentException(message, e);
		    }
		}
	
		return;
			}

			case 13: {
		final listenable.ResultFuture future = (listenable.ResultFuture) target;
		final completion.ResultCompleter completer = (completion.ResultCompleter) payload;
		
		// The completer is failed first, then the future is cancelled; a future that has already
		// finished is left alone.
		if (!future.isDone()) {
		    TimeoutException timeout = new TimeoutException("Cannot complete surfaceList within 5000");
		    completer.setException(timeout);
		    future.cancel(true);
		}
		return;
			}

			case 14:
		((androidx.lifecycle.w_2) ((Worker) target).primary).h((common.ListenerEntry) payload);
		return;

			case 15: {
		final C.c0_2 value = (C.c0_2) ((androidx.lifecycle.w_2) ((Worker) target).primary).c();
		final completion.ResultCompleter completer = (completion.ResultCompleter) payload;
		// Fails the completer instead of completing it with null.
		if (value == null) {
			completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
		} else {
			completer.set(value.a);
		}
		return;
			}

			case 16: {
		final common.ListenerEntry observer = (common.ListenerEntry) target;
		final C.c0_2 value = (C.c0_2) payload;
		
		// Values are forwarded only while X is set.
		if (observer.active.get()) {
			value.getClass();
	        final C.y_2 result = value.a;
	        observer.observer.onNewValue(result);
		}
		return;
			}

			case 17: {
		final D5.q_2 replyHandler = new D5.q_2(0);
		final D5.x_2 javaScriptChannel = (D5.x_2) target;
		final D5.n_2 api = javaScriptChannel.b;
		final String message = (String) payload;
		
		Intrinsics.checkNotNullParameter(message, "messageArg");
		A3.k_2 registrar = api.a;
		registrar.getClass();
		o5.m_2 codec = registrar.i();
		o5.f_2 messenger = (o5.f_2) registrar.Y;
		B3.f_2 channel = new B3.f_2(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null);
		channel.Q(CollectionsKt.listOf(javaScriptChannel, message), new B3.m_2(replyHandler, 18));
		return;
			}

			case 18: {
		final E4.w_2 cache = (E4.w_2) target;
		final Context context = (Context) payload;
		
		// Preferences are opened once, and only when a context is given.
		if (cache.a == null && context != null) {
		    cache.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
		}
		return;
			}

			case 19: {
		final AppStartTrace trace = (AppStartTrace) target;
		
		trace.getClass();
		O4.A_2 metric = (O4.A_2) ((O4.x_2) payload).h();
		O4.i_2 state = O4.i_2.FOREGROUND_BACKGROUND;
		trace.Y.c(metric, state);
		return;
			}

			case 20: {
		int value = ((M0.n_2) target).g();
		((k1.g) payload).a(value);
	   	return;
			}

			case 21: {
		final M4.f_2 handler = (M4.f_2) target;
		handler.getClass();
		final M4.b_2 entry = (M4.b_2) payload;
		
		handler.d(entry.a, entry.b);
		return;
			}

			case 22:
		registerSurface();
		return;

			case 23:
		((N.h_2) target).k0.add((N.a_2) payload);
		return;

			case 24: {
		final N.h_2 processor = (N.h_2) target;
		// Counts each input surface created here.
		processor.i0 = processor.i0 + 1;
		final N.j_2 renderer = processor.X;
		renderer.d(true);
		renderer.c();
		int textureId = renderer.i;
		SurfaceTexture texture = new SurfaceTexture(textureId);
		final SurfaceRequest request = (SurfaceRequest) payload;
		Size resolution = request.resolution;
		// The buffer size follows the requested resolution.
		texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
		Surface surface = new Surface(texture);
		N.g releaseListener = new N.g(processor, texture, surface);
		G.f_2 executor = processor.Z;
		request.provideSurface(surface, executor, releaseListener);
	    // The frame listener is attached after the surface is handed over, with callbacks on d0.
	    texture.setOnFrameAvailableListener(processor, processor.d0);
		return;
			}

			case 25: {
		final N.p_2 output = (N.p_2) target;
		
		output.getClass();
		((Consumer) ((AtomicReference) payload).get()).accept(new j_2(output));
		return;
			}

			case 26: {
		((JobInfoSchedulerService) target).jobFinished((JobParameters) payload, false);
		return;
			}

			case 27: {
		final Q0.E_2 player = (Q0.E_2) target;
		final Q0.I_2 update = (Q0.I_2) payload;
		// The update is applied only when this count reaches zero; updates that arrive while
		// operations are still pending only lower the count.
		int pendingOperations = player.D0 - update.a;
		player.D0 = pendingOperations;
		boolean hasDiscontinuity = update.c;
		if (hasDiscontinuity) {
			player.E0 = update.d;
			player.F0 = true;
		}
		// Starts as true and is cleared when the new period id and requested position match the
		// current playback info, or when no discontinuity was flagged by any update since the last
		// apply.
		boolean positionDiscontinuity = true;
		if (pendingOperations == 0) {
			J0.U_2 timeline = ((Q0.c0_2) update.e).a;
			if (!player.b1.a.p()) {
				if (timeline.p()) {
					player.c1 = -1;
					player.d1 = 0L;
				}
			}
			if (!timeline.p()) {
				List timelines = Arrays.asList(((Q0.h0_2) timeline).h);
				// Each entry of o0 takes the timeline at the same index, so both lists must be the
				// same length.
				checks.Assertions.checkState(timelines.size() == player.o0.size());
				for (int i = 0; i < timelines.size(); i++) {
					((Q0.D_2) player.o0.get(i)).b = (J0.U_2) timelines.get(i);
				}
			}
			long positionUs;
			if (player.F0) {
				if (((Q0.c0_2) update.e).b.equals(player.b1.b) && ((Q0.c0_2) update.e).d == player.b1.s) {
					positionDiscontinuity = false;
				}
				if (positionDiscontinuity) {
					if (!timeline.p() && !((Q0.c0_2) update.e).b.b()) {
						Q0.c0_2 playbackInfo = (Q0.c0_2) update.e;
						g1.z_2 periodId = playbackInfo.b;
						long requestedPositionUs = playbackInfo.d;
						Object periodUid = periodId.a;
						J0.S_2 period = player.n0;
						timeline.g(periodUid, period);
						// Adds field e of the period that timeline.g filled; for example, a
						// requested 2,000,000 plus e of 500,000 gives 2,500,000.
						positionUs = requestedPositionUs + period.e;
					} else {
						positionUs = ((Q0.c0_2) update.e).d;
					}
				} else {
					positionUs = -9223372036854775807L;
				}
			} else {
				positionUs = -9223372036854775807L;
				positionDiscontinuity = false;
			}
			// Cleared once applied, so a later batch reports a discontinuity only if one of its
			// own updates sets it again.
			player.F0 = false;
			player.p0((Q0.c0_2) update.e, 1, positionDiscontinuity, player.E0, positionUs, -1);
		}
		return;
			}

			case 28:
		deliverMessage();
		return;

			// Every kind not listed above, including negative ones, ends up here.
			default: {
		final SerialExecutor executor = ((S.D_2) target).c;
		Z.z_2 request = (Z.z_2) payload;
		executor.execute(new S.r_2(request, 0));
		return;
			}
		}
	}

}
