// Part of the backend stand-in for local runs and tests: accounts, settings, postcodes, help and partner routes.
package com.alrovik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Locale;

final class AccountRoutes {

    private final Store st;

    private AccountRoutes(Store st) {
        this.st = st;
    }

    static void register(StubServer s, Store st) {
        AccountRoutes a = new AccountRoutes(st);
        s.add("GET", "alrovik/site-settings/1/all", r -> Util.copy(st.site));
        s.add("GET", "api/site-settings", r -> Util.copy(st.site));
        s.add("GET", "api/postcodes/find/{postcode}", r -> Util.copy(st.postcode(r.path("postcode"))));
        s.add("POST", "alrovik/users/signup", a::signup);
        s.add("POST", "alrovik/users/login", a::login);
        s.add("GET", "alrovik/users/me", r -> st.userView(r.user()));
        s.add("POST", "alrovik/users/forgot-password-direct", a::forgotPassword);
        s.add("POST", "alrovik/users/send-otp-both", a::sendOtpBoth);
        s.add("POST", "alrovik/users/{id}/send-otp-both", a::sendOtpBoth);
        s.add("POST", "alrovik/users/verify-otp-both", a::verifyOtpBoth);
        s.add("POST", "alrovik/users/{id}/verify-otp-both", a::verifyOtpBoth);
        s.add("POST", "alrovik/users/{id}/verify-otp", r -> a.verifyOtp(r, !r.p("type").equalsIgnoreCase("email")));
        s.add("POST", "alrovik/users/{id}/email-verify-otp", r -> a.verifyOtp(r, false));
        s.add("POST", "alrovik/users/{id}/change-password", a::changePassword);
        s.add("POST", "alrovik/users/{id}/remove-image", a::removeImage);
        s.add("POST", "alrovik/users/{id}", a::updateUser);
        s.add("DELETE", "alrovik/users/{id}", a::deleteUser);
        s.add("GET", "alrovik/referrals", r -> Util.copy(st.referral));
        s.add("GET", "alrovik/referrals/referral-pending", a::referred);
        s.add("GET", "alrovik/rewards", a::rewards);
        s.add("GET", "alrovik/cuisines", r -> st.cuisines.deepCopy());
        s.add("GET", "alrovik/account-help", r -> st.faq.deepCopy());
        s.add("POST", "alrovik/app-feedback", a::feedback);
        s.add("POST", "alrovik/become-partners", a::becomePartner);
    }

    private JsonElement signup(Req r) {
        if (!r.p("social_id").isEmpty()) {
            return socialLogin(r);
        }
        String email = r.need("username", "email").toLowerCase(Locale.US);
        String password = r.need("password", "password");
        if (!Util.isEmail(email)) {
            throw Req.bad("The email must be a valid email address.");
        }
        if (password.length() < 6) {
            throw Req.bad("The password must be at least 6 characters.");
        }
        if (st.userByEmail(email) != null) {
            throw Req.bad("The email has already been taken.");
        }
        String phone = r.p("phone_number");
        if (!phone.isEmpty() && Util.phoneKey(phone).length() < 10) {
            throw Req.bad("The phone number is not valid.");
        }
        if (!phone.isEmpty() && st.userByPhone(phone) != null) {
            throw Req.bad("The phone number has already been taken.");
        }
        JsonObject referrer = null;
        String code = r.p("referred_by");
        if (!code.isEmpty()) {
            for (JsonObject u : st.users.values()) {
                if (Util.s(u, "referral_code").equalsIgnoreCase(code)) {
                    referrer = u;
                }
            }
            if (referrer == null) {
                throw Req.bad("The referral code is not valid.");
            }
        }
        JsonObject u = st.newUser(email, r.need("first_name", "first name"), r.p("last_name"), phone);
        u.addProperty("device_id", r.p("device_id"));
        u.addProperty("login_type", "password");
        st.setPassword(Util.i(u, "id"), password);
        if (referrer != null) {
            u.addProperty("referred_by", Util.s(referrer, "referral_code"));
            st.referrals.add(Util.obj("referrer_id", Util.i(referrer, "id"), "user_id", Util.i(u, "id"),
                    "status", "Pending", "created", Util.stamp()));
        }
        st.issueTokens(r, u);
        return st.userView(u);
    }

