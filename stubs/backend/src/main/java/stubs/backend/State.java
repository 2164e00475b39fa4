// Stand-in for the app's backend, written for local runs and tests; not the real service.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the stand-in remembers, kept in memory, plus the JSON views of it that several
 * endpoints share. Field names in the views follow the app's response models.
 */
final class State {

    // Order product status ids (LoginResponse.OrderProductStatus).
    static final int ORDERED = 0, SENT_TO_DELIVERY = 1, SIM_ACTIVATED = 5, ORDER_CANCELLED = 6;
    // Payment status codes (LoginResponse.PaymentStatus).
    static final int NOT_REQUIRED_PAY = 0, REQUIRED_PAY = 1, PAID = 2, FAILED_PAY = 4;
    // Emission target types (EmissionDetailsResponse.CustomerEmissionType).
    static final int E_BATTERY = 0, E_SHIPPING = 3, E_PHYSICAL_SIM = 4, E_ACTIVATION = 5, E_VOICE = 6, E_DATA = 7,
            E_SMS = 8, E_WEARABLE = 9, E_DEVICE = 10;
    static final int E_SIM = 0, P_SIM = 1;
    static final List<String> NETWORK_SERVICES = List.of("data_roaming", "data_roaming_eu", "premium_services");

    final Catalogue cat;
    final SecureRandom random = new SecureRandom();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Line> lines = new LinkedHashMap<>();
    final List<Invoice> invoices = new ArrayList<>();
    final List<Card> cards = new ArrayList<>();
    final Map<String, String> otps = new HashMap<>();         // normalised phone -> one-time code
    final Map<String, String> itsmeCodes = new HashMap<>();   // code -> itsme identity
    final Map<String, String> emailTokens = new HashMap<>();  // confirmation token -> customer uuid
    private long counter = 1;

    State(Catalogue cat) {
        this.cat = cat;
        String prefix = cat.settingText("iccid_prefix");
        int size = (int) cat.setting("iccid_pool_size");
        for (int i = 1; i <= size; i++) {
            String body = prefix + String.format("%012d", 100000 + i);
            Card card = new Card();
            card.iccid = body + luhn(body);
            card.nsce = card.iccid.substring(card.iccid.length() - 13);
            card.puk1 = digits(8);
            card.puk2 = digits(8);
            cards.add(card);
        }
    }

    // ---------------------------------------------------------------- entities

    static final class Customer {
        String uuid, email, pendingEmail, password, phone, itsmeIdentity, language;
        int emailStatus;                 // CustomerEmailStatus: 0 not verified, 1 verified, 2 verified and waiting for a change
        int type;                        // CustomerType: 0 none, 1 personal, 2 business
        int status = 1;                  // CustomerStatus: 1 active
        int paymentMethod = -1;          // PaymentMethod: -1 none, 0 wire transfer, 1 direct debit
        long createAt;
        JsonObject accept, personalData, personalAddress, shippingAddress, companyData, companyAddress;
        String mainLine;                 // uuid of the product whose number is the customer's msisdn
        final Map<String, Device> devices = new LinkedHashMap<>();
        final List<Emission> emissions = new ArrayList<>();
        final List<Compensation> compensations = new ArrayList<>();
        final List<VillageEntry> village = new ArrayList<>();
        final List<WornDevice> wearables = new ArrayList<>();
        final List<JsonObject> batteryUploads = new ArrayList<>();
        final List<String> setupSecrets = new ArrayList<>();
        int resends, resets;
        long lastResend, lastReset;
    }

    static final class Device {
        String uuid, deviceUuid, model, firebaseToken, osType;
        Integer hasRefurbished;
        int hasInstall, hasPushEnabled;
        long createAt, updateAt, batteryMah;
        Integer lastLevel;
    }

    static final class Session {
        String token, customerUuid, deviceUuid;
    }

    /** One SIM line: an order product until it is activated, a customer product afterwards. */
    static final class Line {
        String uuid, orderUuid, customerUuid, offerUuid, creditLimitUuid, name, msisdn, swapOf, swapReason, promo;
        String pendingOffer, pendingOfferDate, activationCode;
        int languageId, type, status, subscriptionId;
        boolean active, blockSwap, sentToDelivery;
        long createAt, updateAt, activateAt;
        JsonObject port;
        Card card;
        final List<Subscription> subscriptions = new ArrayList<>();
        final Map<String, Boolean> services = new LinkedHashMap<>();
        final List<Usage> usage = new ArrayList<>();
    }

