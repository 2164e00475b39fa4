// Stand-in for the app's backend, written for local runs and tests; not the real service.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubs.backend.BackendStub.ApiError;
import stubs.backend.BackendStub.Call;
import stubs.backend.State.Customer;
import stubs.backend.State.Device;
import stubs.backend.State.Invoice;
import stubs.backend.State.Order;
import stubs.backend.State.Session;

import static stubs.backend.BackendStub.BAD_REQUEST;
import static stubs.backend.BackendStub.CONFLICT;
import static stubs.backend.BackendStub.FORBIDDEN;
import static stubs.backend.BackendStub.NOT_FOUND;
import static stubs.backend.BackendStub.PAYMENT_REQUIRED;
import static stubs.backend.BackendStub.ok;
import static stubs.backend.BackendStub.okUnder;
import static stubs.backend.State.o;

/**
 * Sign-in (e-mail and password, phone code, itsme stand-in), registration, the customer's own
 * data and device, agreements, payment-method stand-ins and the public look-ups.
 */
final class AccountApi {
    private final BackendStub stub;
    private final State state;

    AccountApi(BackendStub stub, State state) {
        this.stub = stub;
        this.state = state;
        // AuthService
        stub.route("POST", "/api/customer/login", false, this::login);
        stub.route("POST", "/api/customer/login/phone/start", false, this::phoneStart);
        stub.route("POST", "/api/customer/login/phone/finish", false, this::phoneFinish);
        stub.route("POST", "/api/customer/logout", true, this::logout);
        stub.route("POST", "/api/customer/register", false, this::register);
        stub.route("POST", "/api/customer/forgot-password/start", false, this::forgotPassword);
        stub.route("GET", "/api/customer/email/confirm", false, this::confirmEmail);
        stub.route("GET", "/api/itsme/auth/url", false, this::itsmeUrl);
        stub.route("GET", "/integration/itsme/session", false, this::itsmeSession);
        stub.route("GET", "/api/v1/customer/exists", false, this::exists);
        stub.route("GET", "/api/credit-limits", true, c -> okUnder("data", state.cat.list("credit_limits")));
        stub.route("GET", "/api/web-api/public/shop/offer/get-public-addons", false, c -> ok(state.cat.list("addons")));
        stub.route("GET", "/api/common/language", false, c -> ok(state.cat.list("languages")));
        stub.route("GET", "/api/port-in/operators", true, this::portInOperators);
        stub.route("GET", "/api/v1/web-api/public/shop/offer/get-public-offers", false, c -> ok(state.cat.list("offers")));
        // CustomerService
        stub.route("GET", "/api/customer/session", true, c -> ok(state.loginData(c.customer, c.session, true)));
        stub.route("POST", "/api/customer/delete", true, this::delete);
        stub.route("POST", "/api/customer/change/business", true, this::changeBusiness);
        stub.route("POST", "/api/customer/change/personal", true, this::changePersonal);
        stub.route("POST", "/api/customer/password/change", true, this::changePassword);
        stub.route("POST", "/api/customer/email/change", true, this::changeEmail);
        stub.route("POST", "/api/customer/email/verify/resend", true, this::resendEmail);
        stub.route("POST", "/api/customer/change/firebase", true, this::changeFirebase);
        stub.route("POST", "/api/customer/language/change", true, this::changeLanguage);
        stub.route("POST", "/api/device/update/has_push_enabled", true, this::pushEnabled);
        stub.route("POST", "/api/device/update/install", true, this::install);
        stub.route("POST", "/api/customer/accept", true, c -> {
            accept(c);
            return ok(true);
        });
        stub.route("POST", "/api/v2/customer/accept", true, this::acceptWithPrepayment);
        stub.route("POST", "/api/customer/payment/setup", true, this::paymentSetup);
        stub.route("POST", "/api/customer/payment/method", true, this::paymentMethod);
        stub.route("POST", "/api/customer/prepaid/force", true, this::prepaidForce);
    }

    // ---------------------------------------------------------------- sign-in and registration

