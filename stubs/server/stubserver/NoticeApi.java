package stubserver;

/** Notices, complaints, the property service forms, number applications and bookings on the backend stand-in. */
final class NoticeApi {
    private NoticeApi() {
    }

    static void register(BackendServer server) {
    }
}
