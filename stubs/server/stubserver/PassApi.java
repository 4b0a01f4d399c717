package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Pass areas, visitor passes and entry/exit requests on the backend stand-in.
 * <p>
 * Tables: "houses" (id, housename, cityid) and "seats" (id, house_id, housename) are the buildings
 * and their seats; "pass_areas" holds the users' pass areas as the ThroughArea bean reads them
 * (cert_id, userId, house_id, house_name, seat_id, seat_name, address, company, true_name,
 * room_num, status: 1 or 2 under review, 3 usable), which login also hands out as the user's
 * pass_area; "visitor_passes" the pass codes made; "in_out" the entry/exit requests (status "1"
 * under review, "2" approved, "3" refused; attr the items as "name,count").
 */
final class PassApi {
    /** The durations a visitor pass may have, by the index the app sends as end_time. */
    private static final int[] VISIT_HOURS = {4, 8, 12};
    private static final int IN_OUT_PAGE = 10;

    private PassApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // The buildings of a city, and the seats of a building.
        server.route("API/api/house", request -> Api.ok(store.where("houses", "cityid", request.param("cityid"))));
        server.route("API/api/seat-list", request -> {
            String house = request.required("id", "请选择楼盘");
            if (store.find("houses", "id", house) == null) {
                return Api.fail(400, "楼盘不存在");
            }
            return Api.ok(store.where("seats", "house_id", house));
        });

        // The user's pass areas; status 0 means every state, isface names the one state wanted
        // (3: the areas already approved).
        server.route("API/app/get-pass-area", request -> {
            Map<String, Object> user = Api.user(request, store);
            int status = request.intParam("status", 0);
            String isface = request.param("isface");
            List<Map<String, Object>> areas = new ArrayList<>();
            for (Map<String, Object> area : store.where("pass_areas", "userId", user.get("user_id"))) {
                if ((status == 0 || Store.same(area.get("status"), status))
                        && (isface == null || isface.isEmpty() || Store.same(area.get("status"), isface))) {
                    areas.add(area);
                }
            }
            return Api.ok(areas);
        });

        // A new area waits for review (status 1); a user who had none now waits too (pass_status 2).
        server.route("API/app/add-pass-area", request -> {
            Map<String, Object> user = Api.user(request, store);
            Map<String, Object> house = store.find("houses", "id", request.required("house_id", "请选择楼盘座号"));
            Map<String, Object> seat = store.find("seats", "id", request.required("seat_id", "请选择楼盘座号"));
            if (house == null || seat == null || !Store.same(seat.get("house_id"), house.get("id"))) {
                return Api.fail(400, "楼盘座号不存在");
            }
            Map<String, Object> area = new LinkedHashMap<>();
            area.put("userId", user.get("user_id"));
            area.put("house_id", house.get("id"));
            area.put("house_name", house.get("housename"));
            area.put("seat_id", seat.get("id"));
            area.put("seat_name", seat.get("housename"));
            area.put("address", request.required("address", "请填写详细地址"));
            area.put("company", user.get("company"));
            area.put("true_name", user.get("true_name"));
            area.put("room_num", 0L);
            area.put("status", 1L);
            store.insert("pass_areas", "cert_id", area);
            if (Store.same(user.get("pass_status"), 1)) {
                user.put("pass_status", 2L);
            }
            return Api.ok(null, "添加成功，请等待审核");
        });

        server.route("API/app/del-pass-area", request -> {
            if (!store.delete("pass_areas", "cert_id", request.required("cert_id", "缺少通行区域"))) {
                return Api.fail(400, "通行区域不存在");
            }
            return Api.ok(null, "删除成功");
        });

        // A pass for an approved area of the user: the owner's own (no end_time, no end) or a
        // visitor's (end_time is the index of 4, 8 or 12 hours). The answer is the pass page's url.
        server.route("API/lanhai/index", request -> {
            Map<String, Object> user = Api.user(request, store);
            Map<String, Object> area = null;
            for (Map<String, Object> own : store.where("pass_areas", "userId", user.get("user_id"))) {
                if (Store.same(own.get("house_id"), request.param("house_id"))
                        && Store.same(own.get("seat_id"), request.param("seat_id"))
                        && Store.same(own.get("status"), 3)) {
                    area = own;
                }
            }
            if (area == null) {
                return Api.fail(400, "该通行区域未审核通过");
            }
            String name = request.required("name", "请填写姓名");
            String mobile = request.required("mobile", "请填写手机号");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                return Api.fail(400, "手机号格式不正确");
            }
            String endTime = request.param("end_time");
            String until = "";
            if (endTime != null && !endTime.isEmpty()) {
                int index = request.intParam("end_time", -1);
                if (index < 0 || index >= VISIT_HOURS.length) {
                    return Api.fail(400, "有效时长不正确");
                }
                until = time(System.currentTimeMillis() + VISIT_HOURS[index] * 3600_000L);
            }
            Map<String, Object> pass = new LinkedHashMap<>();
            pass.put("code", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            pass.put("user_id", user.get("user_id"));
            pass.put("house_name", area.get("house_name"));
            pass.put("seat_name", area.get("seat_name"));
            pass.put("address", area.get("address"));
            pass.put("name", name);
            pass.put("mobile", mobile);
            pass.put("end_time", until);
            store.insert("visitor_passes", "id", pass);
            return Api.ok("http://" + request.host + "/index.php?r=API/lanhai/pass&code=" + pass.get("code"));
        });

