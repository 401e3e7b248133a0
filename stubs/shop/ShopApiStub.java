/*
 * Stand-in for the shop's API server (www.shop.example), which can't be reached here. It answers
 * the one call the app makes, GET /mobile/api.php?m=Tao&a=getHomeList, with the home tabs read
 * from a data file (one tab a line: id,name) as {"data":[{"id":..,"name":..},..]}, and refuses
 * every other call with 404. The app reaches it through the JVM's proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), so the request line carries the absolute
 * URL.
 *
 * Run: java stubs/shop/ShopApiStub.java [port, 8089] [data file, stubs/home.csv]
 */
package shop;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

public class ShopApiStub {

    public static HttpServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            int status = 404;
            String body = "{\"error\":\"unknown call\"}";
            if ("/mobile/api.php".equals(uri.getPath()) && uri.getRawQuery() != null
                    && Arrays.asList(uri.getRawQuery().split("&")).containsAll(List.of("m=Tao", "a=getHomeList"))) {
                status = 200;
                body = homeList(dataFile);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    /** The tabs of the data file, read anew for every call. */
    static String homeList(Path dataFile) throws IOException {
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            int comma = line.indexOf(',');
            if (comma < 0) {
                continue;
            }
            if (json.charAt(json.length() - 1) != '[') {
                json.append(',');
            }
            json.append("{\"id\":").append(quote(line.substring(0, comma).trim()))
                    .append(",\"name\":").append(quote(line.substring(comma + 1).trim())).append('}');
        }
        return json.append("]}").toString();
    }

    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/home.csv");
        HttpServer server = start(port, dataFile);
        System.out.println("shop API stand-in on 127.0.0.1:" + server.getAddress().getPort() + ", tabs from " + dataFile);
    }
}
