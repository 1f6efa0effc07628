/*
 * Stand-in for the clinic site's REST API server (restApi3.0/?req=...), which can't be had here.
 * It answers each request from the clinic's content in site.json ("{site}" there stands for this
 * server's own address) or with 404 where the content holds none, serves the images that the
 * content names, and keeps each request asked and each enquiry sent; the fields of a post fill the
 * "{field}" places of its answer.
 */
package site;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SiteServer {

    public final List<Map<String, String>> enquiries = new CopyOnWriteArrayList<>();
    public final List<String> asked = new CopyOnWriteArrayList<>();
    private final JsonObject site;
    private final HttpServer server;

    public SiteServer() throws IOException {
        try (InputStream in = SiteServer.class.getResourceAsStream("/site.json")) {
            site = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/restApi3.0/", this::answer);
        server.createContext("/images/", this::image);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** Changes the site's answer to one request, as an edit of its content would. */
    public void answer(String req, String json) {
        site.add(req, new JsonParser().parse(json));
    }

    /** Takes one request out of the site's content, so that it is answered 404. */
    public void drop(String req) {
        site.remove(req);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String req = decode(exchange.getRequestURI().getRawQuery()).get("req");
        asked.add(req);
        JsonElement answer = site.get(req);
        if (answer == null) {
            send(exchange, 404, "text/plain", ("no request " + req).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String body = answer.toString().replace("{site}", url());
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> fields = decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            enquiries.add(fields);
            for (Map.Entry<String, String> field : fields.entrySet()) {
                String json = new Gson().toJson(field.getValue());
                body = body.replace("{" + field.getKey() + "}", json.substring(1, json.length() - 1));
            }
        }
        send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        try (InputStream in = SiteServer.class.getResourceAsStream(exchange.getRequestURI().getPath())) {
            if (in == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "image/png", in.readAllBytes());
            }
        }
    }

    private static Map<String, String> decode(String form) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : form == null ? new String[0] : form.split("&")) {
            String[] keyValue = pair.split("=", 2);
            fields.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
