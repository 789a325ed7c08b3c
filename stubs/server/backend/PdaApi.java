// Backend stand-in endpoints of the warehouse PDA: /api/main/*, /api/v3/*.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PdaApi {

    static void register(ShopServer s) {
        s.route("/api/main/GetClients", r -> Reply.pdaPage(r, search(r, "clients", "Name", "ID")));
        s.route("/api/main/GetDepotSets", r -> {
            List<JsonObject> depots = search(r, "depots", "DepotName", "DepotID");
            return Reply.pda("成功", depots, depots.size());
        });
        s.route("/api/main/Distinct", r -> {
            if (r.str("ProductSpecs") == null || r.str("ghao") == null) {
                return Reply.pdaFail("请选择仓库并输入缸号");
            }
            Map<String, JsonObject> lots = new LinkedHashMap<>();
            for (JsonObject roll : r.store.filter("rolls", "ProductSpecs", r.str("ProductSpecs"))) {
                if (Store.str(roll, "ghao").contains(r.str("ghao")) && !lots.containsKey(Store.str(roll, "ghao"))) {
                    lots.put(Store.str(roll, "ghao"), Store.pick(roll, "ProductSpecs", "ghao", "bz", "sh", "Kz"));
                }
            }
            return Reply.pda("成功", lots.values(), lots.size());
        });
        s.route("/api/main/QueryPIds", r -> {
            if (r.str("ProductSpecs") == null || r.str("ghao") == null) {
                return Reply.pdaFail("请选择仓库并输入缸号");
            }
            List<JsonObject> rolls = new ArrayList<>();
            for (JsonObject roll : r.store.filter("rolls", "ghao", r.str("ghao"))) {
                if (r.str("ProductSpecs").equals(Store.str(roll, "ProductSpecs"))) {
                    rolls.add(roll);
                }
            }
            return Reply.pda("成功", rolls, rolls.size());
        });
        s.route("/api/v3/getColorSet", r -> {
            List<String> names = new ArrayList<>();
            for (JsonObject colour : r.store.list("colours")) {
                names.add(Store.str(colour, "name"));
            }
            return Reply.pda("成功", names, names.size());
        });
        s.route("/api/v3/getCheckData", r -> {
            if (r.str("sh") == null) {
                return Reply.pdaFail("请选择颜色");
            }
            Map<String, JsonObject> lots = new LinkedHashMap<>();
            for (JsonObject roll : r.store.filter("rolls", "sh", r.str("sh"))) {
                JsonObject lot = lots.get(Store.str(roll, "ghao"));
                if (lot == null) {
                    lot = Store.pick(roll, "ghao", "ProductSpecs", "ProductBatch", "CheckDate");
                    lot.addProperty("ps", "0");
                    lot.addProperty("weights", "0");
                    lots.put(Store.str(roll, "ghao"), lot);
                }
                lot.addProperty("ps", String.valueOf(lot.get("ps").getAsInt() + 1));
                lot.addProperty("weights", new BigDecimal(Store.str(lot, "weights")).add(new BigDecimal(Store.str(roll, "Weight"))).toPlainString());
            }
            return Reply.pda("成功", lots.values(), lots.size());
        });
    }

    /** The records of a collection whose name or id field contains the request's "key" (all when it is empty). */
    private static List<JsonObject> search(Req r, String collection, String name, String id) {
        String key = r.str("key", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : r.store.list(collection)) {
            if (Store.str(record, name).contains(key) || Store.str(record, id).contains(key)) {
                found.add(record);
            }
        }
        return found;
    }
}
