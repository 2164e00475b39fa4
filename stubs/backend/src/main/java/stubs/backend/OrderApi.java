// Stand-in for the app's backend, written for local runs and tests; not the real service.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendStub.ApiError;
import stubs.backend.BackendStub.Call;
import stubs.backend.State.Card;
import stubs.backend.State.Customer;
import stubs.backend.State.Invoice;
import stubs.backend.State.Line;
import stubs.backend.State.Order;
import stubs.backend.State.Subscription;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.BackendStub.BAD_REQUEST;
import static stubs.backend.BackendStub.CONFLICT;
import static stubs.backend.BackendStub.NOT_FOUND;
import static stubs.backend.BackendStub.PAYMENT_REQUIRED;
import static stubs.backend.BackendStub.UNPROCESSABLE;
import static stubs.backend.BackendStub.ok;
import static stubs.backend.State.o;

/**
 * Orders and their SIM lines from order to activation (delivery, ICCID activation, eSIM, swap),
 * promo codes, invoices, and the changes a customer makes to an active SIM (name, tariff,
 * add-ons, network services, spending limit).
 */
final class OrderApi {
    private final State state;

    OrderApi(BackendStub stub, State state) {
        this.state = state;
        // AuthService
        stub.route("POST", "/api/order/create", true, this::createOrder);
        stub.route("POST", "/api/order/cancel", true, this::cancelOrder);
        stub.route("GET", "/api/promo/check", true, this::checkPromo);
        stub.route("POST", "/api/promo/add", true, this::addPromo);
        stub.route("POST", "/api/promo/remove", true, this::removePromo);
        // CustomerService
        stub.route("POST", "/api/order/product/allocate", true, this::allocateESim);
        stub.route("POST", "/api/order/product/activation", true, this::activate);
        stub.route("POST", "/api/order/product/rename", true, c -> rename(ownLine(c, c.text("order_product_uuid")), c));
        stub.route("POST", "/api/customer/product/rename", true, c -> rename(activeLine(c, c.text("customer_product_uuid")), c));
        stub.route("POST", "/api/customer/product/addon/add", true, this::addAddon);
        stub.route("POST", "/api/customer/product/addon/add/list", true, this::addAddonList);
        stub.route("POST", "/api/customer/product/addon/remove", true, this::removeAddon);
        stub.route("GET", "/api/customer/invoice/list", true, c -> invoices(c, !Boolean.parseBoolean(c.optParam("only_no_paid")), true));
        stub.route("GET", "/api/customer/invoice/paid", true, c -> invoices(c, true, false));
        stub.route("POST", "/api/customer/invoice/pay", true, this::payInvoice);
        // SimService
        stub.route("POST", "/api/customer/product/tariff/change", true, this::changeTariff);
        stub.route("POST", "/api/customer/product/service/change", true, this::changeService);
        stub.route("POST", "/api/order/start-delivery", true, this::startDelivery);
        stub.route("POST", "/api/customer/product/credit-limit/change", true, this::changeCreditLimit);
        stub.route("GET", "/api/debug/iccid", false, this::freeIccids);
        stub.route("GET", "/api/device/esim/available", false, this::esimDevices);
        stub.route("POST", "/api/customer/product/start-sim-swap", true, this::startSwap);
    }

    // ---------------------------------------------------------------- look-ups

    private Line ownLine(Call call, String uuid) {
        Line l = state.lines.get(uuid);
        if (l == null || !l.customerUuid.equals(call.customer.uuid) || l.status == State.ORDER_CANCELLED) {
            throw new ApiError(NOT_FOUND, "no such SIM " + uuid);
        }
        return l;
    }

    private Line activeLine(Call call, String uuid) {
        Line l = ownLine(call, uuid);
        if (!l.active) throw new ApiError(NOT_FOUND, "SIM " + uuid + " is not active");
        return l;
    }

    private Order ownOrder(Call call, String uuid) {
        Order order = state.orders.get(uuid);
        if (order == null || !order.customerUuid.equals(call.customer.uuid)) throw new ApiError(NOT_FOUND, "no such order " + uuid);
        if (order.cancelled) throw new ApiError(CONFLICT, "order " + uuid + " is cancelled");
        return order;
    }

