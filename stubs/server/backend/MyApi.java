// Backend stand-in endpoints of the My tab: /cli/my/*, /cli/addredss/*, /cli/salesman/*.
package backend;

import com.google.gson.JsonObject;
import java.util.Collections;

class MyApi {

    static void register(ShopServer s) {
        s.route("/cli/my/forget", r -> {
            JsonObject user = r.store.find("users", "mobile", r.str("mobile"));
            return user == null ? Reply.fail(500, "该手机号未注册") : !LoginApi.codeOk(r) ? Reply.fail(500, "验证码错误")
                    : setField(user, "password", r.str("password"), "密码修改成功");
        });
        s.route("/cli/my/editPass", r -> r.user() == null ? Reply.fail(401, "请先登录")
                : setField(r.user(), "password", r.str("newPassWord"), "密码修改成功"));
        s.route("/cli/my/editMobile", r -> {
            if (r.user() == null) {
                return Reply.fail(401, "请先登录");
            }
            if (!LoginApi.codeOk(r)) {
                return Reply.fail(500, "验证码错误");
            }
            return r.store.find("users", "mobile", r.str("mobile")) != null ? Reply.fail(500, "该手机号已被使用")
                    : setField(r.user(), "mobile", r.str("mobile"), "手机号修改成功");
        });
        s.route("/cli/my/getInviteLog", r -> r.user() == null ? Reply.fail(401, "请先登录")
                : Reply.ok("成功", Reply.page(r, r.store.filter("invites", "userId", r.str("userId")))));
        s.route("/cli/my/getInviteCode", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail(401, "请先登录");
            }
            if (Store.str(user, "inviteCode") == null) {
                return Reply.fail(400, "暂无邀请码");
            }
            JsonObject code = new JsonObject();
            code.add("inviteCode", user.get("inviteCode"));
            return Reply.ok("成功", Collections.singletonList(code));
        });
    }

    /** Sets one field of a record from a request value, refusing an empty value. */
    static Object setField(JsonObject record, String field, String value, String msg) {
        if (value == null) {
            return Reply.fail(500, "请填写完整信息");
        }
        record.addProperty(field, value);
        return Reply.ok(msg, null);
    }
}
