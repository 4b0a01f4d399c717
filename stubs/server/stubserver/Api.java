package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answer shapes the app reads: BaseCallModel {status, message, code} with status 200 for success,
 * 205 when the login is lost, and other statuses with a message for refusals.
 */
public final class Api {
    private Api() {
    }

    /** Thrown by a handler to refuse a request with a status and message. */
    public static final class Refusal extends RuntimeException {
        final int status;

        public Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static Map<String, Object> ok(Object code) {
        return ok(code, "success");
    }

    public static Map<String, Object> ok(Object code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 200);
        answer.put("message", message);
        answer.put("code", code);
        return answer;
    }

    public static Map<String, Object> fail(int status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        answer.put("code", null);
        return answer;
    }

    /** The user whose session cookie the request carries; 205 (log in again) without one. */
    public static Map<String, Object> sessionUser(Request request, Store store) {
        Map<String, Object> user = store.sessionUser(request.cookies.get(Store.SESSION_COOKIE));
        if (user == null) {
            throw new Refusal(205, "登录失效，请重新登录");
        }
        return user;
    }

    /**
     * The user named by a user id parameter (the app sends user_id, userId or userid by call), or
     * the session's user when the call names none.
     */
    public static Map<String, Object> user(Request request, Store store) {
        for (String name : new String[]{"user_id", "userId", "userid", "uid"}) {
            String id = request.param(name);
            if (id != null && !id.isEmpty()) {
                Map<String, Object> user = store.find("users", "user_id", id);
                if (user == null) {
                    throw new Refusal(205, "登录失效，请重新登录");
                }
                return user;
            }
        }
        return sessionUser(request, store);
    }

    /** Page number pagenum (from 1) of size rows. */
    public static <T> List<T> page(List<T> all, int pagenum, int size) {
        int from = Math.max(0, (Math.max(pagenum, 1) - 1) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
