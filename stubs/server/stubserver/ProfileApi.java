/*
 * Registers the profile and certification routes on the server's shared Store, and loads the TLS
 * keystore first, so a keystore that is named but fails to load throws IllegalStateException
 * before any route is bound. Most handlers take the user map from the Store and change it in
 * place, so later lookups see the new fields. The four picture uploads go through keepPicture,
 * which keeps the first uploaded part only if it begins like a PNG or JPEG and records its saved
 * path under the given user field. The two certification routes add a row with status 2 to
 * "certifications". The face route first requires a matching pass area with status 3 before it
 * decodes and saves the Base64 picture.
 */
package stubserver;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The me tab, profile changes, real-name certification and face photos on the backend stand-in.
 * The real-name form goes to an https address: when the JVM names a keystore (stubserver.keystore,
 * made at build time), CONNECT tunnels are answered with TLS from it.
 */
final class ProfileApi {
    private ProfileApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        useKeystore(server);

        server.route("API/api/edit-turename", request -> {
            String name = request.required("turename", "姓名不能为空");
            Api.user(request, store).put("true_name", name);
            return Api.ok(null, "姓名修改成功");
        });

        server.route("API/api/edit-nickname", request -> {
            String nick = request.required("nickname", "昵称不能为空");
            Api.user(request, store).put("nick_name", nick);
            return Api.ok(null, "昵称修改成功");
        });

        // The logged-in user's new number, with the code sent to it (send-code1 type 1: an unused number).
        server.route("API/api/edit-phone", request -> {
            Map<String, Object> user = Api.sessionUser(request, store);
            String tell = request.required("tell", "手机号不能为空");
            if (!tell.matches("1\\d{10}")) {
                return Api.fail(400, "手机号格式不正确");
            }
            if (store.find("users", "tell", tell) != null) {
                return Api.fail(400, "该手机号已注册");
            }
            if (!store.useCode(tell, request.param("code"))) {
                return Api.fail(400, "验证码错误");
            }
            user.put("tell", tell);
            return Api.ok(null, "手机号修改成功");
        });

        // The app sends the old password as repassword, and the new one twice (newpassword, password).
        server.route("API/api/mofity-password", request -> {
            Map<String, Object> user = Api.user(request, store);
            String old = request.required("repassword", "原密码不能为空");
            String password = request.required("newpassword", "新密码不能为空");
            if (!old.equals(user.get("password"))) {
                return Api.fail(400, "原密码错误");
            }
            if (!password.equals(request.param("password"))) {
                return Api.fail(400, "两次密码输入不一致");
            }
            user.put("password", password);
            return Api.ok(null, "密码修改成功");
        });

        // Pictures of the user (part uploadfile, user in part userId): the path is kept on the user.
        server.route("API/upload/upload", request -> keepPicture(store, request, "header_img", "头像上传成功"));
        server.route("API/upload/idimg-ahead", request -> keepPicture(store, request, "idCard", "身份证正面上传成功"));
        server.route("API/upload/idimg-back", request -> keepPicture(store, request, "idCardOver", "身份证背面上传成功"));
        server.route("API/upload/img-work", request -> keepPicture(store, request, "workCard", "工牌上传成功"));

