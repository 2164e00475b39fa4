// Stand-in for the app's backend, written for local runs and tests; not the real service.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendStub.ApiError;
import stubs.backend.BackendStub.Call;
import stubs.backend.State.Compensation;
import stubs.backend.State.Customer;
import stubs.backend.State.Device;
import stubs.backend.State.Emission;
import stubs.backend.State.Line;
import stubs.backend.State.Usage;
import stubs.backend.State.VillageEntry;
import stubs.backend.State.WornDevice;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static stubs.backend.BackendStub.BAD_REQUEST;
import static stubs.backend.BackendStub.CONFLICT;
import static stubs.backend.BackendStub.FORBIDDEN;
import static stubs.backend.BackendStub.NOT_FOUND;
import static stubs.backend.BackendStub.UNPROCESSABLE;
import static stubs.backend.BackendStub.ok;
import static stubs.backend.State.o;
import static stubs.backend.State.round;

/**
 * Battery reports, wearables, emissions, network usage, CO2 compensation, village projects and the
 * best-tariff look-up. Figures are computed from what the stand-in has recorded, using the factors
 * in catalogue.json.
 */
final class GreenApi {
    private final BackendStub stub;
    private final State state;

    GreenApi(BackendStub stub, State state) {
        this.stub = stub;
        this.state = state;
        // CustomerService
        stub.route("POST", "/api/green/battery/update", true, this::batteryUpdate);
        stub.route("POST", "/api/green/battery/history/upload", true, this::batteryHistory);
        stub.route("GET", "/api/customer/wearable/list", true, this::customerWearables);
        // GreenService
        stub.route("GET", "/api/wearable/list", true, this::allWearables);
        stub.route("POST", "/api/customer/wearable/add", true, this::addWearable);
        stub.route("POST", "/api/customer/wearable/remove", true, this::removeWearable);
        stub.route("GET", "/api/green/compensation/details/customer_product", true, this::compensationHistory);
        stub.route("GET", "/api/green/compensation", true, this::portfolio);
        stub.route("POST", "/api/green/compensation/compensate", true, this::compensate);
        stub.route("GET", "/api/green/emission/details", true, this::emissionDetails);
        stub.route("GET", "/api/green/emission/history", true, this::emissionHistory);
        stub.route("GET", "/api/customer/product/usage/details", true, this::usageDetails);
        stub.route("GET", "/api/customer/product/usage-history/list", true, this::usageHistory);
        stub.route("GET", "/api/green/village", true, this::villages);
        stub.route("GET", "/api/green/village/history", true, this::villageHistory);
        // SimService
        stub.route("GET", "/api/besttariff/url", true, this::bestTariff);
    }

    // ---------------------------------------------------------------- time windows

    /** [from, to) in epoch seconds plus the caller's UTC offset and grouping. */
    private record Window(long from, long to, ZoneOffset zone, boolean byMonth) {
        boolean has(long t) {
            return t >= from && t < to;
        }

        long bucket(long t) {
            LocalDate d = Instant.ofEpochSecond(t).atOffset(zone).toLocalDate();
            if (byMonth) d = d.withDayOfMonth(1);
            return d.atStartOfDay().toEpochSecond(zone);
        }

        /** Number of days or months the window spans, at least one. */
        long buckets() {
            if (to <= from) return 1;
            if (!byMonth) return Math.max(1, (to - from + 86399) / 86400);
            LocalDate a = Instant.ofEpochSecond(from).atOffset(zone).toLocalDate();
            LocalDate b = Instant.ofEpochSecond(to - 1).atOffset(zone).toLocalDate();
            return (b.getYear() - a.getYear()) * 12L + b.getMonthValue() - a.getMonthValue() + 1;
        }
    }

