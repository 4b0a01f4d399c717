package stubserver;

/** The me tab, profile changes, real-name certification and face photos on the backend stand-in. */
final class ProfileApi {
    private ProfileApi() {
    }

    static void register(BackendServer server) {
    }
}
