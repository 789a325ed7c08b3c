// Backend stand-in endpoints for orders: /cli/order/*.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.Collections;

class OrderApi {

    static void register(ShopServer s) {
        s.route("/cli/order/updateOrder", OrderApi::updateOrder);
        // Buy now: the price, picture, metres per kilo and stock of one stock good.
        s.route("/cli/order/getShopNow", r -> {
            JsonObject stock = r.store.byId("stocks", r.str("goodsId"));
            if (r.user() == null) {
                return Reply.fail(401, "请先登录");
            }
            return stock == null ? Reply.fail(400, "商品不存在") : Reply.ok("成功", Collections.singletonList(stock));
        });
    }

    /** Custom items by "id" (ModifySelfMadeOrdersActivity) or goods lines by "orderItemId" and the address (OrderDetailsActivity). */
    private static Object updateOrder(Req r) {
        JsonObject order = r.store.byId("orders", r.str("id"));
        if (r.user() == null) {
            return Reply.fail(401, "请先登录");
        }
        if (order == null || r.str("orderItemVos") == null) {
            return Reply.fail(500, "订单不存在或没有订单明细");
        }
        for (String field : new String[]{"userName", "province", "city", "town", "address"}) {
            if (r.str(field) != null) {
                order.addProperty(field, r.str(field));
            }
        }
        if (r.str("userMobile") != null) {
            order.addProperty("mobile", r.str("userMobile"));
        }
        for (JsonElement e : JsonParser.parseString(r.str("orderItemVos")).getAsJsonArray()) {
            JsonObject vo = e.getAsJsonObject();
            JsonArray goodsList = order.getAsJsonArray("goodsList"), dzItem = order.getAsJsonArray("dzItem");
            for (int i = 0; i < goodsList.size(); i++) {
                JsonObject goods = goodsList.get(i).getAsJsonObject();
                JsonObject item = dzItem != null && i < dzItem.size() ? dzItem.get(i).getAsJsonObject() : null;
                if (vo.has("id") && item != null && Store.str(vo, "id").equals(Store.str(item, "id"))) {
                    for (Map.Entry<String, JsonElement> f : vo.entrySet()) {
                        item.add(f.getKey(), f.getValue());
                    }
                    goods.add("goodsName", vo.get("customBrand"));
                    goods.add("goodsColor", vo.get("customColour"));
                    goods.add("goodsType", vo.get("customColour"));
                    goods.add("goodsNum", vo.get("customNum"));
                    goods.add("goodsPrice", vo.get("customPrice"));
                    goods.add("goodsImgs", vo.get("customImg"));
                } else if (vo.has("orderItemId") && Store.str(vo, "orderItemId").equals(Store.str(goods, "orderItemId"))) {
                    goods.add("goodsNum", vo.get("goodsNum"));
                    goods.add("goodsPrice", vo.get("goodsPrice"));
                }
            }
        }
        double total = 0;
        for (JsonElement g : order.getAsJsonArray("goodsList")) {
            total += number(g.getAsJsonObject(), "goodsNum") * number(g.getAsJsonObject(), "goodsPrice");
        }
        order.addProperty("total", String.format("%.2f", total));
        order.addProperty("realPrice", String.format("%.2f", total + number(order, "shiftFee")));
        return Reply.ok("修改成功", null);
    }

    private static double number(JsonObject record, String field) {
        String v = Store.str(record, field);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }
}
