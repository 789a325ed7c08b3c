// Backend stand-in endpoints of the warehouse PDA: /api/main/*, /api/v3/*.
package backend;

class PdaApi {

    static void register(ShopServer s) {
    }
}
