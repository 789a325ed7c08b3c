// Backend stand-in endpoints for orders: /cli/order/*.
package backend;

import com.google.gson.JsonObject;

class OrderApi {

    static void register(ShopServer s) {
        s.route("/cli/order/obligationNumber", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return MyApi.NOT_LOGGED_IN;
            }
            String id = Store.str(u, "id");
            int pending = 0;
            for (JsonObject o : r.store.filter("orders", "orderState", 1)) {
                if (id.equals(Store.str(o, "sysUserId")) || id.equals(Store.str(o, "userId"))) {
                    pending++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("checkPending", pending);
            return Reply.ok("成功", data);
        });
    }
}
