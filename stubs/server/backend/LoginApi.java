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
    }
}
