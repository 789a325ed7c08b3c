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
                if (category != null && MerchantApi.same(r.str("typeCode"), category, "typeCode")
                        && MerchantApi.same(r.str("firstTypeId"), g, "firstTypeId")) {
                    JsonObject stock = g.deepCopy();
                    JsonObject collect = MerchantApi.record(r.str("userId"), "goodsType", 0, "goodsId", Store.str(g, "id"));
                    stock.addProperty("isCollect", MerchantApi.collected(r.store, "collects", collect) == null ? 0 : 1);
                    found.add(stock);
                }
            }
            return found.isEmpty() ? Reply.fail(400, "该分类暂无商品") : Reply.ok("成功", Store.array(found));
        });
    }
}
