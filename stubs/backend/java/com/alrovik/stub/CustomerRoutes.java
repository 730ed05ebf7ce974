// Part of the backend stand-in for local runs and tests: address book, table bookings and chats.
package com.alrovik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CustomerRoutes {

    private static final List<String> CLOSED_BOOKING = List.of("cancel", "rejected", "completed", "failed");

    private final Store st;

    private CustomerRoutes(Store st) {
        this.st = st;
    }

    static void register(StubServer s, Store st) {
        CustomerRoutes a = new CustomerRoutes(st);
        s.add("GET", "alrovik/address-book", a::listAddresses);
        s.add("GET", "alrovik/address-book/{id}", r -> a.addressView(a.ownAddress(r), a.restaurantParam(r)));
        s.add("POST", "alrovik/address-book", r -> a.saveAddress(r, null));
        s.add("POST", "alrovik/address-book/{id}", r -> a.saveAddress(r, a.ownAddress(r)));
        s.add("DELETE", "alrovik/address-book/{id}", a::deleteAddress);
        s.add("POST", "alrovik/bookings", a::createBooking);
        s.add("GET", "alrovik/bookings", a::listBookings);
        s.add("GET", "alrovik/bookings/{id}", r -> a.bookingView(a.ownBooking(r)));
        s.add("POST", "alrovik/bookings/{id}", a::updateBooking);
        s.add("GET", "alrovik/order-help", a::orderHelp);
        s.add("POST", "alrovik/order-help", r -> a.send(r, true));
        s.add("GET", "alrovik/chat", a::supportMessages);
        s.add("POST", "alrovik/chat", r -> a.send(r, false));
        s.add("POST", "alrovik/chat/{page}", r -> st.chatQuestions.deepCopy());
        s.add("GET", "alrovik/chat/chat-order-question", r -> st.chatOrderQuestions.deepCopy());
        s.add("GET", "alrovik/chat/chat-all-count", a::chatCounts);
    }

    // ---------------------------------------------------------------- address book

    private JsonObject restaurantParam(Req r) {
        String rid = r.p("restaurant_id");
        if (rid.isEmpty() || rid.equals("0") || rid.equals("null")) {
            return null;
        }
        return st.restaurant(rid);
    }

    private JsonObject ownAddress(Req r) {
        JsonObject u = r.customer();
        JsonObject a = st.addresses.get(r.pathId("id"));
        if (a == null || Util.i(a, "customer_id") != Util.i(u, "id")) {
            throw Req.notFound("Address not found");
        }
        return a;
    }

    JsonObject addressView(JsonObject a, JsonObject rest) {
        JsonObject v = Util.clean(a);
        if (rest != null) {
            double charge = st.deliveryCharge(rest, st.distance(rest, Util.d(a, "latitude"), Util.d(a, "longitude")));
            boolean ok = Util.yes(rest, "delivery") && charge >= 0;
            v.addProperty("restaurant_id", Util.i(rest, "id"));
            v.addProperty("delivery_status", ok ? "delivery_available" : "out_of_delivery");
            v.addProperty("deliveryCharge", Util.money2(Math.max(0, charge)));
        }
        return v;
    }

    private JsonElement listAddresses(Req r) {
        JsonObject u = r.customer();
        JsonObject rest = restaurantParam(r);
        JsonArray out = new JsonArray();
        for (JsonObject a : st.addresses.values()) {
            if (Util.i(a, "customer_id") == Util.i(u, "id")) {
                out.add(addressView(a, rest));
            }
        }
        return out;
    }

    private JsonElement saveAddress(Req r, JsonObject existing) {
        JsonObject u = r.customer();
        JsonObject rest = restaurantParam(r);
        JsonObject a = existing != null ? existing : new JsonObject();
        String zipcode = existing == null ? r.need("zipcode", "postcode") : r.p("zipcode");
        if (existing == null || r.has("address")) {
            a.addProperty("address", r.need("address", "address"));
        }
        if (!zipcode.isEmpty()) {
            JsonObject pc = st.postcode(zipcode);
            double lat = Util.num(r.p("latitude"), Util.d(pc, "latitude"));
            double lng = Util.num(r.p("longitude"), Util.d(pc, "longitude"));
            a.addProperty("zipcode", Util.s(pc, "post_code"));
            a.addProperty("latitude", String.valueOf(lat));
            a.addProperty("longitude", String.valueOf(lng));
        }
        if (existing == null || r.has("flat_no")) {
            a.addProperty("flat_no", r.p("flat_no"));
        }
        if (existing == null || r.has("title")) {
            a.addProperty("title", r.p("title").isEmpty() ? "Home" : r.p("title"));
        }
        String stamp = Util.stamp();
        if (existing == null) {
            int id = st.next("address");
            a.addProperty("id", id);
            a.addProperty("customer_id", Util.i(u, "id"));
            a.addProperty("user_id", Util.i(u, "id"));
            a.addProperty("status", "1");
            a.addProperty("created", stamp);
            st.addresses.put(id, a);
        }
        a.addProperty("modified", stamp);
        JsonObject v = addressView(a, rest);
        v.add("result", Util.obj("message", existing == null ? "Address saved" : "Address updated", "Address", v.deepCopy()));
        return v;
    }

    private JsonElement deleteAddress(Req r) {
        JsonObject a = ownAddress(r);
        st.addresses.remove(Util.i(a, "id"));
        JsonObject v = addressView(a, null);
        v.addProperty("message", "Address deleted");
        return v;
    }

    // ---------------------------------------------------------------- bookings

    private JsonObject ownBooking(Req r) {
        JsonObject u = r.user();
        JsonObject b = st.bookings.get(r.pathId("id"));
        if (b == null || Util.i(b, "customer_id") != Util.i(u, "id")) {
            throw Req.notFound("Booking not found");
        }
        return b;
    }

    JsonObject bookingView(JsonObject b) {
        JsonObject v = Util.clean(b);
        JsonObject rest = st.restaurants.get(Util.i(b, "restaurant_id"));
        v.add("restaurant", st.restaurantMini(rest));
        v.add("promotionList", st.promotions(rest));
        JsonObject card = st.cards.get(Util.intOf(Util.s(b, "card_id"), -1));
        if (card != null) {
            v.add("card_view", Util.clean(card));
        }
        return v;
    }

    /** Checks date, time and party size against the restaurant's table slots; returns the date. */
    private LocalDate checkSlot(JsonObject rest, String date, String time, int guests, int alreadyHeld) {
        LocalDate d = Util.parseDate(date);
        if (d == null) {
            throw Req.bad("The booking date is not a valid date.");
        }
        if (d.isBefore(Store.now().toLocalDate())) {
            throw Req.bad("The booking date has passed.");
        }
        int max = Util.i(rest, "no_of_guest");
        if (guests < 1 || (max > 0 && guests > max)) {
            throw Req.bad("The number of guests must be between 1 and " + max + ".");
        }
        int minute = Util.parseTime(time);
        int room = Util.i(rest, "booking_capacity") - st.guestsBooked(rest, d, minute) + alreadyHeld;
        boolean offered = false;
        for (int[] s : st.bookingShifts(rest, d.getDayOfWeek())) {
            offered |= minute >= s[0] && minute <= s[1] - 60 && minute % 30 == 0;
        }
        boolean future = !d.equals(Store.now().toLocalDate()) || minute >= Store.minuteOfDay() + 30;
        if (minute < 0 || !offered || !future || room < guests) {
            throw Req.bad("That time is not available. Please choose another slot.");
        }
        return d;
    }

    private JsonElement createBooking(Req r) {
        JsonObject u = r.customer();
        JsonObject rest = st.restaurant(r.need("restaurant_id", "restaurant"));
        if (!Util.yes(rest, "booktable")) {
            throw Req.bad(Util.s(rest, "restaurant_name") + " does not take table bookings.");
        }
        int guests = Util.intOf(r.p("guest_count"), 0);
        String time = r.need("booking_time", "booking time");
        LocalDate day = checkSlot(rest, r.need("booking_date", "booking date"), time, guests, 0);
        String name = r.p("customer_name").isEmpty() ? (Util.s(u, "first_name") + " " + Util.s(u, "last_name")).trim() : r.p("customer_name");
        int id = st.next("booking");
        String stamp = Util.stamp();
        JsonObject b = Util.obj("id", id, "booking_id", String.format(Locale.US, "BK%05d", id),
                "restaurant_id", Util.i(rest, "id"), "customer_id", Util.i(u, "id"), "customer_name", name,
                "guest_count", String.valueOf(guests), "booking_date", day.toString(), "booking_time", time,
                "booking_email", r.p("booking_email").isEmpty() ? Util.s(u, "username") : r.p("booking_email"),
                "booking_phone", r.p("booking_phone").isEmpty() ? Util.s(u, "phone_number") : r.p("booking_phone"),
                "booking_instruction", r.any("booking_instruction", "booking_insturction"), "booking_amount", "0",
                "status", "Pending", "cancel_reason", "", "type", r.p("type").isEmpty() ? "Android" : r.p("type"),
                "device_type", "Android", "card_id", "", "txn_id", "", "store_id", Util.i(rest, "id"),
                "store_name", Util.s(rest, "restaurant_name"), "created", stamp, "updated", stamp);
        st.bookings.put(id, b);
        return bookingView(b);
    }

    private boolean isUpcoming(JsonObject b) {
        if (CLOSED_BOOKING.contains(Util.s(b, "status").toLowerCase(Locale.US))) {
            return false;
        }
        LocalDate d = Util.parseDate(Util.s(b, "booking_date"));
        int t = Math.max(0, Util.parseTime(Util.s(b, "booking_time")));
        return d != null && !d.atStartOfDay().plusMinutes(t).isBefore(LocalDateTime.now());
    }

    private JsonElement listBookings(Req r) {
        JsonObject u = r.customer();
        boolean upcoming = r.p("upcoming_status").equals("1");
        boolean previous = r.p("previous_status").equals("1");
        String status = r.p("status");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject b : st.bookings.values()) {
            boolean up = isUpcoming(b);
            if (Util.i(b, "customer_id") == Util.i(u, "id") && (!upcoming || up) && (!previous || !up)
                    && (status.isEmpty() || Util.s(b, "status").equalsIgnoreCase(status))) {
                mine.add(b);
            }
        }
        mine.sort((a, b) -> Util.i(b, "id") - Util.i(a, "id"));
        int perPage = Math.max(1, Util.intOf(r.p("per_page"), 20));
        int page = Math.max(1, Util.intOf(r.p("page"), 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) {
            data.add(bookingView(mine.get(i)));
        }
        JsonObject out = OrderRoutes.paged(data, page, perPage, mine.size());
        out.remove("orderhistory");
        return out;
    }

    private JsonElement updateBooking(Req r) {
        JsonObject b = ownBooking(r);
        String current = Util.s(b, "status").toLowerCase(Locale.US);
        if (CLOSED_BOOKING.contains(current)) {
            throw Req.bad("This booking can no longer be changed.");
        }
        if (r.p("status").equalsIgnoreCase("cancel")) {
            if (r.p("reason").trim().isEmpty()) {
                throw Req.bad("Please tell the restaurant why you are cancelling.");
            }
            b.addProperty("status", "Cancel");
            b.addProperty("cancel_reason", r.p("reason"));
            b.addProperty("updated", Util.stamp());
            return bookingView(b);
        }
        JsonObject rest = st.restaurants.get(Util.i(b, "restaurant_id"));
        String date = r.p("booking_date").isEmpty() ? Util.s(b, "booking_date") : r.p("booking_date");
        String time = r.p("booking_time").isEmpty() ? Util.s(b, "booking_time") : r.p("booking_time");
        int guests = r.p("guest_count").isEmpty() ? Util.i(b, "guest_count") : Util.intOf(r.p("guest_count"), 0);
        boolean moved = !String.valueOf(Util.parseDate(date)).equals(Util.s(b, "booking_date")) || !time.equals(Util.s(b, "booking_time"));
        b.addProperty("booking_date", checkSlot(rest, date, time, guests, moved ? 0 : Util.i(b, "guest_count")).toString());
        b.addProperty("booking_time", time);
        b.addProperty("guest_count", String.valueOf(guests));
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("customer_name", r.p("customer_name"));
        fields.put("booking_email", r.p("booking_email"));
        fields.put("booking_phone", r.p("booking_phone"));
        fields.put("booking_instruction", r.any("booking_instruction", "booking_insturction"));
        fields.put("card_id", r.p("card_id"));
        fields.put("txn_id", r.p("txn_id"));
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (!f.getValue().isEmpty()) {
                b.addProperty(f.getKey(), f.getValue());
            }
        }
        double deposit = Util.num(r.p("booking_amount"), 0);
        if (deposit > 0) {
            if (Util.s(b, "card_id").isEmpty() && Util.s(b, "txn_id").isEmpty()) {
                throw Req.bad("A card payment is required for the deposit.");
            }
            b.addProperty("booking_amount", Util.money2(deposit));
        }
        if (r.p("status").equalsIgnoreCase("pending")) {
            b.addProperty("status", "Pending");
        }
        b.addProperty("updated", Util.stamp());
        return bookingView(b);
    }

    // ---------------------------------------------------------------- chats

    private static JsonObject messageView(JsonObject m) {
        return Util.clean(m);
    }

    private JsonElement orderHelp(Req r) {
        JsonObject u = r.customer();
        int uid = Util.i(u, "id");
        if (r.p("restaurant_group").equals("1")) {
            Map<Integer, JsonObject> last = new LinkedHashMap<>();
            Map<Integer, int[]> unread = new LinkedHashMap<>();
            for (JsonObject m : st.messages) {
                int rid = Util.i(m, "restaurant_id");
                if (Util.i(m, "customer_id") != uid || rid == 0) {
                    continue;
                }
                last.put(rid, m);
                int[] c = unread.computeIfAbsent(rid, k -> new int[2]);
                if (!m.get("_read").getAsBoolean()) {
                    c[Util.i(m, "admin") == 1 ? 0 : 1]++;
                }
            }
            List<JsonObject> threads = new ArrayList<>(last.values());
            threads.sort((a, b) -> Util.i(b, "id") - Util.i(a, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject m : threads) {
                JsonObject v = messageView(m);
                int rid = Util.i(m, "restaurant_id");
                v.addProperty("unread_count_user", unread.get(rid)[0]);
                v.addProperty("unread_count_restaurant", unread.get(rid)[1]);
                v.add("restaurant", st.restaurantMini(st.restaurants.get(rid)));
                out.add(v);
            }
            return out;
        }
        int rid = Util.i(st.restaurant(r.need("restaurant_id", "restaurant")), "id");
        return messages(uid, rid, Util.intOf(r.p("last_id"), 0));
    }

    private JsonArray messages(int customerId, int restaurantId, int lastId) {
        JsonArray out = new JsonArray();
        for (JsonObject m : st.messages) {
            if (Util.i(m, "customer_id") == customerId && Util.i(m, "restaurant_id") == restaurantId && Util.i(m, "id") > lastId) {
                out.add(messageView(m));
                if (Util.i(m, "admin") == 1) {
                    m.addProperty("_read", true);
                }
            }
        }
        return out;
    }

    private JsonElement supportMessages(Req r) {
        return messages(Util.i(r.customer(), "id"), 0, Util.intOf(r.p("last_id"), 0));
    }

    private JsonElement send(Req r, boolean toRestaurant) {
        JsonObject u = r.customer();
        int rid = toRestaurant ? Util.i(st.restaurant(r.need("restaurant_id", "restaurant")), "id") : 0;
        Req.Upload file = r.files.stream().filter(f -> f.data.length > 0).findFirst().orElse(null);
        String text = r.p("message");
        if (text.isEmpty() && file == null) {
            throw Req.bad("The message field is required.");
        }
        int orderId = Util.intOf(r.p("order_id"), 0);
        if (orderId > 0) {
            JsonObject o = st.orders.get(orderId);
            if (o == null || Util.i(o, "customer_id") != Util.i(u, "id")) {
                throw Req.notFound("Order not found");
            }
        }
        JsonObject m = st.newMessage(Util.i(u, "id"), rid, orderId, 0, text);
        if (file != null) {
            String type = file.contentType.toLowerCase(Locale.US);
            m.addProperty("is_attach", r.p("is_attach").equals("2") || type.startsWith("audio") ? 2 : 1);
            m.addProperty("image_url", st.baseUrl + "uploads/chat/" + Util.i(m, "id") + "-" + file.filename);
        }
        st.messages.add(m);
        return messageView(m);
    }

    private JsonElement chatCounts(Req r) {
        JsonObject u = r.optUser();
        int chat = 0;
        int orderHelp = 0;
        if (u != null) {
            int rid = Util.intOf(r.p("resturant_id"), 0);
            for (JsonObject m : st.messages) {
                if (Util.i(m, "customer_id") != Util.i(u, "id") || Util.i(m, "admin") != 1 || m.get("_read").getAsBoolean()) {
                    continue;
                }
                if (Util.i(m, "restaurant_id") == 0) {
                    chat++;
                } else if (rid == 0 || Util.i(m, "restaurant_id") == rid) {
                    orderHelp++;
                }
            }
        }
        return Util.obj("chat_count", chat, "order_help_count", orderHelp, "total_count", chat + orderHelp);
    }
}
