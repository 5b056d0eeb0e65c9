// Stand-in for the app's server (stubs/server): the data it keeps while it runs, seeded from
// stubs/server/resources/seed.json. Not the real server; see StubServer.
package com.jallemex.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class StubState {

    static class State { int ID; String StateName; String Code; }
    static class RestaurantType { int ID; String Name; String Colour; }
    static class Suburb { String Name; String StateCode; String Postcode; }
    static class Slot { int ID; String From; String To; int Qty; }
    static class Business {
        int ID; String BusinessName, BusinessPhone, Mobile, StreetAddress, Suburb, StateCode, Postcode;
        String Latitude, Longitude, Colour, FoodItems, OriginalPrice, DiscountPrice, Description;
        List<Integer> RestaurantTypes = new ArrayList<>();
        List<Slot> Slots = new ArrayList<>();

        int remaining() { int n = 0; for (Slot s : Slots) n += Math.max(0, s.Qty); return n; }
        Slot slot(int id) { for (Slot s : Slots) if (s.ID == id) return s; return null; }
        String location() { return Suburb + " " + StateCode + " " + Postcode; }
    }
    static class Card { int ID; String CardType, LastDigits, ExpiryMonth, ExpiryYear; boolean def; }
    static class SeedCard { String CardNumber, ExpiryMonth, ExpiryYear; }
    static class User {
        int UserID; String FullName = "", LastName = "", EmailAddress = "", Password, FacebookID = "";
        String Mobile = "", Gender = "", BirthDate = "", StreetAddress = "", Location = "";
        int StateID; int RewardsPoints;
        List<String> PromoCodes = new ArrayList<>();
        List<SeedCard> Cards = new ArrayList<>();
        // kept while running
        transient String passwordHash, referCode, usedReferral;
        transient List<Card> cards = new ArrayList<>();
        transient Map<String, String> sessions = new LinkedHashMap<>(); // AuthToken -> SecretKey
        transient Set<String> deviceKeys = new LinkedHashSet<>();
        transient Set<Integer> favourites = new LinkedHashSet<>();
        transient Cart cart;
        transient String tempPassword; transient long tempPasswordExpiry;
    }
    static class Promo { String Code, DiscountType, Amount, MinimumOrderAmount; int ExpiresInDays; Integer BusinessID;
        transient LocalDate expiry; }
    static class UserPromo { int ID; int userId; Promo promo; boolean used; }
    static class Referral { String Title, Description, ReferAmount, DiscountType, MinimumOrderAmount, ReferText;
        int ReferrerPoints, ExpiresInDays; }
    static class RewardTier { int Points; String Text; String Amount; }
    static class AppVersion { String Latest, Minimum; }
    static class ContactSubject { int ID; String Name; }
    static class ImpactDetail { String Title, Description; }
    static class Cart { int businessId, qty, slotId; double donation, itemPrice, fee, grandTotal; }
    static class Otp { String code, email; long expiry; int attempts; }
    static class Order {
        int OrderNo, userId, businessId, slotId, qty, IsCollected, pointsEarned, pointsRedeemed;
        String BusinessName, BusinessPhone, StreetAddress, Location, PickupDate, PickupFromTime, PickupToTime;
        double itemPrice, fee, promoDiscount, redeemAmount, grandTotal, saved;
    }
    /** A past order in the seed (e.g. one the business has refunded, IsCollected 2); pickup PickupInDays from today. */
    static class SeedOrder { int OrderNo, UserID, BusinessID, SlotID, Qty, IsCollected, PickupInDays;
        String ItemPrice, TransactionFee, GrandTotal; }
    static class Enquiry { int userId; String name, phone, subject, email, message; }

    /** The seed file's shape. */
    static class Seed {
        List<State> States; List<RestaurantType> RestaurantTypes; List<Suburb> Suburbs;
        List<Business> Businesses; List<User> Users; List<SeedOrder> Orders; List<Promo> PromoCodes; Referral Referral;
        List<RewardTier> RewardTiers; int PointsPerDollar; String TransactionFee; double Co2KgPerMeal;
        Map<String, String> Settings; AppVersion AppVersion; List<ContactSubject> ContactSubjects;
        List<ImpactDetail> ImpactDetails; Map<String, String> Pages;
    }

    final Seed seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Business> businesses = new LinkedHashMap<>();
    final Map<String, Otp> otps = new LinkedHashMap<>(); // "signup:" or "mobile:" + mobile without spaces
    final List<UserPromo> userPromos = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Enquiry> enquiries = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    int nextUserId = 1001, nextCardId = 1, nextUserPromoId = 1, nextOrderNo = 5001;

    StubState(Path seedFile, String base) throws IOException {
        String json = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8).replace("{base}", base);
        seed = new Gson().fromJson(json, Seed.class);
        for (Business b : seed.Businesses) businesses.put(b.ID, b);
        LocalDate today = LocalDate.now();
        for (Promo p : seed.PromoCodes) p.expiry = today.plusDays(p.ExpiresInDays);
        for (User u : seed.Users) {
            u.passwordHash = u.Password == null ? null : hash(u.Password);
            u.Password = null;
            addUser(u);
            for (String code : u.PromoCodes) addUserPromo(u, promo(code));
            for (SeedCard c : u.Cards) addCard(u, c.CardNumber, c.ExpiryMonth, c.ExpiryYear, false);
        }
        for (SeedOrder so : seed.Orders) {
            Business b = businesses.get(so.BusinessID);
            Slot slot = b.slot(so.SlotID);
            Order o = new Order();
            o.OrderNo = so.OrderNo; o.userId = so.UserID; o.businessId = b.ID; o.slotId = slot.ID; o.qty = so.Qty;
            o.IsCollected = so.IsCollected;
            o.BusinessName = b.BusinessName; o.BusinessPhone = b.BusinessPhone; o.StreetAddress = b.StreetAddress;
            o.Location = b.location(); o.PickupDate = today.plusDays(so.PickupInDays).format(StubServer.DMY);
            o.PickupFromTime = slot.From; o.PickupToTime = slot.To;
            o.itemPrice = Double.parseDouble(so.ItemPrice); o.fee = Double.parseDouble(so.TransactionFee);
            o.grandTotal = Double.parseDouble(so.GrandTotal);
            o.saved = Double.parseDouble(b.OriginalPrice) * so.Qty - o.itemPrice;
            orders.add(o);
            nextOrderNo = Math.max(nextOrderNo, o.OrderNo + 1);
        }
    }

    void addUser(User u) {
        if (u.UserID == 0) u.UserID = nextUserId;
        nextUserId = Math.max(nextUserId, u.UserID + 1);
        String letters = u.FullName.replaceAll("[^A-Za-z]", "").toUpperCase();
        u.referCode = (letters.length() > 4 ? letters.substring(0, 4) : letters) + u.UserID;
        users.put(u.UserID, u);
    }

    Promo promo(String code) {
        for (Promo p : seed.PromoCodes) if (p.Code.equalsIgnoreCase(code)) return p;
        return null;
    }

    UserPromo addUserPromo(User u, Promo p) {
        UserPromo up = new UserPromo();
        up.ID = nextUserPromoId++; up.userId = u.UserID; up.promo = p;
        userPromos.add(up);
        return up;
    }

    Card addCard(User u, String number, String month, String year, boolean makeDefault) {
        Card c = new Card();
        c.ID = nextCardId++;
        c.CardType = cardType(number);
        c.LastDigits = number.substring(number.length() - 4);
        c.ExpiryMonth = String.format("%02d", Integer.parseInt(month));
        c.ExpiryYear = year;
        u.cards.add(c);
        if (makeDefault || u.cards.size() == 1) setDefault(u, c);
        return c;
    }

    static void setDefault(User u, Card card) { for (Card c : u.cards) c.def = c == card; }

    User byEmail(String email) {
        for (User u : users.values()) if (u.EmailAddress.equalsIgnoreCase(email)) return u;
        return null;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (!u.Mobile.isEmpty() && bare(u.Mobile).equals(bare(mobile))) return u;
        return null;
    }

    State state(int id) { for (State s : seed.States) if (s.ID == id) return s; return null; }

    static String bare(String mobile) { return mobile == null ? "" : mobile.replaceAll("\\s", ""); }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("jallemex-stub:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String token(int length) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(abc.charAt(random.nextInt(abc.length())));
        return sb.toString();
    }

    static String cardType(String number) {
        if (number.startsWith("4")) return "Visa";
        if (number.matches("^(5[1-5]|2[2-7]).*")) return "MasterCard";
        if (number.matches("^3[47].*")) return "American Express";
        return "Card";
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
