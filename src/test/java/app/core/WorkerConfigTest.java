/*
 * Robolectric tests for Worker variants that read resources, manage a key pair, start realtime
 * updates, wire edit texts, build stores and parse rollouts. Each test builds its Worker with
 * specific constructor arguments, then inspects the primary and secondary fields or the returned
 * values.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Context;
import backend.*;
import cameracore.ValueHolder;
import configerror.ConfigParseException;
import emoji.WatchingEditableFactory;
import firebaseapp.AppHandle;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import keystore.AndroidKeyStoreProvider;
import lazy.LazyValue;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import remoteconfig.*;
import rollouts.RolloutAssignment;
import store.SchemaHelper;
import store.SqlEventStore;
import widget.AppEditText;

@RunWith(RobolectricTestRunner.class)
public class WorkerConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stringResourceByName() {
        Worker w = new Worker(context, 27);
        // Lookup goes by resource name; a name with no string resource returns null rather than
        // throwing.
        assertEquals("Dispatch core", w.getStringResource("app_name"));
        assertNull(w.getStringResource("none"));
    }

    @Test
    public void keyPairMadeOnceUnwrapsKey() throws Exception {
        // The same test provider is registered under both names before any Worker asks for a key
        // pair.
        Security.addProvider(new AndroidKeyStoreProvider("AndroidKeyStore"));
        Security.addProvider(new AndroidKeyStoreProvider("AndroidKeyStoreBCWorkaround"));
        Locale locale = Locale.getDefault();
        Worker w = new Worker(context, 28);
        KeyPair pair = AndroidKeyStoreProvider.KEYS.get(w.primary);
        // A second Worker for the same alias must reuse the existing pair, and building either
        // Worker must leave the default Locale unchanged.
        new Worker(context, 28);
        assertSame(pair, AndroidKeyStoreProvider.KEYS.get(w.primary));
        assertEquals(locale, Locale.getDefault());
        // Wrapping is done here with the public key, outside the Worker. unwrapKey must recover
        // the same AES key, and must throw once the pair is removed.
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.WRAP_MODE, pair.getPublic());
        SecretKeySpec aes = new SecretKeySpec(new byte[16], "AES");
        byte[] wrapped = c.wrap(aes);
        assertEquals(aes, w.unwrapKey(wrapped));
        AndroidKeyStoreProvider.KEYS.remove(w.primary);
        assertThrows(Exception.class, () -> w.unwrapKey(wrapped));
    }

    @Test
    public void realtimeStartsOnlyWithListener() throws Exception {
        // Without a registered listener the realtime handler stays stopped; with one, flushPending
        // starts it.
        assertFalse(flush(false));
        assertTrue(flush(true));
    }

    private boolean flush(boolean listener) throws Exception {
        ScheduledExecutorService ex = Executors.newSingleThreadScheduledExecutor();
        Worker w = new Worker(new AppHandle(), null, new ConfigFetcher(), null, context, "fb", new ConfigMetadata(), ex);
        // Any object added to primary counts as a listener, so the test adds itself.
        if (listener) {
            ((Set) w.primary).add(this);
        }
        w.flushPending();
        ex.shutdown();
        // Waiting for termination lets the executor finish the flush before running is read.
        ex.awaitTermination(5, TimeUnit.SECONDS);
        return ((RealtimeHandler) w.secondary).running;
    }

    @Test
    public void editTextGetsWatcherAndFactory() {
        AppEditText a = new AppEditText(context), b = new AppEditText(context);
        Worker w = new Worker(a);
        new Worker(b);
        // Only a is checked for the Worker's watcher, but both edit texts must share the single
        // factory instance.
        assertTrue(shadowOf(a).getWatchers().contains(w.secondary));
        assertSame(WatchingEditableFactory.instance, getField(a, "mEditableFactory"));
        assertSame(WatchingEditableFactory.instance, getField(b, "mEditableFactory"));
        assertNotNull(WatchingEditableFactory.watcherClass);
    }

    @Test
    public void contextFactoryAndNewStoreEachCall() {
        ValueHolder holder = new ValueHolder();
        holder.value = context;
        Worker w = new Worker(holder, new CachedProvider(BackendConfig::new), 11, false);
        // get() builds a ContextFactory from the holder's context, and every result must share one
        // config from the CachedProvider.
        ContextFactory a = (ContextFactory) w.get();
        assertSame(context, a.context);
        assertSame(a.config, ((ContextFactory) w.get()).config);
        LazyValue lazy = new LazyValue();
        Worker s = new Worker(new CachedProvider(SchemaHelper::new), lazy, 10, false);
        // Each get() returns a new store, yet every store shares one schema helper and receives
        // the same LazyValue.
        SqlEventStore x = (SqlEventStore) s.get(), y = (SqlEventStore) s.get();
        assertNotSame(x, y);
        assertSame(x.schema, y.schema);
        assertSame(lazy, y.lazyValue);
    }

    @Test
    public void rolloutsFromMetadata() throws Exception {
        Worker w = new Worker(new ConfigCache(config("{k:a}", "[]")), new ConfigCache(config("{d:b}", "[]")), 19, false);
        String r = "{rolloutId:r,variantId:v,affectedParameterKeys:[k,d]}";
        // The metadata lists r twice, s with only key d, and t with no keys. Duplicates collapse
        // in the Set. r yields only its k assignment, valued a from the first cache. s takes d's
        // value b from the second cache. t gets an empty key and value. All carry version 7.
        Set set = w.parseRollouts(config("{}", "[" + String.join(",", r, r, r.replace("r,", "s,").replace("k,", ""), r.replace("r,", "t,").replace("k,d", "")) + "]")).assignments;
        assertEquals(Set.of(new RolloutAssignment("r", "v", "k", "a", 7),
                new RolloutAssignment("s", "v", "d", "b", 7), new RolloutAssignment("t", "v", "", "", 7)), set);
        // Renaming variantId leaves the entry without one, so parsing must throw
        // ConfigParseException.
        assertThrows(ConfigParseException.class, () -> w.parseRollouts(config("{}", "[" + r.replace("variantId", "x") + "]")));
    }

    private static FetchedConfig config(String c, String r) throws Exception {
        // Every config here carries template version 7, the value the expected assignments use.
        return new FetchedConfig(new JSONObject(c), new JSONArray(r), 7);
    }
}
