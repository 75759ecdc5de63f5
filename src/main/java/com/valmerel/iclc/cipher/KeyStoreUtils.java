package com.valmerel.iclc.cipher;

import app.text.StringOps;

import com.valmerel.iclc.utils.io.StreamUtils;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.Certificate;

import javax.crypto.SecretKey;

/**
 * The type Key store utils.
 */
public final class KeyStoreUtils {

    /**
     * Create key store key store.
     *
     * @return the key store
     * @throws KeyStoreException the key store exception
     */
    public static KeyStore createKeyStore() throws KeyStoreException {
        // JCEKS is the default type. Unlike JKS, it can store the secret-key entries that
        // putKey(KeyStore, SecretKey, ...) writes. Every overload without a type argument uses
        // this same default, so stores created and loaded through this class match.
        return createKeyStore("JCEKS");
    }

    /**
     * Get key pair key pair.
     *
     * @param keystore   the keystore
     * @param recoverKey the recover key
     * @return the key pair
     * @throws IllegalArgumentException   the illegal argument exception
     * @throws GeneralSecurityException   the general security exception
     */
    public static KeyPair getKeyPair(KeyStore keystore,
                                     KeyRecoverParams recoverKey)
            throws IllegalArgumentException, GeneralSecurityException {
        // A null recoverKey is rejected before its alias and password are read. Each
        // KeyRecoverParams overload starts with this check and then forwards to the alias and
        // password form.
        ArgUtils.assertNotNull(recoverKey);
        return getKeyPair(keystore, recoverKey.getAlias(),
                recoverKey.getPassword());
    }

    /**
     * Get private key private key.
     *
     * @param keystore   the keystore
     * @param recoverKey the recover key
     * @return the private key
     * @throws IllegalArgumentException   the illegal argument exception
     * @throws GeneralSecurityException   the general security exception
     */
    public static PrivateKey getPrivateKey(KeyStore keystore,
                                           KeyRecoverParams recoverKey)
            throws IllegalArgumentException, GeneralSecurityException {
        ArgUtils.assertNotNull(recoverKey);
        return getPrivateKey(keystore, recoverKey.getAlias(),
                recoverKey.getPassword());
    }

    /**
     * Get secret key secret key.
     *
     * @param keystore   the keystore
     * @param recoverKey the recover key
     * @return the secret key
     * @throws IllegalArgumentException   the illegal argument exception
     * @throws GeneralSecurityException   the general security exception
     */
    public static SecretKey getSecretKey(KeyStore keystore,
                                         KeyRecoverParams recoverKey)
            throws IllegalArgumentException, GeneralSecurityException {
        ArgUtils.assertNotNull(recoverKey);
        return getSecretKey(keystore, recoverKey.getAlias(),
                recoverKey.getPassword());
    }

    /**
     * Load key store from file key store.
     *
     * @param file the file
     * @param pass the pass
     * @return the key store
     * @throws IllegalArgumentException   the illegal argument exception
     * @throws GeneralSecurityException   the general security exception
     * @throws IOException                the iO exception
     */
    public static KeyStore loadKeyStoreFromFile(File file,
                                                SimplePassword pass)
            throws IllegalArgumentException, GeneralSecurityException,
            IOException {
        // Uses the JCEKS default, so the file must hold a store of that type. Otherwise
        // KeyStore.load fails on the format.
        return loadKeyStoreFromFile(file, pass, "JCEKS");
    }

    /**
     * Load key store from jar key store.
     *
     * @param resourcePath the resource path
     * @param pass         the pass
     * @return the key store
     * @throws IllegalArgumentException   the illegal argument exception
     * @throws GeneralSecurityException   the general security exception
     * @throws IOException                the iO exception
     */
    public static KeyStore loadKeyStoreFromJar(String resourcePath,
                                               SimplePassword pass)
            throws IllegalArgumentException, GeneralSecurityException,
            IOException {
        return loadKeyStoreFromJar(resourcePath, pass, "JCEKS");
    }

    /**
     * Put key.
     *
     * @param keystore   the keystore
     * @param pk         the pk
     * @param recoverKey the recover key
     * @param cert       the cert
     * @throws IllegalArgumentException   the illegal argument exception
     * @throws GeneralSecurityException   the general security exception
     */
    public static void putKey(KeyStore keystore,
                              PrivateKey pk,
                              KeyRecoverParams recoverKey,
                              Certificate cert)
            throws IllegalArgumentException, GeneralSecurityException {
        // Forwards to the alias form, which wraps cert in a one-element chain.
        ArgUtils.assertNotNull(recoverKey);
        putKey(keystore, pk, recoverKey.getAlias(),
                recoverKey.getPassword(), cert);
    }

