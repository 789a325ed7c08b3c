// The backend stand-in's in-memory data: seed collections, sessions, SMS codes and uploaded files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    public final String base;
    public int pageViews;
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(String base) throws IOException {
        this.base = base;
        InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/seed.json");
        if (in == null) {
            in = new FileInputStream("stubs/server/backend/seed.json");
        }
        String json;
        try (InputStream seed = in) {
            json = new String(Req.readAll(seed), StandardCharsets.UTF_8).replace("{base}", base);
        }
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            List<JsonObject> records = list(e.getKey());
            for (JsonElement record : e.getValue().getAsJsonArray()) {
                records.add(record.getAsJsonObject());
            }
        }
    }

    /** The live list of a collection (created empty when unknown). */
    public List<JsonObject> list(String collection) {
        List<JsonObject> records = collections.get(collection);
        if (records == null) {
            records = new ArrayList<>();
            collections.put(collection, records);
        }
        return records;
    }

    /** The records whose field equals value (compared as text). */
    public List<JsonObject> filter(String collection, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : list(collection)) {
            if (String.valueOf(value).equals(str(r, field))) {
                found.add(r);
            }
        }
        return found;
    }

    /** The first record whose field equals value (compared as text), or null. */
    public JsonObject find(String collection, String field, Object value) {
        List<JsonObject> found = filter(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject byId(String collection, Object id) {
        return find(collection, "id", id);
    }

    /** Adds a record with the next free id and returns it. */
    public JsonObject insert(String collection, JsonObject record) {
        int id = 0;
        for (JsonObject r : list(collection)) {
            id = Math.max(id, r.get("id").getAsInt());
        }
        record.addProperty("id", id + 1);
        list(collection).add(record);
        return record;
    }

    public boolean remove(String collection, Object id) {
        return list(collection).remove(byId(collection, id));
    }

    /** A field of a record as text, or null when absent. */
    public static String str(JsonObject record, String field) {
        JsonElement e = record.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A new record holding the given fields of a record. */
    public static JsonObject pick(JsonObject record, String... fields) {
        JsonObject picked = new JsonObject();
        for (String field : fields) {
            picked.add(field, record.get(field));
        }
        return picked;
    }

    /** The present time as records store it. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Records as a JSON array. */
    public static JsonArray array(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonObject r : records) {
            a.add(r);
        }
        return a;
    }

    /** The SMS gateway's stand-in: makes, keeps and logs a fresh 6-digit code for the mobile. */
    public synchronized String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[sms] " + mobile + " " + code);
        return code;
    }

    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Issues a fresh session token for the user. */
    public synchronized String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(user, "id"));
        return token;
    }

    public synchronized void endSession(String token) {
        sessions.remove(token);
    }

    public synchronized JsonObject sessionUser(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : byId("users", id);
    }
}
