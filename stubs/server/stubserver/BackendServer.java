package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the app's backend (a PHP server the app names by a fixed address) and for the
 * parking vendor's API. It listens on the loopback port that the JVM proxy properties name, so all
 * of the app's plain-http traffic arrives here as proxy requests ("GET http://host/path HTTP/1.1"),
 * and https traffic as CONNECT tunnels answered with TLS. Data lives in memory in a {@link Store}
 * seeded from data.json; every answer is computed from the store and the request by the handlers
 * that the *Api classes register, keyed by the "r" route of index.php or by the path.
 */
public final class BackendServer implements Closeable {

    /** Answers a request; returns a Map/List (sent as JSON) or a {@link Reply}. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "backend-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private volatile SSLContext tls;

    private BackendServer(int port) throws IOException {
        store = Store.seeded();
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        AccountApi.register(this);
        NewsApi.register(this);
        ProfileApi.register(this);
        RepairApi.register(this);
        PassApi.register(this);
        NoticeApi.register(this);
        PayApi.register(this);
        ParkApi.register(this);
        pool.execute(this::acceptLoop);
    }

    /** Starts the stand-in on the given loopback port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** The port the JVM's http.proxyPort names, as the pom and the start command set it. */
    public static int proxyPort() {
        String port = System.getProperty("http.proxyPort");
        if (port == null || !"127.0.0.1".equals(System.getProperty("http.proxyHost"))) {
            throw new IllegalStateException("http.proxyHost/http.proxyPort must point at this machine");
        }
        return Integer.parseInt(port);
    }

    /** Registers a handler for an index.php route ("API/api/login-new") or a path ("/api/Authentic/UserLogin"). */
    public void route(String key, Handler handler) {
        routes.put(Request.normalizeRoute(key), handler);
    }

    /** The handler registered so far for a route or path, or null (so an area can extend another's route). */
    public Handler handler(String key) {
        return routes.get(Request.normalizeRoute(key));
    }

    /** Lets CONNECT tunnels be answered with TLS from this context (see ProfileApi). */
    public void useTls(SSLContext context) {
        tls = context;
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        pool.shutdownNow();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return;
            }
            String[] parts = line.split(" ");
            Map<String, String> headers = readHeaders(in);
            if ("CONNECT".equals(parts[0])) {
                tunnel(s, parts[1]);
                return;
            }
            answer(parts[0], parts[1], headers, in, s.getOutputStream(), null);
        } catch (SocketException ignored) {
            // the client went away
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** CONNECT host:port: the tunnel is ended here with TLS, and the request inside is answered. */
    private void tunnel(Socket socket, String authority) throws IOException {
        OutputStream out = socket.getOutputStream();
        if (tls == null) {
            out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            return;
        }
        out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        String host = authority.contains(":") ? authority.substring(0, authority.indexOf(':')) : authority;
        try (SSLSocket ssl = (SSLSocket) tls.getSocketFactory()
                .createSocket(socket, socket.getInputStream(), true)) {
            ssl.setUseClientMode(false);
            InputStream in = new BufferedInputStream(ssl.getInputStream());
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return;
            }
            String[] parts = line.split(" ");
            answer(parts[0], parts[1], readHeaders(in), in, ssl.getOutputStream(), host);
        }
    }

    private void answer(String method, String target, Map<String, String> headers, InputStream in,
                        OutputStream out, String tunnelHost) throws IOException {
        byte[] body = readBody(in, headers);
        Reply reply;
        try {
            reply = dispatch(new Request(method, target, headers, body, tunnelHost));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(Api.fail(500, "server error: " + e));
        }
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(reply.httpStatus).append(' ')
                .append(reply.httpStatus == 200 ? "OK" : "Error").append("\r\n")
                .append("Content-Type: ").append(reply.contentType).append("\r\n")
                .append("Content-Length: ").append(reply.body.length).append("\r\n")
                .append("Connection: close\r\n");
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        if (!"HEAD".equals(method)) {
            out.write(reply.body);
        }
        out.flush();
    }

    private Reply dispatch(Request request) throws Exception {
        Handler handler = routes.get(request.route);
        if (handler == null) {
            handler = routes.get(Request.normalizeRoute(request.path));
        }
        if (handler == null) {
            byte[] upload = store.file(request.path);
            if (upload != null) {
                return Reply.bytes(Store.contentTypeOf(request.path), upload);
            }
            return Reply.json(Api.fail(404, "unknown path " + request.route)).status(404);
        }
        Object result;
        try {
            result = handler.handle(request);
        } catch (Api.Refusal refusal) {
            result = Api.fail(refusal.status, refusal.getMessage());
        }
        return result instanceof Reply ? (Reply) result : Reply.json(result);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return line.toString("ISO-8859-1");
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            String size;
            while ((size = readLine(in)) != null) {
                int length = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (length == 0) {
                    readLine(in);
                    break;
                }
                body.write(in.readNBytes(length));
                readLine(in);
            }
        } else if (headers.containsKey("content-length")) {
            body.write(in.readNBytes(Integer.parseInt(headers.get("content-length"))));
        }
        return body.toByteArray();
    }

    /**
     * The start command's server alone: runs until killed. The port is the pom's proxy port, or the
     * first argument.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : proxyPort();
        start(port);
        System.out.println("backend stand-in listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
