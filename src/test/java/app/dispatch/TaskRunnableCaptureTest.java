/*
 * Runs TaskRunnable with kinds 0 to 5 under Robolectric's native graphics mode, so Bitmap encoding
 * and decoding produce real pixels. Each test builds a target and a payload, runs the task on the
 * test thread, and then idles the main looper so that posted results reach their callbacks. The
 * capture cases feed JPEG bytes through a ProcessingNode. They read the outcome back from the
 * in-memory callback, from the Continuation's STATE field, or from the saved file and its EXIF
 * tags.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.os.Looper;
import android.util.Size;
import camera.Action;
import camera.ConsumedItem;
import camera.ItemConsumer;
import camera.OtherConsumedItem;
import cameraplugin.Camera;
import cameraplugin.HostActivity;
import cameraplugin.PictureCallback;
import coroutines.Continuation;
import imagecapture.CaptureCallback;
import imagecapture.CapturedImage;
import imagecapture.PictureRequest;
import imagecapture.ProcessingInput;
import imagecapture.ProcessingNode;
import imagecapture.ProcessingRequest;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import location.LocationClient;
import measurement.Holder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import webview.channel.ChannelHandler;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskRunnableCaptureTest {
    @Test
    public void itemsReachTheirConsumer() {
        ItemConsumer consumer = new ItemConsumer();
        ConsumedItem d = new ConsumedItem();
        OtherConsumedItem n = new OtherConsumedItem();
        // Kinds 0 and 2 both pass their item to the consumer's accept, in call order.
        new TaskRunnable(d, 0, consumer).run();
        new TaskRunnable(n, 2, consumer).run();
        assertEquals(Arrays.asList(d, n), consumer.items);
    }

    @Test
    public void oneOrTwoActionsRun() {
        int[] runs = {0};
        Action action = () -> runs[0]++;
        // With a payload action, both the target and the payload run, which is two runs. A null
        // payload is skipped, so the total is three.
        new TaskRunnable(action, 1, action).run();
        new TaskRunnable(action, 1, null).run();
        assertEquals(3, runs[0]);
    }

    @Test
    public void surfaceRequestReachesItsProvider() {
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480));
        new TaskRunnable(new ChannelHandler(0), 3, request).run();
        assertNotNull(request.surface);
    }

    @Test
    public void imageInMemoryOrFailureReachesCallback() {
        List<CapturedImage> images = new ArrayList<>();
        Continuation continuation = new Continuation();
        PictureRequest request = request(null, continuation);
        request.inMemoryCallback = images::add;
        // The 4×4 JPEG must decode back to a bitmap 4 pixels wide for the in-memory callback.
        capture(request, null, jpeg());
        assertEquals(4, images.get(0).bitmap.getWidth());
        // A single byte is not a decodable JPEG, so the failure path must resume the continuation
        // with false.
        capture(request, null, new byte[] {1});
        assertEquals(Boolean.FALSE, Continuation.STATE.get(continuation));
        ProcessingRequest early = new ProcessingRequest(null, new CaptureCallback(request));
        // This callback's capture future is never completed, so kind 5 is expected to throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(early, 5, null).run());
    }

    @Test
    public void savedPictureRedrawnWithExifAndLocation() throws Exception {
        File file = File.createTempFile("pic", ".jpg");
        Files.write(file.toPath(), jpeg());
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_MAKE, "maker");
        exif.saveAttributes();
        HostActivity activity = Robolectric.setupActivity(HostActivity.class);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Location location = new Location("gps");
        location.setLatitude(48.5);
        location.setLongitude(-2.25);
        shadowOf(activity.getSystemService(LocationManager.class)).setLastKnownLocation("gps", location);
        Camera camera = new Camera();
        // Read as a 4×5 row-major matrix, the rows map blue into red, keep green, and map red into
        // blue. The red test image must therefore come back blue.
        camera.colorMatrix = Arrays.asList(0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0);
        camera.settings.locationEnabled = true;
        camera.activity = activity;
        camera.locationClient = new LocationClient(activity);
        Continuation continuation = new Continuation();
        // The redraw must keep the file's existing make tag. The last known GPS fix, reachable
        // because fine location was granted, must be written as EXIF latitude and longitude to
        // within 1e-4 degrees.
        capture(request(camera, continuation), file, Files.readAllBytes(file.toPath()));
        assertEquals(Boolean.TRUE, Continuation.STATE.get(continuation));
        int pixel = BitmapFactory.decodeFile(file.getPath()).getPixel(1, 1);
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
        exif = new ExifInterface(file.getPath());
        assertEquals("maker", exif.getAttribute(ExifInterface.TAG_MAKE));
        float[] latLong = new float[2];
        exif.getLatLong(latLong);
        assertArrayEquals(new float[] {48.5f, -2.25f}, latLong, 1e-4f);
    }

    /**
     * Quality 100 keeps the decoded colour close to pure red, so the colour-swap check has clear
     * margins.
     */
    private static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    private static PictureRequest request(Camera camera, Continuation continuation) {
        PictureCallback callback = new PictureCallback();
        callback.camera = camera;
        callback.continuation = continuation;
        callback.measurement = new Holder();
        PictureRequest request = new PictureRequest();
        // Runs callbacks inline on the calling thread, so only work posted to the main looper
        // waits for idle.
        request.appExecutor = Runnable::run;
        request.pictureCallback = callback;
        return request;
    }

    private static void capture(PictureRequest request, File file, byte[] jpeg) {
        CaptureCallback callback = new CaptureCallback(request);
        // Completes the capture future first. Without this, processing throws, as the early case
        // shows.
        callback.capture.future.complete(null);
        new TaskRunnable(new ProcessingNode(), 4, new ProcessingInput(new ProcessingRequest(file, callback), jpeg)).run();
        // Delivers results posted to the main looper before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
