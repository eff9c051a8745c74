// Stand-in for the platform's backend, for tests and the start: the handlers of orders, records and notices (Dorder and Notice modules).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders live in seed "orders" as JsonObjects: status 0 open (in the hall), 1 in progress, 2 done,
 * -1 cancelled; driver_id is who grabbed it; progress counts the confirmed steps (0..4); step is
 * the progress timeline; img_list the delivery photos; additional_* the driver's extra cost
 * (additional_status 1 none yet, 2 added and waiting for the shipper, 3 settled); driver_deleted 1
 * hides it from the driver's records. Notices in seed "notices" carry driver_id ("" = everyone) and
 * read_by (ids of drivers who read it). The driver's switches are is_work (1 on duty, 0 off) and
 * work_type (2 taking orders, 3 paused) on the driver object.
 */
final class OrderApi {

    static final int OPEN = 0, RUNNING = 1, DONE = 2, CANCELLED = -1;
    /** What each confirmed step adds to the timeline; index = progress after the step. */
    private static final String[] STEP_TITLES = {"司机已接单", "司机已到达发货地", "货物已装车",
            "司机已到达目的地", "货物已送达，订单完成"};
    private static final String IMG = "https://img.example/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** The refusal HomePresenter looks for ("关闭自动接单") to turn the order switch back off. */
    static final String OFF_DUTY = "您已下班，已关闭自动接单，请先上班";

    private OrderApi() {
    }

    static void register(Backend b) {
        b.on("Dorder/1009", p -> hall(b, p));
        b.on("Dorder/1010", p -> grabDetail(b, p));
        b.on("Dorder/1011", p -> grab(b, p));
        b.on("Dorder/1002", p -> detail(mine(b, b.requireDriver(p), p)));
        b.on("Dorder/1003", p -> cancelDetail(b, p));
        b.on("Dorder/1004", p -> moneyDetail(b, p));
        for (int n = 1; n <= 4; n++) {
            int step = n;
            b.on("Dorder/" + (1004 + n), p -> confirm(b, p, step));
        }
        b.on("Dorder/1014", p -> stepTime(b, p));
        b.on("Dorder/1001", p -> records(b, p));
        b.on("Dorder/1012", p -> delete(b, p));
        b.on("Dorder/1013", p -> addCost(b, p));
        b.on("Notice/1001", p -> unread(b, p));
        b.on("Notice/1002", p -> notices(b, p));
        b.on("Driver/1021", p -> workState(b, p));
    }

    // ---- order hall ----

