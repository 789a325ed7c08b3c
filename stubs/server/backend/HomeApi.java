// Backend stand-in endpoints of the home page and messages: /cli/home/*, /cli/userMsg/*.
package backend;

class HomeApi {

    static void register(ShopServer s) {
        s.route("/cli/home/addsystemPageViveS", r -> {
            r.store.pageViews++;
            return Reply.ok("成功", null);
        });
        s.route("/cli/home/getAboutUs", r -> Reply.ok("成功", r.store.list("about")));
    }
}