    private static void requirePaid(Order order) {
        if (order != null && order.paymentStatus != State.PAID && order.paymentStatus != State.NOT_REQUIRED_PAY) {
            throw new ApiError(PAYMENT_REQUIRED, "order " + order.uuid + " is not paid yet");
        }
    }

    // ---------------------------------------------------------------- orders

    private JsonObject createOrder(Call call) {
        List<JsonElement> items = call.array("product_list");
        if (items.isEmpty()) throw new ApiError(BAD_REQUEST, "product_list is empty");
        Customer c = call.customer;
        Order order = new Order();
        order.uuid = state.uuid();
        order.customerUuid = c.uuid;
        order.createAt = State.now();
        List<Line> made = new ArrayList<>();
        Line main = null;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject offer = state.cat.offer(State.str(item, "offer_uuid"));
            if (offer == null) throw new ApiError(NOT_FOUND, "unknown offer " + State.str(item, "offer_uuid"));
            if (offer.getAsJsonObject("internal_details").get("is_old").getAsBoolean()) {
                throw new ApiError(UNPROCESSABLE, "offer " + offer.get("uuid").getAsString() + " is no longer sold");
            }
            Line l = new Line();
            l.uuid = state.uuid();
            l.orderUuid = order.uuid;
            l.customerUuid = c.uuid;
            l.offerUuid = offer.get("uuid").getAsString();
            l.type = item.has("type") && !item.get("type").isJsonNull() ? item.get("type").getAsInt() : -1;
            if (l.type != State.E_SIM && l.type != State.P_SIM) throw new ApiError(BAD_REQUEST, "type must be 0 (eSIM) or 1 (SIM card)");
            l.creditLimitUuid = State.str(item, "credit_limit_uuid");
            if (l.creditLimitUuid == null) l.creditLimitUuid = state.cat.list("credit_limits").get(0).getAsJsonObject().get("uuid").getAsString();
            if (state.cat.creditLimit(l.creditLimitUuid) == null) throw new ApiError(NOT_FOUND, "unknown credit limit " + l.creditLimitUuid);
            String language = State.str(item, "language_id");
            if (language == null) language = state.cat.list("languages").get(0).getAsJsonObject().get("id").getAsString();
            if (state.cat.language(language) == null) throw new ApiError(NOT_FOUND, "unknown language " + language);
            l.languageId = Integer.parseInt(state.cat.language(language).get("id").getAsString());
            l.port = portIn(item);
            l.status = State.ORDERED;
            l.createAt = l.updateAt = order.createAt;
            l.services.put("data_roaming", true);
            l.services.put("data_roaming_eu", true);
            l.services.put("premium_services", false);
            List<String> addons = new ArrayList<>();
            if (item.has("addons") && item.get("addons").isJsonArray()) item.getAsJsonArray("addons").forEach(a -> addons.add(a.getAsString()));
            for (String addon : addons) subscribe(c, l, addon);
            order.amount += offer.get("activation_price").getAsDouble()
                    + (l.type == State.P_SIM ? state.cat.setting("shipping_price") : 0.0);
            for (String addon : addons) order.amount += state.cat.addon(addon).get("activation_price").getAsDouble();
            if (item.has("has_main") && !item.get("has_main").isJsonNull() && item.get("has_main").getAsBoolean()) main = l;
            made.add(l);
        }
        order.amount = State.round(order.amount);
        order.paymentStatus = order.amount > 0 ? State.REQUIRED_PAY : State.NOT_REQUIRED_PAY;
        for (Line l : made) {
            state.lines.put(l.uuid, l);
            order.lines.add(l.uuid);
        }
        // The app keeps the basket itself and sends it whole: a new order replaces the customer's
        // earlier order that is still unpaid and untouched (nothing sent or active).
        for (Order earlier : state.orders.values()) {
            if (!earlier.customerUuid.equals(c.uuid) || earlier.cancelled || earlier.paymentStatus != State.REQUIRED_PAY) continue;
            boolean untouched = true;
            for (String uuid : earlier.lines) {
                Line l = state.lines.get(uuid);
                untouched &= l == null || l.status == State.ORDERED;
            }
            if (untouched) cancel(c, earlier);
        }
        if (c.mainLine == null || state.lines.get(c.mainLine) == null
                || state.lines.get(c.mainLine).status == State.ORDER_CANCELLED) {
            c.mainLine = (main != null ? main : made.get(0)).uuid;
        }
        if (order.amount > 0) order.invoiceId = newInvoice(c, order).id;
        state.orders.put(order.uuid, order);
        return ok(o("order_uuid", order.uuid));
    }

    private JsonObject portIn(JsonObject item) {
        JsonObject port = item.has("port") && item.get("port").isJsonObject() ? item.getAsJsonObject("port").deepCopy() : null;
        if (port == null) return null;
        String operator = State.str(port, "port_donor_operator_name");
        boolean known = false;
        for (JsonElement op : state.cat.list("port_in_operators")) known |= op.getAsString().equals(operator);
        if (!known) throw new ApiError(NOT_FOUND, "unknown operator " + operator);
        if (State.str(port, "port_customer_number") == null) throw new ApiError(BAD_REQUEST, "missing port_customer_number");
        if (!port.has("port_vat_number")) port.addProperty("port_vat_number", "");
        return port;
    }

    private Invoice newInvoice(Customer c, Order order) {
        Invoice inv = new Invoice();
        inv.id = state.nextId();
        inv.customerUuid = c.uuid;
        inv.orderUuid = order.uuid;
        inv.created = order.createAt;
        inv.reference = "INV-" + LocalDate.ofEpochDay(inv.created / 86400).getYear() + "-" + String.format("%06d", inv.id);
        inv.due = inv.created + (long) state.cat.setting("invoice_due_days") * 86400;
        inv.amount = order.amount;
        inv.periodStart = State.monthStart(inv.created);
        inv.periodEnd = State.nextMonth(inv.created) - 1;
        state.invoices.add(inv);
        return inv;
    }

    private JsonObject cancelOrder(Call call) {
        Order order = ownOrder(call, call.text("order_uuid"));
        if (order.paymentStatus == State.PAID) throw new ApiError(CONFLICT, "order is paid and can no longer be cancelled");
        for (String uuid : order.lines) {
            Line l = state.lines.get(uuid);
            if (l != null && (l.active || l.sentToDelivery)) throw new ApiError(CONFLICT, "order is already on its way");
        }
        cancel(call.customer, order);
        return ok(true);
    }

    private void cancel(Customer c, Order order) {
        order.cancelled = true;
        for (String uuid : order.lines) {
            Line l = state.lines.get(uuid);
            if (l == null) continue;
            l.status = State.ORDER_CANCELLED;
            l.updateAt = State.now();
            if (l.swapOf != null && state.lines.get(l.swapOf) != null) state.lines.get(l.swapOf).blockSwap = false;
        }
        state.invoices.removeIf(i -> order.uuid.equals(i.orderUuid));
        if (order.lines.contains(c.mainLine)) {
            c.mainLine = null;
            for (Line l : state.linesOf(c)) if (l.status != State.ORDER_CANCELLED && c.mainLine == null) c.mainLine = l.uuid;
        }
    }

    // ---------------------------------------------------------------- promo codes

    /** The promo and whether it can be used now; null when unknown. */
    private JsonObject promo(String code, boolean[] usable, boolean[] expired) {
        JsonObject p = state.cat.promo(code);
        if (p == null) return null;
        long now = State.now();
        expired[0] = now > parseStamp(p.get("valid_to").getAsString());
        usable[0] = !expired[0] && now >= parseStamp(p.get("valid_from").getAsString()) && p.get("is_enabled").getAsInt() == 1;
        return p;
    }

    private static long parseStamp(String stamp) {
        return java.time.LocalDateTime.parse(stamp.replace(' ', 'T')).toEpochSecond(ZoneOffset.UTC);
    }

    private JsonObject checkPromo(Call call) {
        boolean[] usable = {false}, expired = {false};
        JsonObject p = promo(call.param("promo"), usable, expired);
        if (p == null) return o("status", false, "code", NOT_FOUND, "expired", false, "response", null, "message", "unknown promo code");
        return o("status", usable[0], "code", usable[0] ? 200 : 410, "expired", expired[0], "response", p);
    }

    private JsonObject addPromo(Call call) {
        Order order = ownOrder(call, call.text("order_uuid"));
        boolean[] usable = {false}, expired = {false};
        JsonObject p = promo(call.text("promo"), usable, expired);
        if (p == null) throw new ApiError(NOT_FOUND, "unknown promo code");
        if (!usable[0]) throw new ApiError(410, expired[0] ? "promo code has expired" : "promo code is not active");
        setPromo(order, p.get("code").getAsString());
        return ok(true);
    }

    private JsonObject removePromo(Call call) {
        Order order = ownOrder(call, call.text("order_uuid"));
        if (order.promo == null) throw new ApiError(NOT_FOUND, "order has no promo code");
        setPromo(order, null);
        return ok(true);
    }

    private void setPromo(Order order, String code) {
        order.promo = code;
        for (String uuid : order.lines) {
            Line l = state.lines.get(uuid);
            if (l != null) l.promo = code;
        }
    }

    // ---------------------------------------------------------------- delivery and activation

    private JsonObject startDelivery(Call call) {
        Order order = ownOrder(call, call.text("order_uuid"));
        requirePaid(order);
        Customer c = call.customer;
        for (String uuid : order.lines) {
            Line l = state.lines.get(uuid);
            if (l == null || l.active || l.type != State.P_SIM || l.status != State.ORDERED) continue;
            l.status = State.SENT_TO_DELIVERY;
            l.sentToDelivery = true;
            l.updateAt = State.now();
            c.emissions.add(new State.Emission(State.now(), State.E_SHIPPING, l.uuid, l.name, null, state.cat.factor("order_shipping_kg")));
            c.emissions.add(new State.Emission(State.now(), State.E_PHYSICAL_SIM, l.uuid, l.name, null, state.cat.factor("physical_sim_kg")));
        }
        return ok(true);
    }

    private JsonObject activate(Call call) {
        Line l = ownLine(call, call.text("order_product_uuid"));
        if (l.active) throw new ApiError(CONFLICT, "SIM is already activated");
        if (l.type != State.P_SIM) throw new ApiError(CONFLICT, "an eSIM is activated by allocating its profile");
        requirePaid(state.orderOf(l));
        if (l.swapOf == null && l.status != State.SENT_TO_DELIVERY) throw new ApiError(CONFLICT, "the SIM card has not been sent yet");
        String entered = call.optText("nsce") == null ? "" : call.optText("nsce").replaceAll("[^0-9]", "");
        if (entered.isEmpty()) throw new ApiError(BAD_REQUEST, "missing nsce");
        Card card = null;
        for (Card x : state.cards) if (x.nsce.equals(entered) || x.iccid.equals(entered)) card = x;
        if (card == null) throw new ApiError(NOT_FOUND, "wrong SIM card number");
        if (card.used) throw new ApiError(CONFLICT, "this SIM card is already in use");
        bind(call.customer, l, card);
        return ok(true);
    }

    /** Puts a card into service for a line; a swap line hands its card to the SIM it replaces. */
    private Line bind(Customer c, Line l, Card card) {
        card.used = true;
        long now = State.now();
        l.status = State.SIM_ACTIVATED;
        l.updateAt = now;
        if (l.swapOf != null) {
            Line old = state.lines.get(l.swapOf);
            state.lines.remove(l.uuid);
            old.card = card;
            old.type = l.type;
            old.blockSwap = false;
            old.updateAt = now;
            old.activationCode = null;
            Order swapOrder = state.orderOf(l);
            if (swapOrder != null) swapOrder.lines.remove(l.uuid);
            return old;
        }
        l.card = card;
        l.active = true;
        l.activateAt = now;
        l.subscriptionId = (int) state.nextId();
        String ported = l.port == null ? null : State.str(l.port, "port_customer_msisdn");
        l.msisdn = ported != null && !ported.isBlank() ? State.normalisePhone(ported) : state.newMsisdn();
        c.emissions.add(new State.Emission(now, State.E_ACTIVATION, l.uuid, l.name, null, state.cat.factor("registration_and_activation_kg")));
        for (Subscription s : l.subscriptions) contribute(c, l, s);
        return l;
    }

    private JsonObject allocateESim(Call call) {
        Line l = ownLine(call, call.text("order_product_uuid"));
        if (l.type != State.E_SIM) throw new ApiError(CONFLICT, "not an eSIM");
        if (!l.active) {
            requirePaid(state.orderOf(l));
            Card card = null;
            for (Card x : state.cards) if (!x.used && card == null) card = x;
            if (card == null) throw new ApiError(CONFLICT, "no eSIM profiles left");
            l = bind(call.customer, l, card);
        }
        if (l.activationCode == null) {
            l.activationCode = "LPA:1$" + state.cat.settingText("esim_smdp_address") + "$" + l.card.iccid;
        }
        return ok(o("qrCode", "data:image/png;base64," + codeImage(l.activationCode)));
    }

    /**
     * A PNG picture of the activation code for the app to show. The eSIM platform is not
     * rebuilt: the picture is a pattern derived from the code (SHA-256), not a scannable QR code.
     */
    static String codeImage(String activationCode) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(activationCode.getBytes(StandardCharsets.UTF_8));
            int modules = 16, scale = 8, quiet = 2;
            int side = (modules + 2 * quiet) * scale;
            BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < side; y++) for (int x = 0; x < side; x++) img.setRGB(x, y, 0xFFFFFF);
            for (int m = 0; m < modules * modules; m++) {
                int bit = m % (hash.length * 8);
                if (((hash[bit / 8] >> (bit % 8)) & 1) == 0) continue;
                int mx = (m % modules + quiet) * scale, my = (m / modules + quiet) * scale;
                for (int y = my; y < my + scale; y++) for (int x = mx; x < mx + scale; x++) img.setRGB(x, y, 0x000000);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject freeIccids(Call call) {
        JsonArray free = new JsonArray();
        for (Card card : state.cards) if (!card.used) free.add(o("id", card.iccid, "nsce", card.nsce));
        return ok(free);
    }

    private JsonObject esimDevices(Call call) {
        Map<String, JsonArray> byBrand = new LinkedHashMap<>();
        for (JsonElement e : state.cat.list("esim_devices")) {
            byBrand.computeIfAbsent(e.getAsJsonObject().get("brand").getAsString(), b -> new JsonArray()).add(e);
        }
        return ok(byBrand);
    }

    private JsonObject startSwap(Call call) {
        Line old = activeLine(call, call.text("customer_product_uuid"));
        int type = call.integer("type");
        if (type != State.E_SIM && type != State.P_SIM) throw new ApiError(BAD_REQUEST, "type must be 0 (eSIM) or 1 (SIM card)");
        String reason = call.text("reason");
        if (old.blockSwap) throw new ApiError(CONFLICT, "a SIM swap is already under way");
        Order order = new Order();
        order.uuid = state.uuid();
        order.customerUuid = call.customer.uuid;
        order.createAt = State.now();
        order.paymentStatus = State.NOT_REQUIRED_PAY;
        Line l = new Line();
        l.uuid = state.uuid();
        l.orderUuid = order.uuid;
        l.customerUuid = old.customerUuid;
        l.offerUuid = old.offerUuid;
        l.creditLimitUuid = old.creditLimitUuid;
        l.languageId = old.languageId;
        l.type = type;
        l.name = old.name;
        l.msisdn = old.msisdn;
        l.swapOf = old.uuid;
        l.status = State.ORDERED;
        l.createAt = l.updateAt = order.createAt;
        l.swapReason = reason;
        order.lines.add(l.uuid);
        state.lines.put(l.uuid, l);
        state.orders.put(order.uuid, order);
        old.blockSwap = true;
        return ok(order.uuid);
    }

    // ---------------------------------------------------------------- changes to a SIM

    private JsonObject rename(Line l, Call call) {
        String name = call.text("name");
        if (name.length() > 40) throw new ApiError(BAD_REQUEST, "name longer than 40 characters");
        l.name = name;
        l.updateAt = State.now();
        return ok(true);
    }

    private void subscribe(Customer c, Line l, String addonUuid) {
        JsonObject addon = state.cat.addon(addonUuid);
        if (addon == null) throw new ApiError(NOT_FOUND, "unknown add-on " + addonUuid);
        long external = addon.get("external_id").getAsLong();
        for (Subscription s : l.subscriptions) {
            if (s.optionUuid.equals(addonUuid)) throw new ApiError(CONFLICT, "add-on " + addonUuid + " is already on this SIM");
            JsonObject other = state.cat.addon(s.optionUuid);
            boolean clash = false;
            for (JsonElement id : addon.getAsJsonArray("incompatible_ids")) clash |= id.getAsLong() == other.get("external_id").getAsLong();
            for (JsonElement id : other.getAsJsonArray("incompatible_ids")) clash |= id.getAsLong() == external;
            if (clash) throw new ApiError(CONFLICT, "add-on " + addonUuid + " cannot be combined with " + s.optionUuid);
        }
        Subscription s = new Subscription();
        s.uuid = state.uuid();
        s.optionUuid = addonUuid;
        s.createAt = State.now();
        l.subscriptions.add(s);
        if (l.active) contribute(c, l, s);
    }

    /** A village add-on's monthly contribution, counted from the moment the SIM is active. */
    private void contribute(Customer c, Line l, Subscription s) {
        JsonObject village = state.cat.villageOf(s.optionUuid);
        if (village == null) return;
        JsonObject addon = state.cat.addon(s.optionUuid);
        c.village.add(new State.VillageEntry(State.now(), village.get("uuid").getAsString(), addon.get("name").getAsString(),
                l.uuid, Catalogue.internalNumber(addon, "price"), (int) Catalogue.internalNumber(addon, "tree")));
    }

    private JsonObject addAddon(Call call) {
        Line l = activeLine(call, call.text("customer_product_uuid"));
        subscribe(call.customer, l, call.text("option_uuid"));
        return ok(true);
    }

    private JsonObject addAddonList(Call call) {
        Line l = activeLine(call, call.text("customer_product_uuid"));
        List<Subscription> before = new ArrayList<>(l.subscriptions);
        int villageBefore = call.customer.village.size();
        try {
            for (JsonElement e : call.array("option_uuids")) subscribe(call.customer, l, e.getAsString());
        } catch (ApiError e) {
            // All or nothing: roll back the part of the list already added.
            l.subscriptions.retainAll(before);
            while (call.customer.village.size() > villageBefore) call.customer.village.remove(call.customer.village.size() - 1);
            throw e;
        }
        return ok(true);
    }

    private JsonObject removeAddon(Call call) {
        Line l = activeLine(call, call.text("customer_product_uuid"));
        String option = call.text("option_uuid");
        if (!l.subscriptions.removeIf(s -> s.optionUuid.equals(option))) throw new ApiError(NOT_FOUND, "add-on " + option + " is not on this SIM");
        return ok(true);
    }

    private JsonObject changeTariff(Call call) {
        Line l = activeLine(call, call.text("customer_product_uuid"));
        JsonObject offer = state.cat.offer(call.text("offer_uuid"));
        if (offer == null) throw new ApiError(NOT_FOUND, "unknown offer");
        if (offer.getAsJsonObject("internal_details").get("is_old").getAsBoolean()) throw new ApiError(UNPROCESSABLE, "offer is no longer sold");
        String uuid = offer.get("uuid").getAsString();
        if (uuid.equals(l.offerUuid)) {
            // Choosing the current tariff again withdraws a scheduled change.
            l.pendingOffer = null;
            l.pendingOfferDate = null;
        } else {
            l.pendingOffer = uuid;
            l.pendingOfferDate = LocalDate.ofEpochDay(State.nextMonth(State.now()) / 86400).toString();
        }
        l.updateAt = State.now();
        return ok(true);
    }

    private JsonObject changeService(Call call) {
        Line l = activeLine(call, call.text("customer_product_uuid"));
        String service = call.text("network_service");
        if (!State.NETWORK_SERVICES.contains(service)) throw new ApiError(NOT_FOUND, "unknown network service " + service);
        l.services.put(service, call.bool("value"));
        l.updateAt = State.now();
        return ok(true);
    }

    private JsonObject changeCreditLimit(Call call) {
        Line l = activeLine(call, call.text("customer_product_uuid"));
        String limit = call.text("credit_limit_uuid");
        if (state.cat.creditLimit(limit) == null) throw new ApiError(NOT_FOUND, "unknown credit limit " + limit);
        l.creditLimitUuid = limit;
        l.updateAt = State.now();
        return o("status", true, "code", 200);
    }

    // ---------------------------------------------------------------- invoices

    private JsonObject invoices(Call call, boolean includePaid, boolean includeOpen) {
        Customer c = call.customer;
        List<JsonObject> list = new ArrayList<>();
        double due = 0, paid = 0;
        String name = c.personalData != null
                ? (nullToEmpty(State.str(c.personalData, "first_name", "firstName")) + " "
                + nullToEmpty(State.str(c.personalData, "last_name", "lastName"))).trim()
                : c.companyData != null ? nullToEmpty(State.str(c.companyData, "company_name", "companyName")) : "";
        for (Invoice inv : state.invoices) {
            if (!inv.customerUuid.equals(c.uuid)) continue;
            boolean isPaid = inv.closed != null;
            if (isPaid ? includePaid : includeOpen) {
                double net = State.round(inv.amount / (1 + state.cat.setting("vat_rate")));
                list.add(o("id", inv.id, "clientName", name.isEmpty() ? c.email : name, "customerEmail", c.email,
                        "referenceNumber", inv.reference, "createdDate", State.iso(inv.created),
                        "closeDate", inv.closed == null ? null : State.iso(inv.closed), "dueDate", State.iso(inv.due),
                        "netAmount", net, "taxAmount", State.round(inv.amount - net), "amount", inv.amount,
                        "openAmount", isPaid ? 0.0 : inv.amount, "previousDue", State.round(due), "previousPaid", State.round(paid),
                        "grandTotal", State.round(inv.amount + due), "is_pending", inv.pending && !isPaid,
                        "billingCycleExecution", o("id", inv.id, "periodStart", State.iso(inv.periodStart), "periodEnd", State.iso(inv.periodEnd))));
            }
            if (isPaid) paid += inv.amount;
            else due += inv.amount;
        }
        String sortBy = call.optParam("sort_by") == null ? "createdDate" : call.optParam("sort_by");
        Comparator<JsonObject> order = Comparator.comparing(inv -> sortKey(inv.get(sortBy)), Comparator.nullsLast(Comparator.naturalOrder()));
        list.sort("asc".equalsIgnoreCase(call.optParam("sort_type")) ? order : order.reversed());
        return ok(list);
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** Sortable text form: numbers zero-padded so that text order is numeric order. */
    private static String sortKey(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.getAsJsonPrimitive().isNumber()) return String.format("%020.3f", e.getAsDouble());
        return e.getAsString();
    }

    private JsonObject payInvoice(Call call) {
        String reference = call.text("referenceNumber");
        for (Invoice inv : state.invoices) {
            if (!inv.customerUuid.equals(call.customer.uuid) || !inv.reference.equals(reference)) continue;
            if (inv.closed != null) throw new ApiError(CONFLICT, "invoice is already paid");
            // Payment provider stand-in: the secret is what the web checkout would use; the
            // invoice stays open until the payment is confirmed (BackendStub.markPaid in tests).
            if (inv.secret == null) inv.secret = state.secret("pi");
            inv.pending = true;
            return ok(o("invoice_intent", o("client_secret", inv.secret)));
        }
        throw new ApiError(NOT_FOUND, "no such invoice " + reference);
    }
}