    private static Window window(Call call, String startKey, String endKey) {
        String group = call.optParam("group");
        if (group != null && !group.equals("day") && !group.equals("month")) throw new ApiError(BAD_REQUEST, "group must be day or month");
        ZoneOffset zone;
        try {
            zone = ZoneOffset.ofHours(call.intParam("time_zone", 0));
        } catch (java.time.DateTimeException e) {
            throw new ApiError(BAD_REQUEST, "time_zone out of range");
        }
        return new Window(instant(call.param(startKey), zone, false, startKey), instant(call.param(endKey), zone, true, endKey),
                zone, "month".equals(group));
    }

    /** Epoch seconds, epoch milliseconds, a date (an end date counts whole) or a date and time. */
    private static long instant(String text, ZoneOffset zone, boolean end, String name) {
        String t = text.trim();
        try {
            if (t.matches("\\d+")) {
                long v = Long.parseLong(t);
                return v > 100_000_000_000L ? v / 1000 : v;
            }
            if (t.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(t).atStartOfDay().toEpochSecond(zone) + (end ? 86400 : 0);
            if (t.matches("\\d{2}-\\d{2}-\\d{4}")) {
                return LocalDate.parse(t, DateTimeFormatter.ofPattern("dd-MM-yyyy")).atStartOfDay().toEpochSecond(zone) + (end ? 86400 : 0);
            }
            if (t.length() >= 19) return LocalDateTime.parse(t.substring(0, 19).replace(' ', 'T')).toEpochSecond(zone) + (end ? 1 : 0);
        } catch (DateTimeParseException | NumberFormatException e) {
            // fall through to the refusal
        }
        throw new ApiError(BAD_REQUEST, name + " is not a date");
    }

    private static <T> List<T> page(List<T> items, Call call) {
        int offset = Math.max(0, call.intParam("offset", 0));
        int limit = Math.max(0, call.intParam("limit", items.size()));
        if (offset >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(offset, (int) Math.min(items.size(), (long) offset + limit)));
    }

    private Line ownLine(Call call) {
        String uuid = call.param("customer_product_uuid");
        Line l = state.lines.get(uuid);
        if (l == null || !l.customerUuid.equals(call.customer.uuid)) throw new ApiError(NOT_FOUND, "no such SIM " + uuid);
        return l;
    }

    // ---------------------------------------------------------------- battery

    private JsonObject batteryUpdate(Call call) {
        int level = call.integer("level");
        int charging = call.integer("charging");
        if (level < 0 || level > 100) throw new ApiError(BAD_REQUEST, "level must be 0..100");
        Device d = call.customer.devices.get(call.session.deviceUuid);
        if (d == null) throw new ApiError(NOT_FOUND, "the session's device is gone");
        // Energy put in since the last report, from the capacity the device gave at sign-in.
        if (charging == 1 && d.lastLevel != null && level > d.lastLevel && d.batteryMah > 0) {
            double wh = (level - d.lastLevel) / 100.0 * d.batteryMah * state.cat.factor("battery_volts") / 1000.0;
            call.customer.emissions.add(new Emission(State.now(), State.E_BATTERY, d.uuid, d.model, null,
                    wh * state.cat.factor("battery_kg_per_wh")));
        }
        d.lastLevel = level;
        d.updateAt = State.now();
        return ok(true);
    }

    private JsonObject batteryHistory(Call call) {
        call.customer.batteryUploads.add(o("zone", call.integer("zone"), "date", call.text("date"), "data", call.text("data"),
                "received", State.now()));
        return ok(true);
    }

    // ---------------------------------------------------------------- wearables

    private JsonObject allWearables(Call call) {
        Map<String, JsonArray> byBrand = new LinkedHashMap<>();
        for (JsonElement e : state.cat.list("wearables")) {
            byBrand.computeIfAbsent(e.getAsJsonObject().get("brand").getAsString(), b -> new JsonArray()).add(e);
        }
        return ok(byBrand);
    }

    private JsonObject customerWearables(Call call) {
        Customer c = call.customer;
        JsonArray list = new JsonArray();
        for (WornDevice w : c.wearables) {
            if (w.removeAt != null) continue;
            JsonObject wearable = state.cat.wearable(w.wearableUuid);
            if (wearable != null) {
                wearable.remove("brand");
                wearable.remove("type");
            }
            list.add(o("create_at", State.stamp(w.createAt), "customer_uuid", c.uuid, "has_refurbished", w.hasRefurbished,
                    "id", w.id, "remove_at", null, "uuid", w.uuid, "wearable", wearable, "wearable_uuid", w.wearableUuid));
        }
        return ok(list);
    }

    private JsonObject addWearable(Call call) {
        JsonObject wearable = state.cat.wearable(call.text("wearable_uuid"));
        if (wearable == null) throw new ApiError(NOT_FOUND, "unknown wearable");
        boolean refurbished = call.bool("has_refurbished");
        WornDevice w = new WornDevice();
        w.id = state.nextId();
        w.uuid = state.uuid();
        w.wearableUuid = wearable.get("uuid").getAsString();
        w.hasRefurbished = refurbished ? 1 : 0;
        w.createAt = State.now();
        call.customer.wearables.add(w);
        double kg = wearable.get("total").getAsDouble() * (refurbished ? state.cat.factor("refurbished_wearable_share") : 1.0);
        call.customer.emissions.add(new Emission(w.createAt, State.E_WEARABLE, w.uuid, wearable.get("name").getAsString(),
                wearable.get("brand").getAsString(), kg));
        return ok(true);
    }

    private JsonObject removeWearable(Call call) {
        String uuid = call.text("customer_wearable_uuid");
        for (WornDevice w : call.customer.wearables) {
            if (w.uuid.equals(uuid) && w.removeAt == null) {
                w.removeAt = State.now();
                return ok(true);
            }
        }
        throw new ApiError(NOT_FOUND, "no such wearable " + uuid);
    }

    // ---------------------------------------------------------------- compensation

    private JsonObject portfolio(Call call) {
        Customer c = call.customer;
        long monthStart = State.monthStart(State.now());
        Line main = c.mainLine == null ? null : state.lines.get(c.mainLine);
        JsonArray list = new JsonArray();
        for (JsonElement e : state.cat.list("portfolio_projects")) {
            JsonObject p = e.getAsJsonObject();
            double month = 0, total = 0;
            for (Compensation x : c.compensations) {
                if (!x.projectUuid().equals(p.get("uuid").getAsString())) continue;
                total += x.kg();
                if (x.time() >= monthStart) month += x.kg();
            }
            p.add("green_details", o("month", (int) Math.round(month), "total", round(total),
                    "green_month", main == null ? 0 : state.greenMonths(main)));
            list.add(p);
        }
        return ok(list);
    }

    private JsonObject compensate(Call call) {
        Customer c = call.customer;
        Line main = c.mainLine == null ? null : state.lines.get(c.mainLine);
        if (main == null || !main.active) throw new ApiError(CONFLICT, "there is no active SIM to compensate for");
        List<Compensation> add = new ArrayList<>();
        double sum = 0;
        long now = State.now();
        for (JsonElement e : call.array("compensations")) {
            JsonObject item = e.getAsJsonObject();
            if (!c.uuid.equals(State.str(item, "customer_uuid"))) throw new ApiError(FORBIDDEN, "compensation for another customer");
            JsonObject project = state.cat.portfolioProject(State.str(item, "project_uuid"));
            if (project == null) throw new ApiError(NOT_FOUND, "unknown project " + State.str(item, "project_uuid"));
            double kg = item.has("compensation") ? item.get("compensation").getAsDouble() : 0;
            if (kg <= 0) throw new ApiError(BAD_REQUEST, "compensation must be more than 0 kg");
            sum += kg;
            add.add(new Compensation(state.nextId(), now, project.get("uuid").getAsString(), project.get("project").getAsString(), main.uuid, kg));
        }
        double left = state.compensationLimit(main) - state.compensatedThisMonth(c, main);
        if (sum > left + 1e-9) throw new ApiError(UNPROCESSABLE, "only " + round(left) + " kg left to compensate this month");
        c.compensations.addAll(add);
        return ok(true);
    }

    private JsonObject compensationHistory(Call call) {
        Line l = ownLine(call);
        Window w = window(call, "time_start", "time_end");
        List<Compensation> items = new ArrayList<>();
        for (Compensation x : call.customer.compensations) if (x.productUuid().equals(l.uuid) && w.has(x.time())) items.add(x);
        items.sort(Comparator.comparingLong(Compensation::time).reversed());
        JsonArray list = new JsonArray();
        for (Compensation x : page(items, call)) {
            ZonedDateTime at = Instant.ofEpochSecond(x.time()).atZone(w.zone());
            list.add(o("id", x.id(), "customer_uuid", call.customer.uuid, "portfolio_project_uuid", x.projectUuid(),
                    "createtime", x.time(), "createtime_day", at.getDayOfMonth(), "createtime_month", at.getMonthValue(),
                    "compensation", round(x.kg()), "portfolio_project_name", x.projectName()));
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- emissions

    private JsonObject emissionDetails(Call call) {
        Window w = window(call, "time_start", "time_end");
        Map<String, double[]> sums = new LinkedHashMap<>();
        Map<String, Emission> first = new LinkedHashMap<>();
        for (Emission e : call.customer.emissions) {
            if (!w.has(e.time())) continue;
            String key = e.type() + "|" + e.targetUuid();
            sums.computeIfAbsent(key, k -> new double[1])[0] += e.kg();
            first.putIfAbsent(key, e);
        }
        JsonArray list = new JsonArray();
        sums.forEach((key, sum) -> {
            Emission e = first.get(key);
            // A SIM is named as it is called now (its name, else its number), not as it was then.
            Line line = state.lines.get(e.targetUuid());
            String name = line == null ? e.targetName() : line.name != null ? line.name : line.msisdn;
            list.add(o("emission_avg", round(sum[0] / w.buckets()), "emission_sum", round(sum[0]), "target_brand", e.targetBrand(),
                    "target_name", name, "target_type", Integer.toString(e.type()), "target_uuid", e.targetUuid()));
        });
        return ok(list);
    }

    private JsonObject emissionHistory(Call call) {
        Window w = window(call, "time_start", "time_end");
        TreeMap<Long, Double> byBucket = new TreeMap<>();
        double total = 0;
        for (Emission e : call.customer.emissions) {
            if (!w.has(e.time())) continue;
            byBucket.merge(w.bucket(e.time()), e.kg(), Double::sum);
            total += e.kg();
        }
        List<JsonObject> history = new ArrayList<>();
        // Each bucket's time as the app reads it: its day as yyyyMMdd, or its month as yyyyMM.
        DateTimeFormatter form = DateTimeFormatter.ofPattern(w.byMonth() ? "yyyyMM" : "yyyyMMdd");
        byBucket.forEach((time, kg) -> history.add(o("time", Long.parseLong(Instant.ofEpochSecond(time).atOffset(w.zone()).format(form)),
                "emission_sum", round(kg))));
        return ok(o("sum", round(total), "avg", round(total / w.buckets()), "history", page(history, call)));
    }

    // ---------------------------------------------------------------- network usage

    /** Records one usage event on a line (used by the test hook BackendStub.recordUsage). */
    static void recordUsage(State state, Line line, int type, long quantity, long start) {
        if (type < 0 || type > 10) throw new IllegalArgumentException("usage type must be 0..10");
        double kg;
        int emissionType;
        if (isVoice(type)) {
            kg = quantity / 60.0 * state.cat.factor("voice_kg_per_minute");
            emissionType = State.E_VOICE;
        } else if (isData(type)) {
            kg = quantity / (1024.0 * 1024.0) * state.cat.factor("data_kg_per_mb");
            emissionType = State.E_DATA;
        } else {
            kg = quantity * state.cat.factor("sms_kg_per_message");
            emissionType = State.E_SMS;
        }
        double units = isVoice(type) ? quantity / 60.0 : isData(type) ? quantity / (1024.0 * 1024.0) : quantity;
        line.usage.add(new Usage(state.nextId(), type, quantity, start, kg, round(units * state.cat.usageRate(type))));
        Customer c = state.customers.get(line.customerUuid);
        c.emissions.add(new Emission(start, emissionType, line.uuid, line.name != null ? line.name : line.msisdn, null, kg));
    }

    static boolean isVoice(int type) {
        return type == 2 || type == 3 || type == 4 || type == 10;
    }

    static boolean isData(int type) {
        return type == 5 || type == 6;
    }

    static boolean isSms(int type) {
        return type == 7 || type == 8 || type == 9;
    }

    private static boolean selected(String select, int type) {
        return switch (select == null ? "all" : select) {
            case "voice" -> isVoice(type);
            case "data" -> isData(type);
            case "sms" -> isSms(type);
            default -> true;
        };
    }

    private JsonObject usageDetails(Call call) {
        Line l = ownLine(call);
        Window w = window(call, "time_start", "time_end");
        double[] amount = new double[3], kg = new double[3]; // voice seconds, data KB, SMS
        for (Usage u : l.usage) {
            if (!w.has(u.start())) continue;
            int i = isVoice(u.type()) ? 0 : isData(u.type()) ? 1 : isSms(u.type()) ? 2 : -1;
            if (i < 0) continue;
            amount[i] += i == 1 ? u.quantity() / 1024.0 : u.quantity();
            kg[i] += u.kg();
        }
        long buckets = w.buckets();
        double compensated = 0, money = 0;
        int trees = 0;
        Set<String> projects = new HashSet<>();
        for (Compensation x : call.customer.compensations) {
            if (x.productUuid().equals(l.uuid) && w.has(x.time())) {
                compensated += x.kg();
                projects.add(x.projectUuid());
            }
        }
        for (VillageEntry v : call.customer.village) {
            if (v.productUuid().equals(l.uuid) && w.has(v.time())) {
                money += v.money();
                trees += v.tree();
            }
        }
        JsonObject telecom = new JsonObject();
        String[] names = {"voice", "data", "sms"};
        for (int i = 0; i < 3; i++) {
            telecom.add(names[i], o("amount", round(amount[i]), "amount_avg", round(amount[i] / buckets),
                    "emission_sum", round(kg[i]), "emission_avg", round(kg[i] / buckets)));
        }
        return ok(o("compensation", o("compensation_sum", round(compensated), "compensation_avg", round(compensated / buckets),
                        "compensation_on_projects", projects.size()),
                "village", o("money", round(money), "tree", trees),
                "telecom", telecom));
    }

    private JsonObject usageHistory(Call call) {
        Line l = ownLine(call);
        Window w = window(call, "start_time", "end_time");
        String select = call.optParam("select");
        List<JsonObject> items = new ArrayList<>();
        for (Usage u : l.usage) {
            if (!w.has(u.start()) || !selected(select, u.type())) continue;
            ZonedDateTime at = Instant.ofEpochSecond(u.start()).atZone(w.zone());
            boolean voice = isVoice(u.type());
            items.add(o("charged", u.charged(), "createtime", u.start(), "createtime_day", at.getDayOfMonth(),
                    "createtime_hour", at.getHour(), "createtime_month", at.getMonthValue(), "customer_product_uuid", l.uuid,
                    "data_amount", isData(u.type()) ? u.quantity() / 1024 : null, "dist_number", null,
                    "duration", voice ? (int) u.quantity() : null, "emission", round(u.kg()),
                    "end_time", u.start() + (voice ? u.quantity() : 0), "has_incoming", 0,
                    "has_roaming", u.type() == 3 || u.type() == 6 || u.type() == 8 ? 1 : 0, "id", u.id(),
                    "src_number", l.msisdn == null ? null : Long.parseLong(l.msisdn), "start_time", u.start() * 1000,
                    "type", Integer.toString(u.type())));
        }
        String sortBy = call.optParam("sort_by") == null ? "start_time" : call.optParam("sort_by");
        Comparator<JsonObject> order = Comparator.comparingDouble(
                x -> x.get(sortBy) == null || x.get(sortBy).isJsonNull() ? 0 : x.get(sortBy).getAsDouble());
        items.sort("ASC".equalsIgnoreCase(call.optParam("sort_type")) ? order : order.reversed());
        return ok(page(items, call));
    }

    private JsonObject bestTariff(Call call) {
        Line l = ownLine(call);
        ZoneOffset zone = ZoneOffset.ofHours(call.intParam("time_zone", 0));
        TreeMap<Long, long[]> months = new TreeMap<>(); // duration, data, sms, international sms, international duration
        months.put(localMonth(State.now(), zone), new long[5]);
        for (Usage u : l.usage) {
            long[] m = months.computeIfAbsent(localMonth(u.start(), zone), k -> new long[5]);
            switch (u.type()) {
                case 2 -> m[0] += u.quantity();
                case 5 -> m[1] += u.quantity();
                case 7 -> m[2] += u.quantity();
                case 9 -> m[3] += u.quantity();
                case 4 -> m[4] += u.quantity();
                default -> { }
            }
        }
        JsonArray list = new JsonArray();
        months.descendingMap().forEach((date, m) -> list.add(o("date", date,
                "url_redirect", stub.baseUrl() + "besttariff?month=" + date
                        + "&voice=" + m[0] + "&data=" + m[1] + "&sms=" + m[2],
                "total_duration", (int) m[0], "total_data", m[1], "total_sms", (int) m[2],
                "total_international_sms", (int) m[3], "total_international_duration", (int) m[4])));
        return ok(list);
    }

    /** The month of the instant in the zone as the number yyyyMM, the form of the simulator's date. */
    private static long localMonth(long epochSecond, ZoneOffset zone) {
        return Long.parseLong(LocalDate.ofInstant(Instant.ofEpochSecond(epochSecond), zone).format(DateTimeFormatter.ofPattern("yyyyMM")));
    }

    // ---------------------------------------------------------------- village

    private JsonObject villages(Call call) {
        Customer c = call.customer;
        long monthStart = State.monthStart(State.now());
        Line main = c.mainLine == null ? null : state.lines.get(c.mainLine);
        JsonArray list = new JsonArray();
        for (JsonElement e : state.cat.list("village_projects")) {
            JsonObject v = e.getAsJsonObject();
            double treeMonth = 0, treeTotal = 0, moneyMonth = 0, moneyTotal = 0;
            for (VillageEntry x : c.village) {
                if (!x.villageUuid().equals(v.get("uuid").getAsString())) continue;
                treeTotal += x.tree();
                moneyTotal += x.money();
                if (x.time() >= monthStart) {
                    treeMonth += x.tree();
                    moneyMonth += x.money();
                }
            }
            v.add("green_details", o("tree", o("month", treeMonth, "total", treeTotal),
                    "money", o("month", round(moneyMonth), "total", round(moneyTotal)),
                    "green_month", main == null ? 0 : state.greenMonths(main)));
            list.add(v);
        }
        return ok(list);
    }

    private JsonObject villageHistory(Call call) {
        Line l = ownLine(call);
        Window w = window(call, "time_start", "time_end");
        // "select" narrows the list to one village project when it names one (uuid or short code);
        // any other value ("all", ...) keeps every entry.
        String select = call.optParam("select"), only = null;
        for (JsonElement e : state.cat.list("village_projects")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("uuid").getAsString().equals(select) || v.get("short_code").getAsString().equals(select)) only = v.get("uuid").getAsString();
        }
        List<VillageEntry> items = new ArrayList<>();
        for (VillageEntry v : call.customer.village) {
            if (v.productUuid().equals(l.uuid) && w.has(v.time()) && (only == null || only.equals(v.villageUuid()))) items.add(v);
        }
        items.sort(Comparator.comparingLong(VillageEntry::time).reversed());
        JsonArray list = new JsonArray();
        for (VillageEntry v : page(items, call)) {
            list.add(o("createtime", v.time(), "money", round(v.money()), "tree", v.tree(), "village_uuid", v.villageUuid(),
                    "option_name", v.optionName()));
        }
        return ok(list);
    }
}