        server.route("API/app/get-post-position", request -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("post", store.table("posts"));
            result.put("position", store.table("positions"));
            return Api.ok(result);
        });

        // 身份信息 (https, no session: the user is the one whose number is given as mobile).
        server.route("API/app/real-name-certification", request -> {
            int cate = request.intParam("cate_id", 0);
            String name = request.required("true_name", "请输入姓名");
            String mobile = request.required("mobile", "请输入手机号");
            String company = request.required("company", "请输入公司名称");
            Map<String, Object> user = store.find("users", "tell", mobile);
            if (user == null) {
                return Api.fail(400, "该手机号未注册");
            }
            if (cate != 1 && cate != 2) {
                return Api.fail(400, "认证类型不正确");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("user_id"));
            row.put("cate_id", (long) cate);
            row.put("true_name", name);
            row.put("company", company);
            if (cate == 1) {
                Map<String, Object> post = store.find("posts", "post_id", request.param("post_id"));
                Map<String, Object> position = store.find("positions", "position_id", request.param("position_id"));
                if (post == null || position == null) {
                    return Api.fail(400, "请选择岗位和职位");
                }
                row.put("post_id", post.get("post_id"));
                row.put("position_id", position.get("position_id"));
            }
            user.putAll(row);
            user.put("certification_status", 2L);
            row.put("mobile", mobile);
            row.put("status", 2L);
            store.insert("certifications", "id", row);
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("status", row.get("status"));
            return Api.ok(code, "提交成功");
        });

        // 实名认证 by building, seat and room (UserCertification); a first one also needs the
        // name and the ID pictures, and employees and repair workers their work card.
        server.route("API/api/certification", request -> {
            Map<String, Object> user = store.find("users", "user_id", request.required("UserId", "缺少用户"));
            if (user == null) {
                return Api.fail(205, "登录失效，请重新登录");
            }
            int type = request.intParam("Type", 0);
            if (type < 1 || type > 3) {
                return Api.fail(400, "认证类型不正确");
            }
            Map<String, Object> building = store.find("houses", "id", request.required("HouseId", "请选择楼盘"));
            Map<String, Object> seat = store.find("seats", "id", request.required("SeatId", "请选择楼座"));
            if (building == null || seat == null || !Store.same(seat.get("house_id"), building.get("id"))) {
                return Api.fail(400, "楼盘或楼座不存在");
            }
            String room = request.required("RoomNum", "请输入房间号");
            boolean first = !Store.same(user.get("certification_status"), 3);
            if (first) {
                request.required("TrueName", "请输入你的姓名");
                if (user.get("idCard") == null || user.get("idCardOver") == null) {
                    return Api.fail(400, "请上传身份证正反面");
                }
                if (type != 1 && user.get("workCard") == null) {
                    return Api.fail(400, "请上传工牌");
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("user_id"));
            row.put("cate_id", (long) type);
            row.put("house_id", building.get("id"));
            row.put("seat_id", seat.get("id"));
            row.put("room_num", room);
            for (String field : new String[]{"TrueName", "Company", "Department", "Position", "MaintenanceType"}) {
                if (request.param(field) != null) {
                    row.put(field, request.param(field));
                }
            }
            row.put("status", 2L);
            store.insert("certifications", "id", row);
            if (first) {
                user.put("true_name", request.param("TrueName"));
                user.put("cate_id", (long) type);
                user.put("certification_status", 2L);
            }
            return Api.ok(null, "提交成功");
        });

        // Face photo for a building the user may pass (a pass area of theirs in use): the app
        // reads "msg", and "操作成功" is success.
        server.route("API/house-access/psarl", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            Map<String, Object> user = store.find("users", "user_id", request.param("userId"));
            String message = null;
            byte[] picture = null;
            if (user == null) {
                message = "用户不存在";
            } else if (!passes(store, user, request.param("community"), request.param("unit"))) {
                message = "没有该楼栋的通行权限";
            } else {
                try {
                    picture = Base64.getDecoder().decode(request.required("picData", "图片不能为空"));
                } catch (IllegalArgumentException e) {
                    picture = null;
                }
                if (picture == null || !isImage(picture)) {
                    message = "图片格式错误";
                }
            }
            if (message != null) {
                answer.put("code", 1);
                answer.put("msg", message);
                return answer;
            }
            Map<String, Object> face = new LinkedHashMap<>();
            for (String field : new String[]{"userId", "userName", "community", "unit", "floor", "room", "check"}) {
                face.put(field, request.param(field));
            }
            face.put("picture", store.saveFile("faces", "face." + request.param("picType"), picture));
            store.insert("faces", "id", face);
            answer.put("code", 0);
            answer.put("msg", "操作成功");
            return answer;
        });
    }

    private static Map<String, Object> keepPicture(Store store, Request request, String field, String message) {
        Map<String, Object> user = Api.user(request, store);
        List<Request.Part> files = request.files();
        if (files.isEmpty() || !isImage(files.get(0).content)) {
            return Api.fail(400, "请选择图片");
        }
        Request.Part file = files.get(0);
        String path = store.saveFile(field, file.filename, file.content);
        user.put(field, path);
        return Api.ok(path, message);
    }

    private static boolean passes(Store store, Map<String, Object> user, String house, String seat) {
        for (Map<String, Object> area : store.where("pass_areas", "userId", user.get("user_id"))) {
            if (Store.same(area.get("house_id"), house) && Store.same(area.get("seat_id"), seat)
                    && Store.same(area.get("status"), 3)) {
                return true;
            }
        }
        return false;
    }

    /** PNG or JPEG data. */
    private static boolean isImage(byte[] data) {
        boolean png = data.length > 8 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
        boolean jpeg = data.length > 3 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8;
        return png || jpeg;
    }

    private static void useKeystore(BackendServer server) {
        String path = System.getProperty("stubserver.keystore");
        if (path == null) {
            return;
        }
        char[] password = System.getProperty("stubserver.keystore.password", "").toCharArray();
        try (InputStream in = new FileInputStream(path)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            server.useTls(context);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("cannot load the stand-in's keystore " + path, e);
        }
    }
}
