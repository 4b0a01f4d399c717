package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The backend stand-in's data, in memory: tables of rows (maps of JSON values), single objects,
 * the SMS codes it sent, the login sessions and the uploaded files. Seeded from data.json; image
 * paths named in the seed data are served as small generated PNGs.
 */
public final class Store {
    static final String SESSION_COOKIE = "PHPSESSID";
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> objects = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, Object> sessions = new LinkedHashMap<>();
    /** The last SMS code sent to each phone number. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    private final Random random = new Random();

    @SuppressWarnings("unchecked")
    static Store seeded() throws IOException {
        Store store = new Store();
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            Map<String, Object> seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() {
                    }.getType());
            for (Map.Entry<String, Object> entry : seed.entrySet()) {
                if (entry.getValue() instanceof List) {
                    store.tables.put(entry.getKey(), (List<Map<String, Object>>) entry.getValue());
                } else {
                    store.objects.put(entry.getKey(), (Map<String, Object>) entry.getValue());
                }
                store.drawImages(entry.getValue());
            }
        }
        return store;
    }

    /** The rows of a table, live; an unknown table starts empty. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A single object of the seed data (e.g. "version"), live. */
    public synchronized Map<String, Object> object(String name) {
        return objects.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public synchronized Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(field), value)) {
                return row;
            }
        }
        return null;
    }

    public synchronized List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(field), value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds a row, giving it the next number in idField. */
    public synchronized Map<String, Object> insert(String table, String idField, Map<String, Object> row) {
        long next = 1;
        for (Map<String, Object> other : table(table)) {
            Object id = other.get(idField);
            if (id instanceof Number) {
                next = Math.max(next, ((Number) id).longValue() + 1);
            } else if (id != null && id.toString().matches("\\d+")) {
                next = Math.max(next, Long.parseLong(id.toString()) + 1);
            }
        }
        row.put(idField, next);
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, String field, Object value) {
        return table(table).removeIf(row -> same(row.get(field), value));
    }

    /** Values are compared as the app sends them: the number 3 and the text "3" are the same. */
    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        String x = a.toString();
        String y = b.toString();
        if (x.equals(y)) {
            return true;
        }
        try {
            return Double.parseDouble(x) == Double.parseDouble(y);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A new random 6-digit code for the phone; the last one sent is the one that counts. */
    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** Checks and uses up the code sent to the phone. */
    public synchronized boolean useCode(String phone, String code) {
        if (code != null && code.equals(codes.get(phone))) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    public synchronized String openSession(Object userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    public synchronized Map<String, Object> sessionUser(String token) {
        Object userId = token == null ? null : sessions.get(token);
        return userId == null ? null : find("users", "user_id", userId);
    }

    public synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    /** Keeps an uploaded file; returns its path, which the app later loads from this server. */
    public synchronized String saveFile(String folder, String filename, byte[] data) {
        String name = filename == null ? "file" : filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "uploads/" + folder + "/" + (files.size() + 1) + "_" + name;
        files.put(path, data);
        return path;
    }

    /** A stored file by its path (with or without the leading slash), or null. */
    public synchronized byte[] file(String path) {
        String key = path;
        while (key.startsWith("/")) {
            key = key.substring(1);
        }
        return files.get(key);
    }

    static String contentTypeOf(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (p.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    /** Each image path in the seed data gets a small solid PNG, its colour taken from the path. */
    private void drawImages(Object value) {
        if (value instanceof Map) {
            for (Object v : ((Map<?, ?>) value).values()) {
                drawImages(v);
            }
        } else if (value instanceof List) {
            for (Object v : (List<?>) value) {
                drawImages(v);
            }
        } else if (value instanceof String) {
            String path = (String) value;
            String lower = path.toLowerCase();
            if (!path.startsWith("http") && (lower.endsWith(".png") || lower.endsWith(".jpg"))) {
                files.put(path.startsWith("/") ? path.substring(1) : path, png(64, 64, 0xFF000000 | path.hashCode()));
            }
        }
    }

    static byte[] png(int width, int height, int argb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write((argb >> 16) & 0xFF);
                raw.write((argb >> 8) & 0xFF);
                raw.write(argb & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
