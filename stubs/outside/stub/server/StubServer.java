// Stand-in for the app's server: a small HTTP server on this machine that answers SpiritualPaintingAIApi from state it keeps in memory.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Binds 127.0.0.1 on a port (0 = any free port), answers every path as {"code","msg","data"} and
 * serves the files it links under /files/ and /pages/. Settings (system properties, read at start):
 * stub.server.latestVersion / stub.server.latestCode / stub.server.forceUpdate (the version it
 * offers; default the app's own 2.1.16 / 3), stub.server.freeDraws (free draws of a new user,
 * default 3), stub.server.delayMs (how long a draw or a share review takes, default 1500).
 */
public class StubServer {
    private final HttpServer http;
    public final Api api = new Api();
    /** The headers of the last API request, for the tests. */
    public volatile com.sun.net.httpserver.Headers lastHeaders;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        api.setLatestVersion(System.getProperty("stub.server.latestVersion", "2.1.16"),
                Integer.getInteger("stub.server.latestCode", 3),
                Boolean.getBoolean("stub.server.forceUpdate"));
        api.setFreeDraws(Integer.getInteger("stub.server.freeDraws", 3));
        api.setDelayMs(Long.getLong("stub.server.delayMs", 1500));
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    /** For example http://127.0.0.1:8080/ (the value for the app's api.base.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Args: port [latestVersionName latestVersionCode [force]]. Runs until the process ends. */
    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        if (args.length > 2) {
            boolean force = args.length > 3 ? args[3].equals("force") : Boolean.getBoolean("stub.server.forceUpdate");
            server.api.setLatestVersion(args[1], Integer.parseInt(args[2]), force);
        }
        System.out.println("Server stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            // Links are built from the address the caller used to reach this server.
            String base = host == null ? baseUrl() : "http://" + host + "/";
            if (path.startsWith("/files/") || path.startsWith("/pages/")) {
                Api.FileBody file = api.file(path);
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, file.type, file.bytes);
                }
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> params = query(ex.getRequestURI().getRawQuery());
            Api.Upload upload = null;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                upload = multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), params);
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    JSONObject json = JSON.parseObject(text);
                    json.forEach((k, v) -> params.put(k, v == null ? "" : v.toString()));
                } else {
                    params.putAll(query(text));
                }
            }
            lastHeaders = ex.getRequestHeaders();
            String token = lastHeaders.getFirst("token");
            Api.Reply reply = api.outdated(lastHeaders.getFirst("user-device"), path);
            if (reply == null) reply = api.call(path, params, token == null ? "" : token, upload, base);
            if (reply == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject out = new JSONObject(true);
            out.put("code", reply.code);
            out.put("msg", reply.msg);
            out.put("data", reply.data);
            send(ex, 200, "application/json; charset=utf-8",
                    JSON.toJSONString(out, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Puts the plain fields into params and hands back the part named "file", if any. */
    private static Api.Upload multipart(byte[] body, String boundary, Map<String, String> params) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        Pattern filename = Pattern.compile("filename=\"([^\"]*)\"");
        Api.Upload upload = null;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher n = name.matcher(headers);
            Matcher f = filename.matcher(headers);
            if (n.find()) {
                if (f.find()) {
                    Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                    upload = new Api.Upload(URLDecoder.decode(f.group(1), StandardCharsets.UTF_8),
                            t.find() ? t.group(1) : "application/octet-stream", content);
                } else {
                    params.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return upload;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