    private JsonElement socialLogin(Req r) {
        String socialId = r.p("social_id");
        String email = r.p("username").toLowerCase(Locale.US);
        JsonObject u = null;
        for (JsonObject x : st.users.values()) {
            if (Util.s(x, "social_id").equals(socialId)) {
                u = x;
            }
        }
        if (u == null && !email.isEmpty()) {
            u = st.userByEmail(email);
            if (u != null) {
                u.addProperty("social_id", socialId);
                u.addProperty("is_social", 1);
            }
        }
        if (u == null) {
            if (!Util.isEmail(email)) {
                throw Req.bad("The email must be a valid email address.");
            }
            u = st.newUser(email, r.p("first_name"), r.p("last_name"), "");
            u.addProperty("social_id", socialId);
            u.addProperty("is_social", 1);
            u.addProperty("email_verify", "true");
        }
        if (!Util.s(u, "deleted_status").equals("N")) {
            throw Req.bad("This account has been deleted.");
        }
        if (!r.p("device_id").isEmpty()) {
            u.addProperty("device_id", r.p("device_id"));
        }
        st.issueTokens(r, u);
        return st.userView(u);
    }

    private JsonElement login(Req r) {
        if (r.p("login_type").equalsIgnoreCase("otp")) {
            String phone = r.need("phone_number", "phone number");
            if (Util.phoneKey(phone).length() < 10) {
                throw Req.bad("The phone number is not valid.");
            }
            JsonObject existing = st.userByPhone(phone);
            if (existing != null && !Util.s(existing, "deleted_status").equals("N")) {
                throw Req.bad("This account has been deleted.");
            }
            if (r.p("otp").isEmpty()) {
                st.sendOtp(phone, "Login");
                return Util.obj("status", true, "message", "OTP sent successfully", "phone_number", phone);
            }
            if (!st.checkOtp(phone, r.p("otp"))) {
                throw Req.bad("The OTP is invalid or has expired.");
            }
            JsonObject u = existing;
            if (u == null) {
                u = st.newUser("", "", "", phone);
            }
            u.addProperty("phone_verify", "true");
            u.addProperty("login_type", "otp");
            if (!r.p("device_id").isEmpty()) {
                u.addProperty("device_id", r.p("device_id"));
            }
            st.issueTokens(r, u);
            return st.userView(u);
        }
        String email = r.need("username", "email");
        String password = r.need("password", "password");
        JsonObject u = st.userByEmail(email);
        if (u == null || !st.passwordMatches(Util.i(u, "id"), password)) {
            throw Req.bad("Invalid email or password.");
        }
        if (!Util.s(u, "deleted_status").equals("N")) {
            throw Req.bad("This account has been deleted.");
        }
        u.addProperty("login_type", "password");
        if (!r.p("device_id").isEmpty()) {
            u.addProperty("device_id", r.p("device_id"));
        }
        st.issueTokens(r, u);
        return st.userView(u);
    }

    private JsonElement forgotPassword(Req r) {
        String email = r.any("email", "username");
        JsonObject u = email.isEmpty() ? null : st.userByEmail(email);
        if (u == null || !Util.s(u, "deleted_status").equals("N")) {
            throw Req.bad("We can't find a user with that email address.");
        }
        st.sendOtp(Util.s(u, "username"), "Password reset");
        return st.userView(u);
    }

    /** The user of the {id} path segment, or the token's user when the segment is empty. */
    private JsonObject subject(Req r) {
        String id = r.path("id");
        if (id.isEmpty()) {
            return r.user();
        }
        JsonObject u = st.users.get(Util.intOf(id, -1));
        if (u == null || !Util.s(u, "deleted_status").equals("N")) {
            throw Req.notFound("User not found");
        }
        return u;
    }

    private static String contact(JsonObject u, boolean phone) {
        return Util.s(u, phone ? "phone_number" : "username");
    }

    private JsonElement sendOtpBoth(Req r) {
        JsonObject u = subject(r);
        String type = r.need("verify_type", "verify type");
        if (!type.equalsIgnoreCase("phone") && !type.equalsIgnoreCase("email")) {
            throw Req.bad("The verify type must be phone or email.");
        }
        boolean phone = type.equalsIgnoreCase("phone");
        String to = contact(u, phone);
        if (to.isEmpty()) {
            throw Req.bad(phone ? "Add a phone number to your profile first." : "Add an email address to your profile first.");
        }
        st.sendOtp(to, phone ? "Phone verification" : "Email verification");
        return Util.obj("status", true, "message", "A verification code has been sent to " + to);
    }

