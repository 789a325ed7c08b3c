// Backend stand-in endpoints for accounts and agreements: /cli/login/* (upload is in ShopServer), /cli/agreement/*.
package backend;

import com.google.gson.JsonObject;

import java.util.Collections;

class LoginApi {

    static void register(ShopServer s) {
        s.route("/cli/agreement/getAgreement", r -> {
            JsonObject agreement = r.store.find("agreements", "identification", r.str("identification"));
            return agreement == null ? Reply.fail(500, "协议不存在") : Reply.ok("成功", Collections.singletonList(agreement));
        });
        s.route("/cli/login/sendCode", r -> {
            if (r.str("mobile") == null) {
                return Reply.fail(500, "请输入手机号");
            }
            r.store.sendCode(r.str("mobile"));
            return Reply.ok("验证码已发送", null);
        });
        s.route("/cli/login/codeLogin", r -> {
            JsonObject user = r.store.find("users", "mobile", r.str("mobile"));
            return !codeOk(r) ? Reply.fail(500, "验证码错误") : user == null ? Reply.fail(500, "该手机号未注册") : session(r, user);
        });
        s.route("/cli/login/mobile", r -> {
            JsonObject user = r.store.find("users", "mobile", r.str("mobile"));
            return user == null || r.str("password") == null || !r.str("password").equals(Store.str(user, "password"))
                    ? Reply.fail(500, "手机号或密码错误") : session(r, user);
        });
        s.route("/cli/login/checkMobile", r -> r.store.find("users", "mobile", r.str("mobile")) == null
                ? Reply.fail(500, "该手机号未注册") : codeOk(r) ? Reply.ok("验证成功", null) : Reply.fail(500, "验证码错误"));
        s.route("/cli/login/register", LoginApi::signUp);
        s.route("/cli/login/loginOut", r -> {
            if (r.user() == null) {
                return Reply.NOT_LOGGED_IN;
            }
            r.store.endSession(r.header("auth-cloth-token"));
            return Reply.ok("退出成功", null);
        });
    }

    /** Whether the request's code is the last one sent to its mobile. */
    static boolean codeOk(Req r) {
        return r.str("code") != null && r.str("code").equals(r.store.lastCode(r.str("mobile")));
    }

    /** LoginBean: one entry with a fresh session token, the staff flag and the user record without its password. */
    private static Object session(Req r, JsonObject user) {
        JsonObject entry = new JsonObject();
        entry.addProperty("token", r.store.newSession(user));
        entry.addProperty("staff", Store.str(user, "staff"));
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        entry.add("user", copy);
        return Reply.ok("登录成功", Collections.singletonList(entry));
    }

    private static Object signUp(Req r) {
        String mobile = r.str("mobile"), pwd = r.str("pwd"), recommend = r.str("recommend");
        JsonObject inviter = recommend == null ? null : r.store.find("users", "inviteCode", recommend);
        if (!codeOk(r)) {
            return Reply.fail(500, "验证码错误");
        }
        if (r.store.find("users", "mobile", mobile) != null) {
            return Reply.fail(500, "该手机号已注册");
        }
        if (pwd == null || !pwd.equals(r.str("newPwd"))) {
            return Reply.fail(500, "两次密码输入不一致");
        }
        if (recommend != null && inviter == null) {
            return Reply.fail(500, "邀请码不存在");
        }
        String now = Store.now();
        JsonObject user = new JsonObject();
        user.addProperty("userType", "1");
        user.addProperty("mobile", mobile);
        user.addProperty("password", pwd);
        user.addProperty("nickName", "用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("staff", "0");
        for (String flag : new String[]{"showPrice", "anyUniforms", "industryChain", "news"}) {
            user.addProperty(flag, 1);
        }
        user.addProperty("singIn", 0);
        user.addProperty("createTime", now);
        user.addProperty("isVeriFace", 0);
        r.store.insert("users", user);
        user.addProperty("headImg", r.store.base + "/img/head" + Store.str(user, "id") + ".png");
        if (inviter != null) {
            if ("3".equals(Store.str(inviter, "userType"))) {
                user.add("sysUserId", inviter.get("id"));
            }
            JsonObject invite = new JsonObject();
            invite.add("userId", inviter.get("id"));
            invite.add("inviteeId", user.get("id"));
            invite.add("headImg", user.get("headImg"));
            invite.add("nickName", user.get("nickName"));
            invite.addProperty("cteateTime", now);
            r.store.insert("invites", invite);
        }
        return Reply.ok("注册成功", null);
    }
}
