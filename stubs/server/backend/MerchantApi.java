// Backend stand-in endpoints for merchants and their goods: /cli/business/*, /cli/goods/*.
package backend;

class MerchantApi {

    static void register(ShopServer s) {
    }
}
