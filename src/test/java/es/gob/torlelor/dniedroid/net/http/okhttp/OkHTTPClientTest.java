/*
 * One Robolectric test posts a multipart form with a text field and an empty temp file through
 * OkHTTPClient to a local HttpServer, then looks for the field's value in the raw body. The server
 * keeps the body decoded as UTF-8 and answers 200 with no body.
 */
package es.gob.torlelor.dniedroid.net.http.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSocketFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A multipart POST (a file and a text field) with the params' charset set: the field reaches the server as it was typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OkHTTPClientTest {

    @Test
    public void multipartFieldArrivesAsTyped() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            OkHTTPClient client = OkHTTPClient.getBuilder((SSLSocketFactory) SSLSocketFactory.getDefault()).setTrustCertStore(null).build();
            // The params' charset is UTF-8, the one the server decodes with, so accented letters
            // compare equal.
            client.setRequest(new OkHTTPClient.RequestBuilder("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addParam("nombre", "José Pérez").addFileParam("foto", File.createTempFile("foto", ".jpg"))
                    .setEncodeCharsetParams(StandardCharsets.UTF_8));
            assertEquals(200, client.getResponse());
        } finally {
            server.stop(0);
        }
        // The value must sit whole between its part headers' blank line and the next CRLF; the
        // body itself is the failure message.
        assertTrue(received.get(), received.get().contains("\r\n\r\nJosé Pérez\r\n"));
    }
}
