// Backend stand-in endpoints for stock goods and the cart: /cli/stock/*, /cli/user/cart/*.
package backend;

import com.google.gson.JsonObject;

import java.util.Collections;

class StockApi {

    static void register(ShopServer s) {
        s.route("/cli/user/cart/getCartCount", r -> {
            JsonObject count = new JsonObject();
            count.addProperty("appCartCount", r.store.filter("carts", "userId", r.str("userId")).size());
            return Reply.ok("成功", Collections.singletonList(count));
        });
    }
}
