// Stand-in for the Laiwan platform's server (a game's server that can't be had here): keeps the
// registered openIds in memory and prints each request. Run: java -cp target/classes laiwan.LaiwanServer
package laiwan;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LaiwanServer {
    public static final Set<String> openIds = ConcurrentHashMap.newKeySet();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", (exchange) -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String openId = query == null ? "" : URLDecoder.decode(query.replaceFirst("^openId=", ""), StandardCharsets.UTF_8);
            System.out.println("Laiwan stand-in: " + path + " " + openId);
            boolean ok = path.equals("/register") && !openId.isEmpty() && openIds.add(openId)
                    || path.equals("/login") && openIds.contains(openId);
            byte[] body = (ok ? "{\"code\":0}" : "{\"code\":1,\"msg\":\"refused\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(8765);
    }
}
