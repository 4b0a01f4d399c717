package stubserver;

/** Life payments, the property fee and invoices on the backend stand-in. */
final class PayApi {
    private PayApi() {
    }

    static void register(BackendServer server) {
    }
}
