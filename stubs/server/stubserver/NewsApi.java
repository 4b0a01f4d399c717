package stubserver;

/** Home, news, the service tab and the web pages on the backend stand-in. */
final class NewsApi {
    private NewsApi() {
    }

    static void register(BackendServer server) {
    }
}
