// Stand-in for the platform's backend, for tests and the start: the handlers of accounts, profile, wallet and sharing (Driver and Member modules).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Besides id, mobile, password, id_num, name, nickname, avatar, car_type_id and car_number, a driver
 * JsonObject may carry: sex (男/女), contact_man, contact_mobile, pro/city/area, the registration
 * photos (id_card_front, id_card_back, driving_licence, vehicle_licence, car_photo), balance (yuan,
 * as text), bank_cards [{id, bank_user_name, bank_name, card_nums}], withdrawals [{id, money,
 * bank_name, card_nums, status, create_time}], invite_code, invitations [{avatar, nick_name,
 * mobile, create_time}] and integral_records [{mobile, integral, money, create_time}], lists newest
 * first. Missing ones read as empty. Registrations between step one and two wait in pending.
 */
final class AccountApi {

    static final int INVITES_PER_PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern ID_NUM = Pattern.compile("\\d{17}[\\dXx]");
    private static final Pattern CARD = Pattern.compile("\\d{12,19}");
    private static final Pattern PLATE = Pattern.compile(   // same rule as Utils/1010
            "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{5,6}");
    private static final String[][] PHOTOS = {{"id_card_front", "请上传身份证正面照片"},
            {"id_card_back", "请上传身份证反面照片"}, {"driving_licence", "请上传驾驶证照片"},
            {"vehicle_licence", "请上传行驶证照片"}, {"car_photo", "请上传车辆照片"}};

    private final Backend b;
    private final Map<String, JsonObject> pending = new HashMap<>();  // temporary_id -> step one

    private AccountApi(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        AccountApi a = new AccountApi(b);
        b.on("Driver/1001", a::registerStep1);
        b.on("Driver/1002", a::registerStep2);
        b.on("Driver/1003", a::login);
        b.on("Driver/1004", p -> {
            a.forgotAccount(p);
            return null;
        });
        b.on("Driver/1005", a::resetPassword);
        b.on("Driver/1006", a::mineInfo);
        b.on("Driver/1007", a::withdrawInfo);
        b.on("Driver/1008", a::withdraw);
        b.on("Driver/1009", a::withdrawRecords);
        b.on("Driver/1010", p -> cards(b.requireDriver(p)));
        b.on("Driver/1011", a::addCard);
        b.on("Driver/1012", a::editCard);
        b.on("Driver/1013", a::myCar);
        b.on("Driver/1014", a::settings);
        b.on("Driver/1015", a::avatar);
        b.on("Driver/1016", p -> a.field(p, "nick_name", "nickname", "(?s).+", "请输入昵称"));
        b.on("Driver/1017", p -> a.field(p, "sex", "sex", "男|女", "请选择性别"));
        b.on("Driver/1018", a::changeMobile);
        b.on("Driver/1019", a::logout);
        b.on("Driver/1023", a::shareCode);
        b.on("Driver/1024", a::shareFigures);
        b.on("Driver/1025", a::invitations);
        b.on("Driver/1026", p -> a.field(p, "contact_man", "contact_man", "(?s).+", "请输入紧急联系人"));
        b.on("Driver/1027", p -> a.field(p, "contact_mobile", "contact_mobile", MOBILE.pattern(), "请输入正确的手机号"));
        b.on("Member/1011", a::logout);
        b.on("Member/1017", a::setPassword);
    }

    // ---- registration, login, password ----

