// Stand-in for the config service https://api.example/WebServices, which can't be reached here.
// It answers the posted appPackage's config from stubs/config.json, and an unknown package with
// an empty body. Set the system property apiclient.url to the URL that start() returns.
package example.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class WebServices {
    public static String start() throws IOException {
        final JsonObject configs = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/config.json")), "UTF-8")).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/WebServices", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), "UTF-8")).getAsJsonObject();
                JsonElement config = configs.get(request.get("appPackage").getAsString());
                byte[] body = config == null ? new byte[0] : config.toString().getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/WebServices";
    }
}
