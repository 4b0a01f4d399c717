package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Notices, complaints, the property service forms, number applications and bookings on the backend
 * stand-in.
 * <p>
 * Table "notices": pNoticeId, kind ("1" property notice, "3" system notification), title, content,
 * createTime, thumb, status ("1" unread, "2" read) and, when the notice is meant for one house or one
 * user only, house_id / user_id. Posted forms go to "suggestions", "lost_items",
 * "house_entrustments", "deposit_refunds" and "wenhao" (document numbers); bookings are read from
 * "o2o_orders" (order_id, order_type, type_name, person_name, person_tel, add_time, state, user_id).
 */
final class NoticeApi {
    /** Rows per page of every list here. */
    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private NoticeApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // One page of the user's notices of one kind (the "status" parameter), newest first.
        server.route("API/proerynotice/index", request -> {
            Map<String, Object> user = Api.user(request, store);
            String kind = request.required("status", "缺少通知类型");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> notice : newestFirst(store.where("notices", "kind", kind))) {
                if (visible(notice, user, request.param("house_id"))) {
                    list.add(noticeRow(notice));
                }
            }
            return Api.ok(Api.page(list, request.intParam("pagenum", 1), PAGE_SIZE));
        });

        // The numbers of unread system notifications and property notices.
        server.route("API/proerynotice/status", request -> {
            Map<String, Object> user = Api.user(request, store);
            Map<String, Object> numbers = new LinkedHashMap<>();
            numbers.put("system", unread(store, "3", user, request.param("house_id")));
            numbers.put("property", unread(store, "1", user, request.param("house_id")));
            return Api.ok(numbers);
        });

        server.route("API/proerynotice/read", request -> {
            Map<String, Object> notice = store.find("notices", "pNoticeId", request.required("id", "缺少通知编号"));
            if (notice == null) {
                return Api.fail(400, "通知不存在");
            }
            notice.put("status", "2");
            return Api.ok(null, "已读");
        });

        server.route("API/proerynotice/del", request -> {
            if (!store.delete("notices", "pNoticeId", request.required("pNoticeId", "缺少通知编号"))) {
                return Api.fail(400, "通知不存在");
            }
            return Api.ok(null, "删除成功");
        });

        // The page a notice opens in the app's web views.
        server.route("API/h5/message-detail", request -> {
            Map<String, Object> notice = store.find("notices", "pNoticeId", request.param("pNoticeId"));
            if (notice == null) {
                return Reply.html("通知不存在", "<p>通知不存在</p>").status(404);
            }
            return Reply.html(escape(notice.get("title")), "<h3>" + escape(notice.get("title")) + "</h3><p>"
                    + escape(notice.get("createTime")) + "</p><p>" + escape(notice.get("content")) + "</p>");
        });

        // Property notices of the logged-in user as Message rows, in the order they were posted.
        server.route("API/api/pertynotice/index", request -> {
            Map<String, Object> user = Api.sessionUser(request, store);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> notice : store.where("notices", "kind", "1")) {
                if (visible(notice, user, null)) {
                    Map<String, Object> message = new LinkedHashMap<>();
                    message.put("title", notice.get("title"));
                    message.put("content", notice.get("content"));
                    message.put("createTime", notice.get("createTime"));
                    message.put("thumb", notice.get("thumb"));
                    message.put("author", notice.get("author"));
                    message.put("url", "index.php?r=API/h5/message-detail&pNoticeId=" + notice.get("pNoticeId"));
                    list.add(message);
                }
            }
            return Api.ok(Api.page(list, request.intParam("pagenum", 1), PAGE_SIZE));
        });

        // Complaints (type 1), feedback (2) and suggestions (3); complaints and suggestions have a title.
        server.route("API/api/suggestion", request -> {
            Map<String, Object> user = Api.user(request, store);
            String content = request.required("content", "请填写内容");
            String type = request.required("type", "请选择投诉类型");
            if (!type.matches("[123]")) {
                return Api.fail(400, "请选择投诉类型");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("user_id"));
            row.put("type", type);
            row.put("title", "2".equals(type) ? request.param("title") : request.required("title", "请填写主题"));
            row.put("content", content);
            row.put("add_time", now());
            store.insert("suggestions", "id", row);
            return Api.ok(null, "提交成功");
        });

        server.route("API/repair/loss-register", request -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", request.required("name", "请输入联系人"));
            row.put("mobile", mobile(request, "mobile", "请输入联系电话"));
            row.put("content", request.required("content", "请输入遗失的东西"));
            row.put("house_id", request.required("house_id", "请选择项目"));
            row.put("add_time", now());
            store.insert("lost_items", "id", row);
            return Api.ok(null, "登记成功");
        });

        server.route("API/service/house-entrustment", request -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("house_id", request.required("house_id", "请选择楼盘"));
            String type = request.required("house_type", "请选择房屋类型");
            if (!type.matches("[123]")) {
                return Api.fail(400, "请选择房屋类型");
            }
            row.put("house_type", type);
            String area = request.required("house_area", "请输入房屋面积");
            if (!area.matches("\\d+(\\.\\d+)?")) {
                return Api.fail(400, "房屋面积须为数字");
            }
            row.put("house_area", area);
            row.put("address", request.required("address", "请输入房屋门牌"));
            row.put("person_name", request.required("person_name", "请输入联系人"));
            row.put("person_tel", mobile(request, "person_tel", "请输入联系电话"));
            row.put("add_time", now());
            store.insert("house_entrustments", "id", row);
            return Api.ok(null, "委托成功，我们会尽快与您联系");
        });

        server.route("API/deposit-refund/add", request -> {
            Map<String, Object> user = Api.user(request, store);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("user_id"));
            row.put("house_id", request.required("house_id", "请选择楼盘楼座"));
            if (request.intParam("seat_id", 0) == 0) {
                return Api.fail(400, "请选择楼盘楼座");
            }
            row.put("seat_id", request.param("seat_id"));
            row.put("name", request.required("name", "请填写姓名"));
            row.put("room", request.required("room", "请填写房间号"));
            row.put("mobile", mobile(request, "mobile", "请填写手机号码"));
            row.put("area", request.required("area", "请填写房屋面积"));
            row.put("bank_num", request.required("bank_num", "请填写银行卡号"));
            row.put("bank_address", request.required("bank_address", "请填写开户行地址"));
            row.put("add_time", now());
            store.insert("deposit_refunds", "id", row);
            return Api.ok(null, "提交成功");
        });

        // A document number application; the answer's code is the number given, which is the row's id.
        server.route("API/wenhao/add", request -> {
            Map<String, Object> user = Api.user(request, store);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("user_id"));
            row.put("name", request.required("name", "请填写申请人姓名"));
            row.put("department", request.required("department", "请填写部门"));
            row.put("position", request.required("position", "请填写职位"));
            row.put("title", request.required("title", "请填写标题"));
            row.put("house_id", request.required("house_id", "请选择案场"));
            row.put("cases", request.required("cases", "请选择案场"));
            row.put("mobile", request.required("mobile", "请填写手机号码"));
            row.put("time", now());
            store.insert("wenhao", "id", row);
            String number = String.valueOf(row.get("id"));
            row.put("id", number);
            return Api.ok(number, "申请成功");
        });

        server.route("API/wenhao/index", request -> {
            Map<String, Object> user = Api.user(request, store);
            List<Map<String, Object>> list = newestFirst(store.where("wenhao", "user_id", user.get("user_id")));
            return Api.ok(Api.page(list, request.intParam("pagenum", 1), PAGE_SIZE));
        });

        // The logged-in user's bookings, newest first.
        server.route("API/service/service-order-list", request -> {
            Map<String, Object> user = Api.sessionUser(request, store);
            List<Map<String, Object>> list = newestFirst(store.where("o2o_orders", "user_id", user.get("user_id")));
            return Api.ok(Api.page(list, request.intParam("pagenum", 1), PAGE_SIZE));
        });
    }

    /** A notice names the user or the house it is meant for, or neither when it is for everyone. */
    private static boolean visible(Map<String, Object> notice, Map<String, Object> user, String houseId) {
        if (notice.get("user_id") != null && !Store.same(notice.get("user_id"), user.get("user_id"))) {
            return false;
        }
        return notice.get("house_id") == null || Store.same(notice.get("house_id"), houseId);
    }

    private static int unread(Store store, String kind, Map<String, Object> user, String houseId) {
        int count = 0;
        for (Map<String, Object> notice : store.where("notices", "kind", kind)) {
            if ("1".equals(String.valueOf(notice.get("status"))) && visible(notice, user, houseId)) {
                count++;
            }
        }
        return count;
    }

    private static Map<String, Object> noticeRow(Map<String, Object> notice) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("pNoticeId", String.valueOf(notice.get("pNoticeId")));
        row.put("title", notice.get("title"));
        row.put("content", notice.get("content"));
        row.put("createTime", notice.get("createTime"));
        row.put("status", String.valueOf(notice.get("status")));
        return row;
    }

    /** Rows were stored oldest first. */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        Collections.reverse(list);
        return list;
    }

    private static String mobile(Request request, String name, String missing) {
        String mobile = request.required(name, missing);
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new Api.Refusal(400, "请输入正确的手机号码");
        }
        return mobile;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String escape(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
