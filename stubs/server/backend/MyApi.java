// Backend stand-in endpoints of the My tab: /cli/my/*, /cli/addredss/*, /cli/salesman/*.
package backend;

import com.google.gson.JsonObject;

import java.util.Collections;

class MyApi {

    static void register(ShopServer s) {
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
}
