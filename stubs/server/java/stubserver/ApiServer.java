/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on this machine
 * that answers the paths the app's URL builders make, under both context paths (/app/api/v1/ and
 * /artgoer/api/v1/, and /app/api/v3/ for the v3 paths), with the envelopes the app parses:
 * {"status": "200" or an error code, "message": ..., "result" or "data": ...}. Every answer is
 * computed from the in-memory Store (filled at start from the files in stubs/server/seed) and the
 * request. Each area adds its endpoints in its own *Endpoints class.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {

    /** The context paths the app's base addresses use. */
    static final String[] CONTEXTS = {"/app/api/v1/", "/artgoer/api/v1/", "/app/api/v3/", "/"};

    /** What an endpoint does with a call; its return value is the envelope's payload. */
    public interface Endpoint {
        Object handle(Call call) throws ApiException;
    }

    private static final class Route {
        final String[] parts;
        final String payloadKey;
        final boolean userScoped;
        final Endpoint endpoint;

        Route(String pattern, String payloadKey, boolean userScoped, Endpoint endpoint) {
            this.parts = pattern.split("/");
            this.payloadKey = payloadKey;
            this.userScoped = userScoped;
            this.endpoint = endpoint;
        }
    }

    final Store store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<Route>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    public ApiServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        StartEndpoints.register(this);
        AccountEndpoints.register(this);
        SettingsEndpoints.register(this);
        CartEndpoints.register(this);
        OrderEndpoints.register(this);
        WorkEndpoints.register(this);
        ExhibitionEndpoints.register(this);
        StoreEndpoints.register(this);
        CampaignEndpoints.register(this);
        DiscoverEndpoints.register(this);
        SearchEndpoints.register(this);
        HomeEndpoints.register(this);
        LiveEndpoints.register(this);
        ChatEndpoints.register(this);
        PublishEndpoints.register(this);
        CustomizeEndpoints.register(this);
        ProfileEndpoints.register(this);
        ScoreEndpoints.register(this);
        GalleryEndpoints.register(this);
        CrowdEndpoints.register(this);
        SocialEndpoints.register(this);
        MessageEndpoints.register(this);
        VerifyEndpoints.register(this);
    }

    /** Starts a server on a free port of this machine, its store filled from the seed file. */
    public static ApiServer start() throws IOException {
        return start(0);
    }

    private static ApiServer shared;

    /**
     * The one server of this process, on the port of the app's artgoer.server setting (the app's
     * base addresses point there), or on a free port when the setting names none.
     */
    public static synchronized ApiServer shared() throws IOException {
        if (shared == null) {
            java.util.regex.Matcher port = java.util.regex.Pattern.compile(":(\\d+)/*$")
                    .matcher(System.getProperty("artgoer.server", ""));
            shared = start(port.find() ? Integer.parseInt(port.group(1)) : 0);
        }
        return shared;
    }

    static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port, Store.seeded());
        server.http.start();
        server.store.address = server.address();
        server.store.seedPictures();
        return server;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The address to give the app's base-address setting. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** A path under user/{uid}/; {} in the pattern stands for one numeric id. */
    void user(String pattern, String payloadKey, Endpoint endpoint) {
        routes.add(new Route(pattern, payloadKey, true, endpoint));
    }

    /** A path right under the context path (login, regist, ...). */
    void open(String pattern, String payloadKey, Endpoint endpoint) {
        routes.add(new Route(pattern, payloadKey, false, endpoint));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<String, Object>();
        int httpStatus = 200;
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/uploads/")) {
                sendUpload(exchange, path.substring("/uploads/".length()));
                return;
            }
            // a project's, a gallery's, a goods' or an artist's page, and the file of each version's download path
            String page = path.startsWith("/gallery/") ? GalleryEndpoints.descPage(store, path)
                    : path.startsWith("/static/goods/") ? StoreEndpoints.descPage(store, path)
                    : path.startsWith("/artist/") ? ProfileEndpoints.descPage(store, path) : CrowdEndpoints.descPage(store, path);
            if (page != null) {
                send(exchange, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (store.findBy("versions", "downloadPath", path) != null) {
                send(exchange, "application/vnd.android.package-archive",
                        java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(Store.SEED, "download.apk")));
                return;
            }
            for (String context : CONTEXTS) {
                if (path.startsWith(context)) {
                    path = path.substring(context.length());
                    break;
                }
            }
            Map<String, String> params = new LinkedHashMap<String, String>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type, params, store);
            }
            Call call = dispatch(path, params, envelope);
            if (call == null) {
                httpStatus = 404;
                envelope.put("status", "404");
                envelope.put("message", "no such path: " + path);
            }
        } catch (ApiException e) {
            envelope.clear();
            envelope.put("status", e.status);
            envelope.put("message", e.getMessage());
        } catch (RuntimeException e) {
            envelope.clear();
            envelope.put("status", "500");
            envelope.put("message", String.valueOf(e));
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(httpStatus, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private Call dispatch(String path, Map<String, String> params, Map<String, Object> envelope)
            throws ApiException {
        String[] parts = path.split("/");
        boolean scoped = parts.length > 2 && parts[0].equals("user") && parts[1].matches("-?\\d+");
        int offset = scoped ? 2 : 0;
        for (Route route : routes) {
            if (route.userScoped != scoped || route.parts.length != parts.length - offset) {
                continue;
            }
            List<Integer> ids = new ArrayList<Integer>();
            boolean match = true;
            for (int i = 0; i < route.parts.length && match; i++) {
                String part = parts[i + offset];
                if (route.parts[i].equals("{}")) {
                    match = part.matches("-?\\d+");
                    if (match) {
                        ids.add(Integer.valueOf(part));
                    }
                } else {
                    match = route.parts[i].equals(part);
                }
            }
            if (!match) {
                continue;
            }
            Call call = new Call(store, scoped ? Integer.parseInt(parts[1]) : 0, ids, params);
            Object payload = route.endpoint.handle(call);
            envelope.put("status", "200");
            envelope.put("message", "success");
            envelope.put(route.payloadKey, payload);
            return call;
        }
        return null;
    }

    private void sendUpload(HttpExchange exchange, String number) throws IOException {
        byte[] content = null;
        synchronized (store) {
            if (number.matches("\\d+") && Integer.parseInt(number) >= 1 && Integer.parseInt(number) <= store.uploads.size()) {
                content = store.uploads.get(Integer.parseInt(number) - 1);
            }
        }
        if (content == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, null, content);
    }

    private static void send(HttpExchange exchange, String type, byte[] content) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(200, content.length);
        OutputStream os = exchange.getResponseBody();
        os.write(content);
        os.close();
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server until the process ends: java stubserver.ApiServer [port]. */
    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in API server at " + server.address());
    }
}
