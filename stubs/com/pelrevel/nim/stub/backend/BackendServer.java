package com.pelrevel.nim.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the app's backend HTTP server and for Qiniu's upload host. It serves FrontEndApi's
 * POST "frontEnd/..." paths (answered by {@link FrontEnd}), GET "app/updateType.json" (the start
 * switch at ApiConfig.UPDATE_TYPE_URL), GET "app/checkUpdate.json?appType=" (the newest version of that app type), GET
 * "web/..." and "invite/&lt;code&gt;" (pages), GET "files/&lt;key&gt;" (download of an uploaded file or of one of the seed's start.files, e.g. the app
 * package the version list offers) and
 * POST "/" (the multipart form upload qiniu-android-sdk sends: fields token, key, file; answers
 * {"key", "hash"}). JDK HttpServer on the port of the system property nim.server.port (default
 * 8090, 0 = any free port); state in memory, seeded from stubs/seed.json (read relative to the
 * working directory). Requests are handled one at a time on the server's thread.
 */
public class BackendServer {

    private final HttpServer server;
    private volatile FrontEnd frontEnd;
    private final Map<String, StoredFile> files = new HashMap<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        JsonObject seed = FrontEnd.readSeed();
        frontEnd = new FrontEnd(seed, address());
        JsonObject seedFiles = seed.getAsJsonObject("start").getAsJsonObject("files").deepCopy();
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("convFiles").entrySet()) {
            seedFiles.add(f.getKey(), f.getValue());
        }
        for (Map.Entry<String, JsonElement> f : seedFiles.entrySet()) {
            StoredFile file = new StoredFile();
            file.type = "application/octet-stream";
            file.bytes = f.getValue().getAsString().getBytes(StandardCharsets.UTF_8);
            files.put(f.getKey(), file);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server with fresh state on the port nim.server.port names (0 = any free port).
     */
    public static BackendServer start() throws IOException {
        return new BackendServer(Integer.getInteger("nim.server.port", 8090));
    }

    /**
     * The port the server listens on (the chosen one when started with port 0).
     */
    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The server's own address, "http://localhost:&lt;port&gt;/".
     */
    private String address() {
        return "http://localhost:" + getPort() + "/";
    }

    /**
     * Back to the seed: users, sessions and the other state as at the start.
     */
    public void reset() throws IOException {
        frontEnd = new FrontEnd(FrontEnd.readSeed(), address());
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("backend stand-in on " + start().address());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if ("GET".equals(ex.getRequestMethod())) {
                Map<String, String> query = new HashMap<>();
                form(ex.getRequestURI().getRawQuery(), query);
                if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
                    StoredFile f = files.get(path.substring(6));
                    send(ex, 200, f.type, f.bytes);
                } else if (path.equals("app/updateType.json")) {
                    sendJson(ex, 200, frontEnd.changeType());
                } else if (path.startsWith("web/") || path.startsWith("invite/")) {
                    byte[] page = frontEnd.webPage(path, query);
                    send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? new byte[0] : page);
                } else if (path.equals("app/checkUpdate.json")) {
                    sendJson(ex, 200, frontEnd.start.newestVersion(query.get("appType")));
                } else {
                    send(ex, 404, "text/plain", ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.isEmpty()) {
                upload(ex);
            } else {
                Map<String, String> params = new HashMap<>();
                form(ex.getRequestURI().getRawQuery(), params);
                form(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8), params);
                String token = ex.getRequestHeaders().getFirst("token");
                JsonObject answer = path.startsWith("frontEnd/")
                        ? frontEnd.answer(path.substring(9), params, token != null ? token : params.get("token"))
                        : null;
                if (answer == null) {
                    send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    sendJson(ex, 200, answer);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * Qiniu's form upload: the token must be "accessKey:sign:policy" with a base64 policy holding a
     * scope and an unexpired deadline; the file is stored under key (or, without key, its hash).
     */
    private void upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, StoredFile> parts = parts(read(ex.getRequestBody()), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        JsonObject answer = new JsonObject();
        String error = tokenError(parts.containsKey("token") ? parts.get("token").text() : "");
        if (error != null) {
            answer.addProperty("error", error);
            sendJson(ex, 401, answer);
            return;
        }
        StoredFile file = parts.get("file");
        if (file == null) {
            answer.addProperty("error", "file not specified");
            sendJson(ex, 400, answer);
            return;
        }
        String hash = etag(file.bytes);
        String key = parts.containsKey("key") ? parts.get("key").text() : hash;
        files.put(key, file);
        answer.addProperty("key", key);
        answer.addProperty("hash", hash);
        sendJson(ex, 200, answer);
    }

    private static String tokenError(String token) {
        String[] t = token.split(":");
        JsonObject policy;
        try {
            policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(t[t.length - 1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return "bad token";
        }
        if (t.length != 3 || !policy.has("scope")) {
            return "bad token";
        }
        if (policy.has("deadline") && policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return "expired token";
        }
        return null;
    }

    /**
     * Qiniu's etag: urlsafe base64 of 0x16 + SHA-1 of the bytes, or for more than 4 MB of
     * 0x96 + SHA-1 of the 4 MB blocks' SHA-1s.
     */
    private static String etag(byte[] bytes) {
        try {
            int block = 4 << 20;
            byte[] sha;
            byte[] out = new byte[21];
            if (bytes.length <= block) {
                out[0] = 0x16;
                sha = MessageDigest.getInstance("SHA-1").digest(bytes);
            } else {
                out[0] = (byte) 0x96;
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int i = 0; i < bytes.length; i += block) {
                    all.update(MessageDigest.getInstance("SHA-1").digest(
                            Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + block))));
                }
                sha = all.digest();
            }
            System.arraycopy(sha, 0, out, 1, 20);
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The parts of a multipart/form-data body by field name.
     */
    private static Map<String, StoredFile> parts(byte[] body, String boundary) {
        Map<String, StoredFile> parts = new HashMap<>();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (pos >= 0) {
            int start = pos + delimiter.length - 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd + 4);
            if (next < 0 || body[start] == '-') {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            StoredFile part = new StoredFile();
            part.type = head.matches("(?is).*content-type:.*")
                    ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1") : "application/octet-stream";
            part.bytes = Arrays.copyOfRange(body, headEnd + 4, next);
            parts.put(head.replaceAll("(?is).*?[; ]name=\"([^\"]*)\".*", "$1"), part);
            pos = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        for (int i = from; i <= in.length - what.length; i++) {
            int j = 0;
            while (j < what.length && in[i + j] == what[j]) {
                j++;
            }
            if (j == what.length) {
                return i;
            }
        }
        return -1;
    }

    private static void form(String encoded, Map<String, String> into) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * One uploaded file (or multipart field): its content type and bytes.
     */
    private static class StoredFile {
        String type;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }
}
