/*
 * Stand-in for the horoscope server (a server of the app's maker that cannot be had here): a plain
 * HTTP server on this machine that answers GET /horoscope with today's horoscope, each sign's text
 * read from a JSON data file (JVM system property horoscope.data, default
 * stubs/data/horoscope.json) and today's date added.
 * Run alone: java -cp target/classes:... horoscopeserver.HoroscopeServer [port]
 */
package horoscopeserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HoroscopeServer {
    public static final String DATA_PROPERTY = "horoscope.data";

    /** Starts the server on the loopback address (port 0: any free port); its base URL is url(server). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/horoscope", exchange -> {
            int status = 200;
            byte[] body;
            try {
                String path = System.getProperty(DATA_PROPERTY, "stubs/data/horoscope.json");
                JsonObject horoscope = JsonParser.parseString(
                        new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
                horoscope.addProperty("date", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                body = horoscope.toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                status = 500;
                body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Horoscope stand-in at " + url(server));
    }
}
