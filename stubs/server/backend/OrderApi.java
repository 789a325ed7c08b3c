// Backend stand-in endpoints for orders: /cli/order/*.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class OrderApi {

    /** The order states each list tab's orderState code (0-7) shows; 0 is every order. */
    private static final int[][] TABS = {{}, {1}, {2}, {3, 7}, {4, 10}, {5, 6, 11}, {8}, {9}};
    private static final String[] LEVELS = {"", "客户", "客户", "业务员", "抄单员", "会计"};

    static void register(ShopServer s) {
        s.route("/cli/order/updateOrder", OrderApi::updateOrder);
        // Buy now: the price, picture, metres per kilo and stock of one stock good.
        s.route("/cli/order/getShopNow", r -> {
            JsonObject stock = r.store.byId("stocks", r.str("goodsId"));
            if (r.user() == null) {
                return Reply.NOT_LOGGED_IN;
            }
            return stock == null ? Reply.fail(400, "商品不存在") : Reply.ok("成功", Collections.singletonList(stock));
        });
        s.route("/cli/order/getInformation", r -> Reply.ok("成功", r.store.list("notices")));
        s.route("/cli/order/saveShopNow", OrderApi::preview);
        s.route("/cli/order/submitOrder", r -> submit(r, false));
        s.route("/cli/order/cartOrders", r -> submit(r, true));
        s.route("/cli/order/obligationNumber", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return Reply.NOT_LOGGED_IN;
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
        s.route("/cli/order/getOrderList", OrderApi::orderList);
        s.route("/cli/order/orderInfo", r -> {
            JsonObject order = r.store.byId("orders", r.str("orderId"));
            if (order == null) {
                return Reply.fail(500, "订单不存在");
            }
            JsonObject info = order.deepCopy();
            info.addProperty("isRemark", r.store.filter("remarks", "order_id", r.str("orderId")).isEmpty() ? 0 : 1);
            return Reply.ok("成功", Collections.singletonList(info));
        });
        s.route("/cli/order/getCancelOrder", r -> {
            JsonObject order = r.store.byId("orders", r.str("id"));
            Object refused = refuse(r, order, null, 1, 4);
            if (refused != null) {
                return refused;
            }
            r.store.remove("orders", r.str("id"));
            return Reply.ok("订单已取消", null);
        });
        s.route("/cli/order/checkOrder", r -> {
            JsonObject order = r.store.byId("orders", r.str("orderId"));
            int state = order == null ? 0 : order.get("orderState").getAsInt();
            if (state == 1 && "CUSTOMIZED".equals(Store.str(order, "orderTypeCode")) && empty(order, "downPayment")) {
                return Reply.fail(500, "请先设置报价");
            }
            Object refused = move(r, order, state == 1 ? "3" : state == 2 ? "4" : "5", 1, 2, 2, 3, 3, 4, 7, 8);
            if (refused == null && state == 2) {
                order.addProperty("detailOrder", r.store.base + "/img/detail" + order.get("id") + ".png");
            }
            return refused != null ? refused : Reply.ok(state == 2 ? "抄单成功" : "审核通过", null);
        });
        s.route("/cli/order/setMoney", r -> {
            JsonObject order = r.store.byId("orders", r.str("order_id"));
            Object refused = refuse(r, order, "3", 1);
            if (refused == null && !(money(r.str("downPayment")) && money(r.str("balancePayment")))) {
                refused = Reply.fail(500, "请输入正确的首付款和尾款");
            }
            if (refused != null) {
                return refused;
            }
            BigDecimal total = new BigDecimal(r.str("downPayment")).add(new BigDecimal(r.str("balancePayment")));
            order.addProperty("downPayment", r.str("downPayment"));
            order.addProperty("balancePayment", r.str("balancePayment"));
            order.addProperty("total", total.setScale(2).toString());
            order.addProperty("realPrice", total.add(new BigDecimal(Store.str(order, "shiftFee"))).setScale(2).toString());
            return Reply.ok("报价成功", null);
        });
        s.route("/cli/order/uploadPaymentVoucher", r -> {
            JsonObject order = r.store.byId("orders", r.str("orderId"));
            Object refused = r.str("payVoucher") == null ? Reply.fail(500, "请上传付款凭证") : move(r, order, null, 4, 5, 10, 11);
            if (refused != null) {
                return refused;
            }
            appendVoucher(order, r.str("payVoucher"));
            if (order.get("orderState").getAsInt() == 5) {
                order.addProperty("payType", empty(order, "downPayment") ? "全款支付" : "定金支付");
                order.addProperty("fuKuanDate", Store.now());
            }
            return Reply.ok("上传成功", null);
        });
        s.route("/cli/order/reviewTheMoney", r -> {
            JsonObject order = r.store.byId("orders", r.str("orderId"));
            int balance = order != null && order.get("orderState").getAsInt() == 5 && !empty(order, "balancePayment") ? 10 : 7;
            Object refused = move(r, order, "3", 5, balance, 11, 7);
            return refused != null ? refused : Reply.ok("审核通过", null);
        });
        s.route("/cli/order/reviewHetong", r -> {
            Object refused = move(r, r.store.byId("orders", r.str("order_id")), "3", 6, 7);
            return refused != null ? refused : Reply.ok("合同审核通过", null);
        });
        s.route("/cli/order/signHetong", r -> {
            JsonObject order = r.store.byId("orders", r.str("order_id"));
            Object refused = r.str("imgurl") == null ? Reply.fail(500, "请签名") : move(r, order, null, 1, 1, 4, 6);
            if (refused != null) {
                return refused;
            }
            order.addProperty("hetong", r.str("imgurl"));
            order.addProperty("isChargeAmount", "1");
            if (order.get("orderState").getAsInt() == 6) {
                order.addProperty("payType", "信用挂账");
                order.addProperty("fuKuanDate", Store.now());
            }
            return Reply.ok("签署成功", r.str("imgurl"));
        });
        s.route("/cli/order/addPaymentVoucher", r -> {
            JsonObject order = r.store.byId("orders", r.str("orderId"));
            Object refused = r.str("url") == null ? Reply.fail(500, "请签名") : refuse(r, order, null, 8);
            if (refused != null) {
                return refused;
            }
            appendVoucher(order, r.str("url"));
            return Reply.ok("提交成功", null);
        });
        s.route("/cli/order/sendProduct", r -> {
            JsonObject order = r.store.byId("orders", r.str("order_id"));
            Object refused = r.str("dispatch_bill") == null ? Reply.fail(500, "请上传快递单图片") : move(r, order, "5", 8, 9);
            if (refused != null) {
                return refused;
            }
            order.addProperty("dispatchBill", r.str("dispatch_bill"));
            order.addProperty("expressNo", r.str("express_no", ""));
            return Reply.ok("发货成功", null);
        });
        s.route("/cli/order/addOrderRemark", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.NOT_LOGGED_IN;
            }
            if (r.store.byId("orders", r.str("order_id")) == null || r.str("add_remark") == null && r.str("add_remark_image") == null) {
                return Reply.fail(500, "请输入备注内容或上传图片");
            }
            addRemark(r, r.num("order_id", 0), Store.str(user, "nickName"));
            return Reply.ok("添加成功", null);
        });
        s.route("/cli/order/getOrderRemark", r -> Reply.ok("成功", r.store.filter("remarks", "order_id", r.str("order_id"))));
        s.route("/cli/order/colAmount", r -> {
            JsonObject order = r.store.find("orders", "orderNo", r.str("orderNo"));
            if (order == null) {
                return Reply.fail(500, "订单不存在");
            }
            JsonObject salesman = r.store.byId("users", order.get("sysUserId"));
            int state = order.get("orderState").getAsInt();
            JsonObject pay = new JsonObject();
            pay.addProperty("name", Store.str(salesman, "nickName"));
            pay.addProperty("orderPrice", Store.str(order, state == 10 ? "balancePayment" : state == 4 && !empty(order, "downPayment") ? "downPayment" : "realPrice"));
            pay.add("paymentList", salesman.has("paymentList") ? salesman.get("paymentList") : new JsonArray());
            pay.add("collectAmountsList", salesman.has("collectAmountsList") ? salesman.get("collectAmountsList") : new JsonArray());
            return Reply.ok("成功", Collections.singletonList(pay));
        });
        s.route("/cli/order/getpayVoucherAndDispatchBillAndSpecification", r -> {
            JsonObject order = r.store.byId("orders", r.str("id"));
            if (order == null) {
                return Reply.fail(500, "订单不存在");
            }
            return Reply.ok("成功", Collections.singletonList(Store.pick(order, "payVoucher", "dispatchBill")));
        });
        s.route("/cli/order/detailOrder", r -> {
            JsonObject order = r.store.byId("orders", r.str("id"));
            if (order == null || empty(order, "detailOrder")) {
                return Reply.fail(500, "暂无面料明细单");
            }
            return Reply.ok("成功", Store.pick(order, "detailOrder"));
        });
        s.route("/cli/order/showHetong", r -> {
            JsonObject order = r.store.byId("orders", r.str("order_id"));
            return order == null || empty(order, "hetong") ? Reply.fail(500, "暂无合同") : Reply.ok("成功", Store.str(order, "hetong"));
        });
        s.route("/cli/order/isVeriFace", r -> {
            JsonObject user = r.store.byId("users", r.str("userId"));
            if (user == null) {
                return Reply.fail(500, "用户不存在");
            }
            return Reply.ok("成功", Collections.singletonList(Store.pick(user, "isVeriFace", "userName", "userNumber", "proveFront", "proveReverse")));
        });
    }

    /** Custom items by "id" (ModifySelfMadeOrdersActivity) or goods lines by "orderItemId" and the address (OrderDetailsActivity). */
    private static Object updateOrder(Req r) {
        JsonObject order = r.store.byId("orders", r.str("id"));
        if (r.user() == null) {
            return Reply.NOT_LOGGED_IN;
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
        return empty(record, field) ? 0 : Double.parseDouble(Store.str(record, field));
    }

    /** The goods of an order about to be placed: cart entries, custom items, a uniform spec or one stock entry. */
    private static Object lines(Req r, String type, List<JsonObject> carts) {
        List<JsonObject> lines = new ArrayList<>();
        if (carts != null) {
            for (JsonObject c : carts) {
                lines.add(line(c.get("goodsId"), c.get("goodsItemId"), c.get("goodsName"), c.get("goodsImgs"),
                        c.get("goodsColor"), c.get("goodsCount"), c.get("goodsUnits"), c.get("goodsPrice")));
            }
            return lines.isEmpty() ? Reply.fail(500, "请选择下单！") : lines;
        } else if ("CUSTOMIZED".equals(type)) {
            for (JsonElement e : custom(r)) {
                JsonObject c = e.getAsJsonObject();
                lines.add(line(null, null, c.get("customBrand"), c.get("customImg"), c.get("customColour"),
                        c.get("customNum"), null, c.get("customPrice")));
            }
            return lines.isEmpty() ? Reply.fail(500, "请填写定制信息") : lines;
        }
        JsonElement num = r.body.get("goodsNum");
        if (r.str("goodsNum") == null || Double.parseDouble(r.str("goodsNum")) <= 0) {
            return Reply.fail(500, "请选择数量");
        } else if ("UNIFORM".equals(type)) {
            JsonObject spec = r.store.byId("specifications", r.str("specification_id"));
            if (spec == null) {
                return Reply.fail(500, "请选择规格");
            }
            JsonObject uniform = r.store.byId("uniforms", Store.str(spec, "schoolUniformId"));
            lines.add(line(spec.get("schoolUniformId"), spec.get("id"), uniform.get("schoolUniformTitle"),
                    spec.get("specificationPic"), spec.get("specificationSku"), num, new JsonPrimitive("套"), spec.get("specificationPrice")));
            lines.get(0).addProperty("specificationId", Store.str(spec, "id"));
        } else {
            JsonObject item = r.store.byId("stocks", r.str("goodsItemId"));
            if (item == null || r.str("goodsId") == null) {
                return Reply.fail(500, "请选择商品规格");
            }
            lines.add(line(r.body.get("goodsId"), item.get("id"), item.get("stockShortTitle"), item.get("stockImg"),
                    item.get("goodsColor"), num, r.body.get("goodsUnit"), item.get("salePrice")));
        }
        return lines;
    }

    private static JsonObject line(JsonElement goodsId, JsonElement itemId, JsonElement name, JsonElement img,
                                   JsonElement colour, JsonElement num, JsonElement unit, JsonElement price) {
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", goodsId == null ? "" : goodsId.getAsString());
        line.addProperty("goodsItemId", itemId == null ? "" : itemId.getAsString());
        line.add("goodsName", name);
        line.add("goodsImgs", img);
        line.add("goodsColor", colour);
        line.add("goodsNum", num);
        line.addProperty("goodsUnit", unit == null || unit.getAsString().isEmpty() ? "公斤" : unit.getAsString());
        line.add("goodsPrice", price);
        return line;
    }

    private static JsonArray custom(Req r) {
        String vo = r.str("sysOrderCustomVo");
        return vo == null ? new JsonArray() : JsonParser.parseString(vo).getAsJsonArray();
    }

    private static String total(List<JsonObject> lines) {
        double total = 0;
        for (JsonObject line : lines) {
            String price = Store.str(line, "goodsPrice");
            total += price == null || price.isEmpty() ? 0 : Double.parseDouble(price) * Double.parseDouble(Store.str(line, "goodsNum"));
        }
        return String.format("%.2f", total);
    }

    /** The order page before submitting: the user's default address, the goods and their total. */
    private static Object preview(Req r) {
        if (r.user() == null) {
            return Reply.NOT_LOGGED_IN;
        }
        Object lines = lines(r, r.str("goodsTypeCode"), r.str("cartId") == null ? null : StockApi.carts(r, r.str("cartId")));
        if (!(lines instanceof List)) {
            return lines;
        }
        List<JsonObject> address = MyApi.addresses(r.store, r.userId());
        JsonObject data = new JsonObject();
        data.add("address", Store.array(address.isEmpty() ? address : address.subList(0, 1)));
        data.addProperty("autoOrder", "3".equals(Store.str(r.user(), "userType")) ? "1" : "0");
        data.add("cartList", Store.array((List<JsonObject>) lines));
        data.addProperty("total", total((List<JsonObject>) lines));
        return Reply.ok("成功", Collections.singletonList(data));
    }

    /** Places an order for the buyer (a salesman names his customer), waiting for the salesman's review (state 1). */
    private static Object submit(Req r, boolean fromCart) {
        JsonObject user = r.user();
        if (user == null) {
            return Reply.NOT_LOGGED_IN;
        }
        JsonObject buyer = r.store.byId("users", r.str(r.str("kh_id") != null ? "kh_id" : "userId"));
        JsonObject address = r.store.byId("addresses", r.str("addressId"));
        List<JsonObject> carts = fromCart ? StockApi.carts(r, r.str("cartId")) : null;
        String type = fromCart ? "ORDINARY" : r.str("goodsType");
        Object lines = lines(r, type, carts);
        if (buyer == null || !isBuyer(buyer)) {
            return Reply.fail(500, "请选择采购商家");
        } else if (address == null) {
            return Reply.fail(500, "请添加收货地址！");
        } else if (!(lines instanceof List)) {
            return lines;
        }
        String now = Store.now();
        JsonArray goods = new JsonArray();
        int itemId = nextItemId(r.store);
        for (JsonObject line : (List<JsonObject>) lines) {
            line.addProperty("orderItemId", String.valueOf(itemId++));
            line.add("goodsType", line.get("goodsColor"));
            line.addProperty("payType", "");
            line.addProperty("newGoodsNum", "");
            line.addProperty("newGoodsPrice", "");
            goods.add(line);
        }
        JsonObject order = new JsonObject();
        order.add("userId", buyer.get("id"));
        order.add("sysUserId", "3".equals(Store.str(user, "userType")) ? user.get("id") : buyer.get("sysUserId"));
        order.addProperty("orderState", 1);
        order.addProperty("orderTypeCode", type == null ? "ORDINARY" : type);
        order.addProperty("createTime", now);
        for (String empty : new String[]{"payType", "fuKuanDate", "downPayment", "balancePayment", "payVoucher", "dispatchBill", "detailOrder", "hetong"}) {
            order.addProperty(empty, "");
        }
        order.add("userName", address.get("shouhr"));
        order.add("mobile", address.get("shdh"));
        order.add("province", address.get("shrProvince"));
        order.add("city", address.get("shrCity"));
        order.add("town", address.get("shrCountry"));
        order.add("address", address.get("shdz"));
        String total = total((List<JsonObject>) lines);
        order.addProperty("total", total);
        order.addProperty("realPrice", total);
        order.addProperty("shiftFee", "0.00");
        order.add("isCharge", buyer.get("singIn"));
        order.addProperty("isChargeAmount", "0");
        order.add("sing_in", buyer.get("singIn"));
        order.add("goodsList", goods);
        JsonArray dz = custom(r);
        for (int i = 0; i < dz.size(); i++) {
            dz.get(i).getAsJsonObject().addProperty("id", String.valueOf(i + 1));
        }
        order.add("dzItem", dz);
        r.store.insert("orders", order);
        order.addProperty("orderNo", "XX" + now.substring(0, 10).replace("-", "") + String.format("%04d", order.get("id").getAsInt()));
        if (r.str("add_remark") != null || r.str("add_remark_image") != null) {
            addRemark(r, order.get("id").getAsInt(), r.str("name"));
        }
        if (fromCart) {
            r.store.list("carts").removeAll(carts);
        }
        return Reply.ok("下单成功", null);
    }

    private static int nextItemId(Store store) {
        int max = 100;
        for (JsonObject o : store.list("orders")) {
            for (JsonElement line : o.getAsJsonArray("goodsList")) {
                max = Math.max(max, Integer.parseInt(Store.str(line.getAsJsonObject(), "orderItemId")));
            }
        }
        return max + 1;
    }

    /** The orders the params (or, without them, the session's role) name, in the tab's states and date range; one row per order. */
    private static Object orderList(Req r) {
        JsonObject user = r.user();
        if (user == null) {
            return Reply.NOT_LOGGED_IN;
        }
        String userId = r.str("userId"), sysUserId = r.str("sysUserId"), role = Store.str(user, "userType");
        if (userId == null && sysUserId == null) {
            userId = isBuyer(user) ? Store.str(user, "id") : null;
            sysUserId = "3".equals(role) ? Store.str(user, "id") : null;
        }
        int[] states = TABS[r.num("orderState", 0)];
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : r.store.list("orders")) {
            String day = Store.str(order, "createTime").substring(0, 10);
            if (userId != null && !userId.equals(Store.str(order, "userId"))
                    || sysUserId != null && !sysUserId.equals(Store.str(order, "sysUserId"))
                    || states.length > 0 && Arrays.stream(states).noneMatch(s -> s == order.get("orderState").getAsInt())
                    || r.str("beginCreateDate") != null && day.compareTo(r.str("beginCreateDate")) < 0
                    || r.str("endCreateDate") != null && day.compareTo(r.str("endCreateDate")) > 0) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonElement goods : order.getAsJsonArray("goodsList")) {
                JsonObject item = goods.getAsJsonObject().deepCopy();
                for (String field : new String[]{"id", "orderState", "orderTypeCode", "userName", "createTime"}) {
                    item.add(field, order.get(field));
                }
                items.add(item);
            }
            JsonObject row = new JsonObject();
            row.add("realPrice", order.get("realPrice"));
            row.add("orderList", items);
            rows.add(row);
        }
        rows.sort((a, b) -> Store.str(b.getAsJsonArray("orderList").get(0).getAsJsonObject(), "createTime")
                .compareTo(Store.str(a.getAsJsonArray("orderList").get(0).getAsJsonObject(), "createTime")));
        return Reply.ok("成功", Reply.page(r, rows));
    }

    /** The order tab that shows a record state. */
    static int tabOf(int state) {
        for (int tab = 1; tab < TABS.length; tab++) {
            for (int s : TABS[tab]) {
                if (s == state) {
                    return tab;
                }
            }
        }
        return 0;
    }

    /** A refusal when there is no session, no such order, the user's role (if given) or ownership does not fit, or the state is none of those given; else null. */
    private static Object refuse(Req r, JsonObject order, String role, int... states) {
        JsonObject user = r.user();
        if (user == null) {
            return Reply.NOT_LOGGED_IN;
        }
        if (order == null) {
            return Reply.fail(500, "订单不存在");
        }
        String type = Store.str(user, "userType"), id = Store.str(user, "id");
        if (role != null && !role.equals(type) || isBuyer(user) && !id.equals(Store.str(order, "userId"))
                || "3".equals(type) && !id.equals(Store.str(order, "sysUserId"))) {
            return Reply.fail(403, "无权操作此订单");
        }
        int state = order.get("orderState").getAsInt();
        return Arrays.stream(states).anyMatch(s -> s == state) ? null : Reply.fail(500, "订单当前状态不能进行此操作");
    }

    /** Moves the order along one step (pairs of from, to state) when {@link #refuse} allows it; else the refusal. */
    private static Object move(Req r, JsonObject order, String role, int... pairs) {
        int[] from = new int[pairs.length / 2];
        for (int i = 0; i < from.length; i++) {
            from[i] = pairs[2 * i];
        }
        Object refused = refuse(r, order, role, from);
        for (int i = 0; refused == null && i < pairs.length; i += 2) {
            if (pairs[i] == order.get("orderState").getAsInt()) {
                order.addProperty("orderState", pairs[i + 1]);
                break;
            }
        }
        return refused;
    }

    private static boolean money(String v) {
        return v != null && v.matches("\\d+(\\.\\d{1,2})?");
    }

    private static boolean empty(JsonObject record, String field) {
        String v = Store.str(record, field);
        return v == null || v.isEmpty();
    }

    /** Whether the user buys (userType 1 or 2), as against the shop's staff. */
    static boolean isBuyer(JsonObject user) {
        String type = Store.str(user, "userType");
        return "1".equals(type) || "2".equals(type);
    }

    /** Adds a picture to the order's comma-joined payment vouchers. */
    private static void appendVoucher(JsonObject order, String url) {
        order.addProperty("payVoucher", (empty(order, "payVoucher") ? "" : Store.str(order, "payVoucher") + ",") + url);
    }

    /** Keeps the request's remark (add_remark, add_remark_image) on an order, by name, at the session user's level. */
    private static void addRemark(Req r, int orderId, String name) {
        JsonObject remark = new JsonObject();
        remark.addProperty("order_id", orderId);
        remark.addProperty("name", name);
        remark.addProperty("user_leve_name", LEVELS[r.user().get("userType").getAsInt()]);
        remark.addProperty("add_time", Store.now());
        remark.addProperty("add_remark", r.str("add_remark", ""));
        remark.addProperty("add_remark_image", r.str("add_remark_image", ""));
        r.store.insert("remarks", remark);
    }
}
