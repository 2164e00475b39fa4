// Stand-in for the app's backend, written for local runs and tests; not the real service.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Read-only view of catalogue.json, the single source of offers, add-ons, projects and the like. */
final class Catalogue {
    private final JsonObject root;

    private Catalogue(JsonObject root) {
        this.root = root;
    }

    static Catalogue load() {
        try (InputStream in = Catalogue.class.getResourceAsStream("/catalogue.json")) {
            if (in == null) throw new IllegalStateException("catalogue.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Catalogue(JsonParser.parseReader(reader).getAsJsonObject());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A deep copy, so callers may embed it in a reply without touching the catalogue. */
    JsonArray list(String name) {
        return root.getAsJsonArray(name).deepCopy();
    }

    double setting(String name) {
        return root.getAsJsonObject("settings").get(name).getAsDouble();
    }

    String settingText(String name) {
        return root.getAsJsonObject("settings").get(name).getAsString();
    }

    double factor(String name) {
        return root.getAsJsonObject("emission_factors").get(name).getAsDouble();
    }

    /** Price per unit of usage of the given usage type, or 0 when that type is inside the bundle. */
    double usageRate(int type) {
        JsonElement rate = root.getAsJsonObject("usage_rates").get(Integer.toString(type));
        return rate == null ? 0.0 : rate.getAsDouble();
    }

    JsonObject offer(String uuid) {
        return byKey("offers", "uuid", uuid);
    }

    JsonObject addon(String uuid) {
        return byKey("addons", "uuid", uuid);
    }

    JsonObject creditLimit(String uuid) {
        return byKey("credit_limits", "uuid", uuid);
    }

    JsonObject portfolioProject(String uuid) {
        return byKey("portfolio_projects", "uuid", uuid);
    }

    JsonObject wearable(String uuid) {
        return byKey("wearables", "uuid", uuid);
    }

    JsonObject promo(String code) {
        for (JsonElement e : root.getAsJsonArray("promo_codes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    /** A language given by its id ("1") or its name ("eng"). */
    JsonObject language(String idOrName) {
        JsonObject byId = byKey("languages", "id", idOrName);
        return byId != null ? byId : byKey("languages", "name", idOrName);
    }

    /** The village project that sells the given add-on, or null. */
    JsonObject villageOf(String addonUuid) {
        for (JsonElement e : root.getAsJsonArray("village_projects")) {
            for (JsonElement option : e.getAsJsonObject().getAsJsonArray("option_uuids")) {
                if (option.getAsString().equals(addonUuid)) return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** The add-on type code from internal_details.type: "1" telecom, "2" project, "3" village. */
    static String addonType(JsonObject addon) {
        return addon.getAsJsonObject("internal_details").get("type").getAsString();
    }

    static double internalNumber(JsonObject item, String name) {
        JsonElement value = item.getAsJsonObject("internal_details").get(name);
        return value == null || value.isJsonNull() ? 0.0 : value.getAsDouble();
    }

    private JsonObject byKey(String list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : root.getAsJsonArray(list)) {
            JsonElement k = e.getAsJsonObject().get(key);
            if (k != null && !k.isJsonNull() && k.getAsString().equals(value)) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }
}
