// Stand-in for the app's server (stubs/server): a small working replacement for every ApiService
// call, on 127.0.0.1 with the port of the app's server_url (src/main/res/values/strings.xml).
// Written from the app's calls; keeps its state in memory, seeded from
// stubs/server/resources/seed.json. SMS, e-mail and card billing are stand-ins too: OTPs and
// temporary passwords go to its log, and card charges are declined (unpaid) unless a test calls
// setChargesPaid(true). It also answers the app's Mixpanel posts when Mixpanel is pointed here.
package com.jallemex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jallemex.server.StubState.Business;
import com.jallemex.server.StubState.Card;
import com.jallemex.server.StubState.Cart;
import com.jallemex.server.StubState.Order;
import com.jallemex.server.StubState.Otp;
import com.jallemex.server.StubState.Promo;
import com.jallemex.server.StubState.RewardTier;
import com.jallemex.server.StubState.Slot;
import com.jallemex.server.StubState.User;
import com.jallemex.server.StubState.UserPromo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    static final Path STRINGS = Paths.get("src/main/res/values/strings.xml");
    static final Path SEED = Paths.get("stubs/server/resources/seed.json");
    static final long OTP_MILLIS = 10 * 60_000L, TEMP_PASSWORD_MILLIS = 60 * 60_000L;
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    static final DateTimeFormatter EXPIRY = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final StubState st;
    private final String base, guestSecret, guestToken;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Function<Req, Map<String, Object>>> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private volatile boolean chargesPaid;
    private final Map<String, String> nextAnswers = new java.util.concurrent.ConcurrentHashMap<>();

    /** Starts on the port of the app's server_url. */
    public static StubServer start() throws IOException {
        return start(defaultPort());
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** The port in server_url of src/main/res/values/strings.xml (the one setting). */
    public static int defaultPort() throws IOException {
        Matcher m = Pattern.compile("http://127\\.0\\.0\\.1:(\\d+)/").matcher(appString("server_url"));
        if (!m.find()) throw new IllegalStateException("server_url is not http://127.0.0.1:<port>/");
        return Integer.parseInt(m.group(1));
    }

    static String appString(String name) throws IOException {
        String xml = new String(Files.readAllBytes(STRINGS), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<string name=\"" + name + "\">([^<]*)</string>").matcher(xml);
        if (!m.find()) throw new IllegalStateException("no string " + name + " in " + STRINGS);
        return m.group(1).trim();
    }

    private StubServer(int port) throws IOException {
        guestSecret = appString("SecretKey");
        guestToken = appString("AuthToken");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        st = new StubState(SEED, base);
        registerRoutes();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        log("START stand-in server at " + base);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        log("STOP");
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return base; }

    /** Every line the server wrote to its log, oldest first. */
    public List<String> log() {
        synchronized (log) { return new ArrayList<>(log); }
    }

    /** The last OTP "sent" by SMS to this mobile (spaces ignored), read from the log; null if none. */
    public String lastOtp(String mobile) {
        return lastFromLog("SMS to " + StubState.bare(mobile) + ": ");
    }

    /** The last temporary password "e-mailed" to this address, read from the log; null if none. */
    public String lastTempPassword(String email) {
        return lastFromLog("EMAIL to " + email.trim().toLowerCase() + ": ");
    }

    private String lastFromLog(String prefix) {
        List<String> lines = log();
        for (int i = lines.size() - 1; i >= 0; i--) {
            String l = lines.get(i);
            if (l.startsWith(prefix)) return l.substring(l.lastIndexOf(' ') + 1);
        }
        return null;
    }

    /** Billing stand-in: card charges are declined unless a test sets them to be paid. */
    public void setChargesPaid(boolean paid) { chargesPaid = paid; }

    /** Seeds copies of a business (ids 901, 902, ...), so a test can give one suburb more deals than a page holds. */
    public void copyBusiness(int id, int copies) {
        for (int i = 1; i <= copies; i++) {
            StubState.Business copy = gson.fromJson(gson.toJson(st.businesses.get(id)), StubState.Business.class);
            copy.ID = 900 + i;
            copy.BusinessName += " " + (i + 1);
            st.businesses.put(copy.ID, copy);
        }
    }

    /** Test hook: the next call to this route (as in registerRoutes) gets this JSON body instead, e.g. an empty list. */
    public void answerNext(String path, String json) {
        nextAnswers.put(("/" + path).toLowerCase(Locale.ROOT), json);
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : defaultPort());
        System.out.println("Stand-in server for the app listening on " + s.baseUrl() + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[stub-server] " + line);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static class Req {
        final Map<String, String> p = new HashMap<>();
        String get(String k) { return p.get(k); }
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        boolean has(String k) { return p.containsKey(k); }
    }

    /** Thrown by a handler to answer at once with this envelope. */
    static class Reply extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Map<String, Object> body;
        Reply(Map<String, Object> body) { super(null, null, false, false); this.body = body; }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.startsWith("/pages/")) {
                String page = st.seed.Pages.get(path.substring(7));
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? "Not found" : page);
            } else if (lower.startsWith("/images/") && lower.endsWith(".png")) {
                byte[] png = image(path.substring(8, path.length() - 4));
                if (png == null) send(ex, 404, "text/plain", "Not found");
                else send(ex, 200, "image/png", png);
            } else if (lower.matches("/(track|engage|groups)/?")) {
                // Always answers 1, whatever the payload, whereas Mixpanel answers 0 for a request
                // it cannot accept.
                send(ex, 200, "text/plain", "1"); // Mixpanel: accepted
            } else if (lower.startsWith("/decide")) {
                // Mixpanel's decide answer would list in-app notifications and experiments for the
                // user, but an empty object gives the library none to show.
                send(ex, 200, "application/json", "{}"); // Mixpanel: nothing to show
            } else if (nextAnswers.containsKey(lower)) {
                log(ex.getRequestMethod() + " " + path + " -> set by the test");
                send(ex, 200, "application/json; charset=utf-8", nextAnswers.remove(lower));
            } else {
                Function<Req, Map<String, Object>> route = routes.get(lower);
                if (route == null) {
                    log(ex.getRequestMethod() + " " + path + " -> 404");
                    send(ex, 404, "text/plain", "Not found");
                    return;
                }
                Req r = new Req();
                parse(ex.getRequestURI().getRawQuery(), r.p);
                if ("POST".equals(ex.getRequestMethod())) {
                    try (InputStream in = ex.getRequestBody()) {
                        parse(new String(readAll(in), StandardCharsets.UTF_8), r.p);
                    }
                }
                Map<String, Object> body;
                synchronized (st) {
                    try {
                        body = route.apply(r);
                    } catch (Reply reply) {
                        body = reply.body;
                    }
                }
                log(ex.getRequestMethod() + " " + path + " -> " + body.get("StatusCode") + " " + body.get("success") + ": " + body.get("message"));
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(body));
            }
        } catch (RuntimeException e) {
            log("ERROR " + ex.getRequestURI() + ": " + e);
            send(ex, 500, "text/plain", "Server error");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue; // "Path?&UserID=..." has an empty leading pair
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A plain placeholder: one solid colour per business or restaurant type. */
    private byte[] image(String name) throws IOException {
        String colour = null;
        if (name.startsWith("business-")) {
            Business b = st.businesses.get(toInt(name.substring(9), -1));
            if (b != null) colour = b.Colour;
        } else if (name.startsWith("type-")) {
            for (StubState.RestaurantType t : st.seed.RestaurantTypes)
                if (("type-" + t.ID).equals(name)) colour = t.Colour;
        }
        if (colour == null) return null;
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(colour).getRGB();
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- envelopes and checks

    static Map<String, Object> envelope(String code, boolean success, String message, List<?> data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("StatusCode", code);
        m.put("success", success ? "true" : "false");
        m.put("message", message);
        m.put("data", data == null ? new ArrayList<>() : data);
        return m;
    }

    static Map<String, Object> ok(String message, List<?> data) { return envelope("200", true, message, data); }

    static Map<String, Object> ok(String message) { return ok(message, null); }

    /** A failed answer: HTTP 200, success "false", the status in the body. */
    static Reply fail(String code, String message) { return new Reply(envelope(code, false, message, null)); }

    static Reply bad(String message) { return fail("400", message); }

    /** The caller, checked by UserID/SecretKey/AuthToken; 401 otherwise. */
    private User user(Req r) {
        User u = userOrGuest(r);
        if (u == null) throw fail("401", "Please log in to continue.");
        return u;
    }

    /** The caller, or null for the app's guest triple (UserID 0 with its SecretKey/AuthToken). */
    private User userOrGuest(Req r) {
        String id = r.s("UserID"), secret = r.s("SecretKey"), token = r.s("AuthToken");
        if (id.equals("0") && secret.equals(guestSecret) && token.equals(guestToken)) return null;
        User u = st.users.get(toInt(id, -1));
        if (u == null || token.isEmpty() || !secret.equals(u.sessions.get(token)))
            throw fail("401", "Your session has expired. Please log in again.");
        return u;
    }

    static int toInt(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return dflt; }
    }

    static double toDouble(String s, double dflt) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return dflt; }
    }

    static String m2(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    private String newOtp(String purpose, String mobile, String email) {
        Otp o = new Otp();
        o.code = String.format("%04d", st.random.nextInt(10000));
        o.email = email;
        o.expiry = System.currentTimeMillis() + OTP_MILLIS;
        st.otps.put(purpose + StubState.bare(mobile), o);
        log("SMS to " + StubState.bare(mobile) + ": Your verification code is " + o.code);
        return o.code;
    }

    /** Consumes the OTP for (purpose, mobile), or answers why it does not fit. */
    private void checkOtp(String purpose, String mobile, String email, String code) {
        Otp o = st.otps.get(purpose + StubState.bare(mobile));
        if (o == null) throw bad("Please request a verification code for " + mobile + " first.");
        if (System.currentTimeMillis() > o.expiry) {
            st.otps.remove(purpose + StubState.bare(mobile));
            throw bad("The verification code has expired. Please request a new one.");
        }
        if (email != null && !email.equalsIgnoreCase(o.email)) throw bad("The verification code was sent for another e-mail address.");
        if (!o.code.equals(code)) {
            if (++o.attempts >= 5) st.otps.remove(purpose + StubState.bare(mobile));
            throw bad("The verification code is not correct.");
        }
        st.otps.remove(purpose + StubState.bare(mobile));
    }

    static boolean validMobile(String mobile) { return StubState.bare(mobile).matches("\\+\\d{9,15}"); }

    static boolean validEmail(String email) { return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    // ---------------------------------------------------------------- routes

    private void registerRoutes() {
        route("user-login.aspx", this::login);
        route("user-registration.aspx", this::register);
        route("send-otp.aspx", this::sendOtp);
        route("send-otp-profile-update.aspx", this::sendOtpForProfileUpdate);
        route("ForgotResetPassword.aspx", this::resetPassword);
        route("user-forgot-password.aspx", this::forgotPassword);
        route("user-change-password.aspx", this::changePassword);
        route("user-logout.aspx", this::logout);
        route("user-profile-update.aspx", this::updateProfile);
        route("user-mobile-update.aspx", this::updateMobileWithOtp);
        route("user-update-mobile.aspx", this::updateMobile);
        route("user-devicekey-update.aspx", this::updateDeviceKey);
        route("CommonAPI.asmx/StateList", this::states);
        route("CommonAPI.asmx/ProductList", r -> productList(r, false));
        route("CommonAPI.asmx/ProductListWithPaging", r -> productList(r, true));
        route("CommonAPI.asmx/UserFavouriteBusinessListWithDistance", this::favourites);
        route("CommonAPI.asmx/ProductDetail", this::productDetail);
        route("CommonAPI.asmx/BusinessLocationAutocomplete", this::search);
        route("CommonAPI.asmx/UserCardDetails", this::cards);
        route("CommonAPI.asmx/UserOrders", this::orders);
        route("CommonAPI.asmx/UserCardSetDefault", this::setDefaultCard);
        route("CommonAPI.asmx/UserRewardsPointsForCartReedem", this::rewardsForCart);
        route("CommonAPI.asmx/UserDetailByID", this::userDetail);
        route("user-add-card.aspx", this::addCard);
        route("user-update-card.aspx", this::updateCard);
        route("user-remove-card.aspx", this::removeCard);
        route("place-order.aspx", this::placeOrder);
        route("add-to-cart.aspx", this::addToCart);
        route("user-favourite-add.aspx", r -> favourite(r, true));
        route("user-favourite-remove.aspx", r -> favourite(r, false));
        route("CommonAPI.asmx/UserImpactAndRewards", this::impact);
        route("CommonAPI.asmx/RewardsImpactDetails", this::impactDetails);
        route("CommonAPI.asmx/GetReferCode", this::referCode);
        route("user-contact-enquiry.aspx", this::contact);
        route("user-add-promocode.aspx", this::addPromoCode);
        route("CommonAPI.asmx/ConfirmCollected", this::confirmCollected);
        route("CommonAPI.asmx/ContactUsSubjectList", this::contactSubjects);
        route("CommonAPI.asmx/GetUserPromoCodes", r -> userPromoCodes(r, false));
        route("user-promocode-validate.aspx", this::validatePromoCode);
        route("CommonAPI.asmx/GetUserPromoCodesForCheckout", r -> userPromoCodes(r, true));
        route("CommonAPI.asmx/GetSettingsKey", this::setting);
        route("CommonAPI.asmx/RestaurantTypesList", this::restaurantTypes);
        route("CommonAPI.asmx/GetBusinessPickupTimes", this::pickupTimes);
        route("CommonAPI.asmx/GetPriority", this::priority);
    }

    private void route(String path, Function<Req, Map<String, Object>> h) {
        routes.put(("/" + path).toLowerCase(Locale.ROOT), h);
    }

    // ---- users and auth

    private Map<String, Object> userJson(User u, String secret, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        StubState.State s = st.state(u.StateID);
        m.put("UserID", u.UserID);
        m.put("FullName", u.FullName);
        m.put("EmailAddress", u.EmailAddress);
        m.put("Mobile", u.Mobile);
        m.put("SecretKey", secret);
        m.put("AuthToken", token);
        m.put("LastName", u.LastName);
        m.put("StateName", s == null ? "" : s.StateName);
        m.put("StateID", u.StateID);
        m.put("IsSignupByFacebook", u.FacebookID.isEmpty() ? 0 : 1);
        return m;
    }

    private Map<String, Object> login(Req r) {
        String email = r.s("Email"), password = r.s("Password"), fb = r.s("FacebookID");
        User u;
        if (!email.isEmpty()) {
            u = st.byEmail(email);
            if (u == null || u.passwordHash == null || !u.passwordHash.equals(StubState.hash(password)))
                throw bad("The e-mail address or password is not correct.");
        } else if (!fb.isEmpty()) {
            u = null;
            for (User x : st.users.values()) if (x.FacebookID.equals(fb)) u = x;
            if (u == null) throw bad("No account is linked to this Facebook login. Please sign up first.");
        } else {
            throw bad("Please enter your e-mail address and password.");
        }
        String secret = st.token(24), token = st.token(32);
        u.sessions.put(token, secret);
        if (!r.s("DeviceKey").isEmpty()) u.deviceKeys.add(r.s("DeviceKey"));
        return ok("Login successful.", Collections.singletonList(userJson(u, secret, token)));
    }

    private Map<String, Object> sendOtp(Req r) {
        String mobile = r.s("Mobile"), email = r.s("Email");
        if (!validMobile(mobile)) throw bad("Please enter a valid mobile number with its country code, e.g. +61412345678.");
        if (!validEmail(email)) throw bad("Please enter a valid e-mail address.");
        if (st.byEmail(email) != null) throw bad("This e-mail address is already registered.");
        if (st.byMobile(mobile) != null) throw bad("This mobile number is already registered.");
        newOtp("signup:", mobile, email);
        return ok("We have sent a verification code to " + StubState.bare(mobile) + ".");
    }

    private Map<String, Object> register(Req r) {
        boolean fb = "1".equals(r.s("is_fb"));
        String name = r.s("Name"), last = r.s("LastName"), email = r.s("Email"), password = r.s("Password");
        String mobile = r.s("Mobile"), fbId = r.s("FacebookID");
        if (name.isEmpty() || last.isEmpty()) throw bad("Please enter your first and last name.");
        if (!validEmail(email)) throw bad("Please enter a valid e-mail address.");
        if (!validMobile(mobile)) throw bad("Please enter a valid mobile number with its country code.");
        if (fb ? fbId.isEmpty() : password.length() < 6) throw bad(fb ? "The Facebook login is missing." : "The password must be at least 6 characters.");
        if (st.state(toInt(r.s("State"), -1)) == null) throw bad("Please select your state.");
        if (st.byEmail(email) != null) throw bad("This e-mail address is already registered.");
        if (st.byMobile(mobile) != null) throw bad("This mobile number is already registered.");
        checkOtp("signup:", mobile, email, r.s("OTP"));
        User u = new User();
        u.FullName = name; u.LastName = last; u.EmailAddress = email; u.Mobile = StubState.bare(mobile);
        u.StateID = toInt(r.s("State"), 0);
        if (fb) u.FacebookID = fbId; else u.passwordHash = StubState.hash(password);
        st.addUser(u);
        log("USER registered " + u.UserID + " " + email);
        return ok("Thank you for signing up. Please log in.");
    }

    private Map<String, Object> forgotPassword(Req r) {
        User u = st.byEmail(r.s("EmailAddress"));
        if (u == null) throw bad("No account uses this e-mail address.");
        u.tempPassword = st.token(8);
        u.tempPasswordExpiry = System.currentTimeMillis() + TEMP_PASSWORD_MILLIS;
        log("EMAIL to " + u.EmailAddress.toLowerCase() + ": Your temporary password is " + u.tempPassword);
        return ok("We have e-mailed you a temporary password.");
    }

    private Map<String, Object> resetPassword(Req r) {
        User u = st.byEmail(r.s("Email"));
        if (u == null || u.tempPassword == null || !u.tempPassword.equals(r.s("TempPassword")))
            throw bad("The temporary password is not correct.");
        if (System.currentTimeMillis() > u.tempPasswordExpiry) {
            u.tempPassword = null;
            throw bad("The temporary password has expired. Please ask for a new one.");
        }
        if (r.s("NewPassword").length() < 6) throw bad("The new password must be at least 6 characters.");
        u.passwordHash = StubState.hash(r.s("NewPassword"));
        u.tempPassword = null;
        u.sessions.clear();
        return ok("Your password has been changed. Please log in.");
    }

    private Map<String, Object> changePassword(Req r) {
        User u = user(r);
        if (u.passwordHash == null || !u.passwordHash.equals(StubState.hash(r.s("OldPassword"))))
            throw bad("The current password is not correct.");
        if (r.s("NewPassword").length() < 6) throw bad("The new password must be at least 6 characters.");
        u.passwordHash = StubState.hash(r.s("NewPassword"));
        return ok("Your password has been changed.");
    }

    private Map<String, Object> logout(Req r) {
        User u = st.users.get(toInt(r.s("UserID"), -1));
        if (u != null && r.s("SecretKey").equals(u.sessions.get(r.s("AuthToken")))) {
            u.sessions.remove(r.s("AuthToken"));
            u.deviceKeys.remove(r.s("DeviceKey"));
        }
        return ok("You have been logged out.");
    }

    private Map<String, Object> updateDeviceKey(Req r) {
        User u = user(r);
        if (r.s("DeviceKey").isEmpty()) throw bad("The device key is missing.");
        u.deviceKeys.add(r.s("DeviceKey"));
        return ok("Device key saved.");
    }

    private Map<String, Object> userDetail(Req r) {
        User u = user(r);
        if (toInt(r.s("ID"), -1) != u.UserID) throw fail("403", "You can only see your own details.");
        Map<String, Object> m = new LinkedHashMap<>();
        StubState.State s = st.state(u.StateID);
        m.put("FullName", u.FullName);
        m.put("EmailAddress", u.EmailAddress);
        m.put("Mobile", u.Mobile);
        m.put("BirthDate", u.BirthDate);
        m.put("Gender", u.Gender);
        m.put("StreetAddress", u.StreetAddress);
        m.put("Location", u.Location);
        m.put("LastName", u.LastName);
        m.put("StateName", s == null ? "" : s.StateName);
        return ok("User details.", Collections.singletonList(m));
    }

    private Map<String, Object> updateProfile(Req r) {
        User u = user(r);
        String name = r.s("Name"), email = r.s("EmailAddress"), gender = r.s("Gender"), birth = r.s("BirthDate");
        if (name.isEmpty()) throw bad("Please enter your first name.");
        if (!validEmail(email)) throw bad("Please enter a valid e-mail address.");
        User other = st.byEmail(email);
        if (other != null && other != u) throw bad("This e-mail address is already used by another account.");
        if (!gender.isEmpty() && !Arrays.asList("Male", "Female", "Other").contains(gender)) throw bad("Please choose a gender.");
        if (st.state(toInt(r.s("State"), -1)) == null) throw bad("Please select your state.");
        String birthOut = "";
        if (!birth.isEmpty()) {
            try {
                LocalDate d = LocalDate.parse(birth, MDY);
                if (d.isAfter(LocalDate.now())) throw bad("The birth date cannot be in the future.");
                birthOut = d.format(DMY);
            } catch (java.time.format.DateTimeParseException e) {
                throw bad("The birth date is not a valid date.");
            }
        }
        u.FullName = name; u.EmailAddress = email; u.StreetAddress = r.s("StreetAddress"); u.Location = r.s("Location");
        u.Gender = gender; u.BirthDate = birthOut; u.LastName = r.s("LastName"); u.StateID = toInt(r.s("State"), u.StateID);
        return ok("Your profile has been updated.");
    }

    private Map<String, Object> sendOtpForProfileUpdate(Req r) {
        String mobile = r.s("Mobile");
        if (!validMobile(mobile)) throw bad("Please enter a valid mobile number with its country code.");
        if (st.byMobile(mobile) != null) throw bad("This mobile number is already registered.");
        newOtp("mobile:", mobile, null);
        return ok("We have sent a verification code to " + StubState.bare(mobile) + ".");
    }

    private Map<String, Object> updateMobileWithOtp(Req r) {
        User u = user(r);
        String mobile = r.s("Mobile");
        checkOtp("mobile:", mobile, null, r.s("OTP"));
        User other = st.byMobile(mobile);
        if (other != null && other != u) throw bad("This mobile number is already registered.");
        u.Mobile = StubState.bare(mobile);
        return ok("Your mobile number has been updated.");
    }

    private Map<String, Object> updateMobile(Req r) {
        User u = user(r);
        String mobile = r.s("Mobile");
        if (!validMobile(mobile)) throw bad("Please enter a valid mobile number with its country code.");
        User other = st.byMobile(mobile);
        if (other != null && other != u) throw bad("This mobile number is already registered.");
        u.Mobile = StubState.bare(mobile);
        return ok("Your mobile number has been saved.");
    }

    // ---- catalogue

    private Map<String, Object> states(Req r) {
        List<Object> out = new ArrayList<>();
        for (StubState.State s : st.seed.States) out.add(map("ID", s.ID, "StateName", s.StateName));
        return ok("State list.", out);
    }

    private Map<String, Object> restaurantTypes(Req r) {
        List<Object> out = new ArrayList<>();
        for (StubState.RestaurantType t : st.seed.RestaurantTypes)
            out.add(map("ID", t.ID, "Name", t.Name, "Image", base + "images/type-" + t.ID + ".png"));
        return ok("Restaurant types.", out);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The caller's position, or null when not sent (or 0,0). */
    static double[] position(Req r) {
        double lat = toDouble(r.s("Latitude"), 0), lng = toDouble(r.s("Longitude"), 0);
        return lat == 0 && lng == 0 ? null : new double[]{lat, lng};
    }

    static double km(double[] from, Business b) {
        double lat1 = Math.toRadians(from[0]), lat2 = Math.toRadians(toDouble(b.Latitude, 0));
        double dLat = lat2 - lat1, dLng = Math.toRadians(toDouble(b.Longitude, 0) - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> product(Business b, User u, double[] pos) {
        Slot first = b.Slots.isEmpty() ? null : b.Slots.get(0);
        for (Slot s : b.Slots) if (s.Qty > 0) { first = s; break; }
        List<String> times = new ArrayList<>();
        for (Slot s : b.Slots) times.add(s.From + " - " + s.To);
        double orig = toDouble(b.OriginalPrice, 0), price = toDouble(b.DiscountPrice, 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", b.ID);
        m.put("BusinessName", b.BusinessName);
        m.put("BusinessPhone", b.BusinessPhone);
        m.put("Mobile", b.Mobile);
        m.put("ImageFile", base + "images/business-" + b.ID + ".png");
        m.put("StreetAddress", b.StreetAddress);
        m.put("Location", b.location());
        m.put("FoodItems", b.FoodItems);
        m.put("RemainingQty", b.remaining());
        m.put("OriginalPrice", b.OriginalPrice);
        m.put("DiscountPrice", b.DiscountPrice);
        m.put("PickupFromTime", first == null ? "" : first.From);
        m.put("PickupToTime", first == null ? "" : first.To);
        m.put("Distance", pos == null ? "" : String.format(Locale.ROOT, "%.1f km", km(pos, b)));
        m.put("IsFavourite", u != null && u.favourites.contains(b.ID) ? 1 : 0);
        m.put("Latitude", b.Latitude);
        m.put("Longitude", b.Longitude);
        m.put("Description", b.Description);
        m.put("PickupTimes", String.join(", ", times));
        m.put("Discount", orig > 0 ? Math.round((1 - price / orig) * 100) + "% OFF" : "");
        return m;
    }

    /** Deals matching the list filters, nearest first when a position is given. */
    private List<Business> filter(Req r) {
        String state = r.s("StateCode"), loc = r.s("Location").toLowerCase(Locale.ROOT);
        Set<Integer> types = new HashSet<>();
        for (String t : r.s("RestaurantTypes").split(",")) if (toInt(t, 0) != 0) types.add(toInt(t, 0));
        String from = r.s("PickupFromTime").isEmpty() ? "00:00" : r.s("PickupFromTime");
        String to = r.s("PickupToTime").isEmpty() ? "24:00" : r.s("PickupToTime");
        String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        List<Business> out = new ArrayList<>();
        for (Business b : st.businesses.values()) {
            if (!state.isEmpty() && !b.StateCode.equalsIgnoreCase(state)) continue;
            if (!loc.isEmpty() && !loc.contains(b.Suburb.toLowerCase(Locale.ROOT)) && !b.location().toLowerCase(Locale.ROOT).contains(loc)) continue;
            if (!types.isEmpty() && Collections.disjoint(types, b.RestaurantTypes)) continue;
            if ("1".equals(r.s("ActiveDeals")) && b.remaining() <= 0) continue;
            boolean inWindow = false, pickupNow = false;
            for (Slot s : b.Slots) {
                if (s.From.compareTo(to) < 0 && s.To.compareTo(from) > 0) inWindow = true;
                if (s.Qty > 0 && s.From.compareTo(now) <= 0 && s.To.compareTo(now) > 0) pickupNow = true;
            }
            if (!inWindow || ("1".equals(r.s("PickupNow")) && !pickupNow)) continue;
            out.add(b);
        }
        double[] pos = position(r);
        if (pos != null) out.sort(Comparator.comparingDouble(b -> km(pos, b)));
        return out;
    }

    private Map<String, Object> productList(Req r, boolean paged) {
        User u = userOrGuest(r);
        List<Business> all = filter(r);
        int total = all.size();
        if (paged) {
            int page = Math.max(1, toInt(r.s("CurrentPage"), 1)), size = Math.max(1, toInt(r.s("PageSize"), 10));
            all = all.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size));
        }
        if (all.isEmpty()) {
            Map<String, Object> none = envelope("200", false, "No records exists.", null);
            if (total > 0) none.put("TotalRecords", total);
            return none;
        }
        List<Object> out = new ArrayList<>();
        for (Business b : all) out.add(product(b, u, position(r)));
        Map<String, Object> m = ok("Deals near you.", out);
        m.put("TotalRecords", total);
        return m;
    }

    private Map<String, Object> productDetail(Req r) {
        User u = userOrGuest(r);
        Business b = st.businesses.get(toInt(r.s("ProductID"), -1));
        if (b == null) throw fail("404", "This deal is no longer available.");
        return ok("Deal details.", Collections.singletonList(product(b, u, position(r))));
    }

    /** Open to everyone: the details screen asks for them with the prefs' keys, empty for a guest. */
    private Map<String, Object> pickupTimes(Req r) {
        Business b = st.businesses.get(toInt(r.s("BusinessID"), -1));
        if (b == null) throw fail("404", "This deal is no longer available.");
        List<Object> out = new ArrayList<>();
        for (Slot s : b.Slots)
            out.add(map("PickUpTimeID", s.ID, "PickupFromTime", s.From, "PickupToTime", s.To, "RemainingQty", String.valueOf(Math.max(0, s.Qty))));
        return ok("Pickup times.", out);
    }

    private Map<String, Object> search(Req r) {
        String k = r.s("keyword").toLowerCase(Locale.ROOT), state = r.s("StateCode");
        List<Object> out = new ArrayList<>();
        if (!k.isEmpty()) {
            for (Business b : st.businesses.values())
                if ((state.isEmpty() || b.StateCode.equalsIgnoreCase(state)) && b.BusinessName.toLowerCase(Locale.ROOT).contains(k))
                    out.add(map("Title", b.BusinessName, "IndicatorType", "B", "ID", String.valueOf(b.ID)));
            for (StubState.Suburb s : st.seed.Suburbs)
                if ((state.isEmpty() || s.StateCode.equalsIgnoreCase(state)) && (s.Name.toLowerCase(Locale.ROOT).contains(k) || s.Postcode.startsWith(k)))
                    out.add(map("Title", s.Name + ", " + s.StateCode + " " + s.Postcode, "IndicatorType", "L", "ID", ""));
        }
        if (out.isEmpty()) throw fail("200", "No records exists.");
        return ok("Search results.", out);
    }

    // ---- favourites

    private Map<String, Object> favourite(Req r, boolean add) {
        User u = user(r);
        Business b = st.businesses.get(toInt(r.s("BusinessID"), -1));
        if (b == null) throw fail("404", "This deal is no longer available.");
        if (add) u.favourites.add(b.ID); else u.favourites.remove(b.ID);
        return ok(add ? "Added to your saved list." : "Removed from your saved list.");
    }

    private Map<String, Object> favourites(Req r) {
        User u = user(r);
        List<Object> out = new ArrayList<>();
        for (int id : u.favourites) out.add(product(st.businesses.get(id), u, position(r)));
        if (out.isEmpty()) throw fail("200", "You have no saved items yet.");
        return ok("Your saved items.", out);
    }

    // ---- cart, promo, rewards, orders

    private Map<String, Object> addToCart(Req r) {
        User u = user(r);
        Business b = st.businesses.get(toInt(r.s("BusinessID"), -1));
        if (b == null) throw fail("404", "This deal is no longer available.");
        int qty = toInt(r.s("Qty"), 0);
        if (qty < 1) throw bad("Please choose how many you want.");
        Slot slot = r.s("PickUpTimeID").isEmpty() && b.Slots.size() == 1 ? b.Slots.get(0) : b.slot(toInt(r.s("PickUpTimeID"), -1));
        if (slot == null) throw bad("Please choose a pickup time.");
        if (slot.Qty <= 0) throw bad("Sorry, there are no servings left for " + slot.From + " - " + slot.To + ".");
        if (qty > slot.Qty) throw bad("Only " + slot.Qty + " serving(s) left for " + slot.From + " - " + slot.To + ".");
        double donation = Math.max(0, toDouble(r.s("Donation"), 0));
        Cart c = new Cart();
        c.businessId = b.ID; c.qty = qty; c.slotId = slot.ID; c.donation = donation;
        c.itemPrice = round2(toDouble(b.DiscountPrice, 0) * qty);
        c.fee = toDouble(st.seed.TransactionFee, 0);
        c.grandTotal = round2(c.itemPrice + c.fee + donation);
        u.cart = c;
        return ok("Order summary.", Collections.singletonList(map("BusinessID", b.ID, "Name", (u.FullName + " " + u.LastName).trim(),
                "Email", u.EmailAddress, "Mobile", u.Mobile, "Qty", String.valueOf(qty), "ItemPrice", m2(c.itemPrice),
                "TransactionFee", m2(c.fee), "GrandTotal", m2(c.grandTotal))));
    }

    private boolean usable(UserPromo up) { return !up.used && !LocalDate.now().isAfter(up.promo.expiry); }

    private Map<String, Object> promoJson(UserPromo up) {
        Promo p = up.promo;
        String expiry = LocalDate.now().isAfter(p.expiry) ? "Expired" : "Expires " + p.expiry.format(EXPIRY);
        return map("UserPromoCodeID", String.valueOf(up.ID), "Code", p.Code, "DiscountType", p.DiscountType,
                "ExpiryText", expiry, "Amount", p.Amount, "MinimumOrderAmount", p.MinimumOrderAmount, "isChecked", false);
    }

    private Map<String, Object> userPromoCodes(Req r, boolean checkout) {
        User u = checkout ? userOrGuest(r) : user(r);
        int business = toInt(r.s("BusinessID"), -1);
        List<Object> out = new ArrayList<>();
        if (u != null) for (UserPromo up : st.userPromos) {
            if (up.userId != u.UserID || up.used) continue;
            if (checkout && (!usable(up) || (up.promo.BusinessID != null && up.promo.BusinessID != business))) continue;
            out.add(promoJson(up));
        }
        return ok(out.isEmpty() ? "You have no promo codes." : "Your promo codes.", out);
    }

    private Map<String, Object> addPromoCode(Req r) {
        User u = userOrGuest(r);
        if (u == null) throw fail("401", "Please log in to add a promo code.");
        String code = r.s("Code");
        if (code.isEmpty()) throw bad("Please enter a promo or referral code.");
        Promo p = st.promo(code);
        if (p != null) {
            if (LocalDate.now().isAfter(p.expiry)) throw bad("This promo code has expired.");
            for (UserPromo up : st.userPromos)
                if (up.userId == u.UserID && up.promo == p) throw bad("You have already added this promo code.");
            st.addUserPromo(u, p);
            return ok("Promo code " + p.Code + " has been added.");
        }
        User referrer = null;
        for (User x : st.users.values()) if (x.referCode.equalsIgnoreCase(code)) referrer = x;
        if (referrer == null) throw bad("This code is not valid.");
        if (referrer == u) throw bad("You cannot use your own referral code.");
        if (u.usedReferral != null) throw bad("You have already used a referral code.");
        StubState.Referral ref = st.seed.Referral;
        Promo p2 = new Promo();
        p2.Code = referrer.referCode; p2.DiscountType = ref.DiscountType; p2.Amount = ref.ReferAmount;
        p2.MinimumOrderAmount = ref.MinimumOrderAmount; p2.expiry = LocalDate.now().plusDays(ref.ExpiresInDays);
        st.addUserPromo(u, p2);
        u.usedReferral = referrer.referCode;
        referrer.RewardsPoints += ref.ReferrerPoints;
        return ok("Referral code " + referrer.referCode + " has been added.");
    }

    /** The user's usable code with this id or code, checked against the cart; answers why not. */
    private UserPromo checkPromo(User u, String id, String code) {
        UserPromo found = null;
        for (UserPromo up : st.userPromos)
            if (up.userId == u.UserID && (String.valueOf(up.ID).equals(id) || up.promo.Code.equalsIgnoreCase(code))) found = up;
        if (found == null) throw bad("This promo code is not in your account.");
        if (found.used) throw bad("This promo code has already been used.");
        if (LocalDate.now().isAfter(found.promo.expiry)) throw bad("This promo code has expired.");
        Cart c = u.cart;
        if (c == null) throw bad("Your cart is empty.");
        if (found.promo.BusinessID != null && found.promo.BusinessID != c.businessId) throw bad("This promo code is not valid for this business.");
        double min = toDouble(found.promo.MinimumOrderAmount, 0);
        if (c.itemPrice < min) throw bad("This promo code needs an order of at least $" + m2(min) + ".");
        return found;
    }

    static double discount(Promo p, double itemPrice) {
        double amount = toDouble(p.Amount, 0);
        return "P".equalsIgnoreCase(p.DiscountType) ? itemPrice * amount / 100 : amount;
    }

    private Map<String, Object> validatePromoCode(Req r) {
        User u = user(r);
        checkPromo(u, null, r.s("Code"));
        return ok("Promo code applied.");
    }

    private List<Object> affordableTiers(User u) {
        List<Object> out = new ArrayList<>();
        for (RewardTier t : st.seed.RewardTiers)
            if (t.Points <= u.RewardsPoints) out.add(map("Points", t.Points, "Text", t.Text, "Amount", t.Amount));
        return out;
    }

    private Map<String, Object> rewardsForCart(Req r) {
        User u = user(r);
        return ok("Your reward points.", Collections.singletonList(
                map("RewardsPoints", String.valueOf(u.RewardsPoints), "ReedemPoints", affordableTiers(u))));
    }

    private Map<String, Object> placeOrder(Req r) {
        User u = user(r);
        Cart c = u.cart;
        if (c == null || c.businessId != toInt(r.s("BusinessID"), -1)) throw bad("Your cart has expired. Please choose the deal again.");
        Business b = st.businesses.get(c.businessId);
        Slot slot = b.slot(c.slotId);
        if (slot == null || slot.Qty < c.qty) throw bad("Sorry, only " + (slot == null ? 0 : Math.max(0, slot.Qty)) + " serving(s) are left for this pickup time.");
        UserPromo promo = r.s("UserPromocodeID").isEmpty() ? null : checkPromo(u, r.s("UserPromocodeID"), null);
        RewardTier tier = null;
        if (!r.s("RewardsPoints").isEmpty()) {
            for (RewardTier t : st.seed.RewardTiers) if (String.valueOf(t.Points).equals(r.s("RewardsPoints"))) tier = t;
            if (tier == null) throw bad("These reward points cannot be redeemed.");
            if (tier.Points > u.RewardsPoints) throw bad("You do not have enough reward points.");
        }
        double promoOff = promo == null ? 0 : round2(Math.min(c.itemPrice, discount(promo.promo, c.itemPrice)));
        double pointsOff = tier == null ? 0 : Math.min(c.itemPrice - promoOff, toDouble(tier.Amount, 0));
        // as the checkout shows it: a discount is taken off the item price and the fee is waived
        boolean discounted = promo != null || tier != null;
        double fee = discounted ? 0 : c.fee;
        double total = round2(Math.max(0, c.itemPrice - promoOff - pointsOff) + fee + c.donation);
        if (!r.s("PayAmount").isEmpty() && Math.abs(toDouble(r.s("PayAmount"), -1) - total) > 0.011)
            throw bad("The amount to pay ($" + r.s("PayAmount") + ") does not match the order total ($" + m2(total) + ").");
        if (total > 0) {
            String card;
            Card saved = null;
            if (!r.s("CustomerCardID").isEmpty()) {
                for (Card k : u.cards) if (String.valueOf(k.ID).equals(r.s("CustomerCardID"))) saved = k;
                if (saved == null) throw bad("This saved card was not found.");
                if (expired(saved.ExpiryMonth, saved.ExpiryYear)) throw bad("This card has expired.");
                card = saved.CardType + " ****" + saved.LastDigits;
            } else if (!r.s("CardNumber").isEmpty()) {
                String number = checkCard(r.s("CardNumber"), r.s("ExpiryMonth"), r.s("ExpiryYear"), r.s("CVV"));
                card = StubState.cardType(number) + " ****" + number.substring(number.length() - 4);
                if ("1".equals(r.s("RememberMe"))) {
                    boolean known = false;
                    for (Card k : u.cards) known |= k.LastDigits.equals(number.substring(number.length() - 4)) && k.ExpiryMonth.equals(String.format("%02d", toInt(r.s("ExpiryMonth"), 0)));
                    if (!known) st.addCard(u, number, r.s("ExpiryMonth"), year4(r.s("ExpiryYear")), false);
                }
            } else {
                throw bad("Please choose a card to pay with.");
            }
            // No card network or payment gateway is reached: whether a charge succeeds depends
            // only on the chargesPaid switch, whatever card is given.
            boolean paid = chargesPaid;
            log("BILLING charge $" + m2(total) + " to " + card + " for " + b.BusinessName + ": " + (paid ? "paid" : "declined"));
            if (!paid) throw fail("402", "Your payment was declined. Your card has not been charged and no order was placed.");
        }
        Order o = new Order();
        o.OrderNo = st.nextOrderNo++; o.userId = u.UserID; o.businessId = b.ID; o.slotId = slot.ID; o.qty = c.qty;
        o.BusinessName = b.BusinessName; o.BusinessPhone = b.BusinessPhone; o.StreetAddress = b.StreetAddress;
        o.Location = b.location(); o.PickupDate = LocalDate.now().format(DMY); o.PickupFromTime = slot.From; o.PickupToTime = slot.To;
        o.itemPrice = c.itemPrice; o.fee = fee; o.promoDiscount = promoOff; o.redeemAmount = pointsOff; o.grandTotal = total;
        o.saved = round2(toDouble(b.OriginalPrice, 0) * c.qty - Math.max(0, c.itemPrice - promoOff - pointsOff));
        o.pointsRedeemed = tier == null ? 0 : tier.Points;
        o.pointsEarned = (int) Math.floor(total * st.seed.PointsPerDollar);
        slot.Qty -= c.qty;
        if (promo != null) promo.used = true;
        u.RewardsPoints += o.pointsEarned - o.pointsRedeemed;
        u.cart = null;
        st.orders.add(o);
        // Push messages are only logged, one line per stored device key, and no push service is
        // called, so no device gets a notification.
        for (String key : u.deviceKeys) log("PUSH to " + key + ": OrderNotification " + o.OrderNo);
        return ok("Your order has been placed.", Collections.singletonList(orderJson(o)));
    }

    private Map<String, Object> orderJson(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderNo", o.OrderNo);
        m.put("BusinessName", o.BusinessName);
        m.put("BusinessPhone", o.BusinessPhone);
        m.put("StreetAddress", o.StreetAddress);
        m.put("Location", o.Location);
        m.put("PickupDate", o.PickupDate);
        m.put("PickupFromTime", o.PickupFromTime);
        m.put("PickupToTime", o.PickupToTime);
        m.put("Qty", String.valueOf(o.qty));
        m.put("ItemPrice", m2(o.itemPrice));
        m.put("TransactionFee", m2(o.fee));
        m.put("GrandTotal", m2(o.grandTotal));
        m.put("PromocodeDiscountAmount", m2(o.promoDiscount));
        m.put("RewardsPoints", String.valueOf(o.pointsEarned));
        m.put("RedeemPoints", o.redeemAmount > 0 ? m2(o.redeemAmount) : "");
        m.put("IsCollected", o.IsCollected);
        return m;
    }

    private Map<String, Object> orders(Req r) {
        User u = user(r);
        List<Object> out = new ArrayList<>();
        for (int i = st.orders.size() - 1; i >= 0; i--) if (st.orders.get(i).userId == u.UserID) out.add(orderJson(st.orders.get(i)));
        if (out.isEmpty()) throw fail("200", "You have no orders yet.");
        return ok("Your orders.", out);
    }

    private Map<String, Object> confirmCollected(Req r) {
        User u = user(r);
        Order o = null;
        for (Order x : st.orders) if (x.userId == u.UserID && String.valueOf(x.OrderNo).equals(r.s("OrderID"))) o = x;
        if (o == null) throw fail("404", "This order was not found.");
        if (o.IsCollected == 1) throw bad("This order has already been collected.");
        if (o.IsCollected != 0) throw bad("This order has been refunded.");
        o.IsCollected = 1;
        return ok("Thank you! Enjoy your food.");
    }

    // ---- cards

    static String year4(String y) { y = y.trim(); return y.length() == 2 ? "20" + y : y; }

    static boolean expired(String month, String year) {
        LocalDate now = LocalDate.now();
        int y = toInt(year4(year), 0), m = toInt(month, 0);
        return y < now.getYear() || (y == now.getYear() && m < now.getMonthValue());
    }

    /** The card's digits, or answers why the card cannot be used. */
    static String checkCard(String number, String month, String year, String cvv) {
        String digits = number.replaceAll("[\\s-]", "");
        if (!digits.matches("\\d{13,19}") || !StubState.luhn(digits)) throw bad("The card number is not valid.");
        int m = toInt(month, 0);
        if (m < 1 || m > 12 || !year4(year).matches("\\d{4}")) throw bad("The expiry date is not valid.");
        if (expired(month, year)) throw bad("This card has expired.");
        if (cvv != null && !cvv.trim().matches("\\d{3,4}")) throw bad("The CVV is not valid.");
        return digits;
    }

    private Card card(User u, Req r) {
        for (Card c : u.cards) if (String.valueOf(c.ID).equals(r.s("CardID"))) return c;
        throw fail("404", "This card was not found.");
    }

    private Map<String, Object> cards(Req r) {
        User u = user(r);
        List<Object> out = new ArrayList<>();
        for (Card c : u.cards)
            out.add(map("ID", String.valueOf(c.ID), "CustomerID", String.valueOf(c.ID), "CardType", c.CardType,
                    "LastDigits", c.LastDigits, "IsDefault", c.def ? "1" : "0", "ExpiryMonth", c.ExpiryMonth, "ExpiryYear", c.ExpiryYear));
        return ok(out.isEmpty() ? "You have no saved cards." : "Your saved cards.", out);
    }

    private Map<String, Object> addCard(Req r) {
        User u = user(r);
        String digits = checkCard(r.s("CardNumber"), r.s("ExpiryMonth"), r.s("ExpiryYear"), r.s("CVV"));
        for (Card c : u.cards)
            if (c.LastDigits.equals(digits.substring(digits.length() - 4)) && c.CardType.equals(StubState.cardType(digits)))
                throw bad("This card is already saved.");
        st.addCard(u, digits, r.s("ExpiryMonth"), year4(r.s("ExpiryYear")), "1".equals(r.s("IsDefault")));
        return ok("Your card has been saved.");
    }

    private Map<String, Object> updateCard(Req r) {
        User u = user(r);
        Card c = card(u, r);
        int m = toInt(r.s("ExpiryMonth"), 0);
        if (m < 1 || m > 12 || !year4(r.s("ExpiryYear")).matches("\\d{4}")) throw bad("The expiry date is not valid.");
        if (expired(r.s("ExpiryMonth"), r.s("ExpiryYear"))) throw bad("This card has expired.");
        c.ExpiryMonth = String.format("%02d", m);
        c.ExpiryYear = year4(r.s("ExpiryYear"));
        if ("1".equals(r.s("IsDefault"))) StubState.setDefault(u, c);
        return ok("Your card has been updated.");
    }

    private Map<String, Object> setDefaultCard(Req r) {
        User u = user(r);
        StubState.setDefault(u, card(u, r));
        return ok("Your default card has been changed.");
    }

    private Map<String, Object> removeCard(Req r) {
        User u = user(r);
        Card c = card(u, r);
        u.cards.remove(c);
        if (c.def && !u.cards.isEmpty()) StubState.setDefault(u, u.cards.get(0));
        return ok("Your card has been removed.");
    }

    // ---- referral, impact, pages, contact, settings

    private Map<String, Object> referCode(Req r) {
        User u = userOrGuest(r);
        StubState.Referral ref = st.seed.Referral;
        String code = u == null ? "" : u.referCode;
        return ok(u == null ? "Log in to get your referral code." : "Your referral code.", Collections.singletonList(map(
                "Title", ref.Title, "Description", ref.Description, "ReferAmount", ref.ReferAmount,
                "ReferCode", code, "ReferText", u == null ? "" : ref.ReferText.replace("{code}", code))));
    }

    private Map<String, Object> impact(Req r) {
        User u = user(r);
        double saved = 0;
        int meals = 0, together = 0;
        for (Order o : st.orders) {
            if (o.IsCollected > 1) continue; // refunded
            together += o.qty;
            if (o.userId == u.UserID) { saved += o.saved; meals += o.qty; }
        }
        String redeemable = "0.00";
        for (RewardTier t : st.seed.RewardTiers) if (t.Points <= u.RewardsPoints) redeemable = t.Amount;
        return ok("Your impact.", Collections.singletonList(map("YouSaved", "$" + m2(saved), "YouRescued", meals + " meals",
                "TogetherSaved", together + " meals rescued together", "RedeemableAmount", "$" + redeemable,
                "RewardsPoints", String.valueOf(u.RewardsPoints),
                "Co2Text", String.format(Locale.ROOT, "%.1f kg of CO2e saved", meals * st.seed.Co2KgPerMeal))));
    }

    private Map<String, Object> impactDetails(Req r) {
        List<Object> out = new ArrayList<>();
        for (StubState.ImpactDetail d : st.seed.ImpactDetails) out.add(map("Title", d.Title, "Description", d.Description));
        return ok("Impact details.", out);
    }

    private Map<String, Object> contactSubjects(Req r) {
        List<Object> out = new ArrayList<>();
        for (StubState.ContactSubject s : st.seed.ContactSubjects) out.add(map("ID", s.ID, "Name", s.Name, "Status", true));
        return ok("Contact subjects.", out);
    }

    private Map<String, Object> contact(Req r) {
        User u = "0".equals(r.s("UserID")) || r.s("UserID").isEmpty() ? null : user(r);
        boolean known = false;
        for (StubState.ContactSubject s : st.seed.ContactSubjects) known |= s.Name.equals(r.s("Subject"));
        if (!known) throw bad("Please choose a subject.");
        if (r.s("Name").isEmpty() || r.s("Message").isEmpty()) throw bad("Please enter your name and message.");
        if (!validEmail(r.s("Email"))) throw bad("Please enter a valid e-mail address.");
        StubState.Enquiry e = new StubState.Enquiry();
        e.userId = u == null ? 0 : u.UserID; e.name = r.s("Name"); e.phone = r.s("Phone"); e.subject = r.s("Subject");
        e.email = r.s("Email"); e.message = r.s("Message");
        st.enquiries.add(e);
        log("ENQUIRY " + st.enquiries.size() + " from " + e.email + ": " + e.subject);
        return ok("Thank you for contacting us. We will get back to you soon.");
    }

    private Map<String, Object> setting(Req r) {
        String value = st.seed.Settings.get(r.s("key"));
        if (value == null) throw fail("404", "No setting found for " + r.s("key") + ".");
        return ok("Setting.", Collections.singletonList(map("Description", value)));
    }

    /** "High" (must update), "Medium" (may update) or "Low", from the caller's version. */
    private Map<String, Object> priority(Req r) {
        String v = r.s("currentVersion");
        if (v.isEmpty()) throw bad("The app version is missing.");
        String p = compareVersions(v, st.seed.AppVersion.Minimum) < 0 ? "High"
                : compareVersions(v, st.seed.AppVersion.Latest) < 0 ? "Medium" : "Low";
        return ok("Update priority.", Collections.singletonList(map("Description", p)));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? toInt(x[i], 0) : 0, i < y.length ? toInt(y[i], 0) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
