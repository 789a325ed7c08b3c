// Backend stand-in endpoints for merchants and their goods: /cli/business/*, /cli/goods/*.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class MerchantApi {

    /** The fields of an application (MerchantCheckInActivity's params), all required except the empty ones. */
    private static final String[] APPLICATION = {"firstTypeId", "firstTypeName", "secondTypeId", "secondTypeName",
            "businessLogo", "businessName", "linkMain", "linkPhone", "wechatNo", "businessLicense", "idCardFront",
            "idCardBack", "businessAddress"};

    static void register(ShopServer s) {
        s.route("/cli/business/getBusinessType", r -> Reply.ok("成功", Store.array(r.store.list("businessTypes"))));
        s.route("/cli/business/getBusinessList", r -> {
            String userId = r.userId();
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject b : r.store.filter("businesses", "examine_state", 1)) {
                if (r.matches(b, "firstTypeId") && r.matches(b, "secondTypeId")) {
                    JsonObject shop = b.deepCopy();
                    JsonArray info = new JsonArray();
                    for (JsonObject g : r.store.filter("goods", "businessId", Store.str(b, "id"))) {
                        info.add(goodsItem(g));
                    }
                    shop.add("businessInfo", info);
                    shop.addProperty("goodsNumber", info.size());
                    shop.addProperty("isCollect", collected(r.store, "businessCollects", record(userId, "businessId", Store.str(b, "id"))) == null ? 0 : 1);
                    shops.add(shop);
                }
            }
            return Reply.ok("成功", Reply.page(r, shops));
        });
        s.route("/cli/business/getUserCollect", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.NOT_LOGGED_IN;
            }
            if (r.store.byId("businesses", r.str("businessId")) == null) {
                return Reply.fail(400, "商家不存在");
            }
            JsonObject state = new JsonObject();
            state.addProperty("isCollect", toggle(r.store, "businessCollects", record(user.get("id"), "businessId", r.str("businessId"))));
            return Reply.ok(state.get("isCollect").getAsInt() == 1 ? "收藏成功" : "取消收藏", state);
        });
        // A shop by its id, else the shop of the user appUserId (data absent when that user has none).
        s.route("/cli/business/getShopInfo", r -> {
            if (r.str("id") == null) {
                return Reply.ok("成功", r.store.find("businesses", "userId", r.str("appUserId")));
            }
            JsonObject shop = r.store.byId("businesses", r.str("id"));
            return shop == null ? Reply.fail(400, "店铺不存在") : Reply.ok("成功", shop);
        });
        s.route("/cli/goods/getBusinessGoodsList", r -> {
            JsonArray goods = new JsonArray();
            for (JsonObject g : r.store.filter("goods", "businessId", r.str("businessId"))) {
                JsonObject item = goodsItem(g);
                item.add("salePrice", g.get("salePrice"));
                goods.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("goodsList", goods);
            return Reply.ok("成功", data);
        });
        s.route("/cli/goods/getBusinessGoodsInfo", r -> {
            JsonObject g = r.store.byId("goods", r.str("id"));
            if (g == null || !r.matches(g, "businessId")) {
                return Reply.fail(400, "商品不存在");
            }
            JsonObject shop = r.store.byId("businesses", Store.str(g, "businessId"));
            JsonObject info = g.deepCopy();
            info.add("goodsNmae", g.get("goodsName"));
            info.add("linkPhone", shop.get("linkPhone"));
            info.add("wechatNo", shop.get("wechatNo"));
            info.addProperty("isCollect", collected(r.store, "collects", record(r.userId(), "goodsType", 1, "goodsId", Store.str(g, "id"))) == null ? 0 : 1);
            return Reply.ok("成功", Collections.singletonList(info));
        });
        s.route("/cli/goods/getUserCollect", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.NOT_LOGGED_IN;
            }
            if (r.store.byId("goods", r.str("goodsId")) == null) {
                return Reply.fail(400, "商品不存在");
            }
            int now = toggle(r.store, "collects", record(user.get("id"), "goodsType", 1, "goodsId", r.str("goodsId")));
            return Reply.ok(now == 1 ? "收藏成功" : "取消收藏", null);
        });
        s.route("/cli/goods/listUserCollect", r -> {
            if (r.user() == null) {
                return Reply.NOT_LOGGED_IN;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : r.store.filter("collects", "userId", r.userId())) {
                JsonObject row = collectedGoods(r.store, c.get("goodsType").getAsInt(), Store.str(c, "goodsId"));
                if (row != null) {
                    rows.add(row);
                }
            }
            return Reply.ok("成功", Reply.page(r, rows));
        });
        s.route("/cli/business/getBusinessCollect", r -> {
            if (r.user() == null) {
                return Reply.NOT_LOGGED_IN;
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
        s.route("/cli/business/saveBusiness", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.NOT_LOGGED_IN;
            }
            JsonObject shop = r.store.find("businesses", "userId", Store.str(user, "id"));
            if (shop != null && shop.get("examine_state").getAsInt() <= 1) {
                return Reply.fail(500, shop.get("examine_state").getAsInt() == 0 ? "入驻申请正在审核中" : "您已入驻");
            }
            for (String field : APPLICATION) {
                if (r.str(field) == null) {
                    return Reply.fail(500, "请填写完整的入驻信息");
                }
            }
            if (shop == null) {
                shop = r.store.insert("businesses", new JsonObject());
                shop.addProperty("userId", user.get("id").getAsInt());
                shop.addProperty("soldNumber", "0");
            }
            for (String field : APPLICATION) {
                shop.addProperty(field, r.str(field));
            }
            shop.addProperty("backgroundImg", r.str("backgetoundImg", ""));
            shop.addProperty("introduce", "");
            shop.addProperty("examine_state", 0);
            return Reply.ok("提交成功，请等待审核", null);
        });
        s.route("/cli/business/updateShop", r -> {
            JsonObject user = r.user();
            JsonObject shop = r.store.byId("businesses", r.str("id"));
            if (user == null) {
                return Reply.NOT_LOGGED_IN;
            }
            if (shop == null || !Store.str(user, "id").equals(Store.str(shop, "userId"))) {
                return Reply.fail(500, "店铺不存在");
            }
            String[][] changes = {{"businessName", "businessName"}, {"introduce", "introduce"},
                    {"updateLogo", "businessLogo"}, {"backgroundImg", "backgroundImg"}};
            boolean changed = false;
            for (String[] change : changes) {
                if (r.str(change[0]) != null) {
                    shop.addProperty(change[1], r.str(change[0]));
                    changed = true;
                }
            }
            return changed ? Reply.ok("修改成功", null) : Reply.fail(500, "没有要修改的内容");
        });
    }

    private static JsonObject goodsItem(JsonObject g) {
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", Store.str(g, "id"));
        item.addProperty("businessId", Store.str(g, "businessId"));
        item.add("goodsName", g.get("goodsName"));
        item.add("goodsImg", g.get("goodsImg").getAsJsonArray().get(0));
        return item;
    }

    /** A collection record of the user with these fields (name, value, ...). */
    static JsonObject record(Object userId, Object... pairs) {
        JsonObject c = new JsonObject();
        c.add("userId", ShopServer.GSON.toJsonTree(userId));
        for (int i = 0; i < pairs.length; i += 2) {
            c.add((String) pairs[i], ShopServer.GSON.toJsonTree(pairs[i + 1]));
        }
        return c;
    }

    /** The stored record whose fields all equal the given record's (compared as text), or null (also for no user). */
    static JsonObject collected(Store store, String collection, JsonObject wanted) {
        for (JsonObject c : store.list(collection)) {
            boolean match = true;
            for (String field : wanted.keySet()) {
                String value = Store.str(wanted, field);
                match &= value != null && value.equals(Store.str(c, field));
            }
            if (match) {
                return c;
            }
        }
        return null;
    }

    /** Adds the record, or removes the stored one when there; answers 1 when now collected. */
    static int toggle(Store store, String collection, JsonObject wanted) {
        JsonObject c = collected(store, collection, wanted);
        if (c != null) {
            store.remove(collection, Store.str(c, "id"));
            return 0;
        }
        store.insert(collection, wanted);
        return 1;
    }

    /** One collected goods as the collection list shows it: 0 stock, 1 merchant goods, 2 uniform; null when gone. */
    private static JsonObject collectedGoods(Store store, int type, String id) {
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
