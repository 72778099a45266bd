// Stand-in for the app's own server (ad config by package name, "more apps" list) and for the
// Google Places nearby-search service, neither of which is reachable here. JDK only; answers from
// the data files config.json, apps.json and places.json (see stubs/server/data/).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    public static final int DEFAULT_PORT = 8089;
    private static final String JSON = "application/json; charset=utf-8";

    private static final File DATA_DIR = new File("stubs/server/data");

    private final HttpServer http;

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on the loopback; port 0 picks a free port (see port()). Data from stubs/server/data under the cwd. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer s = new StubServer(http);
        http.createContext("/", s::route);
        http.start();
        return s;
    }

    /** Dispatches on the exact path; a failing handler answers 500 instead of dropping the connection. */
    private void route(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("(.)/$", "$1");
            if (path.equals("/config")) config(ex);
            else if (path.equals("/apps")) apps(ex);
            else if (path.equals("/maps/api/place/nearbysearch/json")) places(ex);
            else file(ex);
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("StubServer listening on port " + s.port() + " (" + s.baseUrl() + ")");
    }

    // POST /config, form body pkg_name=...  ->  [ {config of that package} ]  or  []
    private void config(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        Object cfg = ((Map<?, ?>) parse(read("config.json"))).get(p.get("pkg_name"));
        send(ex, 200, JSON, cfg == null ? "[]" : "[" + toJson(cfg) + "]");
    }

    // GET or POST /apps  ->  [ {"appname","apppkg","applogo"}, ... ]; "{base}" becomes this server's URL
    private void apps(HttpExchange ex) throws IOException {
        params(ex);
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "localhost:" + port()) + "/";
        send(ex, 200, JSON, toJson(parse(read("apps.json"))).replace("{base}", base));
    }

    // GET /maps/api/place/nearbysearch/json?location=LAT,LNG&radius=M&types=T&key=K
    private void places(HttpExchange ex) throws IOException {
        // The key parameter is never read, so a request with any key or none gets results.
        // Google's Places service answers REQUEST_DENIED when the key is not valid.
        Map<String, String> p = params(ex);
        List<Object> results = new ArrayList<>();
        // A missing location or radius throws here, and route then answers 500 with plain text.
        // Google's service instead answers 200 with the status INVALID_REQUEST.
        String[] loc = p.get("location").split(",");
        double lat = Double.parseDouble(loc[0].trim()), lng = Double.parseDouble(loc[1].trim());
        double radius = Double.parseDouble(p.get("radius"));
        List<?> all = (List<?>) parse(read("places.json"));
        for (Object o : all) {
            Map<?, ?> pl = (Map<?, ?>) o;
            List<?> types = (List<?>) pl.get("types");
            double plat = (Double) pl.get("lat"), plng = (Double) pl.get("lng");
            if (!types.contains(p.get("types")) || haversine(lat, lng, plat, plng) > radius) continue;
            // Each stored place of the asked type within the radius comes back in this one answer,
            // and it carries only geometry, name, types and vicinity. Google's service gives at
            // most 20 results a page, with a next_page_token for the rest, and adds fields such as
            // place_id.
            results.add(obj("geometry", obj("location", obj("lat", plat, "lng", plng)),
                    "name", pl.get("name"), "types", types, "vicinity", pl.get("vicinity")));
        }
        String status = results.isEmpty() ? "ZERO_RESULTS" : "OK";
        send(ex, 200, JSON, toJson(obj("html_attributions", List.of(), "results", results, "status", status)));
    }

    // GET /<name>.png: an image file from the data directory (app icons)
    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        File f = name.matches("[A-Za-z0-9_-]+\\.png") ? dataFile(name) : null;
        if (f != null) send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
        else send(ex, 404, "text/plain", "not found");
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    // ---- plumbing ----

    /** Query parameters merged with a form-encoded request body (body wins). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), m);
        form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), m);
        return m;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA_DIR, name).toPath()), StandardCharsets.UTF_8);
    }

    private static File dataFile(String name) {
        File f = new File(DATA_DIR, name);
        return f.isFile() ? f : null;
    }

    private static void send(HttpExchange ex, int code, String type, Object text) throws IOException {
        byte[] body = text instanceof byte[] ? (byte[]) text : text.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    // ---- minimal JSON: objects -> LinkedHashMap, arrays -> ArrayList, numbers -> Double ----

    static Object parse(String s) {
        return value(s, new int[]{0});
    }

    /** Skips whitespace and returns the next character without consuming it. */
    private static char peek(String s, int[] p) {
        while (Character.isWhitespace(s.charAt(p[0]))) p[0]++;
        return s.charAt(p[0]);
    }

    private static Object value(String s, int[] p) {
        char c = peek(s, p);
        if (c == '{' || c == '[') {
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            for (p[0]++; ; ) {
                char d = peek(s, p);
                if (d == (c == '{' ? '}' : ']')) { p[0]++; return c == '{' ? map : list; }
                if (d == ',') { p[0]++; continue; }
                Object v = value(s, p);
                if (c == '[') { list.add(v); continue; }
                if (peek(s, p) != ':') throw new IllegalArgumentException("':' expected at " + p[0]);
                p[0]++;
                map.put((String) v, value(s, p));
            }
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (p[0]++; s.charAt(p[0]) != '"'; p[0]++) {
                char ch = s.charAt(p[0]);
                if (ch == '\\') {
                    char e = s.charAt(++p[0]);
                    if (e == 'u') { ch = (char) Integer.parseInt(s.substring(p[0] + 1, p[0] + 5), 16); p[0] += 4; }
                    else ch = e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e;
                }
                b.append(ch);
            }
            p[0]++;
            return b.toString();
        }
        for (String lit : new String[]{"true", "false", "null"}) {
            if (s.startsWith(lit, p[0])) { p[0] += lit.length(); return lit.equals("null") ? null : lit.equals("true"); }
        }
        int start = p[0];
        while (p[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(p[0])) >= 0) p[0]++;
        return Double.valueOf(s.substring(start, p[0]));
    }

    static String toJson(Object v) {
        if (v == null) return "null";
        if (v instanceof Double) {
            double d = (Double) v;
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
        }
        if (v instanceof Number || v instanceof Boolean) return v.toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof Map) {
            b.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (b.length() > 1) b.append(',');
                b.append(toJson(String.valueOf(e.getKey()))).append(':').append(toJson(e.getValue()));
            }
            return b.append('}').toString();
        }
        if (v instanceof List) {
            b.append('[');
            for (Object o : (List<?>) v) b.append(b.length() > 1 ? "," : "").append(toJson(o));
            return b.append(']').toString();
        }
        b.append('"');
        for (char ch : v.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }
}
