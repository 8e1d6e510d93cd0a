/*
 * Stand-in for the more-apps server, which can't be had here: a small HTTP server on this
 * machine's loopback address that serves the files under its data folder (stubs/moreapps).
 *   GET /exit_7/<appKey>  the list in exit_7/<appKey>.json, {"data":[]} for an unknown key
 *   GET /images/<icon>    the icon file images/<icon>
 * Start it from the project's root with: java stubs/moreapps/MoreAppsServer.java [port]
 * The app asks for http://moreapps.example/...; a JVM run with -Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=<port> sends those requests here, and the full URL arrives as the request URI.
 */
package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MoreAppsServer {

    /**
     * Serves dataFolder on the loopback address; port 0 takes a free port (see getAddress()).
     */
    public static HttpServer start(int port, final Path dataFolder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", (HttpExchange exchange) -> {
            String path = exchange.getRequestURI().getPath();
            Path file = dataFolder.resolve(path.substring(1) + (path.startsWith("/exit_7/") ? ".json" : ""));
            byte[] body;
            int code = 200;
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            } else if (path.startsWith("/exit_7/")) {
                body = "{\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            } else {
                body = "not found".getBytes(StandardCharsets.UTF_8);
                code = 404;
            }
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = start(port, Paths.get("stubs", "moreapps"));
        System.out.println("more-apps stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
