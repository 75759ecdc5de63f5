// Stand-in for the app's backend: a small local HTTP server, not the real service. It serves the
// start-up and login endpoints from the JSON data under resources/data, changed in memory by requests.
package standin.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    private final HttpServer http;
    private final ExecutorService executor;

    private StandInServer(HttpServer http, ExecutorService executor) {
        this.http = http;
        this.executor = executor;
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. Each server holds its own copy of the data. */
    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool();
            Map<String, JsonElement> data = Backend.loadData();
            Backend backend = new Backend(data);
            http.createContext("/", backend);
            SeldatroBackend seldatro = new SeldatroBackend(data, backend, "http://127.0.0.1:" + http.getAddress().getPort());
            http.createContext(SeldatroBackend.PREFIX, seldatro);
            IseoBackend iseo = new IseoBackend(seldatro);
            http.createContext(IseoBackend.SELDATRO_PREFIX, iseo);
            http.createContext(IseoBackend.JAGO_PREFIX, iseo);
            http.createContext("/twinpush/", new TwinPushHandler());
            TesaBackend tesa = new TesaBackend();
            http.createContext(TesaBackend.PREFIX, tesa);
            http.createContext(TesaLoginHandler.PATH, new TesaLoginHandler(backend, tesa));
            http.createContext("/api/external/et/", new EtHandler());
            SurveysHandler surveys = new SurveysHandler();
            http.createContext("/api/v8/survey", surveys);
            http.createContext("/api/v8/surveys", surveys);
            http.createContext(SigmaBackend.PREFIX, new SigmaBackend(backend::universityTokenUser));
            http.createContext("/api/v8/directory", new DirectoryHandler());
            http.createContext(MessageDiffusionHandler.PREFIX, new MessageDiffusionHandler());
            http.createContext(SymposiumHandler.PREFIX, new SymposiumHandler(data, "http://127.0.0.1:" + http.getAddress().getPort()));
            http.setExecutor(executor);
            http.start();
            return new StandInServer(http, executor);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend listening on " + server.baseUrl());
    }
}
