// Answer envelopes of the backend stand-in: the shop API's code/msg/data and the PDA's State/Message/Total/Ext/Data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class Reply {

    /** The refusal of an endpoint that needs a session when the request has none. */
    public static final JsonObject NOT_LOGGED_IN = fail(401, "请先登录");

    /** Shop API success: {"code":200,"msg":…,"data":…} (no "data" when null). */
    public static JsonObject ok(String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", ShopServer.GSON.toJsonTree(data));
        }
        return o;
    }

    /** Shop API refusal: another code, with the msg the app shows. */
    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** One page of a shop list, by the request's pageNum/pageSize: {"list","total","pageNum","pageSize","last_page"}. */
    public static JsonObject page(Req r, List<JsonObject> all) {
        int pageNum = Math.max(1, r.num("pageNum", 1));
        int pageSize = Math.max(1, r.num("pageSize", 10));
        JsonObject o = new JsonObject();
        o.add("list", slice(all, pageNum, pageSize));
        o.addProperty("total", all.size());
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("last_page", Math.max(1, (all.size() + pageSize - 1) / pageSize));
        return o;
    }

    /** PDA success: {"State":1,"Message":…,"Total":n,"Ext":"","Data":…}. */
    public static JsonObject pda(String message, Object data, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("State", 1);
        o.addProperty("Message", message);
        o.addProperty("Total", total);
        o.addProperty("Ext", "");
        o.add("Data", ShopServer.GSON.toJsonTree(data));
        return o;
    }

    /** PDA refusal: State 0 with the message the app shows. */
    public static JsonObject pdaFail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("State", 0);
        o.addProperty("Message", message);
        o.addProperty("Total", 0);
        o.addProperty("Ext", "");
        return o;
    }

    /** One PDA page, by the request's page/rows (SelectCustomerActivity); Total is the count of all matches. */
    public static JsonObject pdaPage(Req r, List<JsonObject> all) {
        int page = Math.max(1, r.num("page", 1));
        int rows = Math.max(1, r.num("rows", 20));
        return pda("成功", slice(all, page, rows), all.size());
    }

    /** Page number page (from 1) of the records, size records a page. */
    private static JsonArray slice(List<JsonObject> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return Store.array(all.subList(from, Math.min(all.size(), from + size)));
    }
}
