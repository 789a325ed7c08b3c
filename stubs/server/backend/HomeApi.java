// Backend stand-in endpoints of the home page and messages: /cli/home/*, /cli/userMsg/*.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class HomeApi {

    static void register(ShopServer s) {
        s.route("/cli/home/addsystemPageViveS", r -> {
            r.store.pageViews++;
            return Reply.ok("成功", null);
        });
        s.route("/cli/home/getCustomTip", r -> Reply.ok("成功", r.store.list("tips").get(0)));
        // Fabric categories of a typeCode (all when absent), those whose name holds typeName when given.
        s.route("/cli/home/getFabricClass", r -> {
            List<JsonObject> found = new ArrayList<>();
            String name = r.str("typeName");
            for (JsonObject c : r.store.list("categories")) {
                if (r.matches(c, "typeCode") && (name == null || Store.str(c, "typeName").contains(name))) {
                    found.add(c);
                }
            }
            return Reply.ok("成功", Store.array(found));
        });
        s.route("/cli/home/getContactUs", r -> Reply.ok("成功", Store.array(r.store.list("contacts"))));
        s.route("/cli/userMsg/getMsgList", r -> r.user() == null ? Reply.NOT_LOGGED_IN
                : Reply.ok("成功", Reply.page(r, r.store.filter("messages", "userId", r.str("userId")))));
        s.route("/cli/home/getAboutUs", r -> Reply.ok("成功", r.store.list("about")));
    }
}
