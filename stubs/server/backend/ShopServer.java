// Stand-in for the app's backend: one local HTTP server answering every host the app names, routing by path.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ShopServer {

    /** Answers one request: a JsonElement (or any object Gson writes) is sent as JSON, a byte[] as a file, null as 404. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(base());
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        route("/cli/login/upload", ShopServer::upload);
        route("/files/", r -> r.store.files.get(r.path.substring("/files/".length())));
        route("/img/", r -> png(r.path));
        LoginApi.register(this);
        HomeApi.register(this);
        MerchantApi.register(this);
        UniformApi.register(this);
        StockApi.register(this);
        OrderApi.register(this);
        MyApi.register(this);
        PdaApi.register(this);
    }

    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[server] " + s.base());
    }

    /** Adds a handler for a path; a path ending in "/" answers every path below it. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Handler handler = routes.get(path);
        for (int i = path.lastIndexOf('/'); handler == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
            handler = routes.get(path.substring(0, i + 1));
        }
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Object result = null;
            if (handler != null) {
                Req r = new Req(ex, store);
                synchronized (store) {
                    result = handler.handle(r);
                }
            }
            if (result == null) {
                status = 404;
                body = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else if (result instanceof byte[]) {
                body = (byte[]) result;
                String guessed = URLConnection.guessContentTypeFromName(path);
                type = guessed != null ? guessed : "application/octet-stream";
            } else {
                body = GSON.toJson(result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            System.out.println("[500] " + path + ": " + e);
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Keeps an uploaded file (multipart part "file") and answers its URL on this server. */
    private static Object upload(Req r) {
        if (r.file == null) {
            return Reply.fail(400, "请选择文件");
        }
        String name = r.fileName == null ? "" : r.fileName;
        int dot = name.lastIndexOf('.');
        name = "upload" + (r.store.files.size() + 1) + (dot >= 0 ? name.substring(dot) : ".png");
        r.store.files.put(name, r.file);
        return Reply.ok("上传成功", r.store.base + "/files/" + name);
    }

    /** A plain placeholder picture: a disc on a light ground, its colour derived from the name. */
    static byte[] png(String name) throws IOException {
        int size = 96, hash = name.hashCode();
        byte[] colour = {(byte) (48 + (hash & 0x9f)), (byte) (48 + (hash >> 8 & 0x9f)), (byte) (48 + (hash >> 16 & 0x9f))};
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            rows.write(0);
            for (int x = 0; x < size; x++) {
                boolean inside = (x - 47.5) * (x - 47.5) + (y - 47.5) * (y - 47.5) <= 40 * 40;
                for (int k = 0; k < 3; k++) {
                    rows.write(inside ? colour[k] : (byte) 0xf0);
                }
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(zipped)) {
            d.write(rows.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
