package stubserver;

/** Parking: the app's parking paths and the parking vendor's API on the backend stand-in. */
final class ParkApi {
    private ParkApi() {
    }

    static void register(BackendServer server) {
    }
}
