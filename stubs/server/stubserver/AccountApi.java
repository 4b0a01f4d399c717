/*
 * Registers the account routes of the in-memory backend on a BackendServer, all sharing one Store
 * of users, codes, sessions and pass areas. Handlers read request parameters, check and change
 * that Store, and answer with Api.ok or Api.fail. Register and login open a session whose token
 * goes back in a Set-Cookie header, and get-user and logout find the user from that cookie through
 * Api.sessionUser. publicUser shapes a stored user for the app.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts on the backend stand-in: version check and update download, SMS codes, register,
 * login (opens a session cookie), the current user, logout, password reset and the agreement (data and page).
 */
final class AccountApi {
    private AccountApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // version_code is the app's version name; a stored newer one answers with its update type.
        server.route("API/init/index", request -> {
            Map<String, Object> latest = store.object("version");
            Map<String, Object> version = new LinkedHashMap<>(latest);
            version.put("app_id", request.param("app_id"));
            if (compareVersions(request.required("version_code", "缺少版本号"), String.valueOf(latest.get("version_code"))) >= 0) {
                version.put("type", "0");
            }
            return Api.ok(version);
        });
        server.route("downloads/xingye.apk", request -> Reply.bytes(Store.contentTypeOf(request.path),
                (byte[]) store.object("version").computeIfAbsent("apk_bytes", k -> new byte[256 * 1024])));

        // type 1 (register, change phone) wants a number not registered yet; type 2 (reset) a registered one.
        server.route("API/api/send-code1", request -> {
            String tell = request.required("tell", "手机号不能为空");
            if (!tell.matches("1\\d{10}")) {
                return Api.fail(400, "手机号格式不正确");
            }
            boolean known = store.find("users", "tell", tell) != null;
            int type = request.intParam("type", 1);
            if (type == 1 && known) {
                return Api.fail(400, "该手机号已注册");
            }
            if (type == 2 && !known) {
                return Api.fail(400, "该手机号未注册");
            }
            store.sendCode(tell);
            return Api.ok(null, "验证码已发送");
        });

        server.route("API/api/register", request -> {
            String tell = request.required("tell", "手机号不能为空");
            String password = request.required("password", "密码不能为空");
            if (!store.useCode(tell, request.param("code"))) {
                return Api.fail(400, "验证码错误");
            }
            if (store.find("users", "tell", tell) != null) {
                return Api.fail(400, "该手机号已注册");
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("tell", tell);
            user.put("password", password);
            user.put("nick_name", tell);
            user.put("certification_status", 1L);
            user.put("post_id", 0L);
            store.insert("users", "user_id", user);
            return withSession(store, user, Api.ok(publicUser(store, user), "注册成功"));
        });

        server.route("API/api/login-new", request -> {
            String tell = request.required("tell", "手机号不能为空");
            String password = request.required("password", "密码不能为空");
            Map<String, Object> user = store.find("users", "tell", tell);
            if (user == null) {
                return Api.fail(400, "该手机号未注册");
            }
            if (!password.equals(user.get("password"))) {
                return Api.fail(400, "密码错误");
            }
            return withSession(store, user, Api.ok(publicUser(store, user), "登录成功"));
        });

        server.route("API/api/get-user-new", request -> Api.ok(publicUser(store, Api.sessionUser(request, store))));

        server.route("API/api/logout", request -> {
            Api.sessionUser(request, store);
            store.closeSession(request.cookies.get(Store.SESSION_COOKIE));
            return Reply.json(Api.ok(null, "退出成功"))
                    .header("Set-Cookie", Store.SESSION_COOKIE + "=deleted; Path=/; Max-Age=0");
        });

        server.route("API/api/forget-password", request -> {
            String tell = request.required("tell", "手机号不能为空");
            String password = request.required("password", "密码不能为空");
            Map<String, Object> user = store.find("users", "tell", tell);
            if (user == null) {
                return Api.fail(400, "该手机号未注册");
            }
            if (!store.useCode(tell, request.param("code"))) {
                return Api.fail(400, "验证码错误");
            }
            user.put("password", password);
            return Api.ok(null, "密码已重置");
        });

        server.route("API/api/user-agressment", request -> Api.ok(store.object("agreement")));
    }

    /** Answers with a new session cookie for the user. */
    private static Reply withSession(Store store, Map<String, Object> user, Map<String, Object> answer) {
        String token = store.openSession(user.get("user_id"));
        return Reply.json(answer).header("Set-Cookie", Store.SESSION_COOKIE + "=" + token + "; Path=/");
    }

    /** The user as the app's User bean reads it: no password, with the pass areas stored for the user. */
    static Map<String, Object> publicUser(Store store, Map<String, Object> user) {
        Map<String, Object> view = new LinkedHashMap<>(user);
        view.remove("password");
        List<Map<String, Object>> areas = new ArrayList<>();
        for (Map<String, Object> area : store.where("pass_areas", "userId", user.get("user_id"))) {
            areas.add(area);
        }
        view.put("pass_area", areas);
        return view;
    }

    /** Compares dotted version names part by part as numbers: 1.6.10 is newer than 1.6.9. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A part that is missing or not all digits counts as 0, so 1.6 equals 1.6.0 and 1.6.1
            // is newer than both.
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
