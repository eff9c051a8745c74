// Stand-in for the platform's backend, for tests and the start: the in-memory state and the
// API handlers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

/**
 * State seeded from seed.json plus what requests add (codes, tokens, uploaded files). The API is
 * a map "Module/code" -> handler; to add one, put an on(...) line in the constructor and write the
 * method. Public methods are synchronized because the server calls in from several threads.
 */
public class Backend {

    /** Handles the params of one request and returns the reply's data (null allowed). */
    @FunctionalInterface
    public interface Handler {
        Object handle(JsonObject params) throws BackendException;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern PLATE = Pattern.compile(
            "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{5,6}");

    private final JsonObject seed;
    private final Map<String, JsonObject> drivers = new LinkedHashMap<>();  // id -> driver
    private final Map<String, String> tokens = new HashMap<>();             // token -> driver id
    private final Map<String, String> codes = new HashMap<>();              // mobile/type -> code
    private final Map<String, byte[]> files = new HashMap<>();              // name -> bytes
    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<String> calls = new ArrayList<>();                   // "Module/code" received
    private int uploads;

    Backend(JsonObject seed) {
        this.seed = seed;
        for (JsonElement d : seed.getAsJsonArray("drivers")) {
            drivers.put(str(d.getAsJsonObject(), "id"), d.getAsJsonObject());
        }
        on("Utils/1001", this::getCode);
        on("Utils/1002", this::checkUpdate);
        on("Utils/1003", p -> seed.get("configuration"));
        on("Utils/1004", p -> seed.get("special_specifications"));
        on("Utils/1005", p -> seed.get("car_types"));
        on("Utils/1006", this::hotCities);
        on("Utils/1007", p -> cityList(false));
        on("Utils/1008", this::charges);
        on("Utils/1009", p -> seed.get("goods_types"));
        on("Utils/1010", this::checkCarNumber);
        on("Driver/1020", this::saveLocate);
        on("Driver/1022", this::bindPush);
        AccountApi.register(this);
        OrderApi.register(this);
    }

    void on(String key, Handler handler) {
        handlers.put(key, handler);
    }

    /** Runs the handler for module/code and returns its data as a JSON tree (a copy). */
    public synchronized JsonElement call(String module, String code, JsonObject params) {
        calls.add(module + "/" + code);
        Handler h = handlers.get(module + "/" + code);
        if (h == null) {
            throw new BackendException("未知接口 " + module + "/" + code);
        }
        return GSON.toJsonTree(h.handle(params == null ? new JsonObject() : params));
    }

    // ---- helpers for handlers and tests ----

    /** The string value of key, or null when missing or JSON null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The requests received so far, as "Module/code", for tests that check what was sent. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** The code last issued to mobile for type, or null. */
    public synchronized String code(String mobile, int type) {
        return codes.get(mobile + "/" + type);
    }

    /** Whether code is the one last issued to mobile for type (the code stays valid). */
    public synchronized boolean checkCode(String mobile, int type, String code) {
        return code != null && code.equals(code(mobile, type));
    }

    /** Issues a token for the driver with this mobile, as a login would. */
    public synchronized String login(String mobile) {
        JsonObject d = driverByMobile(mobile);
        if (d == null) {
            throw new IllegalArgumentException("no driver with mobile " + mobile);
        }
        return issueToken(str(d, "id"));
    }

    public synchronized String issueToken(String driverId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, driverId);
        return token;
    }

    /** Ends a session: the token is refused from now on. */
    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /** The seed this state started from, for handlers that read its lists. */
    public synchronized JsonObject seed() {
        return seed;
    }

    /** The driver owning params.access_token; throws the "login expired" error otherwise. */
    public synchronized JsonObject requireDriver(JsonObject params) {
        String id = tokens.get(String.valueOf(str(params, "access_token")));
        if (id == null || !drivers.containsKey(id)) {
            throw new BackendException("登录已失效，请重新登录");
        }
        return drivers.get(id);
    }

    public synchronized JsonObject driverByMobile(String mobile) {
        for (JsonObject d : drivers.values()) {
            if (String.valueOf(mobile).equals(str(d, "mobile"))) {
                return d;
            }
        }
        return null;
    }

    /** Live map id -> driver (the JsonObjects handlers update). */
    public synchronized Map<String, JsonObject> drivers() {
        return drivers;
    }

    public synchronized JsonObject configuration() {
        return seed.getAsJsonObject("configuration");
    }

    /** Live lists, seeded (possibly empty) for later order and notice work. */
    public synchronized JsonArray orders() {
        return seed.getAsJsonArray("orders");
    }

    public synchronized JsonArray notices() {
        return seed.getAsJsonArray("notices");
    }

    /** Stores an uploaded file and returns its generated name, e.g. u1.jpg. */
    public synchronized String storeFile(String ext, byte[] bytes) {
        String name = "u" + (++uploads) + "." + ext;
        files.put(name, bytes);
        return name;
    }

    /** How many files were uploaded. */
    public synchronized int uploads() {
        return uploads;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    // ---- handlers ----

    private Object getCode(JsonObject p) {
        String mobile = str(p, "mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new BackendException("手机号格式不正确");
        }
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
        codes.put(mobile + "/" + str(p, "type"), code);
        return null;
    }

    private Object checkUpdate(JsonObject p) {
        JsonObject u = seed.getAsJsonObject("update").deepCopy();
        u.addProperty("status", newer(str(u, "version"), str(p, "version")) ? "1" : "0");
        return u;
    }

    /** Whether version a is greater than b, comparing the numbers between dots. */
    static boolean newer(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(num(x, i), num(y, i));
            if (c != 0) {
                return c > 0;
            }
        }
        return false;
    }

    private static int num(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private Object hotCities(JsonObject p) {
        return cityList(true);
    }

    /** Cities as {id, city, pinyin}, only the hot ones if asked. */
    private List<JsonObject> cityList(boolean hotOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonElement hot = c.remove("hot");
            if (!hotOnly || hot != null && hot.getAsBoolean()) {
                out.add(c);
            }
        }
        return out;
    }

    private Object charges(JsonObject p) {
        String city = String.valueOf(str(p, "city")).replaceAll("市$", "");
        JsonElement c = seed.getAsJsonObject("charges").get(city);
        if (c == null) {
            throw new BackendException("该城市暂未开通");
        }
        return c;
    }

    private Object checkCarNumber(JsonObject p) {
        String plate = String.valueOf(str(p, "car_number")).trim().toUpperCase();
        if (!PLATE.matcher(plate).matches()) {
            throw new BackendException("车牌号格式不正确");
        }
        for (JsonObject d : drivers.values()) {
            if (plate.equalsIgnoreCase(str(d, "car_number"))) {
                throw new BackendException("该车牌号已被注册");
            }
        }
        return null;
    }

    private Object saveLocate(JsonObject p) {
        JsonObject d = requireDriver(p);
        JsonObject loc = p.deepCopy();
        loc.remove("access_token");
        d.add("location", loc);
        return null;
    }

    private Object bindPush(JsonObject p) {
        requireDriver(p).addProperty("device_tokens", str(p, "device_tokens"));
        return null;
    }
}