        // The pass page a code's url opens: who may pass where, and until when.
        server.route("API/lanhai/pass", request -> {
            Map<String, Object> pass = store.find("visitor_passes", "code", request.param("code"));
            if (pass == null) {
                return Reply.html("通行码", "<h2>通行码无效</h2>").status(404);
            }
            String until = (String) pass.get("end_time");
            String state = until.isEmpty() ? "长期有效" : until.compareTo(time(System.currentTimeMillis())) > 0
                    ? "有效期至 " + until : "已过期";
            return Reply.html("通行码", "<h2>" + pass.get("name") + "</h2><p>" + pass.get("house_name")
                    + pass.get("seat_name") + pass.get("address") + "</p><p>" + state + "</p>");
        });

        // Entry/exit requests: a page of the user's, newest first.
        server.route("API/in-out/index", request -> {
            Map<String, Object> user = Api.user(request, store);
            List<Map<String, Object>> mine = store.where("in_out", "user_id", user.get("user_id"));
            List<Map<String, Object>> newest = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                Map<String, Object> row = mine.get(i);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", String.valueOf(row.get("id")));
                item.put("room", row.get("room"));
                item.put("status", row.get("status"));
                item.put("time", row.get("time"));
                item.put("attr", row.get("attr"));
                newest.add(item);
            }
            return Api.ok(Api.page(newest, request.intParam("pagenum", 1), IN_OUT_PAGE));
        });

        // A new request (under review); the items come as two comma lists, names and counts.
        server.route("API/in-out/add", request -> {
            Map<String, Object> user = Api.user(request, store);
            Map<String, Object> house = store.find("houses", "id", request.required("house_id", "请选择楼盘"));
            Map<String, Object> seat = store.find("seats", "id", request.required("seat_id", "请选择楼座"));
            if (house == null || seat == null || !Store.same(seat.get("house_id"), house.get("id"))) {
                return Api.fail(400, "楼盘座号不存在");
            }
            String card = request.required("card", "请输入身份证号码");
            String mobile = request.required("mobile", "请输入联系人手机号码");
            String time = request.required("time", "请输入搬出日期");
            if (!card.matches("\\d{15}|\\d{17}[\\dXx]")) {
                return Api.fail(400, "请输入正确的身份证号码");
            }
            if (!mobile.matches("1[3-9]\\d{9}")) {
                return Api.fail(400, "请输入正确的手机号码");
            }
            if (!time.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return Api.fail(400, "搬出日期不正确");
            }
            String[] names = request.required("name", "请输入物品名称").split(",", -1);
            String[] counts = request.required("num", "请输入物品数量").split(",", -1);
            if (names.length != counts.length) {
                return Api.fail(400, "物品名称和数量不一致");
            }
            List<String> attr = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (names[i].trim().isEmpty()) {
                    return Api.fail(400, "请输入物品名称");
                }
                if (!counts[i].trim().matches("[1-9]\\d*")) {
                    return Api.fail(400, "请输入物品数量");
                }
                attr.add(names[i].trim() + "," + counts[i].trim());
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("user_id"));
            row.put("housename", house.get("housename"));
            row.put("seatname", seat.get("housename"));
            row.put("username", request.required("username", "请输入联系人名字"));
            row.put("room", request.required("room", "请输入房间号码"));
            row.put("card", card);
            row.put("mobile", mobile);
            row.put("time", time);
            row.put("attr", attr);
            row.put("status", "1");
            store.insert("in_out", "id", row);
            return Api.ok(null, "提交成功，请等待审核");
        });

        server.route("API/in-out/det", request -> {
            Map<String, Object> row = store.find("in_out", "id", request.required("id", "缺少记录"));
            if (row == null) {
                return Api.fail(400, "记录不存在");
            }
            return Api.ok(row);
        });

        server.route("API/in-out/del", request -> {
            if (!store.delete("in_out", "id", request.required("id", "缺少记录"))) {
                return Api.fail(400, "记录不存在");
            }
            return Api.ok(null, "删除成功");
        });
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
