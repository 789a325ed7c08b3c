// Backend stand-in endpoints for orders: /cli/order/*.
package backend;

class OrderApi {

    static void register(ShopServer s) {
    }
}