    private JsonElement verifyOtpBoth(Req r) {
        JsonObject u = subject(r);
        boolean phone = !r.p("verify_type").equalsIgnoreCase("email");
        String field = r.p("verify_field").isEmpty() ? contact(u, phone) : r.p("verify_field");
        String code = phone ? r.p("otp") : r.any("email_otp", "otp");
        if (phone && !Util.phoneKey(field).equals(Util.phoneKey(contact(u, true)))) {
            JsonObject other = st.userByPhone(field);
            if (other != null && other != u) {
                throw Req.bad("The phone number has already been taken.");
            }
        }
        if (!phone && !field.equalsIgnoreCase(contact(u, false))) {
            throw Req.bad("The email does not match this account.");
        }
        if (!st.checkOtp(field, code)) {
            throw Req.bad("The OTP is invalid or has expired.");
        }
        markVerified(u, phone, field);
        st.issueTokens(r, u);
        return st.userView(u);
    }

    private void markVerified(JsonObject u, boolean phone, String field) {
        if (phone) {
            u.addProperty("phone_number", field);
            u.addProperty("phone_verify", "true");
        } else {
            u.addProperty("email_verify", "true");
            st.resetAllowed.put(Util.i(u, "id"), LocalDateTime.now().plusMinutes(15));
        }
        u.addProperty("modified", Util.stamp());
    }

    private JsonElement verifyOtp(Req r, boolean phone) {
        JsonObject u = subject(r);
        String to = contact(u, phone);
        if (!st.checkOtp(to, r.p("otp"))) {
            throw Req.bad("The OTP is invalid or has expired.");
        }
        markVerified(u, phone, to);
        st.issueTokens(r, u);
        JsonObject out = st.userView(u);
        out.addProperty("message", phone ? "Phone number verified" : "Email verified");
        return out;
    }

    private JsonElement changePassword(Req r) {
        JsonObject u = r.pathUser("id");
        int id = Util.i(u, "id");
        String password = r.need("password", "password");
        if (password.length() < 6) {
            throw Req.bad("The password must be at least 6 characters.");
        }
        String current = r.p("current_password");
        if (!current.isEmpty()) {
            if (!st.passwordMatches(id, current)) {
                throw Req.bad("Your current password is incorrect.");
            }
        } else {
            LocalDateTime until = st.resetAllowed.get(id);
            if (until == null || until.isBefore(LocalDateTime.now())) {
                throw Req.bad("The current password field is required.");
            }
        }
        st.setPassword(id, password);
        st.resetAllowed.remove(id);
        u.addProperty("modified", Util.stamp());
        return st.userView(u);
    }

    private JsonElement removeImage(Req r) {
        JsonObject u = r.pathUser("id");
        u.addProperty("image_url", "");
        u.addProperty("cover_image", "");
        u.addProperty("thumb_url", "");
        return Util.obj("success", 1, "message", "Image removed");
    }

    private JsonElement updateUser(Req r) {
        JsonObject u = r.pathUser("id");
        if (r.has("first_name")) {
            u.addProperty("first_name", r.p("first_name"));
        }
        if (r.has("last_name")) {
            u.addProperty("last_name", r.p("last_name"));
        }
        String email = r.p("username").toLowerCase(Locale.US);
        if (!email.isEmpty() && !email.equalsIgnoreCase(Util.s(u, "username"))) {
            if (!Util.isEmail(email)) {
                throw Req.bad("The email must be a valid email address.");
            }
            if (st.userByEmail(email) != null) {
                throw Req.bad("The email has already been taken.");
            }
            u.addProperty("username", email);
            u.addProperty("email", email);
            u.addProperty("email_verify", "false");
        }
        String phone = r.p("phone_number");
        if (r.has("phone_number") && !Util.phoneKey(phone).equals(Util.phoneKey(Util.s(u, "phone_number")))) {
            if (!phone.isEmpty() && Util.phoneKey(phone).length() < 10) {
                throw Req.bad("The phone number is not valid.");
            }
            JsonObject other = phone.isEmpty() ? null : st.userByPhone(phone);
            if (other != null && other != u) {
                throw Req.bad("The phone number has already been taken.");
            }
            u.addProperty("phone_number", phone);
            u.addProperty("phone_verify", "false");
        }
        for (String k : new String[]{"device_id", "device_type", "order_place", "order_accept", "order_reject",
                "order_delivered", "book_table", "book_status", "important_update", "newsletter", "sms_permissions"}) {
            if (r.has(k)) {
                u.addProperty(k, r.p(k));
            }
        }
        Req.Upload image = r.file("image", "cover_image");
        if (image != null) {
            String name = "users/" + Util.i(u, "id") + "-" + Store.hex(4) + extension(image.filename);
            String url = st.baseUrl + "uploads/" + name;
            u.addProperty("image_url", url);
            u.addProperty("cover_image", url);
            u.addProperty("thumb_url", url);
        }
        u.addProperty("modified", Util.stamp());
        return st.userView(u);
    }

