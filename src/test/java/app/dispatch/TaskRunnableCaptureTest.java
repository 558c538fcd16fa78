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
import com.google.android.gms.internal.measurement.U1_2;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
        C.Y_2 consumer = new C.Y_2();
        A.d d = new A.d();
        A.n0_2 n = new A.n0_2();
        new TaskRunnable(d, 0, consumer).run();
        new TaskRunnable(n, 2, consumer).run();
        assertEquals(Arrays.asList(d, n), consumer.items);
    }

    @Test
    public void oneOrTwoActionsRun() {
        int[] runs = {0};
        A.s0_2 action = () -> runs[0]++;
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
        List<A.j0_2> images = new ArrayList<>();
        m6.g continuation = new m6.g();
        B.f_2 request = request(null, continuation);
        request.d = images::add;
        capture(request, null, jpeg());
        assertEquals(4, images.get(0).a.getWidth());
        capture(request, null, new byte[] {1});
        assertEquals(Boolean.FALSE, m6.g.g0.get(continuation));
        B.l_2 early = new B.l_2(null, new B.n_2(request));
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(early, 5, null).run());
    }

    @Test
    public void savedPictureRedrawnWithExifAndLocation() throws Exception {
        File file = File.createTempFile("pic", ".jpg");
        Files.write(file.toPath(), jpeg());
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_MAKE, "maker");
        exif.saveAttributes();
        e5.d activity = Robolectric.setupActivity(e5.d.class);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Location location = new Location("gps");
        location.setLatitude(48.5);
        location.setLongitude(-2.25);
        shadowOf(activity.getSystemService(LocationManager.class)).setLastKnownLocation("gps", location);
        z2.s_2 camera = new z2.s_2();
        camera.o0 = Arrays.asList(0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0);
        camera.k0.a = true;
        camera.Z = activity;
        camera.j0 = new Y2.f_2(activity);
        m6.g continuation = new m6.g();
        capture(request(camera, continuation), file, Files.readAllBytes(file.toPath()));
        assertEquals(Boolean.TRUE, m6.g.g0.get(continuation));
        int pixel = BitmapFactory.decodeFile(file.getPath()).getPixel(1, 1);
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
        exif = new ExifInterface(file.getPath());
        assertEquals("maker", exif.getAttribute(ExifInterface.TAG_MAKE));
        float[] latLong = new float[2];
        exif.getLatLong(latLong);
        assertArrayEquals(new float[] {48.5f, -2.25f}, latLong, 1e-4f);
    }

    private static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    private static B.f_2 request(z2.s_2 camera, m6.g continuation) {
        V5.f_2 callback = new V5.f_2();
        callback.Y = camera;
        callback.Z = continuation;
        callback.d0 = new U1_2();
        B.f_2 request = new B.f_2();
        request.b = Runnable::run;
        request.c = callback;
        return request;
    }

    private static void capture(B.f_2 request, File file, byte[] jpeg) {
        B.n_2 callback = new B.n_2(request);
        callback.c.Y.complete(null);
        new TaskRunnable(new B.k_2(), 4, new B.e_2(new B.l_2(file, callback), jpeg)).run();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
