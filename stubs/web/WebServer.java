package web;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's web addresses (the real ones can't be had): a small HTTP server on this
 * machine. Every GET is answered with the version number it was started with (what the client's
 * update check reads); every request's path, query and body are logged and kept.
 *
 * Start: {@code java stubs/web/WebServer.java [port] [version]} (port 0 picks a free one; default
 * 15080, version 1).
 */
public class WebServer {
    private final HttpServer server;
    private final int version;
    public final List<String> received = new CopyOnWriteArrayList<>();

    public WebServer(int port, int version) throws IOException {
        this.version = version;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(body, StandardCharsets.UTF_8);
            received.add(request);
            System.out.println("[web] " + request);
            byte[] answer = String.valueOf(this.version).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        WebServer server = new WebServer(args.length > 0 ? Integer.parseInt(args[0]) : 15080,
                args.length > 1 ? Integer.parseInt(args[1]) : 1);
        server.start();
        System.out.println("[web] listening on " + server.port() + ", version " + server.version);
    }
}
