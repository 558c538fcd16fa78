// Stand-in for the device keystore's JCA providers, keeping keys in memory.
package keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AndroidKeyStoreProvider extends Provider {
    /**
     * Keys live only in this map for the process, unlike the Android keystore, which persists
     * them.
     */
    public static final Map<String, KeyPair> KEYS = new ConcurrentHashMap<>();

    // "AndroidKeyStore": key store and RSA pair generator; "AndroidKeyStoreBCWorkaround": the JDK's RSA cipher.
    public AndroidKeyStoreProvider(String name) {
        super(name, "1", name);
        if (name.equals("AndroidKeyStore")) {
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
        } else {
            put("Cipher.RSA/ECB/PKCS1Padding", Security.getProvider("SunJCE").getService("Cipher", "RSA").getClassName());
        }
    }

    public static class Store extends KeyStoreSpi {
        public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = KEYS.get(alias);
            // A JDK private key, whose material the Android keystore would not expose.
            return pair == null ? null : pair.getPrivate();
        }

        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        /**
         * Null, where the Android keystore returns the pair's self-signed certificate.
         */
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        public Date engineGetCreationDate(String alias) {
            return null;
        }

        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Keys come from the generator");
        }

        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Keys come from the generator");
        }

        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("Keys come from the generator");
        }

        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        public int engineSize() {
            return KEYS.size();
        }

        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }

        /**
         * Any stream is accepted; the Android keystore requires null.
         */
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    public static class RsaGenerator extends KeyPairGeneratorSpi {
        KeyGenParameterSpec spec;

        /**
         * Android's generator throws IllegalArgumentException here.
         */
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("Needs a KeyGenParameterSpec");
        }

        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            // Other spec types fail with ClassCastException, not Android's
            // InvalidAlgorithmParameterException.
            spec = (KeyGenParameterSpec) params;
        }

        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
                KeyPair pair = generator.generateKeyPair();
                KEYS.put(spec.getKeystoreAlias(), pair);
                return pair;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