    static final class Subscription {
        String uuid, optionUuid;
        long createAt;
    }

    static final class Order {
        String uuid, customerUuid, promo;
        long createAt;
        double amount;
        int paymentStatus;
        Long invoiceId;
        boolean cancelled;
        final List<String> lines = new ArrayList<>();
    }

    static final class Invoice {
        long id;
        String customerUuid, orderUuid, reference, secret;
        long created, due, periodStart, periodEnd;
        Long closed;
        double amount;
        boolean pending;
    }

    static final class Card {
        String iccid, nsce, puk1, puk2;
        boolean used;
    }

    record Emission(long time, int type, String targetUuid, String targetName, String targetBrand, double kg) {}

    record Compensation(long id, long time, String projectUuid, String projectName, String productUuid, double kg) {}

    record VillageEntry(long time, String villageUuid, String optionName, String productUuid, double money, int tree) {}

    static final class WornDevice {
        long id;
        String uuid, wearableUuid;
        int hasRefurbished;
        long createAt;
        Long removeAt;
    }

    record Usage(long id, int type, long quantity, long start, double kg, double charged) {}

    // ---------------------------------------------------------------- helpers

    String uuid() {
        return UUID.randomUUID().toString();
    }

    long nextId() {
        return counter++;
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String secret(String prefix) {
        return prefix + "_" + digits(12) + "_secret_" + Long.toHexString(random.nextLong());
    }

    String newMsisdn() {
        return cat.settingText("msisdn_prefix") + String.format("%06d", nextId());
    }

    static int luhn(String number) {
        int sum = 0;
        boolean twice = true;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            twice = !twice;
        }
        return (10 - sum % 10) % 10;
    }

