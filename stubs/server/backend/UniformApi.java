// Backend stand-in endpoints for uniforms: /cli/uniform/*.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class UniformApi {

    static void register(ShopServer s) {
        s.route("/cli/uniform/getUniformTypeAndSize", r -> {
            JsonObject data = new JsonObject();
            data.add("typeList", Store.array(r.store.list("uniformTypes")));
            data.add("sizeList", Store.array(r.store.list("uniformSizes")));
            return Reply.ok("成功", data);
        });
        s.route("/cli/uniform/getUniformList", r -> {
            String keywords = r.str("keywords"), typeId = r.str("typeId"), sizeId = r.str("sizeId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : r.store.list("uniforms")) {
                if ((keywords == null || u.get("schoolUniformTitle").getAsString().contains(keywords))
                        && (typeId == null || typeId.equals(Store.str(u, "typeId")))
                        && (sizeId == null || strings(u.getAsJsonArray("sizeIds")).contains(sizeId))) {
                    JsonObject item = u.deepCopy();
                    item.addProperty("schoolUniformImgs", String.join(",", strings(u.getAsJsonArray("schoolUniformImgs"))));
                    found.add(item);
                }
            }
            // order "0": top items first; orderType "0": best sellers first
            String key = "0".equals(r.str("orderType")) ? "salesVolume" : "0".equals(r.str("order")) ? "isTop" : null;
            if (key != null) {
                found.sort(Comparator.comparingInt((JsonObject u) -> u.get(key).getAsInt()).reversed());
            }
            return Reply.ok("成功", Reply.page(r, found));
        });
        s.route("/cli/uniform/getUniformInfo", r -> {
            JsonObject u = r.store.byId("uniforms", r.str("id"));
            if (u == null) {
                return Reply.fail(500, "校服不存在");
            }
            JsonObject item = u.deepCopy();
            JsonObject collect = MerchantApi.record(r.str("userId"), "goodsType", 2, "goodsId", Store.str(u, "id"));
            item.addProperty("isCollect", MerchantApi.collected(r.store, "collects", collect) == null ? 0 : 1);
            return Reply.ok("成功", Collections.singletonList(item));
        });
        s.route("/cli/uniform/getUniformInfoCollect", r -> {
            JsonObject user = r.user(), u = r.store.byId("uniforms", r.str("id"));
            if (user == null) {
                return Reply.NOT_LOGGED_IN;
            }
            if (u == null) {
                return Reply.fail(500, "校服不存在");
            }
            int isCollect = MerchantApi.toggle(r.store, "collects", MerchantApi.record(user.get("id"), "goodsType", 2, "goodsId", Store.str(u, "id")));
            JsonObject data = new JsonObject();
            data.addProperty("isCollect", isCollect);
            return Reply.ok(isCollect == 1 ? "收藏成功" : "已取消收藏", data);
        });
        s.route("/cli/uniform/getSchoolUniformInfo", r -> {
            JsonObject u = r.store.byId("uniforms", r.str("id"));
            if (u == null) {
                return Reply.fail(500, "校服不存在");
            }
            return Reply.ok("成功", Store.pick(u, "specificationAttributeList"));
        });
        s.route("/cli/uniform/getSpecificationAttributes", r -> {
            for (JsonObject spec : r.store.filter("specifications", "schoolUniformId", r.str("schoolUniformId"))) {
                if (spec.get("specificationSku").getAsString().equals(r.str("specification"))) {
                    JsonObject data = spec.deepCopy();
                    data.add("specificationId", spec.get("id"));
                    return Reply.ok("成功", data);
                }
            }
            return Reply.fail(500, "该规格暂无商品");
        });
        s.route("/cli/uniform/schoolUniformPlaceAnOrder", r -> {
            JsonObject user = r.user(), spec = r.store.byId("specifications", r.str("specification_id"));
            if (user == null) {
                return Reply.NOT_LOGGED_IN;
            }
            if (spec == null || r.str("num") == null) {
                return Reply.fail(500, "请选择规格和数量");
            }
            JsonObject info = new JsonObject();
            info.addProperty("schoolUniformName", Store.str(r.store.byId("uniforms", Store.str(spec, "schoolUniformId")), "schoolUniformTitle"));
            for (String field : new String[]{"specificationPic", "specificationSku", "specificationPrice"}) {
                info.add(field, spec.get(field));
            }
            info.addProperty("specificationNum", r.str("num"));
            JsonObject data = new JsonObject();
            data.add("address", Store.array(MyApi.addresses(r.store, Store.str(user, "id"))));
            data.add("schoolUniformInfo", info);
            data.addProperty("total", String.format("%.2f", spec.get("specificationPrice").getAsDouble() * r.num("num", 0)));
            return Reply.ok("成功", Collections.singletonList(data));
        });
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }
}
