package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** What the backend stand-in sends back: HTTP status, content type, extra headers and body. */
public final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    int httpStatus = 200;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(String contentType, byte[] body) {
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(Object value) {
        return new Reply("application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String title, String bodyHtml) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + bodyHtml + "</body></html>";
        return new Reply("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] data) {
        return new Reply(contentType, data);
    }

    public Reply status(int status) {
        httpStatus = status;
        return this;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