    static long now() {
        return Instant.now().getEpochSecond();
    }

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter ISO_MILLIS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.ENGLISH).withZone(ZoneOffset.UTC);

    static String stamp(long epochSecond) {
        return STAMP.format(Instant.ofEpochSecond(epochSecond));
    }

    /** The app's timestamp form of customer and SIM dates (yyyy-MM-dd'T'HH:mm:ss.SSSz). */
    static String isoMillis(long epochSecond) {
        return ISO_MILLIS.format(Instant.ofEpochSecond(epochSecond));
    }

    static String iso(long epochSecond) {
        return ISO.format(Instant.ofEpochSecond(epochSecond));
    }

    static long monthStart(long epochSecond) {
        LocalDate d = Instant.ofEpochSecond(epochSecond).atZone(ZoneOffset.UTC).toLocalDate().withDayOfMonth(1);
        return d.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
    }

    static int monthsBetween(long from, long to) {
        LocalDate a = Instant.ofEpochSecond(from).atZone(ZoneOffset.UTC).toLocalDate();
        LocalDate b = Instant.ofEpochSecond(to).atZone(ZoneOffset.UTC).toLocalDate();
        return (b.getYear() - a.getYear()) * 12 + b.getMonthValue() - a.getMonthValue();
    }

    static String normalisePhone(String phone) {
        if (phone == null) return null;
        String d = phone.replaceAll("[^0-9]", "");
        return d.startsWith("00") ? d.substring(2) : d;
    }

    /** Builds a JSON object from alternating keys and values. */
    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) obj.add((String) kv[i], j(kv[i + 1]));
        return obj;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object x : c) a.add(j(x));
            return a;
        }
        if (v instanceof Map<?, ?> m) {
            JsonObject obj = new JsonObject();
            m.forEach((k, x) -> obj.add(String.valueOf(k), j(x)));
            return obj;
        }
        throw new IllegalArgumentException("no JSON form for " + v.getClass());
    }

    static double round(double v) {
        return Math.round(v * 1000.0) / 1000.0;
    }

    // ---------------------------------------------------------------- lookups

    Customer byEmail(String email) {
        if (email == null) return null;
        for (Customer c : customers.values()) if (email.equalsIgnoreCase(c.email)) return c;
        return null;
    }

    Customer byPhone(String phone) {
        String p = normalisePhone(phone);
        if (p == null || p.isEmpty()) return null;
        for (Customer c : customers.values()) if (p.equals(c.phone)) return c;
        return null;
    }

    List<Line> linesOf(Customer c) {
        List<Line> out = new ArrayList<>();
        for (Line l : lines.values()) if (l.customerUuid.equals(c.uuid)) out.add(l);
        return out;
    }

    Order orderOf(Line l) {
        return orders.get(l.orderUuid);
    }

    Customer newCustomer() {
        Customer c = new Customer();
        c.uuid = uuid();
        c.createAt = now();
        customers.put(c.uuid, c);
        return c;
    }

    /** The device record for this device uuid, made or refreshed from the sign-in request. */
    Device device(Customer c, JsonObject req) {
        String deviceUuid = str(req, "device_uuid");
        if (deviceUuid == null || deviceUuid.isEmpty()) deviceUuid = "device-" + c.uuid;
        Device d = c.devices.get(deviceUuid);
        if (d == null) {
            d = new Device();
            d.uuid = uuid();
            d.deviceUuid = deviceUuid;
            d.createAt = now();
            c.devices.put(deviceUuid, d);
        }
        if (str(req, "device_model") != null) d.model = str(req, "device_model");
        if (str(req, "firebase_token") != null) d.firebaseToken = str(req, "firebase_token");
        if (str(req, "os_type") != null) d.osType = str(req, "os_type");
        if (req.has("has_push_enabled") && !req.get("has_push_enabled").isJsonNull()) {
            d.hasPushEnabled = req.get("has_push_enabled").getAsBoolean() ? 1 : 0;
        }
        if (req.has("battery") && !req.get("battery").isJsonNull()) d.batteryMah = req.get("battery").getAsLong();
        d.updateAt = now();
        return d;
    }

    Session openSession(Customer c, Device d) {
        Session s = new Session();
        s.token = uuid();
        s.customerUuid = c.uuid;
        s.deviceUuid = d.deviceUuid;
        sessions.put(s.token, s);
        return s;
    }

    String issueEmailToken(Customer c) {
        emailTokens.values().removeIf(uuid -> uuid.equals(c.uuid));
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        emailTokens.put(token, c.uuid);
        return token;
    }

    /** The first of the keys that holds a value, as text (request objects may use either naming). */
    static String str(JsonObject o, String... keys) {
        for (String key : keys) {
            JsonElement e = o == null ? null : o.get(key);
            if (e != null && !e.isJsonNull()) return e.getAsString();
        }
        return null;
    }

    // ---------------------------------------------------------------- views

    JsonObject customerJson(Customer c) {
        Line main = c.mainLine == null ? null : lines.get(c.mainLine);
        JsonObject customerDetails = c.personalData == null && c.personalAddress == null && c.shippingAddress == null
                && c.companyData == null && c.companyAddress == null ? null : o(
                "personal_data", c.personalData, "personal_address", c.personalAddress,
                "shipping_address", c.shippingAddress, "company_data", c.companyData, "company_address", c.companyAddress);
        long monthStart = monthStart(now());
        double month = 0, total = 0;
        for (Emission e : c.emissions) {
            total += e.kg();
            if (e.time() >= monthStart) month += e.kg();
        }
        return o("uuid", c.uuid,
                "owner_customer_uuid", null,
                "type", Integer.toString(c.type),
                "status", Integer.toString(c.status),
                "language", c.language,
                "create_at", isoMillis(c.createAt),
                "emission_details", o("month", round(month), "total", round(total)),
                "details", o(
                        "email", c.email == null && c.pendingEmail == null ? null
                                : o("value", c.email, "status", Integer.toString(c.emailStatus), "pending_value", c.pendingEmail),
                        "msisdn", main == null ? null : o("uuid", main.uuid, "value", main.msisdn),
                        "payment", o("method", Integer.toString(c.paymentMethod)),
                        "accept", c.accept,
                        "authenticator", o("itsme", c.itsmeIdentity != null, "password", c.password != null),
                        "customer_details", customerDetails));
    }

    JsonObject deviceJson(Customer c, Device d) {
        if (d == null) return null;
        return o("uuid", d.uuid, "model", d.model, "customer_uuid", c.uuid, "firebase_token", d.firebaseToken,
                "device_uuid", d.deviceUuid, "device_name", d.model, "has_refurbished", d.hasRefurbished,
                "has_install", d.hasInstall, "create_at", stamp(d.createAt), "update_at", stamp(d.updateAt),
                "has_push_enabled", d.hasPushEnabled);
    }

    /** LoginResponse.LoginData for this customer; the session may be null (no session opened). */
    JsonObject loginData(Customer c, Session s, Boolean customerExists) {
        JsonArray products = new JsonArray(), ordered = new JsonArray();
        if (c != null) {
            for (Line l : linesOf(c)) {
                if (l.active) products.add(customerProductJson(c, l));
                else if (l.status != ORDER_CANCELLED) ordered.add(orderProductJson(c, l));
            }
        }
        Device d = c != null && s != null ? c.devices.get(s.deviceUuid) : null;
        return o("customer", c == null ? null : customerJson(c),
                "customer_exists", customerExists,
                "customer_device", c == null ? null : deviceJson(c, d),
                "session_uuid", s == null ? null : s.token,
                "customer_product", products,
                "order_product", ordered);
    }

    JsonArray addonObjects(Line l) {
        JsonArray a = new JsonArray();
        for (Subscription s : l.subscriptions) {
            JsonObject addon = cat.addon(s.optionUuid);
            if (addon != null) a.add(addon);
        }
        return a;
    }

    List<String> optionUuids(Line l) {
        List<String> out = new ArrayList<>();
        for (Subscription s : l.subscriptions) out.add(s.optionUuid);
        return out;
    }

    JsonObject orderProductJson(Customer c, Line l) {
        Order order = orderOf(l);
        return o("uuid", l.uuid, "swap_product_uuid", l.swapOf, "order_uuid", l.orderUuid, "customer_uuid", l.customerUuid,
                "offer_uuid", l.offerUuid, "option_uuids", optionUuids(l), "credit_limit_uuid", l.creditLimitUuid,
                "msisdn", l.msisdn, "portin_details", l.port, "type", l.type, "status", l.status, "name", l.name,
                "create_at", stamp(l.createAt), "update_at", stamp(l.updateAt), "language_id", l.languageId,
                "offer", cat.offer(l.offerUuid), "options", addonObjects(l), "green_details", greenDetails(c, l),
                "system_details", o("product_ready", l.card != null, "push_send_to_delivery", l.sentToDelivery,
                        "has_fraud", false, "has_block_swap", false, "subscription_status", null,
                        "payment_status", order == null ? null : Integer.toString(order.paymentStatus)),
                "limits", limits(l), "promo", l.promo == null ? null : o("code", l.promo));
    }

    JsonObject customerProductJson(Customer c, Line l) {
        JsonArray subs = new JsonArray();
        for (Subscription s : l.subscriptions) {
            subs.add(o("uuid", s.uuid, "option_uuid", s.optionUuid, "customer_product_uuid", l.uuid,
                    "offer_shop_uuid", l.offerUuid, "create_at", stamp(s.createAt), "update_at", stamp(s.createAt),
                    "next_update", stamp(nextMonth(now())), "status", "1"));
        }
        JsonObject pending = l.pendingOffer == null ? null : o("offer",
                o("offer_uuid", l.pendingOffer, "scheduled_date", l.pendingOfferDate),
                "addons", null, "credit_limit", null, "network_services", null);
        double outOfBundle = 0;
        long monthStart = monthStart(now());
        for (Usage u : l.usage) if (u.start() >= monthStart) outOfBundle += u.charged();
        JsonObject promo = null;
        if (l.promo != null) {
            JsonObject p = cat.promo(l.promo);
            if (p != null) {
                promo = o("code", l.promo, "discount", p.get("discount").getAsInt(), "duration", p.get("duration").getAsInt(),
                        "expirationDate", LocalDate.ofEpochDay(l.activateAt / 86400).plusMonths(p.get("duration").getAsInt()).toString());
            }
        }
        return o("uuid", l.uuid, "customer_uuid", l.customerUuid, "owner_customer_uuid", c.uuid, "offer_uuid", l.offerUuid,
                "option_uuids", optionUuids(l), "credit_limit_uuid", l.creditLimitUuid, "type", l.type, "status", 0,
                "language_id", l.languageId, "name", l.name, "msisdn", l.msisdn, "activate_at", isoMillis(l.activateAt),
                "offer", cat.offer(l.offerUuid), "options", addonObjects(l), "subscription_id", l.subscriptionId,
                "network_services", o("data_roaming", l.services.get("data_roaming"),
                        "data_roaming_eu", l.services.get("data_roaming_eu"),
                        "premium_services", l.services.get("premium_services")),
                "green_details", greenDetails(c, l),
                "sim_details", o("puk1", l.card.puk1, "puk2", l.card.puk2, "nsce", Long.parseLong(l.card.nsce)),
                "system_details", o("product_ready", true, "push_send_to_delivery", l.sentToDelivery, "has_fraud", false,
                        "has_block_swap", l.blockSwap, "subscription_status", "active", "payment_status", "2"),
                "limits", limits(l), "subscriptions", subs, "pending_state", pending,
                "out_of_bundle_usage", round(outOfBundle), "promo", promo);
    }

    static long nextMonth(long t) {
        return Instant.ofEpochSecond(monthStart(t)).atZone(ZoneOffset.UTC).plusMonths(1).toEpochSecond();
    }

    /** Monthly compensation budget of a line: its offer's plus its project add-ons'. */
    double compensationLimit(Line l) {
        JsonObject offer = cat.offer(l.offerUuid);
        double limit = offer == null ? 0 : Catalogue.internalNumber(offer, "compensation");
        for (Subscription s : l.subscriptions) {
            JsonObject addon = cat.addon(s.optionUuid);
            if (addon != null) limit += Catalogue.internalNumber(addon, "compensation");
        }
        return limit;
    }

    double compensatedThisMonth(Customer c, Line l) {
        long start = monthStart(now());
        double kg = 0;
        for (Compensation x : c.compensations) if (x.productUuid().equals(l.uuid) && x.time() >= start) kg += x.kg();
        return kg;
    }

    int greenMonths(Line l) {
        return l.active ? monthsBetween(l.activateAt, now()) + 1 : 0;
    }

    JsonObject greenDetails(Customer c, Line l) {
        long start = monthStart(now());
        JsonObject offer = cat.offer(l.offerUuid);
        double offerTrees = offer == null ? 0 : Catalogue.internalNumber(offer, "tree");
        double treeMonth = l.active ? offerTrees : 0, treeTotal = offerTrees * greenMonths(l);
        double moneyMonth = 0, moneyTotal = 0, compMonth = 0, compTotal = 0;
        for (VillageEntry v : c.village) {
            if (!v.productUuid().equals(l.uuid)) continue;
            treeTotal += v.tree();
            moneyTotal += v.money();
            if (v.time() >= start) {
                treeMonth += v.tree();
                moneyMonth += v.money();
            }
        }
        Map<String, Double> byProject = new LinkedHashMap<>();
        for (Compensation x : c.compensations) {
            if (!x.productUuid().equals(l.uuid)) continue;
            compTotal += x.kg();
            if (x.time() >= start) compMonth += x.kg();
            byProject.merge(x.projectUuid(), x.kg(), Double::sum);
        }
        return o("tree", o("month", treeMonth, "total", treeTotal),
                "money", o("month", round(moneyMonth), "total", round(moneyTotal)),
                "compensation", o("month", round(compMonth), "total", round(compTotal)),
                "compensation_limit", compensationLimit(l),
                "green_month", greenMonths(l),
                "compensation_details", byProject);
    }

    /** DATA, SMS and VOICE_NATIONAL allowances of the offer and, as value, what this month's national usage leaves of them. */
    JsonObject limits(Line l) {
        JsonObject offer = cat.offer(l.offerUuid);
        if (offer == null) return null;
        long start = monthStart(now());
        double bytes = 0, seconds = 0, sms = 0;
        for (Usage u : l.usage) {
            if (u.start() < start) continue;
            if (u.type() == 5) bytes += u.quantity();
            if (u.type() == 2) seconds += u.quantity();
            if (u.type() == 7) sms += u.quantity();
        }
        JsonObject out = new JsonObject();
        for (JsonElement e : offer.getAsJsonArray("options")) {
            JsonObject option = e.getAsJsonObject().getAsJsonObject("option");
            String code = option.getAsJsonObject("type").get("code").getAsString();
            double limit = option.get("is_unlimited").getAsBoolean() ? cat.setting("unlimited_amount") : option.get("amount").getAsDouble();
            switch (code) {
                case "DATA" -> out.add("DATA", o("name", "Data", "limit", limit, "value", round(Math.max(0, limit - bytes / (1024.0 * 1024 * 1024))),
                        "unit", o("name", "GB", "coefficient", 1024, "contentType", 0)));
                case "VOICE_NATIONAL" -> out.add("VOICE_NATIONAL", o("name", "Calls", "limit", limit, "value", round(Math.max(0, limit - seconds / 60.0)),
                        "unit", o("name", "min", "coefficient", 60, "contentType", 1)));
                case "SMS" -> out.add("SMS", o("name", "SMS", "limit", limit, "value", Math.max(0, limit - sms),
                        "unit", o("name", "sms", "coefficient", 1, "contentType", 2)));
                default -> { }
            }
        }
        return out;
    }
}
