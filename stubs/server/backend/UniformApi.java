// Backend stand-in endpoints for uniforms: /cli/uniform/*.
package backend;

class UniformApi {

    static void register(ShopServer s) {
    }
}
