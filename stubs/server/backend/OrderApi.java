// Backend stand-in endpoints for orders: /cli/order/*.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class OrderApi {

    /** The order states each list tab's orderState code (0-7) shows; 0 is every order. */
    private static final int[][] TABS = {{}, {1}, {2}, {3, 7}, {4, 10}, {5, 6, 11}, {8}, {9}};
    private static final String[] LEVELS = {"", "客户", "客户", "业务员", "抄单员", "会计"};

    static void register(ShopServer s) {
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
            order.addProperty("payVoucher", (empty(order, "payVoucher") ? "" : Store.str(order, "payVoucher") + ",") + r.str("payVoucher"));
            if (order.get("orderState").getAsInt() == 5) {
                order.addProperty("payType", empty(order, "downPayment") ? "全款支付" : "定金支付");
                order.addProperty("fuKuanDate", now());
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
                order.addProperty("fuKuanDate", now());
            }
            return Reply.ok("签署成功", r.str("imgurl"));
        });
        s.route("/cli/order/addPaymentVoucher", r -> {
            JsonObject order = r.store.byId("orders", r.str("orderId"));
            Object refused = r.str("url") == null ? Reply.fail(500, "请签名") : refuse(r, order, null, 8);
            if (refused != null) {
                return refused;
            }
            order.addProperty("payVoucher", (empty(order, "payVoucher") ? "" : Store.str(order, "payVoucher") + ",") + r.str("url"));
            return Reply.ok("提交成功", null);
        });
        s.route("/cli/order/sendProduct", r -> {
            JsonObject order = r.store.byId("orders", r.str("order_id"));
            Object refused = r.str("dispatch_bill") == null ? Reply.fail(500, "请上传快递单图片") : move(r, order, "5", 8, 9);
            if (refused != null) {
                return refused;
            }
            order.addProperty("dispatchBill", r.str("dispatch_bill"));
            order.addProperty("expressNo", r.str("express_no") == null ? "" : r.str("express_no"));
            return Reply.ok("发货成功", null);
        });
        s.route("/cli/order/addOrderRemark", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail(401, "请先登录");
            }
            if (r.store.byId("orders", r.str("order_id")) == null || r.str("add_remark") == null && r.str("add_remark_image") == null) {
                return Reply.fail(500, "请输入备注内容或上传图片");
            }
            JsonObject remark = new JsonObject();
            remark.addProperty("order_id", r.num("order_id", 0));
            remark.addProperty("name", Store.str(user, "nickName"));
            remark.addProperty("user_leve_name", LEVELS[user.get("userType").getAsInt()]);
            remark.addProperty("add_time", now());
            remark.addProperty("add_remark", r.str("add_remark") == null ? "" : r.str("add_remark"));
            remark.addProperty("add_remark_image", r.str("add_remark_image") == null ? "" : r.str("add_remark_image"));
            r.store.insert("remarks", remark);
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
            JsonObject bills = new JsonObject();
            bills.add("payVoucher", order.get("payVoucher"));
            bills.add("dispatchBill", order.get("dispatchBill"));
            return Reply.ok("成功", Collections.singletonList(bills));
        });
        s.route("/cli/order/detailOrder", r -> {
            JsonObject order = r.store.byId("orders", r.str("id"));
            if (order == null || empty(order, "detailOrder")) {
                return Reply.fail(500, "暂无面料明细单");
            }
            JsonObject detail = new JsonObject();
            detail.add("detailOrder", order.get("detailOrder"));
            return Reply.ok("成功", detail);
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
            JsonObject face = new JsonObject();
            for (String field : new String[]{"isVeriFace", "userName", "userNumber", "proveFront", "proveReverse"}) {
                face.add(field, user.get(field));
            }
            return Reply.ok("成功", Collections.singletonList(face));
        });
    }

    /** The orders the params (or, without them, the session's role) name, in the tab's states and date range; one row per order. */
    private static Object orderList(Req r) {
        JsonObject user = r.user();
        if (user == null) {
            return Reply.fail(401, "请先登录");
        }
        String userId = r.str("userId"), sysUserId = r.str("sysUserId"), role = Store.str(user, "userType");
        if (userId == null && sysUserId == null) {
            userId = "1".equals(role) || "2".equals(role) ? Store.str(user, "id") : null;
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

    /** A refusal when there is no session, no such order, the user's role (if given) or ownership does not fit, or the state is none of those given; else null. */
    private static Object refuse(Req r, JsonObject order, String role, int... states) {
        JsonObject user = r.user();
        if (user == null) {
            return Reply.fail(401, "请先登录");
        }
        if (order == null) {
            return Reply.fail(500, "订单不存在");
        }
        String type = Store.str(user, "userType"), id = Store.str(user, "id");
        if (role != null && !role.equals(type) || ("1".equals(type) || "2".equals(type)) && !id.equals(Store.str(order, "userId"))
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

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