    /**
     * Holds static helpers only; the private constructor blocks instantiation.
     */
    private KeyStoreUtils() {}

    public static KeyStore createKeyStore(String type) throws IllegalArgumentException,
                                                       KeyStoreException {
        ArgUtils.assertStringNotEmpty(type);
        KeyStore result;
        // getInstance throws KeyStoreException when no installed provider offers the type.
        result = KeyStore.getInstance(type);

        try {
            // A KeyStore must be loaded before any entry can be read or written, and load(null,
            // null) initialises it empty. The checked exceptions from load are rewrapped so this
            // method declares only KeyStoreException.
            result.load(null, null);
        } catch (GeneralSecurityException e) {
            throw new KeyStoreException(e);
        } catch (IOException e) {
            throw new KeyStoreException(e);
        }

        return result;
    }

    public static KeyStore loadKeyStoreFromFile(File file,
                                       SimplePassword pass,
                                       String type)
            throws IllegalArgumentException, GeneralSecurityException,
            IOException {
        ArgUtils.assertNotNull(file);
        ArgUtils.assertNotNull(pass);
        ArgUtils.assertStringNotEmpty(type);
        // The instance is created before the file is checked, so an unknown type is reported even
        // when the file is missing.
        KeyStore result = KeyStore.getInstance(type);
        // A missing path or a directory ends in FileNotFoundException carrying the absolute path,
        // not in an empty store.
        if (file.exists() && file.isFile()) {
            FileInputStream fis = new FileInputStream(file);
            BufferedInputStream bufferedIs = new BufferedInputStream(fis);
            try {
                char[] clone = pass.get();
                try {
                    result.load(bufferedIs, clone);
                } finally {
                    // The password array is overwritten in finally, whether load succeeds or
                    // throws, so its characters do not stay in memory.
                    KeyUtils.invalidate(clone);
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException raised anywhere in the block is rethrown as
                // GeneralSecurityException, so callers only handle the declared exceptions.
                throw new GeneralSecurityException(e);
            } finally {
                // Both streams are closed even after a failed load: the buffered stream first,
                // then the file stream beneath it.
                StreamUtils.closeSafe(bufferedIs);
                StreamUtils.closeSafe(fis);
            }
        } else {
            throw new FileNotFoundException(file.getAbsolutePath());
        }

        return result;
    }

    public static KeyStore loadKeyStoreFromJar(String resourcePath,
                                      SimplePassword pass,
                                      String type)
            throws IllegalArgumentException, GeneralSecurityException,
            IOException {
        ArgUtils.assertStringNotEmpty(type);
        ArgUtils.assertStringNotEmpty(resourcePath);
        ArgUtils.assertNotNull(pass);
        KeyStore result = KeyStore.getInstance(type);
        // The lookup is relative to the CipherUtils class, so a path without a leading slash
        // resolves inside the com/valmerel/iclc/cipher package. A null result means the resource is
        // absent and ends in FileNotFoundException naming the path.
        InputStream is = CipherUtils.class.getResourceAsStream(resourcePath);
        if (is != null) {
            try {
                char[] clone = pass.get();
                try {
                    result.load(is, clone);
                } finally {
                    KeyUtils.invalidate(clone);
                }
            } catch (IllegalStateException e) {
                throw new GeneralSecurityException(e);
            } finally {
                StreamUtils.closeSafe(is);
            }
        } else {
            throw new FileNotFoundException(resourcePath);
        }

        return result;
    }

    /**
     * Gets key pair.
     *
     * @param keystore the keystore
     * @param alias    the alias
     * @param pass     the pass
     * @return the key pair
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    public static KeyPair getKeyPair(KeyStore keystore,
                                     String alias,
                                     SimplePassword pass)
            throws IllegalArgumentException, GeneralSecurityException {
        PrivateKey pk = getPrivateKey(keystore, alias, pass);
        // The public key comes from the certificate stored under the same alias, and
        // getCertificate returns the first certificate of a key entry's chain. The private key is
        // fetched first, so an unknown alias fails there with "key not found" before this check
        // runs.
        Certificate cert = keystore.getCertificate(alias);
        if (cert == null) {
            throw new KeyStoreException(StringOps.appendString(
                    "no certificate for alias: ", alias));
        }
        return new KeyPair(cert.getPublicKey(), pk);
    }

    /**
     * Gets private key.
     *
     * @param keystore the keystore
     * @param alias    the alias
     * @param pass     the pass
     * @return the private key
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    public static PrivateKey getPrivateKey(KeyStore keystore,
                                           String alias,
                                           SimplePassword pass)
            throws IllegalArgumentException, GeneralSecurityException {
        PrivateKey result = null;
        try {
            // If the alias holds a secret key, this cast fails. That failure is reported as
            // KeyStoreException instead of leaking a ClassCastException.
            result = (PrivateKey) doGetKey(keystore, alias, pass);
        } catch (ClassCastException e) {
            throw new KeyStoreException("alias name belongs to an "
                    + "unsupported key", e);
        }

        return result;
    }

    /**
     * Gets secret key.
     *
     * @param keystore the keystore
     * @param alias    the alias
     * @param pass     the pass
     * @return the secret key
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    public static SecretKey getSecretKey(KeyStore keystore,
                                         String alias,
                                         SimplePassword pass)
            throws IllegalArgumentException, GeneralSecurityException {
        SecretKey result;
        try {
            // If the alias holds a private key, this cast fails and is reported as
            // KeyStoreException.
            result = (SecretKey) doGetKey(keystore, alias, pass);
        } catch (ClassCastException e) {
            throw new KeyStoreException("alias name belongs to an "
                    + "unsupported key", e);
        }

        return result;
    }

    /**
     * Put key.
     *
     * @param keystore the keystore
     * @param pk       the pk
     * @param alias    the alias
     * @param pass     the pass
     * @param cert     the cert
     * @throws IllegalArgumentException   the illegal argument exception
     * @throws GeneralSecurityException   the general security exception
     */
    public static void putKey(KeyStore keystore,
                              PrivateKey pk,
                              String alias,
                              SimplePassword pass,
                              Certificate cert)
            throws IllegalArgumentException, GeneralSecurityException {
        ArgUtils.assertNotNull(keystore);
        ArgUtils.assertStringNotEmpty(alias);
        ArgUtils.assertNotNull(pk);
        ArgUtils.assertNotNull(pass);
        // The single certificate becomes a one-element chain. The argument checks above run before
        // the chain is built.
        putKey(keystore, pk, alias, pass, new Certificate[]{cert});
    }

    /**
     * Put key.
     *
     * @param keystore    the keystore
     * @param pk          the pk
     * @param recoverKey  the recover key
     * @param certificate the certificate
     * @throws IllegalArgumentException   the illegal argument exception
     * @throws GeneralSecurityException   the general security exception
     */
    public static void putKey(KeyStore keystore,
                              PrivateKey pk,
                              KeyRecoverParams recoverKey,
                              Certificate[] certificate)
            throws IllegalArgumentException, GeneralSecurityException {
        ArgUtils.assertNotNull(recoverKey);
        putKey(keystore, pk,
                recoverKey.getAlias(),
                recoverKey.getPassword(),
                certificate);
    }

    /**
     * Put key.
     *
     * @param keystore    the keystore
     * @param pk          the pk
     * @param alias       the alias
     * @param pass        the pass
     * @param certificate the certificate
     * @throws IllegalArgumentException   the illegal argument exception
     * @throws GeneralSecurityException   the general security exception
     */
    public static void putKey(KeyStore keystore,
                              PrivateKey pk,
                              String alias,
                              SimplePassword pass,
                              Certificate[] certificate)
            throws IllegalArgumentException, GeneralSecurityException {
        // Private-key entries need a non-empty chain, because KeyStore.setKeyEntry rejects a
        // PrivateKey that comes without one.
        ArgUtils.assertArrayNotEmptyAndNotNull(certificate);
        doPutKey(keystore, pk, alias, pass, certificate);
    }

    /**
     * Put key.
     *
     * @param keystore   the keystore
     * @param key        the key
     * @param recoverKey the recover key
     * @throws IllegalArgumentException   the illegal argument exception
     * @throws GeneralSecurityException   the general security exception
     */
    public static void putKey(KeyStore keystore,
                              SecretKey key,
                              KeyRecoverParams recoverKey)
            throws IllegalArgumentException, GeneralSecurityException {
        ArgUtils.assertNotNull(recoverKey);
        putKey(keystore, key, recoverKey.getAlias(),
                recoverKey.getPassword());
    }

    /**
     * Put key.
     *
     * @param keystore the keystore
     * @param key      the key
     * @param alias    the alias
     * @param pass     the pass
     * @throws IllegalArgumentException   the illegal argument exception
     * @throws GeneralSecurityException   the general security exception
     */
    public static void putKey(KeyStore keystore,
                              SecretKey key,
                              String alias,
                              SimplePassword pass)
            throws IllegalArgumentException, GeneralSecurityException {
        // Secret-key entries carry no certificate chain, so null is passed.
        doPutKey(keystore, key, alias, pass, null);
    }

    private static Key doGetKey(KeyStore keystore, String alias,
                                  SimplePassword pass)
            throws IllegalArgumentException, GeneralSecurityException {
        ArgUtils.assertNotNull(keystore);
        ArgUtils.assertStringNotEmpty(alias);
        ArgUtils.assertNotNull(pass);
        Key result;
        // containsAlias is checked first so that an unknown alias ends in "key not found" rather
        // than in a null key. A wrong password surfaces as the exception thrown by getKey.
        if (keystore.containsAlias(alias)) {
            try {
                char[] clone = pass.get();
                try {
                    result = keystore.getKey(alias, clone);
                } finally {
                    KeyUtils.invalidate(clone);
                }
            } catch (IllegalStateException e) {
                throw new GeneralSecurityException(e);
            }
        } else {
            throw new KeyStoreException("key not found");
        }

        return result;
    }

    private static void doPutKey(KeyStore keystore,
                                 Key pk,
                                 String alias,
                                 SimplePassword pass,
                                 Certificate[] certificate)
            throws IllegalArgumentException, GeneralSecurityException {
        ArgUtils.assertNotNull(keystore);
        ArgUtils.assertStringNotEmpty(alias);
        ArgUtils.assertNotNull(pk);
        ArgUtils.assertNotNull(pass);
        try {
            char[] clone = pass.get();
            try {
                // setKeyEntry replaces any entry already held under alias. The change is made in
                // memory only, and saveKeyStoreToFile writes it out.
                keystore.setKeyEntry(alias, pk, clone, certificate);
            } finally {
                KeyUtils.invalidate(clone);
            }
        } catch (IllegalStateException e) {
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * Save key store to file.
     *
     * @param keystore the keystore
     * @param file     the file
     * @param pass     the pass
     * @throws IllegalArgumentException   the illegal argument exception
     * @throws GeneralSecurityException   the general security exception
     * @throws IOException                the iO exception
     */
    public static void saveKeyStoreToFile(KeyStore keystore,
                                          File file,
                                          SimplePassword pass)
            throws IllegalArgumentException, GeneralSecurityException,
            IOException {
        ArgUtils.assertNotNull(file);
        ArgUtils.assertNotNull(pass);
        // A directory path is refused before any directory or file is created.
        if (file.isDirectory()) {
            throw new IllegalArgumentException("path is directory");
        }

        File parent = file.getParentFile();
        if (parent != null) {
            // mkdirs returns false when the directory already exists. An error is therefore raised
            // only when the parent is still not an existing directory afterwards.
            if (!parent.mkdirs() && !(parent.exists()
                    && parent.isDirectory())) {
                throw new IOException("failed to prepare directory for file: '"
                        + file.getAbsolutePath() + "'");
            }
        }

        // The file is created up front so that a failure to create it is reported with its
        // absolute path.
        if (!file.exists()) {
            if (!file.createNewFile()) {
                throw new IOException("failed to create file: '"
                        + file.getAbsolutePath() + "'");
            }
        }

        // FileOutputStream truncates an existing file, so any previous store in it is replaced
        // entirely.
        FileOutputStream fileStream = new FileOutputStream(file);
        BufferedOutputStream bufferedStream =
                new BufferedOutputStream(fileStream);

        try {
            char[] clone = pass.get();
            try {
                keystore.store(bufferedStream, clone);
            } finally {
                // The password array is wiped in finally, as in the load methods.
                KeyUtils.invalidate(clone);
            }
        } catch (IllegalStateException e) {
            throw new GeneralSecurityException(e);
        } finally {
            // The buffered stream is flushed before it closes so that buffered store bytes reach
            // the file stream. The file stream is then flushed before its own close.
            bufferedStream.flush();
            StreamUtils.closeSafe(bufferedStream);
            fileStream.flush();
            StreamUtils.closeSafe(fileStream);
        }
    }
}
