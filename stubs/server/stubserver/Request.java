package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request that reached the backend stand-in: its host and path, its route (the "r" parameter
 * of index.php, else the path), the query and form parameters merged, a JSON body, multipart parts
 * and cookies.
 */
public final class Request {

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] content;

        Part(String name, String filename, String contentType, byte[] content) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.content = content;
        }

        public String text() {
            return new String(content, StandardCharsets.UTF_8);
        }
    }

    public final String method;
    public final String host;
    public final String path;
    public final String route;
    public final Map<String, String> headers;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Part> parts = new ArrayList<>();
    public final Map<String, String> cookies = new LinkedHashMap<>();
    public final byte[] body;
    public final boolean secure;

    Request(String method, String target, Map<String, String> headers, byte[] body, String tunnelHost) {
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.secure = tunnelHost != null;
        // Inside a tunnel the target is a bare path, and one starting "//" would read as a host.
        String origin = target.startsWith("//") ? target.replaceFirst("^/+", "/") : target;
        URI uri = URI.create(origin.replace(" ", "%20").replace("|", "%7C"));
        String host = uri.getHost() != null ? uri.getHost() : tunnelHost;
        if (host == null) {
            host = headers.getOrDefault("host", "");
            if (host.contains(":")) {
                host = host.substring(0, host.indexOf(':'));
            }
        }
        this.host = host;
        this.path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        parseForm(uri.getRawQuery());
        String type = headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(type);
        }
        String cookie = headers.get("cookie");
        if (cookie != null) {
            for (String pair : cookie.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        String r = params.get("r");
        this.route = normalizeRoute(r != null && path.endsWith("index.php") ? r : path);
    }

    /** "/API/api/login-new/" and "API/api/login-new" name the same route. */
    static String normalizeRoute(String route) {
        String r = route.trim();
        while (r.startsWith("/")) {
            r = r.substring(1);
        }
        while (r.endsWith("/")) {
            r = r.substring(0, r.length() - 1);
        }
        return r;
    }

    /** A parameter, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    /** A parameter that must be present and not empty; otherwise the handler answers 400 with the message. */
    public String required(String name, String message) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Api.Refusal(400, message);
        }
        return value.trim();
    }

    public int intParam(String name, int fallback) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new Api.Refusal(400, name + " is not a number");
        }
    }

    /** The body parsed as a JSON object (the parking vendor's API sends JSON). */
    public JsonObject json() {
        JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return element.getAsJsonObject();
    }

    public List<Part> files() {
        List<Part> files = new ArrayList<>();
        for (Part part : parts) {
            if (part.filename != null) {
                files.add(part);
            }
        }
        return files;
    }

    private void parseForm(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            // A repeated name keeps only its last value, and a name such as "a[]" stays a plain
            // key. PHP, which serves index.php, gathers the values of a "[]" name into an array
            // instead.
            params.put(name, value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void parseMultipart(String type) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = type.substring(at + 9).replace("\"", "");
        if (boundary.contains(";")) {
            boundary = boundary.substring(0, boundary.indexOf(';'));
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = null;
            String filename = null;
            String contentType = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            Part part = new Part(name, filename, contentType, content);
            parts.add(part);
            // A text part is treated like a form field, so a repeated name again keeps only the
            // last value, and a "[]" name is not gathered into an array as PHP would do.
            if (filename == null && name != null) {
                params.put(name, part.text());
            }
            pos = next;
        }
    }

    private static String attribute(String line, String key) {
        String marker = " " + key + "=\"";
        int at = line.indexOf(marker);
        if (at < 0) {
            marker = ";" + key + "=\"";
            at = line.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int start = at + marker.length();
        return line.substring(start, line.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
