// Replacement for the apps web service (appserver.example) and its image host
// (ringtones.example), which cannot be had: it answers the app's form from apps.tsv and serves
// the icons in images/, on 127.0.0.1. Start it with `java stubs/server/AppServer.java [port]`
// and point the app at it with the JVM's http.proxyHost=127.0.0.1 and http.proxyPort=<port>.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class AppServer {

    /** Starts the server on 127.0.0.1 (port 0 picks a free one), serving the data in dataDir. */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/images/webservice.php", exchange ->
                send(exchange, 200, "application/json", webservice(dataDir, readForm(exchange)).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/images/upload/games_images/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = dataDir.resolve("images").resolve(path.substring(path.lastIndexOf('/') + 1));
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    /** action=game_images answers the entries of the asked category; another action, status 0. */
    static String webservice(Path dataDir, Map<String, String> form) throws IOException {
        if (!"game_images".equals(form.get("action"))) {
            return "{\"status\":0}";
        }
        StringBuilder data = new StringBuilder();
        for (String line : Files.readAllLines(dataDir.resolve("apps.tsv"), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (line.startsWith("#") || fields.length < 4 || !fields[0].equals(form.get("category"))) {
                continue;
            }
            data.append(data.length() == 0 ? "" : ",")
                    .append("{\"img_cat_id\":").append(quote(fields[0]))
                    .append(",\"name\":").append(quote(fields[1]))
                    .append(",\"image_url\":").append(quote(fields[2]))
                    .append(",\"package_name\":").append(quote(fields[3])).append('}');
        }
        return "{\"status\":1,\"data\":[" + data + "]}";
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, Paths.get("stubs", "server"));
        System.out.println("Apps web service replacement on 127.0.0.1:" + port);
    }
}
