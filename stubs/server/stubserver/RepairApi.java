package stubserver;

/** Repairs, work orders and service orders on the backend stand-in. */
final class RepairApi {
    private RepairApi() {
    }

    static void register(BackendServer server) {
    }
}
