// Part of the backend stand-in for local runs and tests: the in-memory data, the seed and the shared rules.
package com.alrovik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in knows. Handlers run one at a time under this object's lock; the public
 * methods are for tests in the same JVM and take the same lock.
 */
public final class Store {

    static final List<String> UPCOMING = List.of("pending", "accepted", "waiting", "driver accepted", "collected");
    private static final SecureRandom RANDOM = new SecureRandom();

    String baseUrl = "";

    final JsonObject site;
    final JsonObject rewards;
    final JsonObject referral;
    final JsonArray banners;
    final JsonArray cuisines;
    final JsonArray faq;
    final JsonArray chatQuestions;
    final JsonArray chatOrderQuestions;
    final Map<String, JsonObject> postcodes = new LinkedHashMap<>();
    final Map<Integer, JsonObject> restaurants = new LinkedHashMap<>();
    final Map<Integer, JsonObject> menus = new LinkedHashMap<>();
    final Map<Integer, List<JsonObject>> categories = new HashMap<>();
    final List<JsonObject> vouchers = new ArrayList<>();
    final List<JsonObject> reviews = new ArrayList<>();

    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<Integer, String> passwords = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, String> sentOtps = new HashMap<>();
    final Map<Integer, LocalDateTime> resetAllowed = new HashMap<>();
    final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    final Map<Integer, List<JsonObject>> carts = new HashMap<>();
    final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    final Map<Integer, JsonObject> cards = new LinkedHashMap<>();
    final Map<String, JsonObject> intents = new LinkedHashMap<>();
    final List<JsonObject> wallet = new ArrayList<>();
    final Map<Integer, JsonObject> addresses = new LinkedHashMap<>();
    final Map<Integer, JsonObject> bookings = new LinkedHashMap<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> partners = new ArrayList<>();
    final List<JsonObject> referrals = new ArrayList<>();
    final Set<String> usedVouchers = new LinkedHashSet<>();
    private final Map<String, Integer> sequences = new HashMap<>();

    Store() {
        JsonObject settings = load("settings.json");
        site = Util.o(settings, "site_settings");
        rewards = Util.o(settings, "rewards");
        referral = Util.o(settings, "referral");
        banners = Util.a(settings, "banners");
        JsonObject places = load("places.json");
        cuisines = Util.a(places, "cuisines");
        for (JsonElement e : Util.a(places, "postcodes")) {
            JsonObject pc = e.getAsJsonObject();
            postcodes.put(postcodeKey(Util.s(pc, "post_code")), pc);
        }
        JsonObject help = load("help.json");
        faq = Util.a(help, "account_help");
        chatQuestions = Util.a(help, "chat_general_questions");
        chatOrderQuestions = Util.a(help, "chat_order_questions");
        JsonObject food = load("restaurants.json");
        for (JsonElement e : Util.a(food, "vouchers")) {
            vouchers.add(e.getAsJsonObject());
        }
        for (JsonElement e : Util.a(food, "restaurants")) {
            addRestaurant(e.getAsJsonObject());
        }
    }

