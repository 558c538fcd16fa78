/*
 * Robolectric tests for AudioCapture feeding an EncoderImpl and for the audio and encoder variants
 * of Worker. Buffer tasks are queued rather than run, so each test advances one read at a time
 * with step(). A fake AudioRecord source supplies n bytes of value 64 per read.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.*;
import android.os.*;
import audio.*;
import encoder.*;
import events.UpdateEvent;
import executors.SerialExecutor;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import measurement.Holder;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class WorkerMediaTest {
    ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /**
     * Tasks the encoder schedules land in queue and run only when step() polls them.
     */
    EncoderImpl encoder = new EncoderImpl(queue::add, 64);
    Holder callback = new Holder();
    AudioCapture capture = new AudioCapture();
    /**
     * Number of bytes the fake source returns per read; setting it to 0 produces an empty read.
     */
    int n = 64;

    @Before
    public void setUp() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            public int readInDirectBuffer(ByteBuffer b, int size, boolean blocking) {
                // Every byte is 64, so each 16-bit sample reads 0x4040 whatever the byte order.
                for (int i = 0; i < n; i++) b.put((byte) 64);
                return n;
            }
        });
        capture.bufferProvider = encoder;
        capture.deviceStream = new DeviceStream(new AudioRecord(1, 44100, 16, 2, 64));
        capture.silentStream = new SilentStream(88200);
        capture.callbackExecutor = new SerialExecutor(Runnable::run);
        capture.callback = callback;
        capture.encoding = 2;
        // started must be true, or the capture submits nothing, as the end of audioRules checks.
        capture.started = true;
    }

    // Runs the next buffer task; returns what it submitted.
    InputBuffer step() {
        queue.poll().run();
        return encoder.submitted.poll();
    }

    @Test
    public void audioReadMeasuredSubmitted() {
        capture.requestNextBuffer();
        // A request only queues the read task; nothing is read until step runs it.
        assertEquals(1, queue.size());
        InputBuffer buffer = step();
        assertEquals(64, buffer.data.remaining());
        assertEquals(64, buffer.data.get(63));
        assertTrue(buffer.presentationTimeUs > 0);
        // Amplitude is the sample 0x4040 = 16448 divided by 32767.0, about 0.502. A new task is
        // then queued for the next buffer.
        assertEquals(0x4040 / 32767.0, callback.amplitude, 1e-9);
        assertEquals(1, queue.size());
    }

    @Test
    public void audioRules() {
        capture.muted = true;
        capture.requestNextBuffer();
        // Muting replaces the read data with zeros.
        assertEquals(0, step().data.get(0));
        capture.muted = false;
        // While the retry interval hasn't elapsed, the capture still sends silence. With a zero
        // interval it reads the device again and ends both the retry and the silent stream.
        capture.retrying = true;
        capture.retryStartNanos = System.nanoTime();
        capture.retryIntervalNanos = Long.MAX_VALUE;
        assertEquals(0, step().data.get(0));
        capture.retryIntervalNanos = 0;
        assertEquals(64, step().data.get(0));
        assertFalse(capture.retrying || capture.silentStream.active.get());
        // An empty read submits nothing. After started is cleared, the last task neither submits
        // nor queues another.
        n = 0;
        assertNull(step());
        capture.started = false;
        assertNull(step());
        assertTrue(queue.isEmpty());
        Worker w = new Worker(encoder, capture, 20, false);
        // The failure variant ignores IllegalStateException but stores any other exception in the
        // callback's error field.
        w.onFailure(new IllegalStateException());
        assertNull(callback.error);
        Exception e = new Exception();
        w.onFailure(e);
        assertSame(e, callback.error);
    }

    @Test
    public void videoEncoderReleased() {
        RecordingController controller = new RecordingController();
        controller.videoEncoder = encoder;
        controller.releaseFuture = CompletableFuture.completedFuture(null);
        // With releaseFuture already done, success leaves the encoder alone.
        new Worker(new OutputConfig(), controller, 17, false).onSuccess(encoder);
        assertFalse(encoder.released.get());
        controller.releaseFuture = new CompletableFuture<>();
        controller.audio = capture;
        OutputConfig config = new OutputConfig();
        // With releaseFuture pending, success releases the encoder, stores the config, and stops
        // both audio and active.
        new Worker(config, controller, 17, false).onSuccess(encoder);
        assertTrue(encoder.released.get());
        assertSame(config, controller.outputConfig);
        assertFalse(capture.started || controller.active);
    }

    @Test
    public void bufferTaskDoneAndFailed() throws Exception {
        capture.requestNextBuffer();
        BufferHandle handle = encoder.pendingBuffers.iterator().next();
        // A finished read removes its handle from pendingBuffers.
        step();
        assertFalse(encoder.pendingBuffers.contains(handle));
        BufferHandle next = encoder.pendingBuffers.iterator().next();
        // Once the encoder is released, the next handle is dropped with no error code and no
        // callback error.
        encoder.released.set(true);
        step();
        assertFalse(encoder.pendingBuffers.contains(next));
        assertEquals(0, encoder.errorCode);
        assertNull(callback.error);
        // CodecException has no public constructor, so reflection builds one; failing with it sets
        // errorCode to 1.
        var codec = MediaCodec.CodecException.class.getDeclaredConstructor(int.class, int.class, String.class);
        codec.setAccessible(true);
        new Worker(next, new BufferTask(encoder, next), 6, false).onFailure(codec.newInstance(0, 0, "codec"));
        assertEquals(1, encoder.errorCode);
    }

    @Test
    public void updateDelivered() {
        List<Object> got = new ArrayList<>();
        Consumer<Object> receiver = got::add;
        UpdateEvent event = new UpdateEvent();
        // Only the handler-backed post arrives, and only once the main looper idles; the post
        // without a handler delivers nothing.
        new Worker(null, receiver, 6, false).postUpdate(event);
        new Worker(new Handler(Looper.getMainLooper()), receiver, 6, false).postUpdate(event);
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(event), got);
    }
}