    /** mobile, captcha (type 1), password, confirm_password, pro, city, area -> {temporary_id}. */
    private Object registerStep1(JsonObject p) {
        String mobile = text(p, "mobile").trim();
        if (!MOBILE.matcher(mobile).matches()) {
            throw new BackendException("手机号格式不正确");
        }
        if (b.driverByMobile(mobile) != null) {
            throw new BackendException("该手机号已注册");
        }
        if (!b.checkCode(mobile, 1, Backend.str(p, "captcha"))) {
            throw new BackendException("验证码错误");
        }
        String password = text(p, "password");
        if (password.isEmpty()) {
            throw new BackendException("请输入密码");
        }
        if (password.length() < 6) {
            throw new BackendException("密码最少输入六位");
        }
        if (!password.equals(text(p, "confirm_password"))) {
            throw new BackendException("两次密码输入不一致");
        }
        if (text(p, "city").trim().isEmpty()) {
            throw new BackendException("请选择城市地区");
        }
        JsonObject reg = new JsonObject();
        reg.addProperty("mobile", mobile);
        reg.addProperty("password", password);
        for (String k : new String[]{"pro", "city", "area"}) {
            reg.addProperty(k, text(p, k).trim());
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        pending.put(id, reg);
        JsonObject out = new JsonObject();
        out.addProperty("temporary_id", id);
        return out;
    }

    /** temporary_id, name, id_num, car_type_id, car_number and the five photo addresses. */
    private Object registerStep2(JsonObject p) {
        JsonObject reg = pending.get(text(p, "temporary_id"));
        if (reg == null) {
            throw new BackendException("注册信息已失效，请重新注册");
        }
        String name = text(p, "name").trim();
        if (name.isEmpty()) {
            throw new BackendException("请输入真实姓名");
        }
        String idNum = text(p, "id_num").trim().toUpperCase();
        if (!ID_NUM.matcher(idNum).matches()) {
            throw new BackendException("身份证号格式不正确");
        }
        String carType = text(p, "car_type_id");
        if (carTypeName(carType).isEmpty()) {
            throw new BackendException("请选择车型");
        }
        String plate = text(p, "car_number").trim().toUpperCase();
        if (!PLATE.matcher(plate).matches()) {
            throw new BackendException("车牌号格式不正确");
        }
        for (String[] photo : PHOTOS) {
            if (text(p, photo[0]).trim().isEmpty()) {
                throw new BackendException(photo[1]);
            }
        }
        for (JsonObject d : b.drivers().values()) {
            if (plate.equalsIgnoreCase(text(d, "car_number"))) {
                throw new BackendException("该车牌号已被注册");
            }
            if (idNum.equalsIgnoreCase(text(d, "id_num"))) {
                throw new BackendException("该身份证号已注册");
            }
        }
        if (b.driverByMobile(Backend.str(reg, "mobile")) != null) {
            throw new BackendException("该手机号已注册");
        }
        int id = 0;
        for (String k : b.drivers().keySet()) {
            id = Math.max(id, toInt(k, 0));
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", String.valueOf(++id));
        d.addProperty("mobile", Backend.str(reg, "mobile"));
        d.addProperty("password", Backend.str(reg, "password"));
        d.addProperty("id_num", idNum);
        d.addProperty("name", name);
        d.addProperty("nickname", name);
        d.addProperty("avatar", "");
        d.addProperty("car_type_id", carType);
        d.addProperty("car_number", plate);
        for (String[] photo : PHOTOS) {
            d.addProperty(photo[0], text(p, photo[0]).trim());
        }
        for (String k : new String[]{"pro", "city", "area"}) {
            d.addProperty(k, Backend.str(reg, k));
        }
        d.addProperty("sex", "");
        d.addProperty("contact_man", "");
        d.addProperty("contact_mobile", "");
        d.addProperty("balance", "0.00");
        d.add("bank_cards", new JsonArray());
        d.add("withdrawals", new JsonArray());
        d.addProperty("invite_code", String.format("BY%04d", id));
        d.add("invitations", new JsonArray());
        d.add("integral_records", new JsonArray());
        b.drivers().put(String.valueOf(id), d);
        pending.remove(text(p, "temporary_id"));
        return null;
    }

    /** mobile + password, or mobile + captcha (type 1) -> {access_token}. */
    private Object login(JsonObject p) {
        String mobile = text(p, "mobile").trim();
        String password = text(p, "password");
        JsonObject d = b.driverByMobile(mobile);
        if (!password.isEmpty()) {
            if (d == null || !password.equals(Backend.str(d, "password"))) {
                throw new BackendException("账号或密码错误");
            }
        } else if (!text(p, "captcha").isEmpty()) {
            if (!b.checkCode(mobile, 1, Backend.str(p, "captcha"))) {
                throw new BackendException("验证码错误");
            }
            if (d == null) {
                throw new BackendException("该手机号未注册，请先注册");
            }
        } else {
            throw new BackendException("请输入密码");
        }
        JsonObject out = new JsonObject();
        out.addProperty("access_token", b.issueToken(Backend.str(d, "id")));
        return out;
    }

    /**
     * Forgot password, step one: mobile, captcha (type 2), id_num of the account. The access_token
     * these requests carry is ignored: the flow also runs logged out, where it is empty.
     */
    private JsonObject forgotAccount(JsonObject p) {
        JsonObject d = b.driverByMobile(text(p, "mobile").trim());
        if (d == null) {
            throw new BackendException("该手机号未注册");
        }
        if (!b.checkCode(Backend.str(d, "mobile"), 2, Backend.str(p, "captcha"))) {
            throw new BackendException("验证码错误");
        }
        if (!text(p, "id_num").trim().equalsIgnoreCase(text(d, "id_num"))) {
            throw new BackendException("身份证号与账号不匹配");
        }
        return d;
    }

    /** Forgot password, step two: step one's fields + new_password, confirm_password. */
    private Object resetPassword(JsonObject p) {
        JsonObject d = forgotAccount(p);
        String pass = text(p, "new_password");
        if (pass.length() < 6) {
            throw new BackendException("新密码最少输入六位");
        }
        if (!pass.equals(text(p, "confirm_password"))) {
            throw new BackendException("两次输入密码不一致");
        }
        d.addProperty("password", pass);
        return null;
    }

    /** Member 1017: password for the token's account. */
    private Object setPassword(JsonObject p) {
        JsonObject d = b.requireDriver(p);
        String pass = text(p, "password");
        if (pass.length() < 6) {
            throw new BackendException("密码最少输入六位");
        }
        d.addProperty("password", pass);
        return null;
    }

    /** Driver 1019 and Member 1011: the token stops working. */
    private Object logout(JsonObject p) {
        b.requireDriver(p);
        b.revokeToken(Backend.str(p, "access_token"));
        return null;
    }

    // ---- mine, profile ----

    private Object mineInfo(JsonObject p) {
        JsonObject d = b.requireDriver(p);
        JsonObject out = new JsonObject();
        out.addProperty("avatar", text(d, "avatar"));
        out.addProperty("nick_name", text(d, "nickname"));
        out.addProperty("mobile", text(d, "mobile"));
        out.addProperty("car_number", text(d, "car_number"));
        out.addProperty("balance", balance(d).toPlainString());
        return out;
    }

    private Object settings(JsonObject p) {
        JsonObject d = b.requireDriver(p);
        JsonObject out = new JsonObject();
        out.addProperty("avatar", text(d, "avatar"));
        out.addProperty("nick_name", text(d, "nickname"));
        out.addProperty("sex", text(d, "sex"));
        out.addProperty("mobile", text(d, "mobile"));
        out.addProperty("contact_man", text(d, "contact_man"));
        out.addProperty("contact_mobile", text(d, "contact_mobile"));
        out.addProperty("real_name", text(d, "name"));
        out.addProperty("id_num", text(d, "id_num"));
        return out;
    }

    private Object myCar(JsonObject p) {
        JsonObject d = b.requireDriver(p);
        JsonObject out = new JsonObject();
        out.addProperty("car_type", carTypeName(text(d, "car_type_id")));
        out.addProperty("car_number", text(d, "car_number"));
        out.addProperty("car_photo", text(d, "car_photo"));
        out.addProperty("vehicle_licence", text(d, "vehicle_licence"));
        return out;
    }

    /** avatar: an uploaded image's address -> {avatar}. */
    private Object avatar(JsonObject p) {
        field(p, "avatar", "avatar", "(?s)https?://.*", "请上传头像");
        JsonObject out = new JsonObject();
        out.addProperty("avatar", text(p, "avatar").trim());
        return out;
    }

    /** Stores the trimmed param on the token's driver under stored if it matches valid; data null. */
    private Object field(JsonObject p, String param, String stored, String valid, String refusal) {
        JsonObject d = b.requireDriver(p);
        String value = text(p, param).trim();
        if (!value.matches(valid)) {
            throw new BackendException(refusal);
        }
        d.addProperty(stored, value);
        return null;
    }

    /** mobile (new), captcha (type 3, sent to the new mobile), password of the account. */
    private Object changeMobile(JsonObject p) {
        JsonObject d = b.requireDriver(p);
        String mobile = text(p, "mobile").trim();
        if (!MOBILE.matcher(mobile).matches()) {
            throw new BackendException("手机号格式不正确");
        }
        if (mobile.equals(Backend.str(d, "mobile"))) {
            throw new BackendException("新手机号不能与原手机号相同");
        }
        if (b.driverByMobile(mobile) != null) {
            throw new BackendException("该手机号已被注册");
        }
        if (!b.checkCode(mobile, 3, Backend.str(p, "captcha"))) {
            throw new BackendException("验证码错误");
        }
        if (!text(p, "password").equals(Backend.str(d, "password"))) {
            throw new BackendException("密码错误");
        }
        d.addProperty("mobile", mobile);
        return null;
    }

    // ---- wallet ----

    /** {balance, bank_list}. */
    private Object withdrawInfo(JsonObject p) {
        JsonObject d = b.requireDriver(p);
        JsonObject out = new JsonObject();
        out.addProperty("balance", balance(d).toPlainString());
        out.add("bank_list", cards(d));
        return out;
    }

    /** money (yuan, up to 2 decimals), bank_id (one of the driver's cards). */
    private Object withdraw(JsonObject p) {
        JsonObject d = b.requireDriver(p);
        BigDecimal money;
        try {
            money = new BigDecimal(text(p, "money").trim());
        } catch (NumberFormatException e) {
            money = null;
        }
        if (money == null || money.signum() <= 0 || money.stripTrailingZeros().scale() > 2) {
            throw new BackendException("请输入正确的提现金额");
        }
        JsonObject card = card(d, text(p, "bank_id"));
        if (card == null) {
            throw new BackendException("请选择银行卡");
        }
        BigDecimal balance = balance(d);
        if (money.compareTo(balance) > 0) {
            throw new BackendException("提现金额不能大于可提现余额");
        }
        d.addProperty("balance", balance.subtract(money).setScale(2, RoundingMode.UNNECESSARY).toPlainString());
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(nextId("withdrawals")));
        r.addProperty("money", money.setScale(2, RoundingMode.UNNECESSARY).toPlainString());
        r.addProperty("bank_name", text(card, "bank_name"));
        r.addProperty("card_nums", text(card, "card_nums"));
        r.addProperty("status", "审核中");
        r.addProperty("create_time", LocalDateTime.now().format(TIME));
        JsonArray records = list(d, "withdrawals");
        JsonArray newest = new JsonArray();
        newest.add(r);
        newest.addAll(records);
        d.add("withdrawals", newest);
        return null;
    }

    /** page (from 1), page_size (default 10) -> that page of records, newest first. */
    private Object withdrawRecords(JsonObject p) {
        JsonObject d = b.requireDriver(p);
        int size = Math.max(1, toInt(Backend.str(p, "page_size"), 10));
        return page(list(d, "withdrawals"), toInt(Backend.str(p, "page"), 1), size);
    }

    /** bank_user_name, bank_name, card_nums (bank_id is sent too but ignored). */
    private Object addCard(JsonObject p) {
        JsonObject d = b.requireDriver(p);
        JsonObject card = cardFields(p);
        if (cardWithNumber(d, text(card, "card_nums")) != null) {
            throw new BackendException("该银行卡已添加");
        }
        card.addProperty("id", String.valueOf(nextId("bank_cards")));
        list(d, "bank_cards").add(card);
        return null;
    }

    /** bank_id (one of the driver's cards), bank_user_name, bank_name, card_nums. */
    private Object editCard(JsonObject p) {
        JsonObject d = b.requireDriver(p);
        JsonObject card = card(d, text(p, "bank_id"));
        if (card == null) {
            throw new BackendException("银行卡不存在");
        }
        JsonObject fields = cardFields(p);
        JsonObject same = cardWithNumber(d, text(fields, "card_nums"));
        if (same != null && same != card) {
            throw new BackendException("该银行卡已添加");
        }
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            card.add(e.getKey(), e.getValue());
        }
        return null;
    }

