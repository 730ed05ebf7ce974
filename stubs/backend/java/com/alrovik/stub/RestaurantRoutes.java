// Part of the backend stand-in for local runs and tests: restaurants, menus, slots, reviews, favourites, offers and vouchers.
package com.alrovik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class RestaurantRoutes {

    private final Store st;

    private RestaurantRoutes(Store st) {
        this.st = st;
    }

    static void register(StubServer s, Store st) {
        RestaurantRoutes a = new RestaurantRoutes(st);
        s.add("POST", "alrovik/restaurants/nearby", a::nearby);
        s.add("GET", "alrovik/restaurants/time-slot", a::timeSlots);
        s.add("GET", "alrovik/restaurants/booking-time-slot", a::bookingSlots);
        s.add("GET", "alrovik/restaurants/offer-all", a::allOffers);
        s.add("GET", "alrovik/restaurants/{id}", a::details);
        s.add("GET", "alrovik/categories", a::categories);
        s.add("GET", "alrovik/menu/{id}", r -> Util.clean(st.menu(r.pathId("id"))));
        s.add("GET", "alrovik/reviews", r -> st.reviewsOf(Util.i(st.restaurant(r.need("restaurant_id", "restaurant")), "id")));
        s.add("POST", "alrovik/reviews", a::postReview);
        s.add("POST", "alrovik/favourite-restaurants", a::toggleFavourite);
        s.add("GET", "alrovik/favourite-restaurants", a::favourites);
        s.add("POST", "alrovik/vouchers/find/{code}", a::findVoucher);
        s.add("GET", "alrovik/checkout-list", r -> st.checkoutList(st.restaurant(r.need("restaurant_id", "restaurant")), r.p("order_type")));
    }

    private JsonElement nearby(Req r) {
        JsonObject pc = st.postcode(r.need("postcode", "postcode"));
        double lat = Util.d(pc, "latitude");
        double lng = Util.d(pc, "longitude");
        JsonObject user = r.optUser();
        double pickupMiles = Util.d(st.site, "site_mile");
        List<JsonObject> found = new ArrayList<>();
        int deliveryCount = 0;
        int pickupCount = 0;
        Set<Integer> cuisineIds = new LinkedHashSet<>();
        JsonArray promotions = new JsonArray();
        for (JsonObject rest : st.restaurants.values()) {
            double miles = st.distance(rest, lat, lng);
            boolean delivers = Util.yes(rest, "delivery") && miles <= st.maxRadius(rest);
            boolean pickup = Util.yes(rest, "pickup") && miles <= pickupMiles;
            if (!delivers && !pickup) {
                continue;
            }
            deliveryCount += delivers ? 1 : 0;
            pickupCount += pickup ? 1 : 0;
            for (JsonElement c : Util.a(rest, "cuisines")) {
                cuisineIds.add(c.getAsInt());
            }
            JsonObject v = st.restaurantView(rest, lat, lng, user);
            promotions.addAll(v.getAsJsonArray("promotions"));
            found.add(v);
        }
        found.sort((x, y) -> Double.compare(Util.d(x, "distance"), Util.d(y, "distance")));
        JsonArray restaurants = new JsonArray();
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject v : found) {
            restaurants.add(v);
            ids.add(Util.i(v, "id"));
        }
        JsonArray cuisines = new JsonArray();
        for (JsonElement c : st.cuisines) {
            if (cuisineIds.contains(Util.i(c.getAsJsonObject(), "id"))) {
                cuisines.add(c.deepCopy());
            }
        }
        JsonArray banners = new JsonArray();
        for (JsonElement b : st.banners) {
            String rid = Util.s(b.getAsJsonObject(), "restaurant_id");
            if (rid.isEmpty() || ids.contains(Util.intOf(rid, -1))) {
                banners.add(b.deepCopy());
            }
        }
        List<Integer> favs = new ArrayList<>(user == null ? Set.of() : st.favouritesOf(user));
        JsonObject out = Util.obj("success", 1,
                "message", found.isEmpty() ? "No restaurants deliver to " + Util.s(pc, "post_code") + " yet" : "Restaurants found",
                "restaurants", restaurants, "cuisines", cuisines, "promotions", promotions, "banner_lists", banners,
                "banner_path", "", "siteSettings", Util.copy(st.site), "currentDay", Util.titleDay(Store.now().getDayOfWeek()),
                "deliveryCount", deliveryCount, "pickupCount", pickupCount, "favoriteRestaurants", favs,
                "FavouriteList", String.join(",", favs.stream().map(String::valueOf).toArray(String[]::new)),
                "firstUser", user != null && Util.s(user, "first_user").equals("yes") ? "1" : "0");
        return out;
    }

    private JsonElement details(Req r) {
        JsonObject rest = st.restaurant(r.path("id"));
        double lat = Util.num(r.p("latitude"), Double.NaN);
        double lng = Util.num(r.p("longitude"), Double.NaN);
        if ((Double.isNaN(lat) || Double.isNaN(lng)) && !r.p("postcode").isEmpty()) {
            JsonObject pc = st.postcodes.get(Store.postcodeKey(r.p("postcode")));
            if (pc != null) {
                lat = Util.d(pc, "latitude");
                lng = Util.d(pc, "longitude");
            }
        }
        return st.restaurantView(rest, lat, lng, r.optUser());
    }

    private LocalDate dateParam(Req r) {
        if (r.p("date").isEmpty()) {
            return Store.now().toLocalDate();
        }
        LocalDate d = Util.parseDate(r.p("date"));
        if (d == null) {
            throw Req.bad("The date is not a valid date.");
        }
        return d;
    }

    private JsonObject slots(JsonObject rest, LocalDate d, boolean delivery) {
        return Util.obj("today", st.orderSlots(rest, d, delivery), "tomorrow", st.orderSlots(rest, d.plusDays(1), delivery),
                "dayaftertomorrow", st.orderSlots(rest, d.plusDays(2), delivery));
    }

    private JsonElement timeSlots(Req r) {
        JsonObject rest = st.restaurant(r.need("restaurant_id", "restaurant"));
        LocalDate d = dateParam(r);
        return Util.obj("delivery", slots(rest, d, true), "pickup", slots(rest, d, false));
    }

    private JsonElement bookingSlots(Req r) {
        JsonObject rest = st.restaurant(r.need("restaurant_id", "restaurant"));
        LocalDate d = dateParam(r);
        String booking = st.bookingSlots(rest, d);
        JsonObject days = Util.obj("today", booking, "tomorrow", st.bookingSlots(rest, d.plusDays(1)),
                "dayaftertomorrow", st.bookingSlots(rest, d.plusDays(2)), "booking", booking);
        JsonObject out = Util.copy(days);
        out.add("delivery", days.deepCopy());
        out.add("pickup", days.deepCopy());
        return out;
    }

    private JsonElement allOffers(Req r) {
        JsonObject rest = st.restaurant(r.need("restaurant_id", "restaurant"));
        JsonObject user = r.optUser();
        JsonArray mine = new JsonArray();
        if (user != null) {
            for (JsonObject v : st.vouchers) {
                if (Util.intOf(Util.s(v, "customer_id"), -1) == Util.i(user, "id")) {
                    mine.add(v.deepCopy());
                }
            }
        }
        JsonObject out = Util.obj("restaurant_vouchers", st.restaurantVouchers(Util.i(rest, "id")), "user_vouchers", mine);
        for (String k : new String[]{"offers", "multiple_price_offers", "day_offers", "day_product_offers", "day_price_offers",
                "product_offers", "price_offers"}) {
            out.add(k, Util.a(rest, k).deepCopy());
        }
        return out;
    }

    private JsonElement categories(Req r) {
        JsonObject rest = st.restaurant(r.need("restaurant_id", "restaurant"));
        String type = r.p("order_type");
        JsonArray out = new JsonArray();
        for (JsonObject c : st.categories.get(Util.i(rest, "id"))) {
            JsonArray items = new JsonArray();
            for (JsonElement id : Util.a(c, "_items")) {
                JsonObject m = st.menus.get(id.getAsInt());
                if (Store.servesType(m, type)) {
                    items.add(Util.clean(m));
                }
            }
            if (items.size() == 0) {
                continue;
            }
            JsonObject v = Util.clean(c);
            v.add("menu", items);
            v.add("dine_menu", new JsonArray());
            v.add("menu_details", new JsonArray());
            v.add("dinein_menu_details", new JsonArray());
            out.add(v);
        }
        return out;
    }

    private JsonElement postReview(Req r) {
        JsonObject u = r.customer();
        JsonObject order = st.orders.get(Util.intOf(r.need("order_id", "order"), -1));
        if (order == null || Util.i(order, "customer_id") != Util.i(u, "id")) {
            throw Req.notFound("Order not found");
        }
        String status = Util.s(order, "status");
        if (!status.equalsIgnoreCase("delivered") && !status.equalsIgnoreCase("completed")) {
            throw Req.bad("You can rate an order once it has been delivered.");
        }
        if (order.has("_review")) {
            throw Req.bad("You have already reviewed this order.");
        }
        int rating = Util.intOf(r.need("rating", "rating"), 0);
        if (rating < 1 || rating > 5) {
            throw Req.bad("The rating must be between 1 and 5.");
        }
        String stamp = Util.stamp();
        JsonObject review = Util.obj("id", st.next("review"), "first_name", Util.s(u, "first_name"), "last_name", Util.s(u, "last_name"),
                "message", r.p("message"), "rating", (double) rating, "restaurant_id", Util.i(order, "restaurant_id"),
                "customer_id", Util.i(u, "id"), "status", "1", "order_id", Util.i(order, "id"),
                "order_type", r.p("order_type").isEmpty() ? Util.s(order, "order_type") : r.p("order_type"),
                "responce", r.p("responce"), "created", stamp, "modified", stamp, "delete_status", "N",
                "user", Util.obj("first_name", Util.s(u, "first_name"), "last_name", Util.s(u, "last_name")));
        st.reviews.add(review);
        order.addProperty("_review", Util.i(review, "id"));
        return Store.reviewView(review);
    }

    private JsonObject favouriteRow(JsonObject user, JsonObject rest, boolean on) {
        int rid = Util.i(rest, "id");
        int count = 0;
        for (JsonObject o : st.orders.values()) {
            if (Util.i(o, "customer_id") == Util.i(user, "id") && Util.i(o, "restaurant_id") == rid) {
                count++;
            }
        }
        double charge = st.lowestCharge(rest);
        JsonObject mini = st.restaurantMini(rest);
        mini.addProperty("is_favourite", on ? 1 : 0);
        mini.addProperty("minimum_order", Util.money2(Util.d(rest, "minimum_order")));
        mini.addProperty("delivery_charge", Util.money2(Math.max(0, charge)));
        mini.addProperty("deliveryCharge", (int) Math.round(Math.max(0, charge)));
        mini.addProperty("free_delivery", Util.d(rest, "free_delivery"));
        mini.addProperty("distance", "");
        mini.addProperty("driver_tip", Util.yes(rest, "driver_tip"));
        return Util.obj("id", rid, "customer_id", Util.i(user, "id"), "restaurant_id", rid, "is_favourite", on ? 1 : 0,
                "finalReview", st.averageRating(rid), "logo_path", "", "order_count", count, "restaurant", mini);
    }

    private JsonElement toggleFavourite(Req r) {
        JsonObject u = r.customer();
        JsonObject rest = st.restaurant(r.need("restaurant_id", "restaurant"));
        boolean on = r.p("is_favourite").equals("1") || r.p("is_favourite").equalsIgnoreCase("true");
        if (on) {
            st.favouritesOf(u).add(Util.i(rest, "id"));
        } else {
            st.favouritesOf(u).remove(Util.i(rest, "id"));
        }
        return favouriteRow(u, rest, on);
    }

    private JsonElement favourites(Req r) {
        JsonObject u = r.customer();
        JsonArray out = new JsonArray();
        for (int rid : st.favouritesOf(u)) {
            out.add(favouriteRow(u, st.restaurants.get(rid), true));
        }
        return out;
    }

    private JsonElement findVoucher(Req r) {
        String code = r.path("code").trim();
        JsonObject v = null;
        for (JsonObject x : st.vouchers) {
            if (Util.s(x, "voucher_code").equalsIgnoreCase(code)) {
                v = x;
            }
        }
        if (v == null || !Util.yes(v, "status")) {
            throw Req.bad("Invalid promo code.");
        }
        JsonObject rest = st.restaurant(r.need("restaurant_id", "restaurant"));
        int rid = Util.i(rest, "id");
        if (Util.i(v, "resid") != 0 && Util.i(v, "resid") != rid) {
            throw Req.bad("This promo code is not valid for " + Util.s(rest, "restaurant_name") + ".");
        }
        LocalDate date = Util.parseDate(r.p("delivery_date"));
        if (date == null) {
            date = Store.now().toLocalDate();
        }
        LocalDate from = Util.parseDate(Util.s(v, "voucher_from"));
        LocalDate to = Util.parseDate(Util.s(v, "voucher_to"));
        if ((to != null && date.isAfter(to)) || (from != null && date.isBefore(from))) {
            throw Req.bad("This promo code has expired.");
        }
        String type = r.p("order_type").toLowerCase(java.util.Locale.US);
        if ((type.equals("delivery") && !Util.yes(v, "delivery_type")) || (type.equals("pickup") && !Util.yes(v, "pickup_type"))) {
            throw Req.bad("This promo code is not valid for " + type + " orders.");
        }
        JsonObject user = r.optUser();
        String owner = Util.s(v, "customer_id");
        if (!owner.isEmpty() && (user == null || Util.intOf(owner, -1) != Util.i(user, "id"))) {
            throw Req.bad("Invalid promo code.");
        }
        if (user != null) {
            if (!Util.yes(v, "multiple_value") && st.usedVouchers.contains(Util.i(user, "id") + ":" + code.toUpperCase(java.util.Locale.US))) {
                throw Req.bad("You have already used this promo code.");
            }
            double subtotal = 0;
            for (JsonObject line : st.carts.getOrDefault(Util.i(user, "id"), List.of())) {
                if (Util.i(line, "restaurant_id") == rid) {
                    subtotal += Util.d(line, "total_price");
                }
            }
            if (subtotal > 0 && subtotal < Util.d(v, "minimum_value")) {
                throw Req.bad("Spend at least " + Util.s(st.site, "site_currency") + Util.money2(Util.d(v, "minimum_value"))
                        + " to use this promo code.");
            }
        }
        return v.deepCopy();
    }
}