    private static JsonObject load(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/alrovik-stub/" + name)) {
            if (in == null) {
                throw new IllegalStateException("Missing seed resource /alrovik-stub/" + name);
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    int next(String kind) {
        int start = kind.equals("user") ? 1000 : kind.equals("order") ? 5000 : 1;
        int v = sequences.getOrDefault(kind, start) + 1;
        sequences.put(kind, v);
        return v;
    }

    // ---------------------------------------------------------------- test-facing methods

    /** The last one-time code sent to this phone number or email address, or null. */
    public synchronized String lastOtp(String phoneOrEmail) {
        return sentOtps.get(otpKey(phoneOrEmail));
    }

    /** Copies of what customers have sent in: "messages", "feedback" or "partners" (applications). */
    public synchronized List<JsonObject> received(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : kind.equals("feedback") ? feedback : kind.equals("partners") ? partners : messages) {
            out.add(o.deepCopy());
        }
        return out;
    }

    /** Changes one of the site settings the app reads, e.g. "android_version". */
    public synchronized void setSiteSetting(String key, String value) {
        site.addProperty(key, value);
    }

    /** Sets a restaurant's hours on one weekday: pairs of opening and closing times, none for closed all day. */
    public synchronized void setHours(int restaurantId, DayOfWeek day, String... openClose) {
        JsonArray shifts = new JsonArray();
        for (int i = 0; i + 1 < openClose.length; i += 2) {
            JsonArray shift = new JsonArray();
            shift.add(openClose[i]);
            shift.add(openClose[i + 1]);
            shifts.add(shift);
        }
        Util.o(restaurant(String.valueOf(restaurantId)), "hours").add(Util.dayName(day), shifts);
    }

    /** Moves an order one step on, as the restaurant would; returns the new status. */
    public synchronized String advanceOrder(int orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("No order " + orderId);
        }
        List<String> steps = Util.s(o, "order_type").equalsIgnoreCase("pickup")
                ? List.of("Pending", "Accepted", "Waiting", "Delivered")
                : List.of("Pending", "Accepted", "Waiting", "Collected", "Delivered");
        int at = -1;
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i).equalsIgnoreCase(Util.s(o, "status"))) {
                at = i;
            }
        }
        if (at < 0 || at == steps.size() - 1) {
            return Util.s(o, "status");
        }
        setOrderStatus(orderId, steps.get(at + 1));
        return steps.get(at + 1);
    }

    /** Sets an order's status, e.g. "Accepted", "Rejected", "Delivered". */
    public synchronized void setOrderStatus(int orderId, String status) {
        JsonObject o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("No order " + orderId);
        }
        o.addProperty("status", status);
        o.addProperty("modified", Util.stamp());
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
        if (status.equalsIgnoreCase("accepted") && Util.s(o, "preparation").isEmpty()) {
            o.addProperty("preparation", Util.fmtTime((minuteOfDay() + Util.i(restaurants.get(Util.i(o, "restaurant_id")), "estimate_time")) % 1440));
        }
        if (status.equalsIgnoreCase("delivered")) {
            o.addProperty("delivered_time", now);
            o.addProperty("completed_time", now);
        }
    }

    /** Sets a booking's status, e.g. "Approved", "Rejected", "Completed". */
    public synchronized void setBookingStatus(int bookingId, String status) {
        JsonObject b = bookings.get(bookingId);
        if (b == null) {
            throw new IllegalArgumentException("No booking " + bookingId);
        }
        b.addProperty("status", status);
        b.addProperty("updated", Util.stamp());
    }

    /** A reply to a customer: from the restaurant's order chat, or from support when restaurantId is 0. */
    public synchronized void reply(int customerId, int restaurantId, String text) {
        JsonObject m = newMessage(customerId, restaurantId, 0, 1, text);
        if (restaurantId > 0) {
            for (JsonObject x : messages) {
                if (Util.i(x, "customer_id") == customerId && Util.i(x, "restaurant_id") == restaurantId && Util.i(x, "admin") == 0) {
                    x.addProperty("_read", true);
                }
            }
            JsonObject last = lastOrderWith(customerId, restaurantId);
            if (last != null) {
                m.addProperty("order_id", Util.i(last, "id"));
            }
        }
        messages.add(m);
    }

    // ---------------------------------------------------------------- users, tokens, OTPs

    static String otpKey(String phoneOrEmail) {
        String v = phoneOrEmail == null ? "" : phoneOrEmail.trim();
        return v.contains("@") ? v.toLowerCase(Locale.US) : Util.phoneKey(v);
    }

    String sendOtp(String destination, String purpose) {
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1_000_000));
        String key = otpKey(destination);
        otps.put(key, code);
        sentOtps.put(key, code);
        System.out.println("[alrovik-stub] " + purpose + " code for " + destination + ": " + code);
        return code;
    }

    boolean checkOtp(String destination, String code) {
        String key = otpKey(destination);
        String want = otps.get(key);
        if (want != null && want.equals(code == null ? "" : code.trim())) {
            otps.remove(key);
            return true;
        }
        return false;
    }

    JsonObject userByToken(String token) {
        Integer id = tokens.get(token);
        JsonObject u = id == null ? null : users.get(id);
        return u != null && Util.s(u, "deleted_status").equals("N") ? u : null;
    }

    void issueTokens(Req r, JsonObject user) {
        String token = "xt_" + hex(24);
        String refresh = "xr_" + hex(24);
        tokens.put(token, Util.i(user, "id"));
        tokens.put(refresh, Util.i(user, "id"));
        r.outHeaders.put("x-token", token);
        r.outHeaders.put("x-refresh-token", refresh);
    }

    void revokeTokens(int userId) {
        tokens.values().removeIf(v -> v == userId);
    }

    JsonObject userByEmail(String email) {
        if (email == null || email.trim().isEmpty()) {
            return null;
        }
        for (JsonObject u : users.values()) {
            if (Util.s(u, "username").equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByPhone(String phone) {
        String key = Util.phoneKey(phone);
        if (key.isEmpty()) {
            return null;
        }
        for (JsonObject u : users.values()) {
            if (Util.phoneKey(Util.s(u, "phone_number")).equals(key)) {
                return u;
            }
        }
        return null;
    }

    static String hashPassword(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] h = md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(salt).append('$');
            for (byte b : h) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void setPassword(int userId, String password) {
        passwords.put(userId, hashPassword(hex(8), password));
    }

    boolean passwordMatches(int userId, String password) {
        String stored = passwords.get(userId);
        return stored != null && stored.equals(hashPassword(stored.substring(0, stored.indexOf('$')), password));
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    JsonObject newUser(String email, String first, String last, String phone) {
        int id = next("user");
        String stamp = Util.stamp();
        String code = (first.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.US) + "ALRO").substring(0, 4) + id;
        JsonObject u = Util.obj("id", id, "role_id", 2, "first_name", first, "last_name", last,
                "username", email, "email", email, "phone_number", phone,
                "phone_verify", "false", "email_verify", "false", "deleted_status", "N", "status", "1",
                "image_url", "", "cover_image", "", "thumb_url", "", "wallet_amount", 0.0, "total_earn_point", 0,
                "referral_code", code, "referred_by", "", "first_user", "yes", "is_social", 0, "social_id", "",
                "device_id", "", "device_type", "Android", "newsletter", "1", "sms_permissions", "1",
                "order_place", "1", "order_accept", "1", "order_reject", "1", "order_delivered", "1",
                "book_table", "1", "book_status", "1", "important_update", "1", "address", "",
                "created", stamp, "modified", stamp);
        users.put(id, u);
        return u;
    }

    /** The user as the app reads it. */
    JsonObject userView(JsonObject u) {
        JsonObject v = Util.copy(u);
        v.addProperty("name", (Util.s(u, "first_name") + " " + Util.s(u, "last_name")).trim());
        v.addProperty("phone", Util.s(u, "phone_number"));
        v.addProperty("mobile", Util.s(u, "phone_number").isEmpty() ? "0" : "1");
        v.addProperty("customer_id", String.valueOf(Util.i(u, "id")));
        v.addProperty("wallet_amount", Util.money(Util.d(u, "wallet_amount")));
        return v;
    }

    void addWallet(JsonObject user, double amount, String type, String details, String purpose, String store) {
        double balance = Util.money(Util.d(user, "wallet_amount") + (type.equals("Debited") ? -amount : amount));
        user.addProperty("wallet_amount", balance);
        wallet.add(Util.obj("id", next("wallet"), "customer_id", Util.i(user, "id"), "amount", Util.money(amount),
                "balance", Util.money2(balance), "transaction_type", type, "transaction_details", details,
                "purpose", purpose, "store_name", store, "created", Util.stamp(), "modified", Util.stamp()));
    }

    // ---------------------------------------------------------------- postcodes and places

    static String postcodeKey(String pc) {
        return pc == null ? "" : pc.replaceAll("\\s+", "").toUpperCase(Locale.US);
    }

    JsonObject postcode(String pc) {
        JsonObject p = postcodes.get(postcodeKey(pc));
        if (p == null) {
            throw Req.bad("Invalid postcode");
        }
        return p;
    }

    JsonObject cuisine(int id) {
        for (JsonElement e : cuisines) {
            if (Util.i(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- restaurants, hours, slots

    private void addRestaurant(JsonObject r) {
        int rid = Util.i(r, "id");
        restaurants.put(rid, r);
        Map<Integer, JsonObject> groups = new HashMap<>();
        for (JsonElement g : Util.a(r, "addon_groups")) {
            groups.put(Util.i(g.getAsJsonObject(), "id"), g.getAsJsonObject());
        }
        List<JsonObject> cats = new ArrayList<>();
        int sort = 0;
        for (JsonElement ce : Util.a(r, "categories")) {
            JsonObject c = ce.getAsJsonObject();
            int cid = Util.i(c, "id");
            JsonArray items = new JsonArray();
            int msort = 0;
            for (JsonElement me : Util.a(c, "menu")) {
                JsonObject m = expandMenu(me.getAsJsonObject(), rid, cid, ++msort, groups);
                menus.put(Util.i(m, "id"), m);
                items.add(Util.i(m, "id"));
            }
            cats.add(Util.obj("id", cid, "parent_id", 0, "restaurant_id", rid, "category_name", Util.s(c, "category_name"),
                    "category_seo", Util.s(c, "category_name").toLowerCase(Locale.US).replace(' ', '-'),
                    "description", Util.s(c, "description"), "image_url", "", "thumb_url", "",
                    "sortorder", String.valueOf(++sort), "status", true, "delete_status", "N", "_items", items));
        }
        categories.put(rid, cats);
        for (JsonElement re : Util.a(r, "reviews")) {
            JsonObject s = re.getAsJsonObject();
            String stamp = Util.zulu(java.time.Instant.now().minus(java.time.Duration.ofDays(Util.i(s, "days_ago"))));
            reviews.add(Util.obj("id", next("review"), "first_name", Util.s(s, "first_name"), "last_name", Util.s(s, "last_name"),
                    "message", Util.s(s, "message"), "rating", Util.d(s, "rating"), "restaurant_id", rid, "customer_id", 0,
                    "status", "1", "order_id", 0, "order_type", "delivery", "responce", Util.s(s, "responce"), "created", stamp,
                    "modified", stamp, "delete_status", "N",
                    "user", Util.obj("first_name", Util.s(s, "first_name"), "last_name", Util.s(s, "last_name"))));
        }
    }

    private static JsonObject expandMenu(JsonObject s, int rid, int cid, int sort, Map<Integer, JsonObject> groups) {
        JsonArray variants = new JsonArray();
        boolean addons = false;
        for (JsonElement ve : Util.a(s, "variants")) {
            JsonObject v = ve.getAsJsonObject();
            JsonArray mains = new JsonArray();
            int gsort = 0;
            for (JsonElement ge : Util.a(v, "addons")) {
                JsonObject g = groups.get(ge.getAsInt());
                JsonArray subs = new JsonArray();
                for (JsonElement se : Util.a(g, "sub_addons")) {
                    JsonObject sa = se.getAsJsonObject();
                    subs.add(Util.obj("id", Util.i(sa, "id"), "mainaddons_id", Util.i(g, "id"), "category_id", cid,
                            "subaddons_name", Util.s(sa, "subaddons_name"), "subaddons_price", Util.d(sa, "subaddons_price")));
                }
                mains.add(Util.obj("id", Util.i(g, "id"), "mainaddons_name", Util.s(g, "mainaddons_name"),
                        "mainaddons_mini_count", Util.i(g, "mainaddons_mini_count"), "mainaddons_count", Util.i(g, "mainaddons_count"),
                        "sortorder", ++gsort, "sub_addons", subs));
                addons = true;
            }
            variants.add(Util.obj("id", Util.i(v, "id"), "menu_id", Util.i(s, "id"), "sub_name", Util.s(v, "sub_name"),
                    "orginal_price", Util.d(v, "price"), "main_addons", mains));
        }
        Set<String> flags = new LinkedHashSet<>();
        for (JsonElement a : Util.a(s, "allergens")) {
            flags.add(a.getAsString());
        }
        JsonObject m = Util.obj("id", Util.i(s, "id"), "restaurant_id", rid, "category_id", cid,
                "menu_name", Util.s(s, "menu_name"), "short_name", Util.s(s, "menu_name"),
                "menu_description", Util.s(s, "menu_description"), "image_url", "", "menu_type", Util.s(s, "menu_type"),
                "price_option", variants.size() > 1 ? "multiple" : "single", "menu_addon", addons ? "yes" : "no",
                "popular_dish", Util.yes(s, "popular") ? "yes" : "no", "featured", "no", "favourite", "no",
                "spicy_dish", Util.yes(s, "spicy") ? "yes" : "no", "is_suggest", Util.yes(s, "popular") ? 1 : 0,
                "status", "1", "delete_status", "N", "sortorder", sort, "sortOrder", sort,
                "product_day", Util.s(s, "product_day"),
                "product_order_type", Util.s(s, "product_order_type").isEmpty() ? "both" : Util.s(s, "product_order_type"),
                "product_percentage", "", "created", "2024-01-01T10:00:00.000000Z", "modified", "2024-01-01T10:00:00.000000Z");
        for (String f : List.of("vegetarian", "vegan", "halal", "gluten_free", "contains_nuts", "milk", "eggs", "fish",
                "mustard", "crustaceans", "molluscs", "sulphites", "sulphur_dioxide", "koshar")) {
            m.addProperty(f, flags.contains(f) ? "true" : "false");
        }
        m.add("menu_details", variants);
        m.add("variants", variants.deepCopy());
        m.add("dinein_menu_details", new JsonArray());
        return m;
    }

    JsonObject restaurant(String id) {
        JsonObject r = restaurants.get(Util.intOf(id, -1));
        if (r == null) {
            throw Req.notFound("Restaurant not found");
        }
        return r;
    }

    private static java.time.Duration clockShift = java.time.Duration.ZERO;

    /** Test-facing: runs the stand-in's clock as if it were [at] now (null: the wall clock again). */
    public static void setNow(LocalDateTime at) {
        clockShift = at == null ? java.time.Duration.ZERO : java.time.Duration.between(LocalDateTime.now(), at);
    }

    static LocalDateTime now() {
        return LocalDateTime.now().plus(clockShift);
    }

    static int minuteOfDay() {
        LocalDateTime n = now();
        return n.getHour() * 60 + n.getMinute();
    }

    /** Opening shifts of a weekday as [open, close] minutes; empty when closed all day. */
    List<int[]> shifts(JsonObject r, DayOfWeek day) {
        List<int[]> out = new ArrayList<>();
        for (JsonElement e : Util.a(Util.o(r, "hours"), Util.dayName(day))) {
            JsonArray s = e.getAsJsonArray();
            int open = Util.parseTime(s.get(0).getAsString());
            int close = Util.parseTime(s.get(1).getAsString());
            if (open >= 0 && close > open) {
                out.add(new int[]{open, close});
            }
        }
        return out;
    }

    String currentStatus(JsonObject r) {
        int t = minuteOfDay();
        boolean later = false;
        for (int[] s : shifts(r, now().getDayOfWeek())) {
            if (t >= s[0] && t <= s[1]) {
                return "Open";
            }
            later |= s[0] > t;
        }
        return later ? "PreOrder" : "Closed";
    }

    /** Ordering slots of one day as "hh:mm a,hh:mm a,..."; "" when that mode is not offered that day. */
    String orderSlots(JsonObject r, LocalDate date, boolean delivery) {
        if (!Util.yes(r, delivery ? "delivery" : "pickup") || !Util.yes(r, "online_order") || date == null) {
            return "";
        }
        LocalDate today = now().toLocalDate();
        if (date.isBefore(today)) {
            return "";
        }
        int lead = Util.i(r, delivery ? "estimate_time" : "pickup_estimate_time");
        int earliest = date.equals(today) ? minuteOfDay() + lead : 0;
        List<String> out = new ArrayList<>();
        for (int[] s : shifts(r, date.getDayOfWeek())) {
            int t = Math.max(s[0] + lead, earliest);
            t = ((t + 14) / 15) * 15;
            for (; t <= s[1]; t += 15) {
                out.add(Util.fmtTime(t));
            }
        }
        return String.join(",", out);
    }

    /** Table slots of one day as "EEE hh:mm a" values, without those already full. */
    String bookingSlots(JsonObject r, LocalDate date) {
        if (!Util.yes(r, "booktable") || date == null || date.isBefore(now().toLocalDate())) {
            return "";
        }
        int earliest = date.equals(now().toLocalDate()) ? minuteOfDay() + 30 : 0;
        String day = date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.US);
        List<String> out = new ArrayList<>();
        for (int[] s : bookingShifts(r, date.getDayOfWeek())) {
            for (int t = ((s[0] + 29) / 30) * 30; t <= s[1] - 60; t += 30) {
                if (t >= earliest && guestsBooked(r, date, t) < Util.i(r, "booking_capacity")) {
                    out.add(day + " " + Util.fmtTime(t));
                }
            }
        }
        return String.join(",", out);
    }

    /** Opening shifts clipped to the restaurant's table-booking hours, when it has them. */
    List<int[]> bookingShifts(JsonObject r, DayOfWeek day) {
        JsonArray window = Util.a(r, "booking_hours");
        int from = window.size() == 2 ? Util.parseTime(window.get(0).getAsString()) : 0;
        int to = window.size() == 2 ? Util.parseTime(window.get(1).getAsString()) : 1439;
        List<int[]> out = new ArrayList<>();
        for (int[] s : shifts(r, day)) {
            if (Math.max(s[0], from) < Math.min(s[1], to)) {
                out.add(new int[]{Math.max(s[0], from), Math.min(s[1], to)});
            }
        }
        return out;
    }

    int guestsBooked(JsonObject r, LocalDate date, int minute) {
        int n = 0;
        for (JsonObject b : bookings.values()) {
            String st = Util.s(b, "status");
            if (Util.i(b, "restaurant_id") == Util.i(r, "id") && date.equals(Util.parseDate(Util.s(b, "booking_date")))
                    && Util.parseTime(Util.s(b, "booking_time")) == minute
                    && !st.equalsIgnoreCase("cancel") && !st.equalsIgnoreCase("rejected")) {
                n += Util.i(b, "guest_count");
            }
        }
        return n;
    }

    double maxRadius(JsonObject r) {
        double max = 0;
        for (JsonElement e : Util.a(r, "delivery_setting")) {
            max = Math.max(max, Util.d(e.getAsJsonObject(), "delivery_miles"));
        }
        return max;
    }

    /** The charge of the first delivery band that covers the distance; -1 when out of range. */
    double deliveryCharge(JsonObject r, double miles) {
        double best = -1;
        double bestMiles = Double.MAX_VALUE;
        for (JsonElement e : Util.a(r, "delivery_setting")) {
            JsonObject b = e.getAsJsonObject();
            double m = Util.d(b, "delivery_miles");
            if (miles <= m && m < bestMiles) {
                bestMiles = m;
                best = Util.d(b, "delivery_charge");
            }
        }
        return best;
    }

    double distance(JsonObject r, double lat, double lng) {
        return Util.miles(Util.d(r, "lat"), Util.d(r, "lng"), lat, lng);
    }

    double averageRating(int rid) {
        double sum = 0;
        int n = 0;
        for (JsonObject v : reviews) {
            if (Util.i(v, "restaurant_id") == rid) {
                sum += Util.d(v, "rating");
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    int reviewCount(int rid) {
        int n = 0;
        for (JsonObject v : reviews) {
            if (Util.i(v, "restaurant_id") == rid) {
                n++;
            }
        }
        return n;
    }

    JsonArray reviewsOf(int rid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : reviews) {
            if (Util.i(v, "restaurant_id") == rid) {
                list.add(v);
            }
        }
        list.sort((a, b) -> Util.s(b, "created").compareTo(Util.s(a, "created")));
        JsonArray out = new JsonArray();
        for (JsonObject v : list) {
            out.add(reviewView(v));
        }
        return out;
    }

    static JsonObject reviewView(JsonObject v) {
        JsonObject o = Util.copy(v);
        o.addProperty("id", String.valueOf(Util.i(v, "id")));
        return o;
    }

    /** A short restaurant for nesting in orders, carts, chats and bookings. */
    JsonObject restaurantMini(JsonObject r) {
        JsonObject o = Util.obj("id", Util.i(r, "id"), "restaurant_name", Util.s(r, "restaurant_name"),
                "image_url", Util.s(r, "image_url"), "logo_name", Util.s(r, "image_url"), "restaurant_logo", Util.s(r, "image_url"),
                "restaurant_phone", Util.s(r, "phone"), "street_address", Util.s(r, "street_address"),
                "zipcode", Util.s(r, "zipcode"), "sourcelatitude", Util.s(r, "lat"), "sourcelongitude", Util.s(r, "lng"),
                "average_rating", averageRating(Util.i(r, "id")), "restaurant_booktable", Util.yes(r, "booktable") ? "yes" : "no",
                "currency", Util.s(site, "site_currency"), "reward_option", Util.yes(r, "reward_option") ? "yes" : "no",
                "estimate_time", String.valueOf(Util.i(r, "estimate_time")));
        o.add("promotions", promotions(r));
        o.add("reviews", new JsonArray());
        o.add("allergies", Util.a(r, "allergies"));
        o.add("restaurant_menus", new JsonArray());
        return o;
    }

    JsonArray promotions(JsonObject r) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : Util.a(r, "promotions")) {
            out.add(Util.obj("id", Util.i(r, "id") * 10 + (++i), "restaurant_id", Util.i(r, "id"),
                    "promo_image", e.getAsString(), "promo_image_url", e.getAsString(), "image_url", e.getAsString()));
        }
        return out;
    }

    /**
     * The full restaurant as the app reads it. lat/lng (NaN when unknown) give distance, delivery
     * reach and charge; the user gives is_favourite. Reviews and offers come empty: the app appends
     * the answers of the reviews and offer-all routes to this object.
     */
    JsonObject restaurantView(JsonObject r, double lat, double lng, JsonObject user) {
        int rid = Util.i(r, "id");
        String current = currentStatus(r);
        boolean known = !Double.isNaN(lat) && !Double.isNaN(lng);
        double miles = known ? Util.money(distance(r, lat, lng)) : 0;
        double charge = known ? deliveryCharge(r, miles) : lowestCharge(r);
        boolean deliverable = Util.yes(r, "delivery") && charge >= 0;
        List<String> cuisineNames = new ArrayList<>();
        List<Integer> cuisineIds = new ArrayList<>();
        for (JsonElement e : Util.a(r, "cuisines")) {
            cuisineIds.add(e.getAsInt());
            JsonObject c = cuisine(e.getAsInt());
            if (c != null) {
                cuisineNames.add(Util.s(c, "cuisine_name"));
            }
        }
        JsonObject o = restaurantMini(r);
        Util.put(o, "user_id", rid + 100);
        Util.put(o, "username", Util.s(r, "seo"));
        Util.put(o, "seo_url", Util.s(r, "seo"));
        Util.put(o, "contact_name", Util.s(r, "contact_name"));
        Util.put(o, "contact_email", Util.s(r, "email"));
        Util.put(o, "contact_phone", Util.s(r, "phone"));
        Util.put(o, "contact_address", Util.s(r, "street_address") + ", " + Util.s(r, "city") + " " + Util.s(r, "zipcode"));
        Util.put(o, "city_id", Util.s(r, "city"));
        Util.put(o, "state_id", 0);
        Util.put(o, "country_id", 0);
        Util.put(o, "location_id", 0);
        Util.put(o, "currency_code", Util.s(site, "site_currency_code"));
        Util.put(o, "timezone", "Europe/London");
        Util.put(o, "image_type", Util.s(r, "image_type"));
        Util.put(o, "restaurant_cuisine", "[" + String.join(",", cuisineIds.stream().map(String::valueOf).toArray(String[]::new)) + "]");
        Util.put(o, "cuisineLists", String.join(", ", cuisineNames));
        Util.put(o, "cuisine_list", cuisineNames);
        Util.put(o, "restaurant_about", Util.s(r, "about"));
        Util.put(o, "restaurant_delivery", deliverable ? "yes" : "no");
        Util.put(o, "restaurant_pickup", Util.yes(r, "pickup") ? "yes" : "no");
        Util.put(o, "restaurant_dispatch", "yes");
        Util.put(o, "online_order", Util.yes(r, "online_order") ? "yes" : "no");
        Util.put(o, "restaurant_status", current.equals("Open") ? "open" : "close");
        Util.put(o, "restaurant_visibility", "yes");
        Util.put(o, "status", true);
        Util.put(o, "currentStatus", current);
        Util.put(o, "openclose", current.equals("Open") ? 1 : 0);
        Util.put(o, "pickup_estimate_time", String.valueOf(Util.i(r, "pickup_estimate_time")));
        Util.put(o, "distance", miles);
        Util.put(o, "deliveryCharges", Math.max(0, charge));
        Util.put(o, "delivery_charge", Util.d(r, "free_delivery") > 0 ? "Yes" : "No");
        Util.put(o, "free_delivery", Util.d(r, "free_delivery"));
        Util.put(o, "minimum_order", Util.d(r, "minimum_order"));
        Util.put(o, "card_minimum_order", Util.d(r, "minimum_order"));
        Util.put(o, "paypal_minimum_order", Util.d(r, "minimum_order"));
        Util.put(o, "restaurant_tax", 0);
        Util.put(o, "service_charge", Util.d(r, "service_charge"));
        Util.put(o, "service_charge_type", 0);
        Util.put(o, "servicecharge_delivery", String.valueOf(Util.yes(r, "servicecharge_delivery")));
        Util.put(o, "servicecharge_picked", String.valueOf(Util.yes(r, "servicecharge_picked")));
        Util.put(o, "wallet_payment", "Yes");
        Util.put(o, "driver_tip", Util.yes(r, "driver_tip"));
        Util.put(o, "dinein_service_charge_type", false);
        Util.put(o, "dine_in", "No");
        Util.put(o, "is_favourite", user != null && favouritesOf(user).contains(rid) ? 1 : 0);
        Util.put(o, "is_featured", "No");
        Util.put(o, "is_new", "No");
        Util.put(o, "average_rating", averageRating(rid));
        Util.put(o, "food_rating", String.valueOf(averageRating(rid)));
        Util.put(o, "totalRating", reviewCount(rid));
        Util.put(o, "total_reviews", reviewCount(rid));
        Util.put(o, "no_order_count", 0);
        Util.put(o, "no_of_guest", Util.i(r, "no_of_guest"));
        Util.put(o, "checkout_message", "");
        Util.put(o, "promotion", o.getAsJsonArray("promotions").size() > 0
                ? Util.s(o.getAsJsonArray("promotions").get(0).getAsJsonObject(), "image_url") : "");
        Util.put(o, "business", Util.obj("id", rid, "name", Util.s(r, "restaurant_name"), "restaurant_id", String.valueOf(rid),
                "connect_service", false, "user_counts", 0, "balance", 0.0, "image_url", "", "thumb_url", ""));
        for (DayOfWeek d : DayOfWeek.values()) {
            String n = Util.dayName(d);
            List<int[]> sh = shifts(r, d);
            Util.put(o, n + "_first_opentime", sh.size() > 0 ? Util.fmtTime(sh.get(0)[0]) : "");
            Util.put(o, n + "_first_closetime", sh.size() > 0 ? Util.fmtTime(sh.get(0)[1]) : "");
            Util.put(o, n + "_second_opentime", sh.size() > 1 ? Util.fmtTime(sh.get(1)[0]) : "");
            Util.put(o, n + "_second_closetime", sh.size() > 1 ? Util.fmtTime(sh.get(1)[1]) : "");
            Util.put(o, n + "_status", sh.isEmpty() ? "close" : "open");
        }
        JsonArray bands = new JsonArray();
        int bi = 0;
        for (JsonElement e : Util.a(r, "delivery_setting")) {
            JsonObject b = e.getAsJsonObject();
            bands.add(Util.obj("id", rid * 10 + (++bi), "restaurant_id", rid, "delivery_miles", Util.d(b, "delivery_miles"),
                    "delivery_charge", Util.d(b, "delivery_charge"), "radius_color", "#3F51B5", "map_type", "circle",
                    "driver_chargehint", "", "created", "2024-01-01T10:00:00.000000Z", "modified", "2024-01-01T10:00:00.000000Z"));
        }
        o.add("delivery_setting", bands);
        JsonArray pays = new JsonArray();
        int pi = 0;
        for (JsonElement e : Util.a(r, "payment_methods")) {
            pays.add(Util.obj("id", rid * 10 + (++pi), "restaurant_id", rid, "payment_id", pi,
                    "payment_method_name", e.getAsString(), "payment_status", "Y", "android_status", "Y", "ios_status", "Y",
                    "dinein_android_status", "N", "dinein_ios_status", "N"));
        }
        o.add("payment_methods", pays);
        JsonArray texts = new JsonArray();
        int ti = 0;
        for (JsonElement e : Util.a(r, "offer_texts")) {
            texts.add(Util.obj("id", rid * 10 + (++ti), "restaurant_id", rid, "offer_name", e.getAsString(), "status", "1", "delete_status", "N"));
        }
        o.add("offer_texts", texts);
        o.add("reviews", new JsonArray());
        for (String k : List.of("offers", "multiple_price_offers", "day_offers", "day_price_offers", "day_product_offers",
                "product_offers", "price_offers")) {
            o.add(k, new JsonArray());
        }
        o.add("checkout_list", checkoutList(r, ""));
        o.add("voucherLists", new JsonArray());
        o.add("menusDetails", new JsonArray());
        o.add("dinein_restaurant_menus", new JsonArray());
        o.add("restaurant_timing", Util.obj("id", rid, "restaurant_id", rid));
        return o;
    }

    double lowestCharge(JsonObject r) {
        double low = -1;
        for (JsonElement e : Util.a(r, "delivery_setting")) {
            double c = Util.d(e.getAsJsonObject(), "delivery_charge");
            low = low < 0 ? c : Math.min(low, c);
        }
        return low;
    }

    JsonArray checkoutList(JsonObject r, String orderType) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : Util.a(r, "checkout_list")) {
            JsonObject c = e.getAsJsonObject();
            i++;
            String t = Util.s(c, "order_type");
            if (orderType.isEmpty() || t.equalsIgnoreCase("both") || t.equalsIgnoreCase(orderType)) {
                out.add(Util.obj("id", Util.i(r, "id") * 100 + i, "restaurant_id", Util.i(r, "id"),
                        "message", Util.s(c, "message"), "order_type", t, "status", "1"));
            }
        }
        return out;
    }

    JsonArray restaurantVouchers(int rid) {
        JsonArray out = new JsonArray();
        LocalDate today = now().toLocalDate();
        for (JsonObject v : vouchers) {
            int resid = Util.i(v, "resid");
            LocalDate to = Util.parseDate(Util.s(v, "voucher_to"));
            if ((resid == 0 || resid == rid) && Util.s(v, "customer_id").isEmpty() && (to == null || !to.isBefore(today))) {
                out.add(v.deepCopy());
            }
        }
        return out;
    }

    Set<Integer> favouritesOf(JsonObject user) {
        return favourites.computeIfAbsent(Util.i(user, "id"), k -> new LinkedHashSet<>());
    }

    // ---------------------------------------------------------------- menus

    JsonObject menu(int id) {
        JsonObject m = menus.get(id);
        if (m == null) {
            throw Req.notFound("Menu item not found");
        }
        return m;
    }

    static boolean servesType(JsonObject menu, String orderType) {
        String t = Util.s(menu, "product_order_type");
        return orderType.isEmpty() || t.equalsIgnoreCase("both") || t.equalsIgnoreCase(orderType);
    }

    static boolean servesToday(JsonObject menu) {
        String days = Util.s(menu, "product_day").toLowerCase(Locale.US);
        if (days.isEmpty() || days.contains("all")) {
            return true;
        }
        return days.contains(Util.dayName(now().getDayOfWeek()));
    }

    JsonObject menuMini(JsonObject m) {
        return Util.obj("id", Util.i(m, "id"), "restaurant_id", Util.i(m, "restaurant_id"), "category_id", Util.i(m, "category_id"),
                "menu_name", Util.s(m, "menu_name"), "menu_type", Util.s(m, "menu_type"), "image_url", "",
                "product_day", Util.s(m, "product_day"), "product_order_type", Util.s(m, "product_order_type"),
                "menu_details", new JsonArray(), "variants", new JsonArray(), "dinein_menu_details", new JsonArray());
    }

    JsonObject lastOrderWith(int customerId, int restaurantId) {
        JsonObject last = null;
        for (JsonObject o : orders.values()) {
            if (Util.i(o, "customer_id") == customerId && Util.i(o, "restaurant_id") == restaurantId) {
                last = o;
            }
        }
        return last;
    }

    JsonObject newMessage(int customerId, int restaurantId, int orderId, int admin, String text) {
        String stamp = Util.stamp();
        return Util.obj("id", next("message"), "customer_id", customerId, "restaurant_id", restaurantId, "order_id", orderId,
                "admin", admin, "message", text, "is_attach", 0, "image_url", "", "status", 1,
                "order_help", restaurantId > 0, "created", stamp, "modified", stamp, "_read", false);
    }
}
