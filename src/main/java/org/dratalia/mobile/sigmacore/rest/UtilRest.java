/*
 * Builds request signatures and OkHttp client builders for the REST layer. generarHash orders
 * parameter values by their keys, joins them with '~' and returns the lowercase hex MD5 of that
 * text, so the same map gives the same hash whatever its insertion order. getDefaultClientBuilder
 * sets timeouts from integer resources and, when a keystore asset name is configured, calls
 * installTrustManager. That method loads a BKS keystore from assets, derives one X509 trust
 * manager from it and installs a TLS socket factory using that manager into the builder.
 */
package org.dratalia.mobile.sigmacore.rest;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.dratalia.mobile.sigmacore.R;

public class UtilRest {

    private static String md5(String input) {
        final MessageDigest m;
        try {
            m = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        m.reset();
        // getBytes uses the platform default charset, so non-ASCII values hash as encoded by that
        // charset.
        m.update(input.getBytes());
        return toHex(m.digest());
    }

    /**
     * Each byte becomes exactly two hex digits, so a 16-byte digest gives 32 characters.
     */
    private static String toHex(final byte[] bytes) {
        final StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (final byte aByte : bytes) {
            // Masking maps the signed byte into 0..255, so -1 becomes 255 and prints as ff rather
            // than a negative value; 0x0A gets the padding zero and prints as 0a.
            final int i = aByte & 0xFF;
            if (i < 0x10) {
                builder.append('0');
            }
            builder.append(Integer.toHexString(i));
        }
        return builder.toString().toLowerCase();
    }

    /**
     * Sorts keys in natural String order and returns only their values in that order: {b=2, a=1}
     * gives [1, 2].
     */
    private static List<String> valuesSortedByKey(Map<String, String> paramMap) {
        final List<String> values = new ArrayList<>();
        final List<String> keysAndValues = new ArrayList<>(paramMap.keySet());
        Collections.sort(keysAndValues);

        for (int i = 0; i < keysAndValues.size(); i++) {
            values.add(paramMap.get(keysAndValues.get(i)));
        }
        return values;
    }

    private static SSLSocketFactory createSslSocketFactory(TrustManager[] trustManagers) {
        final SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null random source leave those parts to the installed
            // providers' defaults, while server checks use the given trust managers.
            sslContext.init(null, trustManagers, null);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            throw new RuntimeException(e);
        }
        return sslContext.getSocketFactory();
    }

    private static TrustManager[] loadTrustManagers(InputStream keystore, String password) {
        final KeyStore store;
        try {
            store = KeyStore.getInstance("BKS");
            store.load(keystore, password.toCharArray());
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(store);
            final TrustManager[] trustManagers = tmf.getTrustManagers();
            // Exactly one X509TrustManager is required because installTrustManager casts element 0
            // and passes it to OkHttp together with the socket factory.
            if (trustManagers == null || trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            } else {
                return trustManagers;
            }
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    public static String generarHash(Map<String, String> params) {
        final List<String> values = valuesSortedByKey(params);
        final StringBuilder builder = new StringBuilder();
        Log.d("JPS_HASH","GENERAR HASH UTILREST PARAMS " + params.keySet());

        // Values are joined without their keys: sorted values [1, 2] give 1~2 before hashing, an
        // empty map hashes the empty string, and a null value appears as the text null.
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                builder.append("~");
            }
            builder.append(values.get(i));
        }

        return md5(builder.toString());
    }

    public static OkHttpClient.Builder getDefaultClientBuilder(Context context) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final String storeName = context.getString(R.string.server_keystore_name);
        final String storePassword = context.getString(R.string.server_keystore_key);
        // install trust manager if there is a keystore
        if (!storeName.isEmpty()) {
            installTrustManager(context, builder, storeName, storePassword);
        }
        // All three timeouts are read from integer resources and interpreted as seconds.
        builder.connectTimeout(context.getResources().getInteger(R.integer.core_connect_timeout_seconds), TimeUnit.SECONDS);
        builder.readTimeout(context.getResources().getInteger(R.integer.core_read_timeout_seconds), TimeUnit.SECONDS);
        builder.writeTimeout(context.getResources().getInteger(R.integer.core_write_timeout_seconds), TimeUnit.SECONDS);
        return builder;
    }

    public static OkHttpClient.Builder installTrustManager(Context context, OkHttpClient.Builder builder, String storeName, String storePassword) {
        // try-with-resources closes the asset stream once the keystore has been loaded.
        try (final InputStream storeStream = context.getAssets().open(storeName)) {
            final TrustManager[] trustManagers = loadTrustManagers(storeStream, storePassword);
            final X509TrustManager manager = (X509TrustManager) trustManagers[0];
            final SSLSocketFactory factory = createSslSocketFactory(trustManagers);
            builder.sslSocketFactory(factory, manager);
        } catch (Throwable throwable) {
            Log.e("UtilRest", "installTrustManager: ", throwable);
        }
        return builder;
    }

}
