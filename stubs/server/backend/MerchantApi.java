// Backend stand-in endpoints for merchants and their goods: /cli/business/*, /cli/goods/*.
package backend;

import com.google.gson.JsonObject;

class MerchantApi {

    /** The fields of an application (MerchantCheckInActivity's params), all required except the empty ones. */
    private static final String[] APPLICATION = {"firstTypeId", "firstTypeName", "secondTypeId", "secondTypeName",
            "businessLogo", "businessName", "linkMain", "linkPhone", "wechatNo", "businessLicense", "idCardFront",
            "idCardBack", "businessAddress"};

    static void register(ShopServer s) {
        s.route("/cli/business/saveBusiness", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail(401, "请先登录");
            }
            JsonObject shop = r.store.find("businesses", "userId", Store.str(user, "id"));
            if (shop != null && shop.get("examine_state").getAsInt() <= 1) {
                return Reply.fail(500, shop.get("examine_state").getAsInt() == 0 ? "入驻申请正在审核中" : "您已入驻");
            }
            for (String field : APPLICATION) {
                if (r.str(field) == null) {
                    return Reply.fail(500, "请填写完整的入驻信息");
                }
            }
            if (shop == null) {
                shop = r.store.insert("businesses", new JsonObject());
                shop.addProperty("userId", user.get("id").getAsInt());
                shop.addProperty("soldNumber", "0");
            }
            for (String field : APPLICATION) {
                shop.addProperty(field, r.str(field));
            }
            shop.addProperty("backgroundImg", r.str("backgetoundImg") == null ? "" : r.str("backgetoundImg"));
            shop.addProperty("introduce", "");
            shop.addProperty("examine_state", 0);
            return Reply.ok("提交成功，请等待审核", null);
        });
        s.route("/cli/business/updateShop", r -> {
            JsonObject user = r.user();
            JsonObject shop = r.store.byId("businesses", r.str("id"));
            if (user == null || shop == null || !Store.str(user, "id").equals(Store.str(shop, "userId"))) {
                return Reply.fail(user == null ? 401 : 500, user == null ? "请先登录" : "店铺不存在");
            }
            String[][] changes = {{"businessName", "businessName"}, {"introduce", "introduce"},
                    {"updateLogo", "businessLogo"}, {"backgroundImg", "backgroundImg"}};
            boolean changed = false;
            for (String[] change : changes) {
                if (r.str(change[0]) != null) {
                    shop.addProperty(change[1], r.str(change[0]));
                    changed = true;
                }
            }
            return changed ? Reply.ok("修改成功", null) : Reply.fail(500, "没有要修改的内容");
        });
    }
}
