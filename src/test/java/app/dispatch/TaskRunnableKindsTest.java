/*
 * Drives TaskRunnable through its remaining kinds, one target and payload pair per step. Each step
 * checks the effect on stubbed camera, player, Firebase Performance, web-view channel, job and
 * surface-processor types. The run helper executes the task synchronously on the test thread.
 * Anything the task posts to the main looper happens only once idle is called. Several tests use
 * this split to check both the immediate state and the deferred state.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.*;
import android.util.Size;
import android.view.Surface;
import camera.DeferrableSurface;
import camera.Request;
import camera.RequestOwner;
import camera.ValueSource;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import completion.ResultCompleter;
import executors.MainThreadExecutor;
import executors.SerialExecutor;
import imagecapture.CaptureCallback;
import imagecapture.CapturePipeline;
import imagecapture.PictureRequest;
import java.util.*;
import java.util.concurrent.*;
import listenable.ResultFuture;
import messenger.Messenger;
import messenger.Registrar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import perf.ApplicationState;
import perf.PreferencesCache;
import perf.TraceMetric;
import perf.TraceMetricBuilder;
import player.IntReceiver;
import player.IntValue;
import player.InternalPlayer;
import player.MediaPeriodId;
import player.MediaSourceHolder;
import player.PlaybackException;
import player.PlaybackInfo;
import player.PlaybackInfoUpdate;
import player.Player;
import player.PlayerMessage;
import player.PlaylistTimeline;
import player.Timeline;
import plugin.Entry;
import plugin.EntryHandler;
import surfaceprocessor.PendingRequest;
import surfaceprocessor.Renderer;
import surfaceprocessor.SurfaceOutput;
import surfaceprocessor.SurfaceProcessor;
import webviewplugin.ChannelApi;
import webviewplugin.JavaScriptChannel;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableKindsTest {
	static void run(Object target, int kind, Object payload) {
		new TaskRunnable(target, kind, payload).run();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test public void futuresAndSurfaceCount() throws Exception {
		var src = new ValueSource();
		src.state.value = "v";
		var f = new ResultFuture();
		// Kind 11 completes the payload's future with the value held in the source's state.
		run(src, 11, new ResultCompleter(f));
		assertEquals("v", f.get());
		var s = new DeferrableSurface();
		// The count is read after s is built, so n already includes s. Kind 12 on a terminated
		// surface removes it again.
		int n = DeferrableSurface.TOTAL_COUNT.get();
		s.terminationFuture.complete(null);
		run(s, 12, "trace");
		assertEquals(n - 1, DeferrableSurface.TOTAL_COUNT.get());
		var bad = new DeferrableSurface();
		bad.terminationFuture.completeExceptionally(new RuntimeException());
		// A termination future that failed makes kind 12 throw instead.
		assertThrows(IllegalArgumentException.class, () -> run(bad, 12, "trace"));
		ResultFuture list = new ResultFuture(), out = new ResultFuture();
		// Kind 13 cancels the target future and fails the output future with a TimeoutException as
		// its cause.
		run(list, 13, new ResultCompleter(out));
		assertTrue(list.isCancelled());
		assertTrue(assertThrows(ExecutionException.class, out::get).getCause() instanceof TimeoutException);
	}

	@Test public void handOns() {
		var q = new CapturePipeline();
		var cb = new CaptureCallback(new PictureRequest());
		q.pendingCallbacks.add(cb);
		// Kind 8 removes the given callback from the pipeline's pending list.
		run(q, 8, cb);
		assertTrue(q.pendingCallbacks.isEmpty());
		var value = new IntValue();
		value.value = 7;
		var to = new IntReceiver();
		run(value, 20, to);
		assertEquals(7, to.value);
		var h = new EntryHandler();
		run(h, 21, new Entry("k", "v"));
		assertEquals("v", h.entries.get("k"));
		var log = new ArrayList<>();
		// The request goes through a serial executor over the main thread, so its work is only
		// queued and runs after idling.
		run(new RequestOwner(new SerialExecutor(MainThreadExecutor.instance())), 99, new Request(() -> log.add("ran")));
		assertTrue(log.isEmpty());
		idle();
		assertEquals(List.of("ran"), log);
	}

	@Test public void channelMessagePosted() {
		var messenger = new Messenger();
		var got = new ArrayList<>();
		// The key must be the channel name that kind 17 sends on. The handler receives the channel
		// and the message as a two-element list.
		messenger.handlers.put("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", m -> {
			got.add(m);
			return null;
		});
		var channel = new JavaScriptChannel(new ChannelApi(new Registrar(messenger)));
		run(channel, 17, "hi");
		assertEquals(List.of(List.of(channel, "hi")), got);
	}

	@Test public void perfPrefsAndStartTrace() {
		var c = RuntimeEnvironment.getApplication();
		var cache = new PreferencesCache();
		// A null context leaves the cache empty. The first real context fills it with the private
		// FirebasePerfSharedPrefs file, and a later context does not replace it.
		run(cache, 18, null);
		assertNull(cache.preferences);
		run(cache, 18, c);
		var prefs = cache.preferences;
		assertSame(c.getSharedPreferences("FirebasePerfSharedPrefs", 0), prefs);
		run(cache, 18, new android.app.Application());
		assertSame(prefs, cache.preferences);
		var trace = new com.google.firebase.perf.metrics.AppStartTrace();
		var metric = new TraceMetricBuilder();
		metric.name = "_as";
		run(trace, 19, metric);
		// The last logged entry holds the metric and the application state it was logged with.
		var sent = trace.transport.logged.get(trace.transport.logged.size() - 1);
		assertEquals("_as", ((TraceMetric) sent[0]).name);
		assertEquals(ApplicationState.FOREGROUND_BACKGROUND, sent[1]);
	}

	@Test public void surfaceProcessor() {
		var p = new SurfaceProcessor(new Renderer(7), new Handler(Looper.getMainLooper()));
		var surface = new Surface(new SurfaceTexture(1));
		var output = new SurfaceOutput(surface);
		// Closing is requested before registration. Kind 22 still records the surface at once, but
		// the removal only shows after the main looper, which the processor's Handler uses, is
		// idled.
		output.requestClose();
		run(p, 22, output);
		assertTrue(p.renderer.outputSurfaces.containsKey(surface));
		assertSame(surface, p.outputSurfaces.get(output));
		idle();
		assertTrue(p.outputSurfaces.isEmpty());
		var pending = new PendingRequest();
		// Kind 23 appends the request to the processor's pending list.
		run(p, 23, pending);
		assertEquals(List.of(pending), p.pendingRequests);
		var r = new SurfaceRequest(new Size(4, 3));
		// Kind 24 supplies a surface for the request and counts one input surface.
		run(p, 24, r);
		assertNotNull(r.surface);
		assertEquals(1, p.inputSurfaceCount);
	}

	@Test public void jobFinished() {
		var s = Robolectric.setupService(JobInfoSchedulerService.class);
		// Kind 26 finishes the job, which Robolectric's shadow records.
		run(s, 26, null);
		assertTrue(shadowOf(s).getIsJobFinished());
	}

	@Test public void playbackInfoUpdate() {
		var t = new Timeline();
		t.periodPositions.put("p", 500_000L);
		var player = new Player(new PlaybackInfo(new Timeline(), new MediaPeriodId("p", -1), 0, 0));
		player.mediaSourceHolders.add(new MediaSourceHolder());
		// Two acks are pending and the first update brings one, so its info is expected to be held
		// back. The discontinuity it reports is kept.
		player.pendingOperationAcks = 2;
		var info = new PlaybackInfo(new PlaylistTimeline(t), new MediaPeriodId("p", -1), 2_000_000, 0);
		var u = new PlaybackInfoUpdate(info);
		u.operationAcks = 1;
		u.hasDiscontinuity = true;
		u.discontinuityReason = 3;
		run(player, 27, u);
		assertNotSame(info, player.playbackInfo);
		u.hasDiscontinuity = false;
		// This update clears the last pending ack. The info applies, and the held discontinuity
		// and reason 3 come with it.
		run(player, 27, u);
		assertSame(info, player.playbackInfo);
		assertSame(t, player.mediaSourceHolders.get(0).timeline);
		assertTrue(player.positionDiscontinuity);
		assertEquals(3, player.pendingDiscontinuityReason);
		// 2,500,000 is the 2,000,000 passed to the info plus the 500,000 stored for period p in t.
		assertEquals(2_500_000, player.positionUs);
		u.operationAcks = 0;
		run(player, 27, u);
		assertFalse(player.positionDiscontinuity);
		// With no acks in the update, the flag clears and the position reads Long.MIN_VALUE + 1.
		assertEquals(-9223372036854775807L, player.positionUs);
	}

	@Test public void messageMarkedWhenHandlerThrows() {
		var got = new ArrayList<>();
		var m = new PlayerMessage((type, payload) -> {
			got.add(payload);
			throw new PlaybackException();
		}, 1, "x");
		// The handler's PlaybackException comes back wrapped in a RuntimeException, and the
		// message is still marked as processed.
		assertTrue(assertThrows(RuntimeException.class, () -> run(new InternalPlayer(), 28, m)).getCause() instanceof PlaybackException);
		assertEquals(List.of("x"), got);
		assertTrue(m.processed);
		var cancelled = new PlayerMessage((type, payload) -> got.add(payload), 1, "y");
		cancelled.cancelled = true;
		// A cancelled message never reaches its handler, so only "x" is recorded.
		run(new InternalPlayer(), 28, cancelled);
		assertEquals(List.of("x"), got);
	}
}
