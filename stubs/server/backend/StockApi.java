// Backend stand-in endpoints for stock goods and the cart: /cli/stock/*, /cli/user/cart/*.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class StockApi {

    static void register(ShopServer s) {
        s.route("/cli/user/cart/getCartCount", r -> {
            JsonObject count = new JsonObject();
            count.addProperty("appCartCount", r.store.filter("carts", "userId", r.str("userId")).size());
            return Reply.ok("成功", Collections.singletonList(count));
        });
        // The stock goods of a second-level category, with isCollect for userId; typeCode (when sent) names the category kind.
        s.route("/cli/stock/stockInfo", r -> {
            JsonObject category = r.store.byId("categories", r.str("firstTypeId"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : r.store.filter("stocks", "secondTypeId", r.str("secondTypeId"))) {
                if (category != null && r.matches(category, "typeCode") && r.matches(g, "firstTypeId")) {
                    JsonObject stock = g.deepCopy();
                    JsonObject collect = MerchantApi.record(r.str("userId"), "goodsType", 0, "goodsId", Store.str(g, "id"));
                    stock.addProperty("isCollect", MerchantApi.collected(r.store, "collects", collect) == null ? 0 : 1);
                    found.add(stock);
                }
            }
            return found.isEmpty() ? Reply.fail(400, "该分类暂无商品") : Reply.ok("成功", Store.array(found));
        });
        s.route("/cli/stock/saveStockCollect", StockApi::collect);
        s.route("/cli/user/cart/saveUserCart", StockApi::saveCart);
        s.route("/cli/user/cart/getCartList", r -> r.user() == null ? Reply.NOT_LOGGED_IN
                : Reply.ok("成功", Reply.page(r, r.store.filter("carts", "userId", r.userId()))));
        s.route("/cli/user/cart/delUserCart", r -> {
            List<JsonObject> carts = carts(r, r.str("id"));
            if (carts == null || carts.isEmpty()) {
                return carts == null ? Reply.NOT_LOGGED_IN : Reply.fail(500, "请选择删除的商品！");
            }
            r.store.list("carts").removeAll(carts);
            return Reply.ok("删除成功", null);
        });
    }

    /** The session user's cart entries among the comma-joined ids; null when not logged in. */
    static List<JsonObject> carts(Req r, String ids) {
        if (r.user() == null) {
            return null;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject cart : r.store.filter("carts", "userId", r.userId())) {
            if (ids != null && ("," + ids + ",").contains("," + Store.str(cart, "id") + ",")) {
                found.add(cart);
            }
        }
        return found;
    }

    /** From the goods page a collect toggles; from the cart (is_cart 1) the entries' goods are collected. */
    private static Object collect(Req r) {
        boolean fromCart = "1".equals(r.str("is_cart"));
        List<String> goodsIds = new ArrayList<>();
        if (fromCart) {
            List<JsonObject> carts = carts(r, r.str("id"));
            if (carts == null) {
                return Reply.NOT_LOGGED_IN;
            }
            for (JsonObject cart : carts) {
                goodsIds.add(Store.str(cart, "goodsId"));
            }
        } else if (r.user() == null) {
            return Reply.NOT_LOGGED_IN;
        } else if (r.store.byId("stocks", r.str("id")) != null) {
            goodsIds.add(r.str("id"));
        }
        if (goodsIds.isEmpty()) {
            return Reply.fail(500, "请选择收藏的商品！");
        }
        int isCollect = 1;
        for (String goodsId : goodsIds) {
            JsonObject wanted = MerchantApi.record(r.user().get("id"), "goodsType", 0, "goodsId", goodsId);
            if (!fromCart) {
                isCollect = MerchantApi.toggle(r.store, "collects", wanted);
            } else if (MerchantApi.collected(r.store, "collects", wanted) == null) {
                r.store.insert("collects", wanted);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("isCollect", isCollect);
        return Reply.ok(isCollect == 1 ? "收藏成功" : "已取消收藏", data);
    }

    /** Adds the chosen stock entry (goodsItmeId, as the goods page names it) to the session user's cart. */
    private static Object saveCart(Req r) {
        JsonObject item = r.store.byId("stocks", r.str("goodsItmeId"));
        if (r.user() == null) {
            return Reply.NOT_LOGGED_IN;
        } else if (item == null || r.str("goosId") == null) {
            return Reply.fail(500, "请选择商品规格");
        } else if (r.str("goodsCount") == null || Double.parseDouble(r.str("goodsCount")) <= 0) {
            return Reply.fail(500, "请选择数量");
        }
        JsonObject cart = new JsonObject();
        cart.add("userId", r.user().get("id"));
        cart.addProperty("goodsId", r.str("goosId"));
        cart.add("goodsItemId", item.get("id"));
        cart.add("goodsName", item.get("stockShortTitle"));
        cart.add("goodsImgs", item.get("stockImg"));
        cart.add("goodsColor", item.get("goodsColor"));
        cart.addProperty("goodsCount", r.str("goodsCount"));
        cart.addProperty("goodsUnits", r.str("goodsUnits"));
        cart.add("goodsPrice", item.get("salePrice"));
        r.store.insert("carts", cart);
        return Reply.ok("加入购物车成功", null);
    }
}
