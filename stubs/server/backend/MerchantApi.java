// Backend stand-in endpoints for merchants and their goods: /cli/business/*, /cli/goods/*.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MerchantApi {

    static void register(ShopServer s) {
        s.route("/cli/goods/listUserCollect", r -> {
            if (r.user() == null) {
                return MyApi.NOT_LOGGED_IN;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : r.store.filter("collects", "userId", Store.str(r.user(), "id"))) {
                JsonObject row = collected(r.store, c.get("goodsType").getAsInt(), Store.str(c, "goodsId"));
                if (row != null) {
                    rows.add(row);
                }
            }
            return Reply.ok("成功", Reply.page(r, rows));
        });
        s.route("/cli/business/getBusinessCollect", r -> {
            if (r.user() == null) {
                return MyApi.NOT_LOGGED_IN;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : r.store.filter("businessCollects", "userId", r.str("userId"))) {
                JsonObject shop = r.store.byId("businesses", Store.str(c, "businessId"));
                if (shop == null) {
                    continue;
                }
                JsonObject row = shop.deepCopy();
                JsonArray goodsList = new JsonArray();
                for (JsonObject g : r.store.filter("goods", "businessId", Store.str(shop, "id"))) {
                    JsonObject item = card(Store.str(g, "id"), g.getAsJsonArray("goodsImg").get(0).getAsString(), Store.str(g, "goodsName"), null);
                    item.add("businessId", g.get("businessId"));
                    goodsList.add(item);
                }
                row.addProperty("businessId", Store.str(shop, "id"));
                row.addProperty("goodsNumber", goodsList.size() + "");
                row.add("goodsList", goodsList);
                rows.add(row);
            }
            return Reply.ok("成功", Reply.page(r, rows));
        });
    }

    /** One collected goods as the collection list shows it: 0 stock, 1 merchant goods, 2 uniform; null when gone. */
    private static JsonObject collected(Store store, int type, String id) {
        JsonObject g = store.byId(type == 0 ? "stocks" : type == 1 ? "goods" : "uniforms", id);
        if (g == null) {
            return null;
        }
        JsonObject row;
        if (type == 0) {
            row = card(id, Store.str(g, "stockImg"), Store.str(g, "stockShortTitle"), Store.str(g, "salePrice"));
            row.add("firstTypeId", g.get("firstTypeId"));
            row.add("secondTypeId", g.get("secondTypeId"));
        } else if (type == 1) {
            row = card(id, g.getAsJsonArray("goodsImg").get(0).getAsString(), Store.str(g, "goodsName"), Store.str(g, "salePrice"));
            row.add("businessId", g.get("businessId"));
        } else {
            row = card(id, g.getAsJsonArray("schoolUniformImgs").get(0).getAsString(), Store.str(g, "schoolUniformTitle"),
                    Store.str(g, "schoolUniformPrice"));
            row.addProperty("uniformId", id);
        }
        row.addProperty("goodsType", type);
        return row;
    }

    private static JsonObject card(String goodsId, String img, String name, String price) {
        JsonObject row = new JsonObject();
        row.addProperty("goodsId", goodsId);
        row.addProperty("goodsImgs", img);
        row.addProperty("goodsName", name);
        row.addProperty("salePrice", price);
        return row;
    }
}
