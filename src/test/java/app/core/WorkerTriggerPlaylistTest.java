/*
 * Tests two parts of the core package under Robolectric. The first is a Worker that parses HLS
 * playlist text into multivariant or media playlists, resolving each URI against a base. The
 * second is a TriggerRegistrar that drains a queue of TriggerUri entries into a MeasurementService
 * and keeps each source's value in a PrefsStore backed by SharedPreferences. The service's public
 * failure field chooses which exception a registration meets. Idling the main looper fires the
 * retries the registrar schedules.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adservices.MeasurementService;
import android.net.Uri;
import android.os.Looper;
import android.util.SparseArray;
import hls.MediaPlaylist;
import hls.MultivariantPlaylist;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import playlist.DefaultParserFactory;
import streams.SourceInputStream;

@RunWith(RobolectricTestRunner.class)
public class WorkerTriggerPlaylistTest {
    private final Uri base = Uri.parse("http://host/dir/main.m3u8");
    /**
     * Every parse runs on a copy of this factory. Only the variant at index 1 survives the parse
     * below, which matches the 1 in this list.
     */
    private final Worker factory = new Worker(new DefaultParserFactory(), Arrays.asList(1), 29, false);
    private final MeasurementService service = new MeasurementService();
    /**
     * Registrations go to the service stub, and source values go to the app's SharedPreferences
     * file "m".
     */
    private final TriggerRegistrar registrar = new TriggerRegistrar(new MeasurementHost("app"),
            new PrefsStore(RuntimeEnvironment.getApplication().getSharedPreferences("m", 0)), service);

    private Object parse(String text) throws IOException {
        return ((Worker) factory.copy()).openWithMerge(base, new SourceInputStream(text.getBytes()));
    }

    private void queue(int sourceId) {
        registrar.getPendingUris().add(new TriggerUri(Uri.parse("https://t/" + sourceId), sourceId, 100 + sourceId));
    }

    @Test
    public void playlistParsedAndFilteredByStreamKeys() throws IOException {
        MultivariantPlaylist variants = (MultivariantPlaylist) parse("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1\nlow.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2\nhi/a.m3u8\n");
        assertEquals(Arrays.asList(Uri.parse("http://host/dir/hi/a.m3u8")), variants.variants);
        MediaPlaylist media = (MediaPlaylist) factory.withSource(variants, null)
                .openWithMerge(base, new SourceInputStream("#EXTM3U\n#EXTINF:4,\n/s1.ts\n#EXTINF:4,\ns2.ts\n".getBytes()));
        assertEquals(Arrays.asList(Uri.parse("http://host/s1.ts"), Uri.parse("http://host/dir/s2.ts")), media.segments);
    }

    @Test(expected = IOException.class)
    public void playlistWithoutHeaderFails() throws IOException {
        parse("#EXTINF:4,\ns1.ts\n");
    }

    @Test
    public void urisRegisteredInTurnAndSourcesStored() {
        queue(1);
        queue(2);
        // A single call is expected to register the whole queue in order, not only its head.
        registrar.registerNext();
        assertEquals(Arrays.asList(Uri.parse("https://t/1"), Uri.parse("https://t/2")), service.registered);
        SparseArray sources = registrar.getPrefs().getUriSources();
        assertEquals(2, sources.size());
        assertEquals(102L, sources.get(2));
    }

    @Test
    public void failedRegistrationKeptRetriedOrDropped() {
        queue(1);
        // A background-start IllegalStateException marks the registrar as restricted and leaves
        // the URI queued.
        service.failure = new IllegalStateException("Background start");
        registrar.registerNext();
        assertTrue(registrar.backgroundRestricted);
        assertEquals(1, registrar.getPendingUris().size());

        service.failure = new RuntimeException("busy");
        registrar.registerNext();
        // The retry fires after one second even though the stored delay now reads 2, so the
        // doubled value only applies to the next failure. A success resets it to 1.
        assertEquals(2, registrar.retryDelaySeconds);
        service.failure = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(Uri.parse("https://t/1")), service.registered);
        assertEquals(1, registrar.retryDelaySeconds);

        queue(2);
        service.failure = new RuntimeException("busy");
        // A delay already past the maximum resets to 1 and schedules nothing, so an hour of idling
        // leaves the URI still queued.
        registrar.retryDelaySeconds = (Integer) Flags.MAX_TRIGGER_RETRY_DELAY.get(null) + 1;
        registrar.registerNext();
        assertEquals(1, registrar.retryDelaySeconds);
        service.failure = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals(1, registrar.getPendingUris().size());

        // A SecurityException empties the queue, but the stored value for source 2 remains.
        service.failure = new SecurityException("denied");
        registrar.registerNext();
        assertTrue(registrar.getPendingUris().isEmpty());
        assertEquals(102L, registrar.getPrefs().getUriSources().get(2));
    }
}