    private JsonObject login(Call call) {
        Customer c = state.byEmail(call.text("email"));
        if (c == null) throw new ApiError(NOT_FOUND, "no customer with this e-mail");
        if (c.password == null || !c.password.equals(call.optText("password"))) {
            throw new ApiError(FORBIDDEN, "wrong e-mail or password");
        }
        Device d = state.device(c, call.body);
        return ok(state.loginData(c, state.openSession(c, d), true));
    }

    private JsonObject phoneStart(Call call) {
        String phone = State.normalisePhone(call.text("msisdn"));
        if (phone.length() < 8) throw new ApiError(BAD_REQUEST, "not a phone number");
        // The app's code row has four boxes.
        state.otps.put(phone, state.digits(4));
        return ok(state.loginData(null, null, state.byPhone(phone) != null));
    }

    private JsonObject phoneFinish(Call call) {
        String phone = State.normalisePhone(call.text("msisdn"));
        String expected = state.otps.get(phone);
        if (expected == null) throw new ApiError(NOT_FOUND, "no code was sent to this number");
        if (!expected.equals(call.text("otp"))) throw new ApiError(FORBIDDEN, "wrong code");
        state.otps.remove(phone);
        Customer c = state.byPhone(phone);
        boolean exists = c != null;
        if (c == null) {
            c = state.newCustomer();
            c.phone = phone;
        }
        Device d = state.device(c, call.body);
        return ok(state.loginData(c, state.openSession(c, d), exists));
    }

    private JsonObject logout(Call call) {
        state.sessions.remove(call.token);
        return ok("logged out");
    }

