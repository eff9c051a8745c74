// Stand-in for the platform's backend, for tests and the start: the HTTPS server that answers
// the app's hosts (api.example, upload.example, img.example) on 127.0.0.1:443.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One HTTPS server per JVM, routed by the Host header. Tests call start() once and reset() for a
 * fresh state, and read or change that state through state().
 */
public final class BackendServer {

    private static HttpsServer server;
    private static volatile Backend state;

    private BackendServer() {
    }

    /** Where the running server's stop action is kept, seen by every class loader of the JVM. */
    private static final String RUNNING = "backend.stand-in.stop";
    private static final Runnable STOP = () -> {
        synchronized (BackendServer.class) {
            if (server != null) {
                server.stop(0);
                server = null;
            }
        }
    };

    /**
     * Starts the server on 127.0.0.1:443; later calls do nothing. Robolectric loads this class once
     * per sandbox (for example per graphics mode), so a server another sandbox started is stopped
     * first and this one takes the port over.
     */
    public static synchronized void start() {
        Object running = System.getProperties().get(RUNNING);
        if (server != null && running == STOP) {
            return;
        }
        if (running instanceof Runnable) {
            ((Runnable) running).run();
        }
        try {
            char[] password = System.getProperty("store.password", "changeit").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Path.of("target", "hosts.p12"))) {
                ks.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);

            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", BackendServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            state();
            s.start();
            server = s;
            System.getProperties().put(RUNNING, STOP);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** Replaces the state with a fresh one from seed.json. */
    public static void reset() {
        state = new Backend(loadSeed());
    }

    /** The current in-memory state (seeded on first use). */
    public static Backend state() {
        if (state == null) {
            synchronized (BackendServer.class) {
                if (state == null) {
                    reset();
                }
            }
        }
        return state;
    }

    /** seed.json from the class path, else from the source folder under the project root. */
    private static JsonObject loadSeed() {
        try (InputStream in = open()) {
            Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read backend/seed.json", e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        return in != null ? in : Files.newInputStream(Path.of("stubs/server/resources/backend/seed.json"));
    }

    // ---- routing ----

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"))
                    .replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT);
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (host.equals("api.example") && method.equals("POST") && path.equals("/")) {
                reply(ex, () -> api(ex.getRequestBody().readAllBytes()));
            } else if (host.equals("upload.example") && method.equals("POST") && path.equals("/")) {
                reply(ex, () -> upload(ex));
            } else if (host.equals("img.example") && method.equals("GET")) {
                byte[] bytes = state().file(path.substring(1));
                if (bytes == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, mime(path), bytes);
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** {"module", "code", "params"} -> the handler's data, or a BackendException. */
    private static JsonElement api(byte[] body) {
        JsonObject req;
        try {
            req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BackendException("请求格式错误");
        }
        JsonElement params = req.get("params");
        return state().call(Backend.str(req, "module"), Backend.str(req, "code"),
                params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject());
    }

    /** Stores the multipart "image" part and answers with its address. */
    private static JsonElement upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.startsWith("multipart/form-data") || !b.find()) {
            throw new BackendException("请选择要上传的图片");
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;           // skip the CRLF (or "--" at the end)
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head);
            if (name.find() && name.group(1).equals("image")) {
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String url = "https://img.example/" + state().storeFile(extension(head), data);
                JsonObject out = new JsonObject();
                for (String key : new String[]{"upload_list", "string"}) {
                    JsonArray list = new JsonArray();
                    list.add(url);
                    out.add(key, list);
                }
                return out;
            }
            pos = next;
        }
        throw new BackendException("请选择要上传的图片");
    }

    /** Extension from the part's filename, else its Content-Type, else jpg. */
    private static String extension(String head) {
        Matcher f = Pattern.compile("filename=\"[^\"]*\\.([A-Za-z0-9]+)\"").matcher(head);
        if (f.find()) {
            return f.group(1).toLowerCase(Locale.ROOT);
        }
        Matcher t = Pattern.compile("(?i)content-type:\\s*image/([a-z]+)").matcher(head);
        return t.find() ? t.group(1).toLowerCase(Locale.ROOT).replace("jpeg", "jpg") : "jpg";
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String mime(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            default: return "application/octet-stream";
        }
    }

    // ---- replies ----

    /** Work that yields the reply's data or throws BackendException. */
    private interface Work {
        JsonElement run() throws IOException;
    }

    /** Always HTTP 200: {"code": 0, "msg": "ok", "data": ...} or {"code": 1, "msg": error}. */
    private static void reply(HttpExchange ex, Work work) throws IOException {
        JsonObject out = new JsonObject();
        try {
            JsonElement data = work.run();
            out.addProperty("code", 0);
            out.addProperty("msg", "ok");
            out.add("data", data);
        } catch (BackendException e) {
            fail(ex, e.getMessage());
            return;
        } catch (RuntimeException e) {
            e.printStackTrace();
            fail(ex, "服务器内部错误");
            return;
        }
        sendJson(ex, out);
    }

    private static void fail(HttpExchange ex, String msg) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", 1);
        out.addProperty("msg", msg);
        sendJson(ex, out);
    }

    private static void sendJson(HttpExchange ex, JsonObject out) throws IOException {
        send(ex, 200, "application/json; charset=utf-8",
                Backend.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
