// Backend stand-in endpoints of the My tab: /cli/my/*, /cli/addredss/*, /cli/salesman/*.
package backend;

class MyApi {

    static void register(ShopServer s) {
    }
}