    /** Open orders matching the filters, one page, with the driver's switches (HomeEntity). */
    private static Object hall(Backend b, JsonObject p) {
        JsonObject driver = b.requireDriver(p);
        String city = blank(Backend.str(p, "city")) ? null : Backend.str(p, "city").replaceAll("市$", "");
        String type = Backend.str(p, "goods_type");
        String urgent = Backend.str(p, "is_urgent");
        BigDecimal min = amount(Backend.str(p, "min")), max = amount(Backend.str(p, "max"));
        String date = day(Backend.str(p, "date"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.orders()) {
            JsonObject o = e.getAsJsonObject();
            BigDecimal money = new BigDecimal(Backend.str(o, "money"));
            if (num(o, "status") == OPEN
                    && (city == null || city.equals(Backend.str(o, "city")))
                    && (blank(type) || type.equals(Backend.str(o, "goods_type_id")) || type.equals(Backend.str(o, "goods_type")))
                    && (blank(urgent) || urgent.equals(String.valueOf(num(o, "is_urgent"))))
                    && (min == null || money.compareTo(min) >= 0)
                    && (max == null || money.compareTo(max) <= 0)
                    && (date == null || Backend.str(o, "use_time").startsWith(date))) {
                found.add(o);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : page(found, p)) {
            JsonObject item = new JsonObject();
            copy(o, item, "order_sn", "is_specified", "is_urgent", "use_time", "goods_type", "car_type", "money", "distance");
            item.addProperty("start", end(o, true));
            item.addProperty("end", end(o, false));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("is_work", isWork(driver));
        out.addProperty("work_type", workType(driver));
        out.add("list", list);
        return out;
    }

    /** Detail before grabbing: open orders, or the driver's own; others' are refused. */
    private static Object grabDetail(Backend b, JsonObject p) {
        JsonObject driver = b.requireDriver(p);
        JsonObject o = find(b, p);
        if (num(o, "status") != OPEN && !owns(driver, o)) {
            throw new BackendException(num(o, "status") == CANCELLED ? "订单已取消" : "订单已被抢");
        }
        return detail(o);
    }

    /** An open order becomes the driver's, at step 0 (next: arrival at the loading place). */
    private static Object grab(Backend b, JsonObject p) {
        JsonObject driver = b.requireDriver(p);
        JsonObject o = find(b, p);
        if (num(o, "status") == CANCELLED) {
            throw new BackendException("订单已取消");
        }
        if (num(o, "status") != OPEN) {
            throw new BackendException("订单已被抢");
        }
        String now = now();
        o.addProperty("status", RUNNING);
        o.addProperty("driver_id", Backend.str(driver, "id"));
        o.addProperty("progress", 0);
        o.addProperty("take_time", now);
        o.addProperty("additional_status", 1);
        o.addProperty("additional_cost", "");
        o.addProperty("additional_remarks", "");
        o.add("additional_imgs", new JsonArray());
        o.add("img_list", new JsonArray());
        timeline(o, STEP_TITLES[0], now);
        return null;
    }

    // ---- the driver's orders ----

    private static Object cancelDetail(Backend b, JsonObject p) {
        JsonObject o = mine(b, b.requireDriver(p), p);
        if (num(o, "status") != CANCELLED) {
            throw new BackendException("订单未取消");
        }
        JsonObject out = new JsonObject();
        copy(o, out, "use_time", "cancle_reason", "order_sn", "car_type", "point");
        return out;
    }

    /** Price breakdown of an open order or one of the driver's (PriceDetailEntity). */
    private static Object moneyDetail(Backend b, JsonObject p) {
        JsonObject driver = b.requireDriver(p);
        JsonObject o = find(b, p);
        if (num(o, "status") != OPEN && !owns(driver, o)) {
            throw new BackendException("无权查看该订单");
        }
        JsonObject out = new JsonObject();
        out.addProperty("money", total(o));
        out.addProperty("distance", Backend.str(o, "distance"));
        out.add("money_list", moneyList(o));
        return out;
    }

    /**
     * Confirms step n (1 arrived at loading place, 2 loaded, 3 arrived at destination, 4 delivered)
     * of the driver's running order, strictly in order; step 4 needs uploaded photos in img_arr
     * and finishes the order.
     */
    private static Object confirm(Backend b, JsonObject p, int n) {
        JsonObject o = running(b, p);
        int progress = num(o, "progress");
        if (progress >= n) {
            throw new BackendException("该步骤已确认");
        }
        if (progress != n - 1) {
            throw new BackendException("请先完成上一步骤");
        }
        String now = now();
        if (n == 4) {
            List<String> imgs = uploaded(b, p);
            int most = Integer.parseInt(Backend.str(b.configuration(), "order_finish_up_max"));
            if (imgs.isEmpty()) {
                throw new BackendException("请上传送达照片");
            }
            if (imgs.size() > most) {
                throw new BackendException("最多上传" + most + "张照片");
            }
            imgs.forEach(o.getAsJsonArray("img_list")::add);
            o.addProperty("status", DONE);
        }
        o.addProperty("progress", n);
        timeline(o, STEP_TITLES[n], now);
        return null;
    }

    /**
     * Whether confirming now comes before the agreed time: type "1" loading (use_time), "2"
     * unloading (arrive_time). is_sort_time "1" = early, the screen asks once more.
     */
    private static Object stepTime(Backend b, JsonObject p) {
        JsonObject o = running(b, p);
        String type = Backend.str(p, "type");
        String key = "1".equals(type) ? "use_time" : "2".equals(type) ? "arrive_time" : null;
        if (key == null) {
            throw new BackendException("参数错误");
        }
        boolean early = LocalDateTime.now().isBefore(LocalDateTime.parse(Backend.str(o, key), TIME));
        JsonObject out = new JsonObject();
        out.addProperty("is_sort_time", early ? "1" : "0");
        return out;
    }

    /** The driver's records: type "1" in progress, "2" done, "3" cancelled; newest grab first, paged. */
    private static Object records(Backend b, JsonObject p) {
        JsonObject driver = b.requireDriver(p);
        String type = String.valueOf(Backend.str(p, "type"));
        int status = type.equals("1") ? RUNNING : type.equals("2") ? DONE : type.equals("3") ? CANCELLED : 99;
        if (status == 99) {
            throw new BackendException("参数错误");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.orders()) {
            JsonObject o = e.getAsJsonObject();
            if (owns(driver, o) && num(o, "status") == status) {
                found.add(o);
            }
        }
        found.sort((x, y) -> String.valueOf(Backend.str(y, "take_time")).compareTo(String.valueOf(Backend.str(x, "take_time"))));
        JsonArray out = new JsonArray();
        for (JsonObject o : page(found, p)) {
            JsonObject r = new JsonObject();
            copy(o, r, "status", "use_time", "goods_type", "is_urgent", "order_sn",
                    "additional_cost", "additional_remarks", "additional_imgs");
            r.addProperty("start", end(o, true));
            r.addProperty("end", end(o, false));
            r.addProperty("money", total(o));
            r.addProperty("additional_status", status == CANCELLED ? 0 : num(o, "additional_status"));
            out.add(r);
        }
        return out;
    }

    /** Hides a done or cancelled order from the driver's records. */
    private static Object delete(Backend b, JsonObject p) {
        JsonObject o = mine(b, b.requireDriver(p), p);
        if (num(o, "status") == RUNNING) {
            throw new BackendException("进行中的订单不能删除");
        }
        o.addProperty("driver_deleted", 1);
        return null;
    }

    /** Adds the one extra cost of a running or done order: whole yuan, remarks, 1-3 uploaded photos. */
    private static Object addCost(Backend b, JsonObject p) {
        JsonObject o = mine(b, b.requireDriver(p), p);
        if (num(o, "status") == CANCELLED) {
            throw new BackendException("订单已取消");
        }
        if (num(o, "additional_status") != 1) {
            throw new BackendException("已追加过费用，请等待货主确认");
        }
        String cost = String.valueOf(Backend.str(p, "additional_cost")).trim();
        if (!cost.matches("[1-9][0-9]{0,5}")) {
            throw new BackendException("追加费用须为大于0的整数");
        }
        String remarks = Backend.str(p, "additional_remarks");
        if (blank(remarks)) {
            throw new BackendException("请填写追加说明");
        }
        List<String> imgs = uploaded(b, p);
        if (imgs.isEmpty() || imgs.size() > 3) {
            throw new BackendException("请上传1至3张凭证照片");
        }
        JsonArray names = new JsonArray();
        imgs.forEach(u -> names.add(u.substring(IMG.length())));  // the records screen adds the host itself
        o.addProperty("additional_cost", cost);
        o.addProperty("additional_remarks", remarks.trim());
        o.add("additional_imgs", names);
        o.addProperty("additional_status", 2);
        return null;
    }

    // ---- notices and work state ----

    /** Number of the driver's notices (own or for everyone) that the driver has not read (UnreadEntity). */
    private static Object unread(Backend b, JsonObject p) {
        String id = Backend.str(b.requireDriver(p), "id");
        int num = 0;
        for (JsonElement e : b.notices()) {
            JsonObject n = e.getAsJsonObject();
            String to = Backend.str(n, "driver_id");
            if ((blank(to) || to.equals(id)) && !contains(n.getAsJsonArray("read_by"), id)) {
                num++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("num", num);
        return out;
    }

    /** The driver's notices, newest first; reading them marks them read. */
    private static Object notices(Backend b, JsonObject p) {
        String id = Backend.str(b.requireDriver(p), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.notices()) {
            JsonObject n = e.getAsJsonObject();
            String to = Backend.str(n, "driver_id");
            if (blank(to) || to.equals(id)) {
                if (!contains(n.getAsJsonArray("read_by"), id)) {
                    n.getAsJsonArray("read_by").add(id);
                }
                out.add(0, n);
            }
        }
        return out;
    }

    /** is_work "0" off duty (also pauses taking orders), "1" on duty, "2" take orders (on duty only), "3" pause. */
    private static Object workState(Backend b, JsonObject p) {
        JsonObject d = b.requireDriver(p);
        switch (String.valueOf(Backend.str(p, "is_work"))) {
            case "0":
                d.addProperty("is_work", 0);
                d.addProperty("work_type", 3);
                break;
            case "1":
                d.addProperty("is_work", 1);
                break;
            case "2":
                if (isWork(d) != 1) {
                    throw new BackendException(OFF_DUTY);
                }
                d.addProperty("work_type", 2);
                break;
            case "3":
                d.addProperty("work_type", 3);
                break;
            default:
                throw new BackendException("参数错误");
        }
        return null;
    }

    // ---- helpers ----

    /** The detail the screens show (OrderDetailEntity); btn is the driver's next action. */
    private static JsonObject detail(JsonObject o) {
        JsonObject out = new JsonObject();
        copy(o, out, "order_sn", "use_time", "goods_type", "note", "weight", "spec", "car_type", "extra_demand",
                "safe", "distance", "is_highway", "point", "contact_people", "step", "img_list");
        out.addProperty("money", total(o));
        int status = num(o, "status");
        out.addProperty("btn", status == RUNNING ? num(o, "progress") + 1 : status == DONE ? 5 : 0);
        out.add("money_list", moneyList(o));
        return out;
    }

    /** The order's price lines plus a settled extra cost. */
    private static JsonArray moneyList(JsonObject o) {
        JsonArray list = o.getAsJsonArray("money_list").deepCopy();
        if (num(o, "additional_status") == 3) {
            JsonObject extra = new JsonObject();
            extra.addProperty("name", "追加运费");
            extra.addProperty("money", new BigDecimal(Backend.str(o, "additional_cost")).setScale(2, RoundingMode.HALF_UP).toPlainString());
            list.add(extra);
        }
        return list;
    }

    /** Freight plus a settled extra cost, as "0.00". */
    private static String total(JsonObject o) {
        BigDecimal sum = new BigDecimal(Backend.str(o, "money"));
        if (num(o, "additional_status") == 3) {
            sum = sum.add(new BigDecimal(Backend.str(o, "additional_cost")));
        }
        return sum.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject find(Backend b, JsonObject p) {
        String sn = Backend.str(p, "order_sn");
        if (blank(sn)) {
            throw new BackendException("订单编号不能为空");
        }
        for (JsonElement e : b.orders()) {
            if (sn.equals(Backend.str(e.getAsJsonObject(), "order_sn"))) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendException("订单不存在");
    }

    /** The order named by order_sn if this driver grabbed it and has not deleted it. */
    private static JsonObject mine(Backend b, JsonObject driver, JsonObject p) {
        JsonObject o = find(b, p);
        if (!String.valueOf(Backend.str(driver, "id")).equals(Backend.str(o, "driver_id"))) {
            throw new BackendException("无权操作该订单");
        }
        if (num(o, "driver_deleted") == 1) {
            throw new BackendException("订单不存在");
        }
        return o;
    }

    /** The driver's order, which must still be in progress. */
    private static JsonObject running(Backend b, JsonObject p) {
        JsonObject o = mine(b, b.requireDriver(p), p);
        int status = num(o, "status");
        if (status != RUNNING) {
            throw new BackendException(status == DONE ? "订单已完成" : "订单已取消");
        }
        return o;
    }

    private static boolean owns(JsonObject driver, JsonObject o) {
        return String.valueOf(Backend.str(driver, "id")).equals(Backend.str(o, "driver_id"))
                && num(o, "driver_deleted") != 1;
    }

    /** The non-empty img_arr entries; each must be a file uploaded to the image host. */
    private static List<String> uploaded(Backend b, JsonObject p) {
        List<String> out = new ArrayList<>();
        JsonElement arr = p.get("img_arr");
        if (arr == null || !arr.isJsonArray()) {
            return out;
        }
        for (JsonElement e : arr.getAsJsonArray()) {
            String url = e.isJsonNull() ? "" : e.getAsString().trim();
            if (url.isEmpty()) {
                continue;
            }
            if (!url.startsWith(IMG) || b.file(url.substring(IMG.length())) == null) {
                throw new BackendException("图片不存在，请重新上传");
            }
            out.add(url);
        }
        return out;
    }

    private static void timeline(JsonObject o, String title, String time) {
        JsonObject s = new JsonObject();
        s.addProperty("title", title);
        s.addProperty("time", time);
        o.getAsJsonArray("step").add(s);
    }

    /** Address of the first (start) or last point. */
    private static String end(JsonObject o, boolean first) {
        JsonArray pts = o.getAsJsonArray("point");
        return Backend.str(pts.get(first ? 0 : pts.size() - 1).getAsJsonObject(), "address");
    }

    /** Page "page" (from 1) of "page_size" items (10 unless given). */
    private static List<JsonObject> page(List<JsonObject> all, JsonObject p) {
        int page = Math.max(1, whole(Backend.str(p, "page"), 1));
        int size = Math.max(1, whole(Backend.str(p, "page_size"), 10));
        long from = (long) (page - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static int whole(String s, int dflt) {
        try {
            return blank(s) ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new BackendException("分页参数错误");
        }
    }

    private static BigDecimal amount(String s) {
        try {
            return blank(s) ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw new BackendException("金额格式不正确");
        }
    }

    /** A date filter as "yyyy-MM-dd" (any separators, unpadded parts allowed), or null when blank. */
    private static String day(String s) {
        if (blank(s)) {
            return null;
        }
        String[] parts = s.trim().split("\\D+");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])).toString();
        } catch (RuntimeException e) {
            throw new BackendException("日期格式不正确");
        }
    }

    static int isWork(JsonObject driver) {
        return num(driver, "is_work");
    }

    static int workType(JsonObject driver) {
        return driver.has("work_type") ? num(driver, "work_type") : 3;
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            JsonElement e = from.get(k);
            to.add(k, e == null ? null : e.deepCopy());
        }
    }

    private static boolean contains(JsonArray arr, String value) {
        if (arr != null) {
            for (JsonElement e : arr) {
                if (value.equals(e.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