    private static JsonObject cardFields(JsonObject p) {
        String user = text(p, "bank_user_name").trim();
        String bank = text(p, "bank_name").trim();
        String nums = text(p, "card_nums").replaceAll("\\s", "");
        if (user.isEmpty()) {
            throw new BackendException("请输入持卡人姓名");
        }
        if (bank.isEmpty()) {
            throw new BackendException("请输入开户银行");
        }
        if (!CARD.matcher(nums).matches()) {
            throw new BackendException("银行卡号格式不正确");
        }
        JsonObject c = new JsonObject();
        c.addProperty("bank_user_name", user);
        c.addProperty("bank_name", bank);
        c.addProperty("card_nums", nums);
        return c;
    }

    private static JsonArray cards(JsonObject d) {
        return list(d, "bank_cards").deepCopy();
    }

    private static JsonObject card(JsonObject d, String id) {
        for (JsonElement e : list(d, "bank_cards")) {
            if (text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject cardWithNumber(JsonObject d, String nums) {
        for (JsonElement e : list(d, "bank_cards")) {
            if (text(e.getAsJsonObject(), "card_nums").equals(nums)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static BigDecimal balance(JsonObject d) {
        try {
            return new BigDecimal(text(d, "balance").isEmpty() ? "0" : text(d, "balance")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** One more than the largest id in that list over all drivers. */
    private int nextId(String listKey) {
        int max = 0;
        for (JsonObject d : b.drivers().values()) {
            for (JsonElement e : list(d, listKey)) {
                max = Math.max(max, toInt(text(e.getAsJsonObject(), "id"), 0));
            }
        }
        return max + 1;
    }

    // ---- sharing ----

    /** {qr_code, qr_url}: the invite code and the share address it is in. */
    private Object shareCode(JsonObject p) {
        JsonObject d = b.requireDriver(p);
        String code = text(d, "invite_code");
        if (code.isEmpty()) {
            code = String.format("BY%04d", toInt(Backend.str(d, "id"), 0));
            d.addProperty("invite_code", code);
        }
        JsonObject out = new JsonObject();
        out.addProperty("qr_code", code);
        out.addProperty("qr_url", "https://app.example/share?code=" + code);
        return out;
    }

    /**
     * {integralInfo {total_num, total_integral, total_money}, integralList {parameter (seed
     * share_rules), integralList (the driver's integral_records)}, inviteInfoArr [{mobile, money}]
     * (the 10 newest rewards of all drivers, the inviter's mobile masked)}.
     */
    private Object shareFigures(JsonObject p) {
        JsonObject d = b.requireDriver(p);
        JsonArray records = list(d, "integral_records");
        long integral = 0;
        BigDecimal money = BigDecimal.ZERO.setScale(2);
        for (JsonElement e : records) {
            integral += toInt(text(e.getAsJsonObject(), "integral"), 0);
            money = money.add(amount(text(e.getAsJsonObject(), "money")));
        }
        JsonObject info = new JsonObject();
        info.addProperty("total_num", String.valueOf(list(d, "invitations").size()));
        info.addProperty("total_integral", String.valueOf(integral));
        info.addProperty("total_money", money.toPlainString());

        JsonObject rules = new JsonObject();
        JsonElement seeded = b.seed().get("share_rules");
        for (String k : new String[]{"new_user_reward_money", "new_user_integral_reward", "new_user_money_reward"}) {
            rules.addProperty(k, seeded != null && seeded.isJsonObject() ? text(seeded.getAsJsonObject(), k) : "");
        }
        JsonObject lists = new JsonObject();
        lists.add("parameter", rules);
        lists.add("integralList", records.deepCopy());

        List<JsonObject> news = new ArrayList<>();
        for (JsonObject driver : b.drivers().values()) {
            for (JsonElement e : list(driver, "integral_records")) {
                JsonObject n = new JsonObject();
                n.addProperty("mobile", mask(text(driver, "mobile")));
                n.addProperty("money", text(e.getAsJsonObject(), "money"));
                n.addProperty("create_time", text(e.getAsJsonObject(), "create_time"));
                news.add(n);
            }
        }
        news.sort(Comparator.comparing((JsonObject n) -> text(n, "create_time")).reversed());
        JsonArray arr = new JsonArray();
        for (JsonObject n : news.subList(0, Math.min(10, news.size()))) {
            n.remove("create_time");
            arr.add(n);
        }

        JsonObject out = new JsonObject();
        out.add("integralInfo", info);
        out.add("integralList", lists);
        out.add("inviteInfoArr", arr);
        return out;
    }

    /** page (from 1) -> {list}: that page of the driver's invitations, 10 a page, newest first. */
    private Object invitations(JsonObject p) {
        JsonObject d = b.requireDriver(p);
        JsonObject out = new JsonObject();
        out.add("list", page(list(d, "invitations"), toInt(Backend.str(p, "page"), 1), INVITES_PER_PAGE));
        return out;
    }

    // ---- helpers ----

    /** The string value of key, "" when missing or null. */
    static String text(JsonObject o, String key) {
        String s = Backend.str(o, key);
        return s == null ? "" : s;
    }

    /** The live array under key, created empty when missing. */
    static JsonArray list(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(key, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** Copies of the items on page (from 1, lower counts as 1) of size. */
    static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        long from = (long) (Math.max(page, 1) - 1) * size;
        for (long i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get((int) i).deepCopy());
        }
        return out;
    }

    static int toInt(String s, int def) {
        try {
            return s == null ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** 13800000001 -> 138****0001. */
    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** The name of the seed car type with this id, "" when none. */
    private String carTypeName(String id) {
        JsonElement types = b.seed().get("car_types");
        if (types != null && types.isJsonArray()) {
            for (JsonElement t : types.getAsJsonArray()) {
                if (text(t.getAsJsonObject(), "id").equals(id)) {
                    return text(t.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }
}
