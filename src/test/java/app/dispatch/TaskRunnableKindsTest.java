package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.*;
import android.util.Size;
import android.view.Surface;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import completion.ResultCompleter;
import java.util.*;
import java.util.concurrent.*;
import listenable.ResultFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableKindsTest {
	static void run(Object target, int kind, Object payload) {
		new TaskRunnable(target, kind, payload).run();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test public void futuresAndSurfaceCount() throws Exception {
		var src = new C.I_2();
		src.X.Y = "v";
		var f = new ResultFuture();
		run(src, 11, new ResultCompleter(f));
		assertEquals("v", f.get());
		var s = new C.L_2();
		int n = C.L_2.n.get();
		s.e.complete(null);
		run(s, 12, "trace");
		assertEquals(n - 1, C.L_2.n.get());
		var bad = new C.L_2();
		bad.e.completeExceptionally(new RuntimeException());
		assertThrows(IllegalArgumentException.class, () -> run(bad, 12, "trace"));
		ResultFuture list = new ResultFuture(), out = new ResultFuture();
		run(list, 13, new ResultCompleter(out));
		assertTrue(list.isCancelled());
		assertTrue(assertThrows(ExecutionException.class, out::get).getCause() instanceof TimeoutException);
	}

	@Test public void handOns() {
		var q = new B.q_2();
		var cb = new B.n_2(new B.f_2());
		q.e0.add(cb);
		run(q, 8, cb);
		assertTrue(q.e0.isEmpty());
		var value = new M0.n_2();
		value.a = 7;
		var to = new k1.g();
		run(value, 20, to);
		assertEquals(7, to.b);
		var h = new M4.f_2();
		run(h, 21, new M4.b_2("k", "v"));
		assertEquals("v", h.a.get("k"));
		var log = new ArrayList<>();
		run(new S.D_2(new executors.SerialExecutor(android.support.v4.media.session.b_2.v())), 99, new Z.z_2(() -> log.add("ran")));
		assertTrue(log.isEmpty());
		idle();
		assertEquals(List.of("ran"), log);
	}

	@Test public void channelMessagePosted() {
		var messenger = new o5.f_2();
		var got = new ArrayList<>();
		messenger.a.put("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", m -> {
			got.add(m);
			return null;
		});
		var channel = new D5.x_2(new D5.n_2(new A3.k_2(messenger)));
		run(channel, 17, "hi");
		assertEquals(List.of(List.of(channel, "hi")), got);
	}

	@Test public void perfPrefsAndStartTrace() {
		var c = RuntimeEnvironment.getApplication();
		var cache = new E4.w_2();
		run(cache, 18, null);
		assertNull(cache.a);
		run(cache, 18, c);
		var prefs = cache.a;
		assertSame(c.getSharedPreferences("FirebasePerfSharedPrefs", 0), prefs);
		run(cache, 18, new android.app.Application());
		assertSame(prefs, cache.a);
		var trace = new com.google.firebase.perf.metrics.AppStartTrace();
		var metric = new O4.x_2();
		metric.a = "_as";
		run(trace, 19, metric);
		var sent = trace.Y.a.get(trace.Y.a.size() - 1);
		assertEquals("_as", ((O4.A_2) sent[0]).a);
		assertEquals(O4.i_2.FOREGROUND_BACKGROUND, sent[1]);
	}

	@Test public void surfaceProcessor() {
		var p = new N.h_2(new N.j_2(7), new Handler(Looper.getMainLooper()));
		var surface = new Surface(new SurfaceTexture(1));
		var output = new N.p_2(surface);
		output.a();
		run(p, 22, output);
		assertTrue(p.X.b.containsKey(surface));
		assertSame(surface, p.h0.get(output));
		idle();
		assertTrue(p.h0.isEmpty());
		var pending = new N.a_2();
		run(p, 23, pending);
		assertEquals(List.of(pending), p.k0);
		var r = new SurfaceRequest(new Size(4, 3));
		run(p, 24, r);
		assertNotNull(r.surface);
		assertEquals(1, p.i0);
	}

	@Test public void jobFinished() {
		var s = Robolectric.setupService(JobInfoSchedulerService.class);
		run(s, 26, null);
		assertTrue(shadowOf(s).getIsJobFinished());
	}

	@Test public void playbackInfoUpdate() {
		var t = new J0.U_2();
		t.a.put("p", 500_000L);
		var player = new Q0.E_2(new Q0.c0_2(new J0.U_2(), new g1.z_2("p", -1), 0, 0));
		player.o0.add(new Q0.D_2());
		player.D0 = 2;
		var info = new Q0.c0_2(new Q0.h0_2(t), new g1.z_2("p", -1), 2_000_000, 0);
		var u = new Q0.I_2(info);
		u.a = 1;
		u.c = true;
		u.d = 3;
		run(player, 27, u);
		assertNotSame(info, player.b1);
		u.c = false;
		run(player, 27, u);
		assertSame(info, player.b1);
		assertSame(t, player.o0.get(0).b);
		assertTrue(player.q0);
		assertEquals(3, player.E0);
		assertEquals(2_500_000, player.r0);
		u.a = 0;
		run(player, 27, u);
		assertFalse(player.q0);
		assertEquals(-9223372036854775807L, player.r0);
	}

	@Test public void messageMarkedWhenHandlerThrows() {
		var got = new ArrayList<>();
		var m = new Q0.f0_2((type, payload) -> {
			got.add(payload);
			throw new Q0.m_2();
		}, 1, "x");
		assertTrue(assertThrows(RuntimeException.class, () -> run(new Q0.L_2(), 28, m)).getCause() instanceof Q0.m_2);
		assertEquals(List.of("x"), got);
		assertTrue(m.c);
		var cancelled = new Q0.f0_2((type, payload) -> got.add(payload), 1, "y");
		cancelled.f = true;
		run(new Q0.L_2(), 28, cancelled);
		assertEquals(List.of("x"), got);
	}
}
