// Part of the backend stand-in for local runs and tests: basket, offer check, orders, payment intents, cards and wallet.
package com.alrovik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OrderRoutes {

    private final Store st;

    private OrderRoutes(Store st) {
        this.st = st;
    }

    static void register(StubServer s, Store st) {
        OrderRoutes a = new OrderRoutes(st);
        s.add("POST", "alrovik/cart/cart-bulk", a::replaceCart);
        s.add("GET", "alrovik/cart", a::getCart);
        s.add("DELETE", "alrovik/cart/delete-all", r -> {
            st.carts.remove(Util.i(r.user(), "id"));
            return Util.obj("status", true, "message", "Cart cleared");
        });
        s.add("POST", "alrovik/orders/offer-check", a::offerCheck);
        s.add("POST", "alrovik/orders", a::placeOrder);
        s.add("GET", "alrovik/orders", a::listOrders);
        s.add("GET", "alrovik/orders/re-order/{id}", a::reOrder);
        s.add("GET", "alrovik/orders/{id}", r -> a.orderView(a.ownOrder(r, r.path("id"))));
        s.add("POST", "alrovik/cards/payment-intent", a::paymentIntent);
        s.add("GET", "alrovik/cards", a::listCards);
        s.add("POST", "alrovik/cards", a::saveCard);
        s.add("DELETE", "alrovik/cards/{id}", a::deleteCard);
        s.add("GET", "alrovik/wallet-history", a::walletHistory);
        s.add("POST", "alrovik/wallet-history", a::addFunds);
    }

    // ---------------------------------------------------------------- basket

    private static String pick(JsonObject raw, String... keys) {
        for (String k : keys) {
            for (Map.Entry<String, JsonElement> e : raw.entrySet()) {
                if (e.getKey().equalsIgnoreCase(k) && !e.getValue().isJsonNull()) {
                    String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                    if (!v.isEmpty()) {
                        return v;
                    }
                }
            }
        }
        return "";
    }

    /** Reads the "carts" JSON text of any of the app's three line shapes into stored basket lines. */
    List<JsonObject> parseCarts(String carts, JsonObject user) {
        List<JsonObject> lines = new ArrayList<>();
        if (carts.isEmpty()) {
            return lines;
        }
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(carts);
        } catch (RuntimeException e) {
            throw Req.bad("The carts field must be a JSON array.");
        }
        if (!parsed.isJsonArray()) {
            throw Req.bad("The carts field must be a JSON array.");
        }
        int restaurant = -1;
        for (JsonElement e : parsed.getAsJsonArray()) {
            JsonObject raw = e.getAsJsonObject();
            JsonObject menu = st.menus.get(Util.intOf(pick(raw, "menu_id"), -1));
            if (menu == null && pick(raw, "subaddons_name", "addon_name").equalsIgnoreCase("offer")) {
                for (JsonObject m : st.menus.values()) {
                    if (Util.i(m, "restaurant_id") == Util.intOf(pick(raw, "restaurant_id", "res_id"), -1)
                            && Util.s(m, "menu_name").equalsIgnoreCase(pick(raw, "menu_name"))) {
                        menu = m;
                    }
                }
            }
            if (menu == null) {
                throw Req.bad("An item in your basket is no longer available.");
            }
            int rid = Util.intOf(pick(raw, "restaurant_id", "res_id"), Util.i(menu, "restaurant_id"));
            if (rid != Util.i(menu, "restaurant_id")) {
                throw Req.bad(Util.s(menu, "menu_name") + " is not on that restaurant's menu.");
            }
            if (restaurant >= 0 && rid != restaurant) {
                throw Req.bad("Your basket can only hold items from one restaurant.");
            }
            restaurant = rid;
            int qty = Util.intOf(pick(raw, "quantity"), 0);
            if (qty < 1) {
                throw Req.bad("The quantity must be at least 1.");
            }
            double unit = Util.num(pick(raw, "menu_price"), 0);
            double total = Util.num(pick(raw, "total_price", "total"), 0);
            if (total <= 0) {
                total = (unit + Util.num(pick(raw, "addon_price"), 0)) * qty;
            }
            String addon = pick(raw, "subaddons_name", "addon_name");
            String size = pick(raw, "menu_size");
            if (!size.isEmpty() && !addon.contains(size)) {
                addon = addon.isEmpty() ? size : size + "," + addon;
            }
            lines.add(Util.obj("id", st.next("cart"), "customer_id", Util.i(user, "id"), "menu_id", Util.i(menu, "id"),
                    "menu_name", Util.s(menu, "menu_name"), "menu_price", Util.money(unit), "quantity", qty,
                    "restaurant_id", rid, "subaddons_name", addon, "total_price", Util.money(total), "created", Util.stamp()));
        }
        return lines;
    }

    private JsonElement replaceCart(Req r) {
        JsonObject u = r.customer();
        List<JsonObject> lines = parseCarts(r.p("carts"), u);
        st.carts.put(Util.i(u, "id"), lines);
        JsonArray out = new JsonArray();
        for (JsonObject l : lines) {
            out.add(Util.obj("menu_id", Util.i(l, "menu_id"), "menu_name", Util.s(l, "menu_name"), "menu_price", Util.d(l, "menu_price"),
                    "quantity", Util.i(l, "quantity"), "restaurant_id", Util.i(l, "restaurant_id"),
                    "subaddons_name", Util.s(l, "subaddons_name"), "total_price", Util.d(l, "total_price"),
                    "customer_id", Util.i(l, "customer_id")));
        }
        return out;
    }

    /** A basket line as FetchCartItems, priced per unit with its add-ons, as the app rebuilds its cart. */
    private JsonObject fetchItem(JsonObject l) {
        JsonObject menu = st.menus.get(Util.i(l, "menu_id"));
        int qty = Math.max(1, Util.i(l, "quantity"));
        JsonObject cat = null;
        for (JsonObject c : st.categories.get(Util.i(l, "restaurant_id"))) {
            if (Util.i(c, "id") == Util.i(menu, "category_id")) {
                cat = c;
            }
        }
        return Util.obj("id", Util.i(l, "id"), "menu_id", Util.i(l, "menu_id"), "menu_name", Util.s(l, "menu_name"),
                "menu_price", Util.money(Util.d(l, "total_price") / qty), "quantity", qty,
                "restaurant_id", Util.i(l, "restaurant_id"), "subaddons_name", Util.s(l, "subaddons_name"),
                "total_price", Util.money2(Util.d(l, "total_price")), "customer_id", String.valueOf(Util.i(l, "customer_id")),
                "category_name", Util.s(cat, "category_name"), "menu_description", Util.s(menu, "menu_description"),
                "menu_image", "", "short_name", Util.s(menu, "menu_name"), "session_id", "", "created", Util.s(l, "created"),
                "updated", Util.s(l, "created"), "menu", st.menuMini(menu),
                "restaurant", st.restaurantMini(st.restaurants.get(Util.i(l, "restaurant_id"))));
    }

    private JsonElement getCart(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject l : st.carts.getOrDefault(Util.i(r.user(), "id"), List.of())) {
            out.add(fetchItem(l));
        }
        return out;
    }

    // ---------------------------------------------------------------- offers and rewards

    private static double subtotal(List<JsonObject> lines) {
        double s = 0;
        for (JsonObject l : lines) {
            s += Util.d(l, "total_price");
        }
        return Util.money(s);
    }

    private static boolean forType(JsonObject offer, String type) {
        return type.equals("pickup") ? Util.yes(offer, "pickup_type") : Util.yes(offer, "delivery_type");
    }

    private static boolean inDates(JsonObject offer, LocalDate date) {
        LocalDate from = Util.parseDate(Util.s(offer, "offer_from"));
        LocalDate to = Util.parseDate(Util.s(offer, "offer_to"));
        return (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to));
    }

    /** Percentage offer that the basket earns: {percentage, amount}. */
    private double[] bestOffer(JsonObject rest, JsonObject user, double subtotal, String type, LocalDate date) {
        double best = 0;
        for (JsonElement e : Util.a(rest, "offers")) {
            JsonObject o = e.getAsJsonObject();
            if (!Util.yes(o, "status") || !forType(o, type) || !inDates(o, date)) {
                continue;
            }
            if (Util.yes(o, "first_user") && Util.s(user, "first_user").equals("yes") && subtotal >= Util.d(o, "free_price")) {
                best = Math.max(best, Util.d(o, "free_percentage"));
            }
            if (Util.yes(o, "normal") && subtotal >= Util.d(o, "normal_price")) {
                best = Math.max(best, Util.d(o, "normal_percentage"));
            }
        }
        return new double[]{best, Util.money(subtotal * best / 100)};
    }

    private JsonArray freeItems(JsonObject rest, double subtotal, String type, LocalDate date) {
        JsonObject chosen = null;
        for (JsonElement e : Util.a(rest, "multiple_price_offers")) {
            JsonObject o = e.getAsJsonObject();
            if (Util.yes(o, "status") && forType(o, type) && inDates(o, date) && subtotal >= Util.d(o, "purchase_price")
                    && (chosen == null || Util.d(o, "purchase_price") > Util.d(chosen, "purchase_price"))) {
                chosen = o;
            }
        }
        return chosen == null ? new JsonArray() : Util.a(chosen, "offerProducts").deepCopy();
    }

    private int pointsEarned(JsonObject rest, double subtotal) {
        if (!Util.yes(st.rewards, "reward_option") || !Util.yes(rest, "reward_option")
                || subtotal < Util.d(st.rewards, "minimum_order") || Util.d(st.rewards, "reward_amount") <= 0) {
            return 0;
        }
        return (int) Math.floor(subtotal / Util.d(st.rewards, "reward_amount")) * Util.i(st.rewards, "reward_point");
    }

    /** What the user's points are worth on this basket: {value, percentage}. */
    private double[] redeemable(JsonObject rest, JsonObject user, double subtotal) {
        if (!Util.yes(st.rewards, "reward_option") || !Util.yes(rest, "reward_option")
                || subtotal < Util.d(st.rewards, "minimum_order")
                || Util.i(user, "total_earn_point") < Util.i(st.rewards, "reward_totalpoint")) {
            return new double[]{0, 0};
        }
        double pct = Util.d(st.rewards, "reward_percentage");
        double value = subtotal * pct / 100;
        double cap = Util.d(st.rewards, "miximum_value");
        if (cap > 0) {
            value = Math.min(value, cap);
        }
        return new double[]{Util.money(value), pct};
    }

    private static String orderType(Req r) {
        String type = r.p("order_type").toLowerCase(Locale.US);
        if (!type.equals("delivery") && !type.equals("pickup")) {
            throw Req.bad("The order type must be delivery or pickup.");
        }
        return type;
    }

    private JsonElement offerCheck(Req r) {
        JsonObject u = r.customer();
        JsonObject rest = st.restaurant(r.need("restaurant_id", "restaurant"));
        String type = orderType(r);
        List<JsonObject> lines = parseCarts(r.p("carts"), u);
        double subtotal = lines.isEmpty() ? Util.num(r.p("order_sub_total"), 0) : subtotal(lines);
        LocalDate date = Util.parseDate(r.p("delivery_date"));
        if (date == null) {
            date = Store.now().toLocalDate();
        }
        double[] offer = bestOffer(rest, u, subtotal, type, date);
        double[] redeem = redeemable(rest, u, subtotal);
        JsonArray free = freeItems(rest, subtotal, type, date);
        JsonObject out = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            out.addProperty(e.getKey(), e.getValue());
        }
        out.addProperty("order_sub_total", Util.money2(subtotal));
        out.addProperty("offer_amount", offer[1]);
        out.addProperty("offer_percentage", offer[0]);
        out.addProperty("order_point", pointsEarned(rest, subtotal));
        out.addProperty("rewardPoint", redeem[0]);
        out.addProperty("rewardPercentage", redeem[1]);
        out.add("eligible_offers", free);
        out.add("applied_offers", new JsonArray());
        out.add("carts", Util.arr(lines));
        return out;
    }

    // ---------------------------------------------------------------- orders

    private static boolean asap(Req r) {
        String a = r.p("assoonas").toLowerCase(Locale.US);
        String t = r.p("delivery_time").toLowerCase(Locale.US);
        return a.equals("yes") || a.equals("1") || a.equals("true") || a.equals("asap") || t.equals("asap") || t.isEmpty();
    }

    private JsonElement placeOrder(Req r) {
        JsonObject u = r.customer();
        JsonObject rest = st.restaurant(r.need("restaurant_id", "restaurant"));
        int rid = Util.i(rest, "id");
        String name = Util.s(rest, "restaurant_name");
        String type = orderType(r);
        List<JsonObject> lines = parseCarts(r.p("carts"), u);
        if (lines.isEmpty()) {
            throw Req.bad("Your basket is empty.");
        }
        for (JsonObject l : lines) {
            JsonObject menu = st.menus.get(Util.i(l, "menu_id"));
            if (Util.i(l, "restaurant_id") != rid) {
                throw Req.bad("Your basket holds items from another restaurant.");
            }
            if (!Store.servesType(menu, type) || !Store.servesToday(menu)) {
                throw Req.bad(Util.s(menu, "menu_name") + " is not available for " + type + " today.");
            }
        }
        if (!Util.yes(rest, "online_order")) {
            throw Req.bad(name + " is not accepting online orders.");
        }
        if (!Util.yes(rest, type)) {
            throw Req.bad(name + " does not offer " + type + ".");
        }
        LocalDate date = Util.parseDate(r.p("delivery_date"));
        if (date == null) {
            date = Store.now().toLocalDate();
        }
        if (asap(r)) {
            if (!st.currentStatus(rest).equals("Open")) {
                throw Req.bad(name + " is closed right now. Please choose a later time.");
            }
        } else {
            int t = Util.parseTime(r.p("delivery_time"));
            boolean open = false;
            for (int[] s : st.shifts(rest, date.getDayOfWeek())) {
                open |= t >= s[0] && t <= s[1];
            }
            if (t < 0 || !open || date.isBefore(Store.now().toLocalDate())) {
                throw Req.bad("The chosen time is outside " + name + "'s opening hours.");
            }
        }
        double subtotal = subtotal(lines);
        double charge = 0;
        String distance = "";
        if (type.equals("delivery")) {
            double lat = Util.num(r.p("destination_latitude"), Double.NaN);
            double lng = Util.num(r.p("destination_longitude"), Double.NaN);
            if (Double.isNaN(lat) || Double.isNaN(lng)) {
                throw Req.bad("Please choose a delivery address.");
            }
            double miles = st.distance(rest, lat, lng);
            charge = st.deliveryCharge(rest, miles);
            if (charge < 0) {
                throw Req.bad("Sorry, this address is outside " + name + "'s delivery area.");
            }
            if (Util.d(rest, "free_delivery") > 0 && subtotal >= Util.d(rest, "free_delivery")) {
                charge = 0;
            }
            distance = Util.money2(miles);
            if (subtotal < Util.d(rest, "minimum_order")) {
                throw Req.bad("The minimum order for delivery is " + Util.s(st.site, "site_currency")
                        + Util.money2(Util.d(rest, "minimum_order")) + ".");
            }
        }
        String voucher = r.p("voucher_code").toUpperCase(Locale.US);
        if (!voucher.isEmpty() && st.usedVouchers.contains(Util.i(u, "id") + ":" + voucher)) {
            boolean multi = false;
            for (JsonObject v : st.vouchers) {
                multi |= Util.s(v, "voucher_code").equalsIgnoreCase(voucher) && Util.yes(v, "multiple_value");
            }
            if (!multi) {
                throw Req.bad("You have already used this promo code.");
            }
        }
        double grand = Util.money(Util.num(r.p("order_grand_total"), subtotal + charge));
        if (grand < 0) {
            throw Req.bad("The order total is not valid.");
        }
        String method = r.p("payment_method").toLowerCase(Locale.US);
        boolean useWallet = r.p("payment_wallet").equalsIgnoreCase("yes") || method.equals("wallet") || method.equals("credit");
        double walletPaid = 0;
        if (useWallet) {
            walletPaid = Util.money(Math.min(Util.num(r.p("wallet_amount"), grand), grand));
            if (walletPaid > Util.d(u, "wallet_amount") + 0.005) {
                throw Req.bad("You do not have enough Alrovik credit for this order.");
            }
        }
        int spent = 0;
        if (r.p("reward_used").equalsIgnoreCase("y") && Util.num(r.p("reward_offer"), 0) > 0) {
            spent = Util.intOf(r.p("spent_point"), 0) > 0 ? Util.intOf(r.p("spent_point"), 0) : Util.i(st.rewards, "reward_totalpoint");
            if (spent > Util.i(u, "total_earn_point")) {
                throw Req.bad("You do not have enough reward points.");
            }
        }
        int earned = pointsEarned(rest, subtotal);
        int id = st.next("order");
        String stamp = Util.stamp();
        boolean paid = walletPaid >= grand - 0.005 || r.p("payment_status").equalsIgnoreCase("P");
        JsonObject o = Util.obj("id", id, "order_number", "ORD" + id, "restaurant_id", rid, "customer_id", Util.i(u, "id"),
                "driver_id", 0, "ref_number", "", "customer_name", r.any("customer_name").isEmpty()
                        ? (Util.s(u, "first_name") + " " + Util.s(u, "last_name")).trim() : r.p("customer_name"),
                "customer_email", r.p("customer_email").isEmpty() ? Util.s(u, "username") : r.p("customer_email"),
                "customer_phone", r.p("customer_phone").isEmpty() ? Util.s(u, "phone_number") : r.p("customer_phone"),
                "source_latitude", Util.s(rest, "lat"), "source_longitude", Util.s(rest, "lng"),
                "destination_latitude", r.p("destination_latitude"), "destination_longitude", r.p("destination_longitude"),
                "flat_no", r.p("flat_no"), "address", r.p("address"), "google_address", r.p("address"),
                "order_type", type, "assoonas", asap(r) ? "Yes" : "No", "order_description", r.p("order_description"),
                "delivery_date", date.toString(), "delivery_time", asap(r) ? "ASAP" : r.p("delivery_time"),
                "delivery_time_slot", r.p("delivery_time"), "delivery_instruction", r.p("delivery_instruction"),
                "distance", distance, "order_sub_total", subtotal, "delivery_charge", Util.money(charge),
                "service_charge", Util.num(r.p("service_charge"), 0), "tax_amount", Util.num(r.p("tax_amount"), 0),
                "tax_percentage", Util.num(r.p("tax_percentage"), 0), "offer_amount", Util.num(r.p("offer_amount"), 0),
                "offer_percentage", Util.num(r.p("offer_percentage"), 0), "day_offer", Util.num(r.p("day_offer"), 0),
                "voucher_code", voucher, "voucher_amount", Util.num(r.p("voucher_amount"), 0),
                "voucher_percentage", Util.num(r.p("voucher_percentage"), 0), "reward_used", r.p("reward_used"),
                "reward_offer", Util.num(r.p("reward_offer"), 0), "reward_offer_percentage", Util.num(r.p("reward_offer_percentage"), 0),
                "spent_point", (double) spent, "order_point", (double) earned, "tip_amount", Util.num(r.p("driver_tip"), 0),
                "driver_tip", (int) Math.round(Util.num(r.p("driver_tip"), 0)), "gratuity", 0.0, "driver_charge", 0.0,
                "cardfee_percentage", 0.0, "cardfee_price", 0.0, "order_grand_total", grand,
                "payment_method", method, "payment_status", paid ? "P" : "NP", "payment_wallet", useWallet ? "Yes" : "No",
                "paid_full", walletPaid >= grand - 0.005 ? "Yes" : r.p("paid_full"), "split_payment", r.p("split_payment"),
                "wallet_amount", walletPaid, "card_id", Util.intOf(r.p("card_id"), 0),
                "transaction_id", r.p("transaction_id"), "paymentID", r.p("paymentID"), "paymentToken", r.p("paymentToken"),
                "stripe_customerid", "", "payerID", "", "failed_reason", "", "status", "Pending",
                "type", r.p("type").isEmpty() ? "Android" : r.p("type"), "preparation", "", "delivered_time", "",
                "completed_time", "", "dont_bell", Util.intOf(r.p("dont_bell"), 0), "dont_cutlery", Util.intOf(r.p("dont_cutlery"), 0),
                "is_favourite", Util.intOf(r.p("is_favourite"), 0), "charity_amount", (int) Math.round(Util.num(r.p("charity_amount"), 0)),
                "charity_message", r.p("charity_message"), "created", stamp, "modified", stamp);
        JsonArray cartView = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject h = Util.copy(l);
            h.addProperty("order_id", id);
            cartView.add(h);
        }
        o.add("_lines", cartView);
        st.orders.put(id, o);
        if (walletPaid > 0) {
            st.addWallet(u, walletPaid, "Debited", "ORD" + id, "Order payment", name);
        }
        u.addProperty("total_earn_point", Util.i(u, "total_earn_point") - spent + earned);
        if (!voucher.isEmpty()) {
            st.usedVouchers.add(Util.i(u, "id") + ":" + voucher);
        }
        if (Util.s(u, "first_user").equals("yes")) {
            u.addProperty("first_user", "no");
            for (JsonObject ref : st.referrals) {
                if (Util.i(ref, "user_id") == Util.i(u, "id") && Util.s(ref, "status").equals("Pending")) {
                    ref.addProperty("status", "Completed");
                    JsonObject referrer = st.users.get(Util.i(ref, "referrer_id"));
                    if (referrer != null) {
                        st.addWallet(referrer, Util.d(st.referral, "receive_amount"), "Credited", "", "Referral reward", "");
                    }
                    st.addWallet(u, Util.d(st.referral, "invite_amount"), "Credited", "", "Referral welcome credit", "");
                }
            }
        }
        st.carts.remove(Util.i(u, "id"));
        JsonObject out = orderView(o);
        out.addProperty("message", "Your order has been placed");
        return out;
    }

    JsonObject ownOrder(Req r, String id) {
        JsonObject u = r.user();
        JsonObject o = st.orders.get(Util.intOf(id, -1));
        if (o == null || Util.i(o, "customer_id") != Util.i(u, "id")) {
            throw Req.notFound("Order not found");
        }
        return o;
    }

    JsonObject orderView(JsonObject o) {
        JsonObject v = Util.clean(o);
        JsonObject rest = st.restaurants.get(Util.i(o, "restaurant_id"));
        JsonObject mini = st.restaurantMini(rest);
        v.add("restaurant", mini);
        JsonArray cart = new JsonArray();
        for (JsonElement e : Util.a(o, "_lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject menu = st.menus.get(Util.i(l, "menu_id"));
            JsonObject h = Util.obj("id", Util.i(l, "id"), "order_id", Util.i(o, "id"), "temp_orderid", 0,
                    "menu_id", Util.i(l, "menu_id"), "restaurant_id", Util.i(l, "restaurant_id"), "menu_name", Util.s(l, "menu_name"),
                    "subaddons_name", Util.s(l, "subaddons_name"), "category_name", "", "menu_price", Util.d(l, "menu_price"),
                    "offer_price", 0.0, "total_price", Util.d(l, "total_price"), "quantity", Util.i(l, "quantity"),
                    "menu_description", Util.s(menu, "menu_description"), "menu_image", "", "session_id", "",
                    "customer_id", String.valueOf(Util.i(o, "customer_id")), "created", Util.s(o, "created"),
                    "updated", Util.s(o, "modified"), "restaurant", mini.deepCopy(), "menu", st.menuMini(menu));
            cart.add(h);
        }
        v.add("cart_view", cart);
        if (o.has("_review")) {
            for (JsonObject rv : st.reviews) {
                if (Util.i(rv, "id") == Util.i(o, "_review")) {
                    v.add("reviews", Store.reviewView(rv));
                    v.addProperty("rating", Util.d(rv, "rating"));
                    v.addProperty("finalReview", Util.d(rv, "rating"));
                }
            }
        }
        JsonObject card = st.cards.get(Util.i(o, "card_id"));
        if (card != null) {
            v.add("card_view", Util.clean(card));
            v.add("cardDetails", Util.clean(card));
        }
        v.addProperty("logoUrl", Util.s(rest, "image_url"));
        v.add("promotionList", st.promotions(rest));
        return v;
    }

    private JsonElement listOrders(Req r) {
        JsonObject u = r.customer();
        boolean upcoming = r.p("upcoming_status").equals("1");
        boolean previous = r.p("previous_status").equals("1");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : st.orders.values()) {
            boolean open = Store.UPCOMING.contains(Util.s(o, "status").toLowerCase(Locale.US));
            if (Util.i(o, "customer_id") == Util.i(u, "id") && (!upcoming || open) && (!previous || !open)) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> Util.i(b, "id") - Util.i(a, "id"));
        int perPage = Math.max(1, Util.intOf(r.p("per_page"), 20));
        int page = Math.max(1, Util.intOf(r.p("page"), 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) {
            data.add(orderView(mine.get(i)));
        }
        return paged(data, page, perPage, mine.size());
    }

    static JsonObject paged(JsonArray data, int page, int perPage, int total) {
        JsonObject out = Util.obj("current_page", page, "per_page", perPage, "total", total,
                "last_page", Math.max(1, (total + perPage - 1) / perPage),
                "from", total == 0 ? 0 : (page - 1) * perPage + 1, "to", (page - 1) * perPage + data.size(), "data", data);
        out.add("orderhistory", data.deepCopy());
        return out;
    }

    private JsonElement reOrder(Req r) {
        JsonObject o = ownOrder(r, r.path("id"));
        JsonObject u = r.user();
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : Util.a(o, "_lines")) {
            JsonObject l = Util.copy(e.getAsJsonObject());
            if (st.menus.containsKey(Util.i(l, "menu_id"))) {
                l.addProperty("id", st.next("cart"));
                l.addProperty("created", Util.stamp());
                l.remove("order_id");
                lines.add(l);
            }
        }
        st.carts.put(Util.i(u, "id"), lines);
        JsonArray out = new JsonArray();
        for (JsonObject l : lines) {
            out.add(fetchItem(l));
        }
        return out;
    }

    // ---------------------------------------------------------------- payment intents and cards

    private JsonElement paymentIntent(Req r) {
        JsonObject u = r.customer();
        double amount = Util.num(r.p("amount"), 0);
        if (amount <= 0) {
            throw Req.bad("The amount must be greater than 0.");
        }
        String id = "pi_" + Store.hex(12);
        String secret = id + "_secret_" + Store.hex(8);
        JsonObject intent = Util.obj("id", id, "payment_intent_id", secret, "client_secret", secret,
                "amount", Util.money(amount), "currency", Util.s(st.site, "site_currency_code").toLowerCase(Locale.US),
                "status", "requires_confirmation", "customer_id", Util.i(u, "id"),
                "restaurant_id", r.p("restaurant_id"), "order_id", r.p("order_id"), "booking_id", r.p("booking_id"),
                "service_type", r.p("service_type"), "stripe_token_id", r.p("stripe_token_id"),
                "stripe_customer_id", r.p("stripe_customer_id"), "created", Util.stamp());
        st.intents.put(id, intent);
        return intent.deepCopy();
    }

    private JsonElement listCards(Req r) {
        JsonObject u = r.customer();
        JsonArray out = new JsonArray();
        for (JsonObject c : st.cards.values()) {
            if (Util.i(c, "customer_id") == Util.i(u, "id")) {
                out.add(Util.clean(c));
            }
        }
        return out;
    }

    private JsonElement saveCard(Req r) {
        JsonObject u = r.customer();
        String token = r.need("stripe_token_id", "card token");
        String digits = r.p("card_number").replaceAll("[^0-9]", "");
        if (digits.length() < 4) {
            throw Req.bad("The card number is not valid.");
        }
        int month = Util.intOf(r.p("exp_month"), 0);
        int year = Util.intOf(r.p("exp_year"), 0);
        year = year < 100 ? year + 2000 : year;
        LocalDate now = Store.now().toLocalDate();
        if (month < 1 || month > 12 || year < now.getYear() || (year == now.getYear() && month < now.getMonthValue())) {
            throw Req.bad("This card has expired.");
        }
        for (JsonObject c : st.cards.values()) {
            if (Util.i(c, "customer_id") == Util.i(u, "id") && Util.s(c, "stripe_token_id").equals(token)) {
                throw Req.bad("This card is already saved.");
            }
        }
        int id = st.next("card");
        JsonObject card = Util.obj("id", id, "customer_id", Util.i(u, "id"),
                "customer_name", r.p("customer_name").isEmpty() ? (Util.s(u, "first_name") + " " + Util.s(u, "last_name")).trim() : r.p("customer_name"),
                "card_number", digits.substring(digits.length() - 4), "card_brand", r.p("card_brand").isEmpty() ? "Visa" : r.p("card_brand"),
                "card_type", r.p("card_type"), "exp_month", month, "exp_year", year, "stripe_token_id", token,
                "stripe_customer_id", r.p("stripe_customer_id").isEmpty() ? "cus_" + Store.hex(7) : r.p("stripe_customer_id"),
                "service_type", r.p("service_type").isEmpty() ? "connect" : r.p("service_type"), "country", r.p("country"),
                "address_zip", r.p("address_zip"), "created", Util.stamp(), "modified", Util.stamp());
        st.cards.put(id, card);
        return card.deepCopy();
    }

    private JsonElement deleteCard(Req r) {
        JsonObject u = r.user();
        JsonObject c = st.cards.get(r.pathId("id"));
        if (c == null || Util.i(c, "customer_id") != Util.i(u, "id")) {
            throw Req.notFound("Card not found");
        }
        st.cards.remove(Util.i(c, "id"));
        JsonObject out = Util.clean(c);
        out.addProperty("message", "Card deleted");
        return out;
    }

    // ---------------------------------------------------------------- wallet

    private JsonElement walletHistory(Req r) {
        JsonObject u = r.customer();
        JsonArray out = new JsonArray();
        for (int i = st.wallet.size() - 1; i >= 0; i--) {
            JsonObject w = st.wallet.get(i);
            if (Util.i(w, "customer_id") == Util.i(u, "id")) {
                out.add(w.deepCopy());
            }
        }
        return out;
    }

    private JsonElement addFunds(Req r) {
        JsonObject u = r.customer();
        double amount = Util.num(r.p("amount"), 0);
        if (amount <= 0) {
            throw Req.bad("The amount must be greater than 0.");
        }
        String type = r.any("transation_type", "transaction_type");
        type = type.equalsIgnoreCase("debited") ? "Debited" : "Credited";
        if (type.equals("Debited") && amount > Util.d(u, "wallet_amount") + 0.005) {
            throw Req.bad("You do not have enough Alrovik credit.");
        }
        st.addWallet(u, amount, type, r.any("transation_detail", "transaction_details"),
                r.p("purpose").isEmpty() ? "Money added in wallet" : r.p("purpose"), "");
        return st.wallet.get(st.wallet.size() - 1).deepCopy();
    }
}