    private JsonObject register(Call call) {
        String email = call.text("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(BAD_REQUEST, "not an e-mail address");
        String password = call.text("password");
        if (password.length() < 8) throw new ApiError(BAD_REQUEST, "password shorter than 8 characters");
        if (state.byEmail(email) != null) {
            return o("status", false, "code", CONFLICT, "message", "e-mail already registered", "response",
                    o("customer", null, "session_uuid", null, "customer_device", null, "customer_exists", true));
        }
        Customer c = state.newCustomer();
        c.email = email;
        c.password = password;
        state.issueEmailToken(c);
        Device d = state.device(c, call.body);
        Session s = state.openSession(c, d);
        return ok(o("customer", state.customerJson(c), "session_uuid", s.token,
                "customer_device", state.deviceJson(c, d), "customer_exists", false));
    }

    private JsonObject forgotPassword(Call call) {
        Customer c = state.byEmail(call.text("email"));
        if (c == null) throw new ApiError(NOT_FOUND, "no customer with this e-mail");
        int[] limit = throttle(c.resets, c.lastReset);
        if (limit[0] == 1) {
            c.resets++;
            c.lastReset = State.now();
        }
        return ok(o("result", limit[0] == 1, "interval", limit[1], "left", limit[2] - (limit[0] == 1 ? 1 : 0)));
    }

    /** {allowed 0|1, seconds to wait, sends left before this one}, from the e-mail resend settings. */
    private int[] throttle(int sent, long last) {
        int interval = (int) state.cat.setting("email_resend_interval_seconds");
        int max = (int) state.cat.setting("email_resend_max");
        int left = Math.max(0, max - sent);
        long wait = sent == 0 ? 0 : Math.max(0, last + interval - State.now());
        boolean allowed = left > 0 && wait == 0;
        return new int[] {allowed ? 1 : 0, allowed ? interval : (int) wait, left};
    }

    private JsonObject confirmEmail(Call call) {
        String uuid = state.emailTokens.remove(call.param("token"));
        Customer c = uuid == null ? null : state.customers.get(uuid);
        if (c == null) throw new ApiError(NOT_FOUND, "unknown or used confirmation token");
        if (c.pendingEmail != null) {
            c.email = c.pendingEmail;
            c.pendingEmail = null;
        }
        c.emailStatus = 1;
        return ok(c.email);
    }

    private JsonObject itsmeUrl(Call call) {
        // itsme itself is not rebuilt: the "approval page" is the app's own return link, carrying a
        // fresh one-time code for a new itsme identity.
        String code = stub.itsmeCode("itsme-" + state.uuid());
        return ok(stub.baseUrl() + "integration/itsme?code=" + code);
    }

    private JsonObject itsmeSession(Call call) {
        String identity = state.itsmeCodes.remove(call.param("code"));
        if (identity == null) throw new ApiError(NOT_FOUND, "unknown or used itsme code");
        Customer c = null;
        for (Customer x : state.customers.values()) if (identity.equals(x.itsmeIdentity)) c = x;
        boolean exists = c != null;
        if (c == null) {
            c = state.newCustomer();
            c.itsmeIdentity = identity;
        }
        JsonObject device = o("device_uuid", call.optParam("device_uuid"), "device_model", call.optParam("device_model"),
                "firebase_token", call.optParam("firebase_token"), "os_type", call.optParam("os_type"),
                "has_push_enabled", Boolean.parseBoolean(call.optParam("has_push_enabled")),
                "battery", call.intParam("battery", 0));
        Device d = state.device(c, device);
        return ok(state.loginData(c, state.openSession(c, d), exists));
    }

    private JsonObject exists(Call call) {
        String value = call.param("phoneOrEmail");
        return ok(value.contains("@") ? state.byEmail(value.trim()) != null : state.byPhone(value) != null);
    }

    private JsonObject portInOperators(Call call) {
        JsonArray operators = state.cat.list("port_in_operators");
        // The app reads the list through a property named "operators"; the envelope's "response"
        // carries the same list.
        return o("status", true, "code", 200, "response", operators, "operators", operators.deepCopy());
    }

    // ---------------------------------------------------------------- the customer's own data

    private JsonObject delete(Call call) {
        Customer c = call.customer;
        state.customers.remove(c.uuid);
        state.sessions.values().removeIf(s -> s.customerUuid.equals(c.uuid));
        state.lines.values().removeIf(l -> l.customerUuid.equals(c.uuid));
        state.orders.values().removeIf(o -> o.customerUuid.equals(c.uuid));
        state.invoices.removeIf(i -> i.customerUuid.equals(c.uuid));
        state.emailTokens.values().removeIf(u -> u.equals(c.uuid));
        return ok(true);
    }

    private JsonObject changeBusiness(Call call) {
        JsonObject company = call.object("company_data");
        if (company == null) throw new ApiError(BAD_REQUEST, "missing company_data");
        Customer c = call.customer;
        c.companyData = company;
        c.companyAddress = call.object("company_address");
        c.shippingAddress = call.object("shipping_address");
        c.type = 2;
        return ok(true);
    }

    private JsonObject changePersonal(Call call) {
        JsonObject personal = call.object("personal_data");
        if (personal == null) throw new ApiError(BAD_REQUEST, "missing personal_data");
        Customer c = call.customer;
        String phone = State.normalisePhone(State.str(personal, "phone"));
        if (phone != null && !phone.isEmpty()) {
            Customer other = state.byPhone(phone);
            if (other != null && other != c) throw new ApiError(CONFLICT, "phone number belongs to another customer");
            c.phone = phone;
        }
        c.personalData = personal;
        c.personalAddress = call.object("personal_address");
        c.shippingAddress = call.object("shipping_address");
        if (c.type != 2) c.type = 1;
        return ok(true);
    }

    private JsonObject changePassword(Call call) {
        Customer c = call.customer;
        if (c.password != null && !c.password.equals(call.optText("old_password"))) {
            throw new ApiError(FORBIDDEN, "old password is wrong");
        }
        String next = call.text("new_password");
        if (next.length() < 8) throw new ApiError(BAD_REQUEST, "password shorter than 8 characters");
        c.password = next;
        return ok(true);
    }

    private JsonObject changeEmail(Call call) {
        Customer c = call.customer;
        String email = call.text("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(BAD_REQUEST, "not an e-mail address");
        Customer other = state.byEmail(email);
        if (other == c) throw new ApiError(CONFLICT, "this is already the customer's address");
        if (other != null) throw new ApiError(CONFLICT, "e-mail already registered");
        if (c.email != null && c.emailStatus != 0) {
            c.pendingEmail = email;
            c.emailStatus = 2;
        } else {
            c.email = email;
            c.pendingEmail = null;
            c.emailStatus = 0;
        }
        state.issueEmailToken(c);
        int[] limit = throttle(c.resends, c.lastResend);
        return ok(o("result", true, "interval", (int) state.cat.setting("email_resend_interval_seconds"), "left", limit[2]));
    }

    private JsonObject resendEmail(Call call) {
        Customer c = call.customer;
        if (c.email == null && c.pendingEmail == null) throw new ApiError(NOT_FOUND, "no e-mail address to confirm");
        if (c.emailStatus == 1) throw new ApiError(CONFLICT, "e-mail already confirmed");
        int[] limit = throttle(c.resends, c.lastResend);
        if (limit[0] == 1) {
            c.resends++;
            c.lastResend = State.now();
            state.issueEmailToken(c);
        }
        return ok(o("result", limit[0] == 1, "interval", limit[1], "left", limit[2] - limit[0]));
    }

    private Device device(Call call) {
        Device d = call.customer.devices.get(call.session.deviceUuid);
        if (d == null) throw new ApiError(NOT_FOUND, "the session's device is gone");
        d.updateAt = State.now();
        return d;
    }

    private JsonObject changeFirebase(Call call) {
        device(call).firebaseToken = call.text("firebase_token");
        return ok(true);
    }

    private JsonObject changeLanguage(Call call) {
        String language = call.text("language");
        if (state.cat.language(language) == null) throw new ApiError(NOT_FOUND, "unknown language " + language);
        call.customer.language = language;
        return ok(true);
    }

    private JsonObject pushEnabled(Call call) {
        device(call).hasPushEnabled = call.bool("has_push_enabled") ? 1 : 0;
        return ok(true);
    }

    private JsonObject install(Call call) {
        int refurbished = call.integer("has_refurbished");
        if (refurbished != 0 && refurbished != 1) throw new ApiError(BAD_REQUEST, "has_refurbished must be 0 or 1");
        Device d = device(call);
        d.hasRefurbished = refurbished;
        d.hasInstall = 1;
        Customer c = call.customer;
        // The phone's own footprint is counted once per device; a new declaration replaces it.
        c.emissions.removeIf(e -> e.type() == State.E_DEVICE && d.uuid.equals(e.targetUuid()));
        double kg = state.cat.factor(refurbished == 1 ? "refurbished_device_kg" : "new_device_kg");
        c.emissions.add(new State.Emission(State.now(), State.E_DEVICE, d.uuid, d.model, null, kg));
        return ok(true);
    }

    private void accept(Call call) {
        int terms = call.integer("t_and_c"), privacy = call.integer("privacy"), subscribe = call.integer("subscribe");
        call.customer.accept = o("t_and_c", terms, "privacy", privacy, "subscribe", subscribe);
    }

    private JsonObject acceptWithPrepayment(Call call) {
        accept(call);
        Invoice due = unpaidOrderInvoice(call.customer);
        if (due == null) return ok(null);
        if (due.secret == null) due.secret = state.secret("pi");
        due.pending = true;
        return ok(o("client_secret", due.secret));
    }

    private Invoice unpaidOrderInvoice(Customer c) {
        for (Order order : state.orders.values()) {
            if (!order.customerUuid.equals(c.uuid) || order.cancelled || order.paymentStatus != State.REQUIRED_PAY) continue;
            for (Invoice inv : state.invoices) if (order.invoiceId != null && inv.id == order.invoiceId) return inv;
        }
        return null;
    }

    private JsonObject paymentSetup(Call call) {
        // Payment provider stand-in: a set-up secret the web checkout would use; nothing is charged.
        String secret = state.secret("seti");
        call.customer.setupSecrets.add(secret);
        return ok(secret);
    }

    private JsonObject paymentMethod(Call call) {
        int method = call.integer("payment_method");
        if (method < -1 || method > 1) throw new ApiError(BAD_REQUEST, "payment_method must be -1, 0 or 1");
        call.customer.paymentMethod = method;
        return ok(true);
    }

    private JsonObject prepaidForce(Call call) {
        for (Order order : state.orders.values()) {
            if (order.customerUuid.equals(call.customer.uuid) && !order.cancelled && order.paymentStatus == State.REQUIRED_PAY) {
                throw new ApiError(PAYMENT_REQUIRED, "order " + order.uuid + " is not paid yet");
            }
        }
        return ok(true);
    }
}
