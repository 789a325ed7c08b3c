// Backend stand-in endpoints of the My tab: /cli/my/*, /cli/addredss/*, /cli/salesman/*.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class MyApi {

    static void register(ShopServer s) {
        s.route("/cli/my/forget", r -> {
            JsonObject user = r.store.find("users", "mobile", r.str("mobile"));
            return user == null ? Reply.fail(500, "该手机号未注册") : !LoginApi.codeOk(r) ? Reply.fail(500, "验证码错误")
                    : setField(user, "password", r.str("password"), "密码修改成功");
        });
        s.route("/cli/my/editPass", r -> r.user() == null ? Reply.NOT_LOGGED_IN
                : setField(r.user(), "password", r.str("newPassWord"), "密码修改成功"));
        s.route("/cli/my/editMobile", r -> {
            if (r.user() == null) {
                return Reply.NOT_LOGGED_IN;
            }
            if (!LoginApi.codeOk(r)) {
                return Reply.fail(500, "验证码错误");
            }
            return r.store.find("users", "mobile", r.str("mobile")) != null ? Reply.fail(500, "该手机号已被使用")
                    : setField(r.user(), "mobile", r.str("mobile"), "手机号修改成功");
        });
        s.route("/cli/my/getInviteLog", r -> r.user() == null ? Reply.NOT_LOGGED_IN
                : Reply.ok("成功", Reply.page(r, r.store.filter("invites", "userId", r.str("userId")))));
        s.route("/cli/my/getInviteCode", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.NOT_LOGGED_IN;
            }
            if (Store.str(user, "inviteCode") == null) {
                return Reply.fail(400, "暂无邀请码");
            }
            return Reply.ok("成功", Collections.singletonList(Store.pick(user, "inviteCode")));
        });
        s.route("/cli/my/info", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return Reply.NOT_LOGGED_IN;
            }
            JsonObject info = u.deepCopy();
            String id = Store.str(u, "id");
            JsonObject shop = r.store.find("businesses", "userId", id);
            info.addProperty("goodsCount", r.store.filter("collects", "userId", id).size() + "");
            info.addProperty("businessCount", r.store.filter("businessCollects", "userId", id).size() + "");
            info.addProperty("businessId", shop == null ? "" : Store.str(shop, "id"));
            info.addProperty("businessOpen", OrderApi.isBuyer(u) ? 1 : 0);
            info.remove("password");
            return Reply.ok("成功", Collections.singletonList(info));
        });
        s.route("/cli/my/isNews", r -> edit(r, "isNews", "news", "1".equals(r.str("isNews")) ? "已开启消息通知" : "已关闭消息通知"));
        s.route("/cli/my/editHeader", r -> edit(r, "headImg", "headImg", "修改成功"));
        s.route("/cli/my/editNick", r -> edit(r, "nickName", "nickName", "修改成功"));
        s.route("/cli/addredss/getAddressList", r -> {
            if (r.str("shrId") == null) {
                return Reply.NOT_LOGGED_IN;
            }
            JsonArray list = new JsonArray();
            for (JsonObject a : r.store.filter("addresses", "userId", r.str("shrId"))) {
                JsonObject row = a.deepCopy();
                row.addProperty("placeArea", Store.str(a, "shrProvince") + Store.str(a, "shrCity") + Store.str(a, "shrCountry"));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok("成功", data);
        });
        s.route("/cli/addredss/getAddress", r -> {
            JsonObject a = r.store.byId("addresses", r.str("id"));
            return a == null ? Reply.fail(404, "地址不存在") : Reply.ok("成功", Collections.singletonList(a));
        });
        s.route("/cli/addredss/delAddress", r ->
                r.store.remove("addresses", r.str("id")) ? Reply.ok("删除成功", null) : Reply.fail(404, "地址不存在"));
        s.route("/cli/addredss/getLogisticsList", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject l : r.store.list("logistics")) {
                String cities = Store.str(l, "cities");
                if (r.str("city") == null || cities == null || cities.contains("\"" + r.str("city") + "\"")) {
                    found.add(l);
                }
            }
            return Reply.ok("成功", found);
        });
        s.route("/cli/addredss/addAndUpdateAddress", MyApi::saveAddress);
        s.route("/cli/my/getStaffList", r -> {
            if (r.user() == null) {
                return Reply.NOT_LOGGED_IN;
            }
            List<JsonObject> staff = new ArrayList<>();
            for (JsonObject u : staffOf(r)) {
                staff.add(Store.pick(u, "id", "realName", "mobile"));
            }
            return Reply.ok("成功", Reply.page(r, staff));
        });
        s.route("/cli/my/delStaff", r -> {
            JsonObject staff = r.store.byId("users", r.str("id"));
            if (r.user() == null) {
                return Reply.NOT_LOGGED_IN;
            }
            if (staff == null || !staffOf(r).contains(staff)) {
                return Reply.fail(500, "该员工不存在");
            }
            r.store.remove("users", staff.get("id"));
            return Reply.ok("删除成功", null);
        });
        s.route("/cli/my/addStaff", r -> {
            JsonObject boss = r.user();
            if (boss == null) {
                return Reply.NOT_LOGGED_IN;
            }
            if (r.str("realName") == null || r.str("mobile") == null || r.str("password") == null) {
                return Reply.fail(500, "请填写员工姓名、手机号和密码");
            }
            if (r.store.find("users", "mobile", r.str("mobile")) != null) {
                return Reply.fail(500, "该手机号已注册");
            }
            JsonObject staff = r.store.insert("users", new JsonObject());
            staff.addProperty("userType", Store.str(boss, "userType"));
            staff.addProperty("mobile", r.str("mobile"));
            staff.addProperty("password", r.str("password"));
            staff.addProperty("nickName", r.str("realName"));
            staff.addProperty("headImg", r.store.base + "/img/head" + staff.get("id") + ".png");
            staff.addProperty("staff", "1");
            staff.add("parentId", boss.get("id"));
            staff.addProperty("realName", r.str("realName"));
            for (String copied : new String[]{"anyUniforms", "industryChain", "sysUserId"}) {
                if (boss.has(copied)) {
                    staff.add(copied, boss.get(copied));
                }
            }
            staff.addProperty("showPrice", 0);
            staff.addProperty("singIn", 0);
            staff.addProperty("news", 1);
            staff.addProperty("isVeriFace", 0);
            staff.addProperty("createTime", Store.now());
            return Reply.ok("添加成功", null);
        });
        s.route("/cli/salesman/getMyPerformance", r -> {
            if (r.user() == null) {
                return Reply.NOT_LOGGED_IN;
            }
            String month = r.str("months", Store.now().substring(0, 7));
            List<JsonObject> orders = r.store.filter("orders", "sysUserId", r.str("sysUserId"));
            List<JsonObject> inMonth = new ArrayList<>();
            for (JsonObject o : orders) {
                if (Store.str(o, "createTime").startsWith(month)) {
                    inMonth.add(o);
                }
            }
            JsonObject performance = new JsonObject();
            performance.addProperty("amountPerformance", sum(orders));
            performance.addProperty("amountOrderNumber", String.valueOf(orders.size()));
            JsonObject monthly = new JsonObject();
            monthly.addProperty("performance", sum(inMonth));
            monthly.addProperty("orderNumber", String.valueOf(inMonth.size()));
            JsonArray monthList = new JsonArray();
            monthList.add(monthly);
            performance.add("monthList", monthList);
            return Reply.ok("成功", performance);
        });
        s.route("/cli/salesman/getMyClient", r -> {
            if (r.user() == null) {
                return Reply.NOT_LOGGED_IN;
            }
            String keywords = r.str("keywords", "");
            List<JsonObject> clients = new ArrayList<>();
            for (JsonObject u : r.store.filter("users", "sysUserId", r.str("sysUserId"))) {
                if (!"1".equals(Store.str(u, "staff"))
                        && (Store.str(u, "nickName") + Store.str(u, "mobile")).contains(keywords)) {
                    JsonObject row = Store.pick(u, "id", "headImg", "nickName", "mobile");
                    row.addProperty("orderState", latestOrderTab(r.store, u));
                    clients.add(row);
                }
            }
            JsonObject page = Reply.page(r, clients);
            JsonObject group = new JsonObject();
            group.add("appUserList", page.remove("list"));
            JsonArray list = new JsonArray();
            list.add(group);
            page.add("list", list);
            return Reply.ok("成功", page);
        });
    }

    /** Sets one field of a record from a request value, refusing an empty value. */
    private static Object setField(JsonObject record, String field, String value, String msg) {
        if (value == null) {
            return Reply.fail(500, "请填写完整信息");
        }
        record.addProperty(field, value);
        return Reply.ok(msg, null);
    }

    /** Sets one field of the session user from one request param, answering {param: value}. */
    private static Object edit(Req r, String param, String field, String msg) {
        JsonObject u = r.user();
        if (u == null) {
            return Reply.NOT_LOGGED_IN;
        }
        if (r.str(param) == null) {
            return Reply.fail(400, "缺少参数" + param);
        }
        u.add(field, r.body.get(param));
        JsonObject data = new JsonObject();
        data.add(param, r.body.get(param));
        return Reply.ok(msg, data);
    }

    private static Object saveAddress(Req r) {
        JsonObject u = r.store.byId("users", r.str("shrId"));
        if (u == null) {
            return Reply.NOT_LOGGED_IN;
        }
        if (r.str("autoOrder") != null) {
            u.addProperty("autoOrder", r.str("autoOrder"));
            if ("1".equals(r.str("autoOrder"))) {
                return Reply.ok("已设置由物流自主填写地址", null);
            }
        }
        String[] required = {"shouhr", "请填写收件人！", "shdh", "请填写电话号码！", "shrCity", "请选择省份、市、区/县！"};
        for (int i = 0; i < required.length; i += 2) {
            if (r.str(required[i]) == null) {
                return Reply.fail(400, required[i + 1]);
            }
        }
        JsonObject a = r.str("id") == null ? new JsonObject() : r.store.byId("addresses", r.str("id"));
        if (a == null) {
            return Reply.fail(404, "地址不存在");
        }
        for (String key : new String[]{"shouhr", "shdh", "shdz", "shrProvince", "shrCity", "shrCountry", "shrPostalCode", "defaultFlag",
                "logisticsId", "fhr", "fhrdh", "fhrdz", "fhrCode", "fhrProvince", "fhrCity", "fhrCountry"}) {
            if (r.body.has(key)) {
                a.addProperty(key, r.str(key, ""));
            }
        }
        JsonObject logistics = r.store.byId("logistics", Store.str(a, "logisticsId"));
        a.addProperty("logisticsName", logistics == null ? "" : Store.str(logistics, "logisticsName"));
        a.addProperty("userId", u.get("id").getAsInt());
        if ("1".equals(r.str("defaultFlag"))) {
            for (JsonObject other : r.store.filter("addresses", "userId", Store.str(u, "id"))) {
                other.addProperty("defaultFlag", "0");
            }
            a.addProperty("defaultFlag", "1");
        }
        if (r.str("id") == null) {
            r.store.insert("addresses", a);
        }
        return Reply.ok(r.str("id") == null ? "添加成功" : "修改成功", null);
    }

    /** The staff accounts of the request's user. */
    private static List<JsonObject> staffOf(Req r) {
        List<JsonObject> staff = new ArrayList<>();
        for (JsonObject u : r.store.filter("users", "parentId", r.userId())) {
            if ("1".equals(Store.str(u, "staff"))) {
                staff.add(u);
            }
        }
        return staff;
    }

    /** The user's addresses, the default one first, each also giving its id as addressId. */
    static List<JsonObject> addresses(Store store, String userId) {
        List<JsonObject> addresses = new ArrayList<>();
        for (JsonObject a : store.filter("addresses", "userId", userId)) {
            JsonObject copy = a.deepCopy();
            copy.add("addressId", a.get("id"));
            addresses.add("1".equals(Store.str(a, "defaultFlag")) ? 0 : addresses.size(), copy);
        }
        return addresses;
    }

    /** The tab (OrderApi.TABS) of the client's latest order, as PersonalAdapter labels it; 0 for none. */
    private static int latestOrderTab(Store store, JsonObject client) {
        JsonObject latest = null;
        for (JsonObject o : store.filter("orders", "userId", Store.str(client, "id"))) {
            if (latest == null || Store.str(o, "createTime").compareTo(Store.str(latest, "createTime")) > 0) {
                latest = o;
            }
        }
        return latest == null ? 0 : OrderApi.tabOf(latest.get("orderState").getAsInt());
    }

    private static String sum(List<JsonObject> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            total = total.add(new BigDecimal(Store.str(o, "realPrice")));
        }
        return total.setScale(2).toPlainString();
    }
}
