package stubserver;

/** Pass areas, visitor passes and entry/exit requests on the backend stand-in. */
final class PassApi {
    private PassApi() {
    }

    static void register(BackendServer server) {
    }
}
