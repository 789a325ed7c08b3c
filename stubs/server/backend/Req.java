// One request to the backend stand-in: method, path, query, JSON body, uploaded file, headers, and the session's user.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {

    public final String method;
    public final String path;
    public final Map<String, String> query = new HashMap<>();
    public final JsonObject body;
    public final Headers headers;
    public final Store store;
    /** The multipart part named "file", or null. */
    public byte[] file;
    public String fileName;

    Req(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        headers = ex.getRequestHeaders();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        byte[] bytes = readAll(ex.getRequestBody());
        String type = header("Content-Type") == null ? "" : header("Content-Type");
        JsonObject json = new JsonObject();
        if (type.contains("json") && bytes.length > 0) {
            JsonElement parsed = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) {
                json = parsed.getAsJsonObject();
            }
        } else if (type.startsWith("multipart/form-data")) {
            readFile(bytes, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
        body = json;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** A parameter from the JSON body or the query; null when absent or empty. */
    public String str(String name) {
        JsonElement e = body.get(name);
        String v = e == null || e.isJsonNull() ? query.get(name) : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return v == null || v.isEmpty() ? null : v;
    }

    /** A parameter, or the fallback when absent or empty. */
    public String str(String name, String fallback) {
        String v = str(name);
        return v == null ? fallback : v;
    }

    /** A parameter as an int, sent as a number or as a string. */
    public int num(String name, int fallback) {
        String v = str(name);
        return v == null ? fallback : Integer.parseInt(v.trim());
    }

    /** The user whose session token the request carries in "auth-cloth-token", or null. */
    public JsonObject user() {
        return store.sessionUser(header("auth-cloth-token"));
    }

    /** The session user's id, or null. */
    public String userId() {
        JsonObject user = user();
        return user == null ? null : Store.str(user, "id");
    }

    /** True when the parameter of the field's name is absent or equals the record's field. */
    public boolean matches(JsonObject record, String field) {
        return str(field) == null || str(field).equals(Store.str(record, field));
    }

    /** The role the app sends in "source-code" ("1".."5"). */
    public String role() {
        return header("source-code");
    }

    private void readFile(byte[] raw, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] end = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, delimiter, 0);
        while (at >= 0) {
            int head = at + delimiter.length + 2;
            int content = indexOf(raw, gap, head);
            int next = content < 0 ? -1 : indexOf(raw, end, content + 4);
            if (next < 0) {
                return;
            }
            String part = new String(raw, head, content - head, StandardCharsets.UTF_8);
            if (part.contains("name=\"file\"")) {
                Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
                fileName = m.find() ? m.group(1) : null;
                file = Arrays.copyOfRange(raw, content + 4, next);
            }
            at = next + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
