// Backend stand-in endpoints of the My tab: /cli/my/*, /cli/addredss/*, /cli/salesman/*.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class MyApi {

    static void register(ShopServer s) {
        s.route("/cli/my/getStaffList", r -> {
            if (r.user() == null) {
                return Reply.fail(401, "请先登录");
            }
            List<JsonObject> staff = new ArrayList<>();
            for (JsonObject u : staffOf(r)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "realName", "mobile"}) {
                    row.add(field, u.get(field));
                }
                staff.add(row);
            }
            return Reply.ok("成功", Reply.page(r, staff));
        });
        s.route("/cli/my/delStaff", r -> {
            JsonObject staff = r.store.byId("users", r.str("id"));
            if (r.user() == null || staff == null || !staffOf(r).contains(staff)) {
                return Reply.fail(r.user() == null ? 401 : 500, r.user() == null ? "请先登录" : "该员工不存在");
            }
            r.store.remove("users", staff.get("id"));
            return Reply.ok("删除成功", null);
        });
        s.route("/cli/my/addStaff", r -> {
            JsonObject boss = r.user();
            if (boss == null) {
                return Reply.fail(401, "请先登录");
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
            staff.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return Reply.ok("添加成功", null);
        });
        s.route("/cli/salesman/getMyPerformance", r -> {
            if (r.user() == null || r.str("sysUserId") == null) {
                return Reply.fail(r.user() == null ? 401 : 500, r.user() == null ? "请先登录" : "业务员不存在");
            }
            String month = r.str("months") == null ? new SimpleDateFormat("yyyy-MM").format(new Date()) : r.str("months");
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
            if (r.user() == null || r.str("sysUserId") == null) {
                return Reply.fail(r.user() == null ? 401 : 500, r.user() == null ? "请先登录" : "业务员不存在");
            }
            String keywords = r.str("keywords") == null ? "" : r.str("keywords");
            List<JsonObject> clients = new ArrayList<>();
            for (JsonObject u : r.store.filter("users", "sysUserId", r.str("sysUserId"))) {
                if (!"1".equals(Store.str(u, "staff"))
                        && (Store.str(u, "nickName") + Store.str(u, "mobile")).contains(keywords)) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"id", "headImg", "nickName", "mobile"}) {
                        row.add(field, u.get(field));
                    }
                    row.addProperty("orderState", latestOrderState(r.store, u));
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

    /** The staff accounts of the request's user. */
    private static List<JsonObject> staffOf(Req r) {
        List<JsonObject> staff = new ArrayList<>();
        for (JsonObject u : r.store.filter("users", "parentId", Store.str(r.user(), "id"))) {
            if ("1".equals(Store.str(u, "staff"))) {
                staff.add(u);
            }
        }
        return staff;
    }

    /** The state of the client's most recent order, 0 when there is none. */
    private static int latestOrderState(Store store, JsonObject client) {
        JsonObject latest = null;
        for (JsonObject o : store.filter("orders", "userId", Store.str(client, "id"))) {
            if (latest == null || Store.str(o, "createTime").compareTo(Store.str(latest, "createTime")) > 0) {
                latest = o;
            }
        }
        return latest == null ? 0 : latest.get("orderState").getAsInt();
    }

    private static String sum(List<JsonObject> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            total = total.add(new BigDecimal(Store.str(o, "realPrice")));
        }
        return total.setScale(2).toPlainString();
    }
}
