// Stand-in for the app's backend, written for local runs and tests; not the real service.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small working replacement for the app's backend host, built from the app's own Retrofit
 * interfaces. It listens on 127.0.0.1 only and keeps all state in memory.
 *
 * <p>Every reply uses the app's envelope {@code {"status", "code", "response"}} with HTTP 200;
 * a refused call carries {@code "status": false} and an error code in the body (401 when the
 * {@code x-session-token} header is missing or names no open session), {@code "response": null},
 * and a readable {@code "message"}.
 */
public final class BackendStub {

    /** Handles one routed call and returns the full reply body. */
    interface Handler {
        JsonObject handle(Call call);
    }

    private record Route(boolean session, Handler handler) {}

    /** An application-level refusal: becomes {@code {"status":false,"code":code,...}}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int BAD_REQUEST = 400, UNAUTHORIZED = 401, PAYMENT_REQUIRED = 402, FORBIDDEN = 403,
            NOT_FOUND = 404, CONFLICT = 409, UNPROCESSABLE = 422;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Map<String, Route>> routes = new LinkedHashMap<>();
    private final HttpServer server;
    final State state;

    private BackendStub(int port) throws IOException {
        state = new State(Catalogue.load());
        new AccountApi(this, state);
        new OrderApi(this, state);
        new GreenApi(this, state);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 picks any free port. */
    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in on port " + port, e);
        }
    }

    /** For example "http://127.0.0.1:8089/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- test hooks

    /** The one-time code last sent to this phone number by phone sign-in, or null. */
    public synchronized String otpFor(String phone) {
        return state.otps.get(State.normalisePhone(phone));
    }

    /** The pending e-mail confirmation token of the customer with this (current or new) address, or null. */
    public synchronized String emailTokenFor(String email) {
        for (Map.Entry<String, String> e : state.emailTokens.entrySet()) {
            State.Customer c = state.customers.get(e.getValue());
            if (c != null && (email.equalsIgnoreCase(c.email) || email.equalsIgnoreCase(c.pendingEmail))) return e.getKey();
        }
        return null;
    }

    /**
     * Marks a payment as paid, standing in for the payment provider. The reference may be a client
     * secret handed out by the stand-in, an order uuid or an invoice reference number. Returns false
     * when nothing matches.
     */
    public synchronized boolean markPaid(String reference) {
        for (State.Invoice inv : state.invoices) {
            State.Order order = inv.orderUuid == null ? null : state.orders.get(inv.orderUuid);
            if (reference.equals(inv.secret) || reference.equals(inv.reference) || reference.equals(inv.orderUuid)) {
                inv.closed = State.now();
                inv.pending = false;
                if (order != null) order.paymentStatus = State.PAID;
                return true;
            }
        }
        return false;
    }

    /** Marks the payment of an order as failed, as the payment provider reports a refused payment. */
    public synchronized boolean markPaymentFailed(String orderUuid) {
        State.Order order = state.orders.get(orderUuid);
        if (order != null) order.paymentStatus = State.FAILED_PAY;
        return order != null;
    }

    /** A one-time itsme code for this itsme identity, as if the person had just approved the sign-in. */
    public synchronized String itsmeCode(String identity) {
        String code = state.digits(10);
        state.itsmeCodes.put(code, identity);
        return code;
    }

    /**
     * Records network usage on an active SIM, standing in for the network's usage feed. Type is a
     * UsageHistoryResponse.HistoryType code (2 voice, 5 data, 7 SMS, ...); quantity is seconds for
     * voice, bytes for data and messages for SMS.
     */
    public synchronized void recordUsage(String customerProductUuid, int type, long quantity, long epochSecond) {
        State.Line line = state.lines.get(customerProductUuid);
        if (line == null || !line.active) throw new IllegalArgumentException("no active SIM " + customerProductUuid);
        GreenApi.recordUsage(state, line, type, quantity, epochSecond);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(stub.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    void route(String method, String path, boolean session, Handler handler) {
        routes.computeIfAbsent(path, p -> new HashMap<>()).put(method, new Route(session, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int http = 200;
        JsonObject body;
        try {
            synchronized (this) {
                body = dispatch(exchange);
            }
        } catch (HttpFailure f) {
            http = f.status;
            body = refusal(f.status, f.getMessage());
        } catch (RuntimeException e) {
            http = 500;
            body = refusal(500, String.valueOf(e));
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(http, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Transport-level failure (unknown path, wrong verb, unreadable body): a real HTTP error status. */
    private static final class HttpFailure extends RuntimeException {
        final int status;

        HttpFailure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private JsonObject dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        Map<String, Route> byMethod = routes.get(path);
        if (byMethod == null) throw new HttpFailure(404, "no such endpoint: " + path);
        Route route = byMethod.get(exchange.getRequestMethod());
        if (route == null) throw new HttpFailure(405, exchange.getRequestMethod() + " is not served on " + path);

        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject json = new JsonObject();
        if (!raw.isEmpty()) {
            try {
                JsonElement parsed = JsonParser.parseString(raw);
                if (!parsed.isJsonObject()) throw new HttpFailure(400, "the body must be a JSON object");
                json = parsed.getAsJsonObject();
            } catch (JsonParseException e) {
                throw new HttpFailure(400, "unreadable JSON body");
            }
        }
        Call call = new Call(query(exchange.getRequestURI().getRawQuery()), json,
                exchange.getRequestHeaders().getFirst("x-session-token"));
        try {
            if (route.session()) {
                State.Session s = call.token == null ? null : state.sessions.get(call.token);
                State.Customer c = s == null ? null : state.customers.get(s.customerUuid);
                if (c == null) throw new ApiError(UNAUTHORIZED, "session expired or missing");
                call.session = s;
                call.customer = c;
            }
            return route.handler().handle(call);
        } catch (ApiError e) {
            return refusal(e.code, e.getMessage());
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    // ---------------------------------------------------------------- envelopes

    /** {"status":true,"code":200,"response":value} */
    static JsonObject ok(Object value) {
        return State.o("status", true, "code", 200, "response", value);
    }

    /** A successful envelope whose payload sits under another key (e.g. "data"). */
    static JsonObject okUnder(String key, Object value) {
        return State.o("status", true, "code", 200, key, value);
    }

    static JsonObject refusal(int code, String message) {
        return State.o("status", false, "code", code, "response", null, "message", message);
    }

    /** One incoming call: query parameters, JSON body and, for session routes, the session's customer. */
    static final class Call {
        final Map<String, String> query;
        final JsonObject body;
        final String token;
        State.Session session;
        State.Customer customer;

        Call(Map<String, String> query, JsonObject body, String token) {
            this.query = query;
            this.body = body;
            this.token = token == null || token.isEmpty() ? null : token;
        }

        String optText(String key) {
            return State.str(body, key);
        }

        String text(String key) {
            String v = optText(key);
            if (v == null || v.isBlank()) throw new ApiError(BAD_REQUEST, "missing " + key);
            return v.trim();
        }

        private JsonElement required(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) throw new ApiError(BAD_REQUEST, "missing " + key);
            return e;
        }

        int integer(String key) {
            try {
                return required(key).getAsInt();
            } catch (NumberFormatException | UnsupportedOperationException e) {
                throw new ApiError(BAD_REQUEST, key + " must be a number");
            }
        }

        double number(String key) {
            try {
                return required(key).getAsDouble();
            } catch (NumberFormatException | UnsupportedOperationException e) {
                throw new ApiError(BAD_REQUEST, key + " must be a number");
            }
        }

        boolean bool(String key) {
            JsonElement e = required(key);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsInt() != 0;
            return e.getAsBoolean();
        }

        JsonObject object(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            if (!e.isJsonObject()) throw new ApiError(BAD_REQUEST, key + " must be an object");
            return e.getAsJsonObject();
        }

        List<JsonElement> array(String key) {
            JsonElement e = required(key);
            if (!e.isJsonArray()) throw new ApiError(BAD_REQUEST, key + " must be a list");
            JsonArray a = e.getAsJsonArray();
            List<JsonElement> out = new ArrayList<>();
            a.forEach(out::add);
            return out;
        }

        String optParam(String key) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        String param(String key) {
            String v = optParam(key);
            if (v == null) throw new ApiError(BAD_REQUEST, "missing query parameter " + key);
            return v;
        }

        int intParam(String key, int fallback) {
            String v = optParam(key);
            try {
                return v == null ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, key + " must be a number");
            }
        }
    }
}
