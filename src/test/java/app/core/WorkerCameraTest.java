/*
 * Robolectric tests for the camera-side variants of Worker, each picked by its constructor
 * arguments and checked through the public primary and secondary fields. Tests that post to the
 * main looper call idle() before asserting. The completer, task and request tests run
 * synchronously.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import camera.ObservedResult;
import camera.StateValue;
import cameracore.*;
import capture.*;
import common.*;
import completion.ResultCompleter;
import executors.SerialExecutor;
import hooks.CaptureHooks;
import java.util.*;
import java.util.concurrent.*;
import lifecycle.LiveValue;
import listenable.ResultFuture;
import measurement.Holder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import processing.RequestQueue;
import tasks.*;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class WorkerCameraTest {
    /**
     * Runs every task queued on the main looper, so posted values reach listeners before the
     * assertions.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void useCases() {
        var w = new Worker("cam");
        Map m = (Map) w.secondary;
        var a = new CaptureSessionConfig();
        var b = new CaptureSessionConfig();
        var on = new UseCaseState(a, new UseCaseSettings());
        // Only this entry is attached. "off" also has null settings, so no query should report it.
        on.attached = true;
        m.put("on", on);
        m.put("off", new UseCaseState(b, null));
        assertEquals(List.of(a), w.getAttachedUseCases().configs);
        assertEquals(List.of(on.settings), new ArrayList(w.getActiveUseCaseConfigs()));
        assertTrue(w.isUseCaseActive("on"));
        assertFalse(w.isUseCaseActive("off") || w.isUseCaseActive("x"));
        // Replacing the config of an attached entry keeps it attached, so the attached list now
        // holds only b.
        w.replaceEntry("on", b, null);
        assertEquals(List.of(b), w.getAttachedUseCases().configs);
    }

    @Test public void qualitySelector() {
        List l = new ArrayList(List.of(VideoQuality.HD));
        var w = Worker.create(l, FallbackRule.NONE);
        // Clearing the caller's list after create must not change the result, so create has to
        // keep its own copy.
        l.clear();
        assertEquals("QualitySelector{preferredQualities=[HD], fallbackStrategy=NONE}", w.toString());
        // The constructor accepts an empty list with LOWER but rejects it with NONE, and create
        // rejects it even with LOWER.
        new Worker(l, FallbackRule.LOWER);
        assertThrows(IllegalArgumentException.class, () -> new Worker(l, FallbackRule.NONE));
        assertThrows(IllegalArgumentException.class, () -> Worker.create(l, FallbackRule.LOWER));
        Worker.create(List.of(VideoQuality.FHD, VideoQuality.HD, VideoQuality.HIGHEST, VideoQuality.LOWEST), FallbackRule.NONE);
    }

    @Test public void snapshot() {
        var w = new Worker(12);
        ((Map) w.primary).put("k", 1);
        // The first call fixes the snapshot, so "j", added afterwards, must not appear in later
        // results.
        w.getUnmodifiableMap();
        ((Map) w.primary).put("j", 2);
        assertEquals(Map.of("k", 1), w.getUnmodifiableMap());
        assertThrows(UnsupportedOperationException.class, () -> w.getUnmodifiableMap().clear());
    }

    @Test public void observable() throws Exception {
        var w = new Worker(0);
        var early = w.toFuture();
        // Before any value is posted, a future from toFuture fails once the looper runs.
        idle();
        assertThrows(ExecutionException.class, early::get);
        List seen = new ArrayList(), gone = new ArrayList();
        StateObserver kept = seen::add, removed = gone::add;
        var ex = new SerialExecutor(Runnable::run);
        w.addListener(ex, kept);
        // Adding the same observer twice still delivers each value once, so seen holds a single
        // entry.
        w.addListener(ex, kept);
        w.addListener(ex, removed);
        idle();
        w.removeListener(removed);
        // The posted ObservedResult is unwrapped: observers and later futures see the inner
        // StateValue v.
        var v = new StateValue();
        ((LiveValue) w.primary).postValue(new ObservedResult(v));
        idle();
        assertEquals(List.of(v), seen);
        assertTrue(gone.isEmpty());
        var f = w.toFuture();
        idle();
        assertSame(v, f.get());
    }

    @Test public void completers() throws Exception {
        ResultFuture f = new ResultFuture(), g = new ResultFuture();
        var wf = new Worker(new ResultCompleter(f), f, 1, false);
        wf.onFailure(new RuntimeException());
        // With a completer, a failure completes f normally with null rather than exceptionally,
        // and the second callback then throws.
        assertNull(f.get());
        assertThrows(IllegalStateException.class, () -> wf.onSuccess(null));
        var wg = new Worker(null, g, 1, false);
        // With no completer, a CancellationError cancels g, and any later callback is refused.
        wg.onFailure(new CancellationError());
        assertTrue(g.isCancelled());
        assertThrows(IllegalStateException.class, () -> wg.onFailure(new CancellationError()));
        var s = Executors.newSingleThreadScheduledExecutor();
        // A one-hour delay keeps t pending throughout. Success completes h with the list, failure
        // completes k with an empty list, and the test expects t to be cancelled by the end.
        var t = s.schedule(() -> {}, 1, TimeUnit.HOURS);
        ResultFuture h = new ResultFuture(), k = new ResultFuture();
        new Worker(new ResultCompleter(h), t, 5, false).onSuccess(List.of(1));
        new Worker(new ResultCompleter(k), t, 5, false).onFailure(new Exception());
        s.shutdownNow();
        assertEquals(List.of(1), h.get());
        assertEquals(List.of(), k.get());
        assertTrue(t.isCancelled());
    }

    @Test public void failedTask() {
        var q = new RequestQueue();
        var t = new CaptureTask();
        q.currentTask = t;
        Exception e = new Exception();
        // A failing task that isn't the queue's current one leaves currentTask alone; only the
        // matching task clears it.
        new Worker(new CaptureTask(), q, 2, false).onFailure(e);
        assertSame(t, q.currentTask);
        new Worker(t, q, 2, false).onFailure(e);
        assertNull(q.currentTask);
        Holder h = new Holder();
        h.pendingTask = t;
        // The holder variant clears pendingTask on failure.
        new Worker(t, h, 3, false).onFailure(e);
        assertNull(h.pendingTask);
    }

    Worker request(ValueHolder state, CaptureRequest r) {
        // Wraps the request in a RequestTask whose hooks target the same request; all calls share
        // one state holder.
        return new Worker(state, new RequestTask(r, new CaptureHooks(r)), 4, false);
    }

    @Test public void captureRequest() {
        List errors = new ArrayList();
        CaptureRequest r1 = new CaptureRequest(errors::add), r2 = new CaptureRequest(errors::add), r3 = new CaptureRequest(errors::add);
        var state = new ValueHolder();
        state.value = new CaptureState();
        Exception cause = new Exception();
        request(state, r1).onFailure(cause);
        CaptureFailure failure = new CaptureFailure("f", null);
        request(state, r2).onFailure(failure);
        assertTrue(r1.finished && r2.finished);
        // A plain exception reaches the request's listener wrapped as the cause, while a
        // CaptureFailure arrives unwrapped.
        assertSame(cause, ((Throwable) errors.get(0)).getCause());
        assertSame(failure, errors.get(1));
        ((CaptureState) state.value).aborted = true;
        // Once the state is aborted, a failure neither finishes r3 nor reports an error. A later
        // success finishes it and leaves the error count at two.
        request(state, r3).onFailure(cause);
        assertFalse(r3.finished);
        request(state, r3).onSuccess(null);
        assertTrue(r3.finished && errors.size() == 2);
    }

    @Test public void sourceRemoved() {
        var s = new CompletionSource();
        Holder h = new Holder();
        h.sources = new HashMap(Map.of(s, 1));
        // onRemoved drops the worker's own source from the holder's map, leaving the map empty.
        new Worker(s, h, 18, false).onRemoved(new PendingTask());
        assertEquals(Map.of(), h.sources);
    }
}