    private static String extension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? ".jpg" : filename.substring(dot).toLowerCase(Locale.US);
    }

    private JsonElement deleteUser(Req r) {
        JsonObject u = r.pathUser("id");
        u.addProperty("deleted_status", "Y");
        u.addProperty("modified", Util.stamp());
        st.revokeTokens(Util.i(u, "id"));
        return st.userView(u);
    }

    private JsonElement referred(Req r) {
        JsonObject me = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject ref : st.referrals) {
            if (Util.i(ref, "referrer_id") == Util.i(me, "id")) {
                JsonObject friend = st.users.get(Util.i(ref, "user_id"));
                out.add(Util.obj("first_name", Util.s(friend, "first_name"), "last_name", Util.s(friend, "last_name"),
                        "username", Util.s(friend, "username"), "status", Util.s(ref, "status"),
                        "receive_amount", Util.d(st.referral, "receive_amount"), "created", Util.s(ref, "created")));
            }
        }
        return out;
    }

    private JsonElement rewards(Req r) {
        JsonObject out = Util.copy(st.rewards);
        JsonObject u = r.optUser();
        int points = u == null ? 0 : Util.i(u, "total_earn_point");
        out.addProperty("userPoints", points);
        out.addProperty("earn_point", points);
        return out;
    }

    private JsonElement feedback(Req r) {
        JsonObject u = r.customer();
        String subject = r.need("subject", "subject");
        String message = r.need("message", "message");
        JsonObject f = Util.obj("id", st.next("feedback"), "customer_id", Util.i(u, "id"), "subject", subject,
                "message", message, "created", Util.stamp());
        st.feedback.add(f);
        return Util.obj("id", Util.i(f, "id"), "status", true, "message", "Thank you for your feedback");
    }

    private JsonElement becomePartner(Req r) {
        String[][] required = {{"restaurant_name", "restaurant name"}, {"restaurant_address", "restaurant address"},
                {"restaurant_postcode", "restaurant postcode"},
                {"first_name", "first name"}, {"surname", "surname"}, {"email", "email"}, {"phone", "phone"}};
        for (String[] f : required) {
            r.need(f[0], f[1]);
        }
        if (!Util.isEmail(r.p("email"))) {
            throw Req.bad("The email must be a valid email address.");
        }
        if (Util.phoneKey(r.p("phone")).length() < 10) {
            throw Req.bad("The phone number is not valid.");
        }
        int menuImages = 0;
        boolean logo = false;
        for (Req.Upload f : r.files) {
            if (f.data.length > 0 && f.field.startsWith("menu_image")) {
                menuImages++;
            } else if (f.data.length > 0 && f.field.equals("logo")) {
                logo = true;
            }
        }
        JsonObject app = Util.obj("id", st.next("partner"), "status", "Pending", "menu_images", menuImages,
                "logo", logo ? "1" : "0", "created", Util.stamp());
        for (String k : new String[]{"restaurant_name", "restaurant_address", "restaurant_city", "restaurant_postcode",
                "first_name", "surname", "email", "phone", "restaurant_cuisine", "no_of_location", "deliver",
                "company_type", "payment", "company_name", "company_first_address", "company_city", "company_postcode"}) {
            app.addProperty(k, r.p(k));
        }
        st.partners.add(app);
        JsonObject out = Util.copy(app);
        out.addProperty("message", "Thank you, your application has been received");
        return out;
    }
}
