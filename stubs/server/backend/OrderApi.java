// Backend stand-in endpoints for orders: /cli/order/*.
package backend;

import com.google.gson.JsonObject;

import java.util.Collections;

class OrderApi {

    static void register(ShopServer s) {
        // Buy now: the price, picture, metres per kilo and stock of one stock good.
        s.route("/cli/order/getShopNow", r -> {
            JsonObject stock = r.store.byId("stocks", r.str("goodsId"));
            if (r.user() == null) {
                return Reply.fail(401, "请先登录");
            }
            return stock == null ? Reply.fail(400, "商品不存在") : Reply.ok("成功", Collections.singletonList(stock));
        });
    }
}
