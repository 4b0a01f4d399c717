package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Repairs, work orders and service orders on the backend stand-in.
 * <p>
 * A repair order (table "repair_orders", fields named as the app's BXOrder reads them) goes
 * through the states the app names: 1 under review, 2 dispatched to a worker (repair_id; the
 * back office does this), 3 accepted by the worker (audit_status "0"), 4 done and waiting for the
 * audit of the scene photos (audit_status "1"; the back office then sets 6 passed, or 3 with
 * audit_status "3" to upload again), 5 rated by the resident. The "completed" lists (state 4)
 * hold states 4 and 6. Repair areas are the "repair_types" rows with parent_id "0", the types of
 * an area those with its id as parent_id. Buildings and seats are named from the stored pass
 * areas (house_id/house_name, seat_id/seat_name), else from the "houses" and "seats" tables
 * (id, housename).
 * <p>
 * A maintenance work order ("work_orders": id, user_id, life_id, cast, status) goes 2 to confirm,
 * 3 accepted, 4 done, 5 checked; its lift is a "lifts" row (id, name, housename), its cycle a
 * "maintenance_casts" row (cast, cast_name), its check items the "maintenance_items" rows of that
 * cycle (cast, content, need).
 */
final class RepairApi {
    private static final int WORK_ORDER_PAGE = 10;

    private RepairApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // Areas (parent_id 0) and the types of an area, as OrderTypeBean reads them.
        server.route("API/repair/get-order-type", request -> {
            String parent = request.required("parent_id", "缺少上级类型");
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> row : store.where("repair_types", "parent_id", parent)) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("id", String.valueOf(row.get("id")));
                type.put("type_name", row.get("type_name"));
                types.add(type);
            }
            return Api.ok(types);
        });

        // The repair request: the form fields and up to 3 pictures (uploadfile[]) in one post.
        server.route("API/api/images", request -> {
            Map<String, Object> user = Api.user(request, store);
            String houseId = request.required("houseId", "请选择维修地点");
            String seatId = request.required("seatId", "请选择维修区域");
            String roomNum = request.required("roomNum", "请填写房间号");
            String typeId = request.required("maintenanceType", "请选择维修类型");
            String areaId = request.required("areaId", "请选择维修区域");
            String content = request.required("content", "请描述报修问题");
            String tell = request.required("tell", "请填写联系人电话");
            String persion = request.required("persion", "请填写联系人姓名");
            Map<String, Object> area = typeOf(store, areaId, "0");
            if (area == null) {
                return Api.fail(400, "请选择维修区域");
            }
            Map<String, Object> type = typeOf(store, typeId, areaId);
            if (type == null) {
                return Api.fail(400, "请选择维修类型");
            }
            String houseName = placeName(store, "house_id", houseId, "house_name", "houses");
            String seatName = placeName(store, "seat_id", seatId, "seat_name", "seats");
            if (houseName == null || seatName == null) {
                return Api.fail(400, "请选择维修地点");
            }
            List<Request.Part> pictures = request.files();
            if (pictures.size() > 3) {
                return Api.fail(400, "最多上传3张图片");
            }
            List<String> thumbs = new ArrayList<>();
            for (Request.Part picture : pictures) {
                thumbs.add(store.saveFile("repair", picture.filename, picture.content));
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("user_id", user.get("user_id"));
            order.put("house_id", Long.parseLong(houseId));
            order.put("house_name", houseName);
            order.put("seat_id", Long.parseLong(seatId));
            order.put("seat_name", seatName);
            order.put("room_num", roomNum);
            order.put("area_name", area.get("type_name"));
            order.put("type_id", Long.parseLong(typeId));
            order.put("type_name", type.get("type_name"));
            order.put("content", content);
            order.put("persion", persion);
            order.put("persion_tel", tell);
            order.put("thumbs", Reply.GSON.toJson(thumbs));
            order.put("state", 1L);
            order.put("order_time", now());
            store.insert("repair_orders", "order_id", order);
            long id = ((Number) order.get("order_id")).longValue();
            order.put("order_no", "BX" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                    + String.format("%04d", id));
            order.put("item_id", String.valueOf(id));
            return Api.ok(null, "报修成功");
        });

        // The resident's orders (tag bx) or the worker's (tag wx) in one state, newest first.
        server.route("API/repair/repair-list", request -> {
            Map<String, Object> user = Api.user(request, store);
            int state = request.intParam("state", 1);
            String owner = "wx".equals(request.param("tag")) ? "repair_id" : "user_id";
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> order : store.where("repair_orders", owner, user.get("user_id"))) {
                if (inState(order, state)) {
                    orders.add(view(store, order));
                }
            }
            orders.sort(newestFirst("order_id"));
            return Api.ok(Api.page(orders, request.intParam("pagenum", 1), request.intParam("psize", 10)));
        });

        // One order with the worker's name and rating and its steps so far (audit).
        server.route("API/repair/repair-detail", request -> {
            Map<String, Object> order = store.find("repair_orders", "order_id", request.required("id", "缺少订单号"));
            if (order == null) {
                return Api.fail(400, "订单不存在");
            }
            Map<String, Object> detail = view(store, order);
            detail.put("audit", steps(order));
            return Api.ok(detail);
        });

        // The worker accepts an order dispatched to them (state 2 to 3).
        server.route("API/repair/repair-upstate", request -> {
            Map<String, Object> worker = Api.sessionUser(request, store);
            Map<String, Object> order = store.find("repair_orders", "order_id", request.required("id", "缺少订单号"));
            if (order == null) {
                return Api.fail(400, "订单不存在");
            }
            if (!Store.same(order.get("repair_id"), worker.get("user_id"))) {
                return Api.fail(400, "这不是派给您的订单");
            }
            if (!Store.same(order.get("state"), 2) || request.intParam("state", 0) != 3) {
                return Api.fail(400, "订单状态已变更，请刷新");
            }
            order.put("state", 3L);
            order.put("audit_status", "0");
            order.put("start_time", now());
            return Api.ok(null, "接单成功");
        });

        // How many of the user's orders (tag bx) or the worker's (tag wx) are in each state.
        server.route("API/repair/get-order-count", request -> {
            Map<String, Object> user = Api.user(request, store);
            String owner = "wx".equals(request.param("tag")) ? "repair_id" : "user_id";
            List<Map<String, Object>> orders = store.where("repair_orders", owner, user.get("user_id"));
            Map<String, Object> count = new LinkedHashMap<>();
            String[] names = {"shz", "ypd", "yjd", "ywc", "ypj"};
            for (int state = 1; state <= names.length; state++) {
                int n = 0;
                for (Map<String, Object> order : orders) {
                    if (inState(order, state)) {
                        n++;
                    }
                }
                count.put(names[state - 1], n);
            }
            return Api.ok(count);
        });

        // The resident rates a finished order (state 4 or 6) with 1 to 5 stars and a comment.
        server.route("API/repair/repair-comment", request -> {
            Map<String, Object> user = Api.sessionUser(request, store);
            Map<String, Object> order = store.find("repair_orders", "order_id", request.required("id", "缺少订单号"));
            if (order == null || !Store.same(order.get("user_id"), user.get("user_id"))) {
                return Api.fail(400, "订单不存在");
            }
            if (!Store.same(order.get("state"), 4) && !Store.same(order.get("state"), 6)) {
                return Api.fail(400, "订单未完成，不能评价");
            }
            int score = request.intParam("score", 0);
            if (score < 1 || score > 5) {
                return Api.fail(400, "请选择评分");
            }
            order.put("score", (long) score);
            order.put("comment", request.required("comment", "请填写评价"));
            order.put("comment_time", now());
            order.put("state", 5L);
            return Api.ok(null, "评价成功");
        });

        // One picture, kept under the given folder; UploadImageBean reads code, url and msg.
        server.route("API/upload/upload-img", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            List<Request.Part> files = request.files();
            if (files.isEmpty() || files.get(0).content.length == 0) {
                answer.put("code", 400);
                answer.put("msg", "请选择图片");
                return answer;
            }
            String dir = request.param("dir");
            answer.put("code", 200);
            answer.put("msg", "上传成功");
            answer.put("url", store.saveFile(dir == null || dir.isEmpty() ? "img" : dir,
                    files.get(0).filename, files.get(0).content));
            return answer;
        });

        // The worker's scene photos (uploaded before, as comma-separated paths) and remark finish
        // an accepted order (tag first) or one whose photos were turned down (tag again).
        server.route("API/repair/complate-upload", request -> {
            Map<String, Object> order = store.find("repair_orders", "item_id", request.required("item_id", "缺少订单号"));
            if (order == null) {
                return Api.fail(400, "订单不存在");
            }
            String expected = "again".equals(request.param("tag")) ? "3" : "0";
            if (!Store.same(order.get("state"), 3) || !expected.equals(order.get("audit_status"))) {
                return Api.fail(400, "订单状态已变更，请刷新");
            }
            List<String> images = new ArrayList<>();
            for (String path : request.required("complate_img", "请上传图片").split(",")) {
                if (store.file(path.trim()) == null) {
                    return Api.fail(400, "图片不存在，请重新上传");
                }
                images.add(path.trim());
            }
            order.put("complate_img", Reply.GSON.toJson(images));
            order.put("complate_remark", request.required("complate_remark", "请填写内容"));
            order.put("complate_time", now());
            order.put("audit_status", "1");
            order.put("state", 4L);
            return Api.ok(null, "提交成功");
        });

        // The maintenance worker's work orders in one status, newest first.
        server.route("API/work-order/index", request -> {
            Map<String, Object> user = Api.user(request, store);
            String status = request.required("status", "缺少状态");
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> row : store.where("work_orders", "user_id", user.get("user_id"))) {
                if (Store.same(row.get("status"), status)) {
                    orders.add(workOrder(store, row));
                }
            }
            orders.sort(newestFirst("id"));
            return Api.ok(Api.page(orders, request.intParam("pagenum", 1), WORK_ORDER_PAGE));
        });

        // Confirms a work order (2 to 3) or finishes it (3 to 4).
        server.route("API/work-order/status", request -> {
            Map<String, Object> row = store.find("work_orders", "id", request.required("id", "缺少工单号"));
            if (row == null) {
                return Api.fail(400, "工单不存在");
            }
            int status = request.intParam("status", 0);
            long current = Long.parseLong(String.valueOf(row.get("status")));
            if ((current != 2 && current != 3) || status != current + 1) {
                return Api.fail(400, "工单状态已变更，请刷新");
            }
            row.put("status", (long) status);
            return Api.ok(null, "操作成功");
        });

        // The check items of a lift's maintenance cycle.
        server.route("API/work-order/detail", request -> {
            if (store.find("lifts", "id", request.required("life_id", "缺少电梯")) == null) {
                return Api.fail(400, "电梯不存在");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> row : store.where("maintenance_items", "cast", request.required("cast", "缺少保养类型"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("content", row.get("content"));
                item.put("need", row.get("need"));
                items.add(item);
            }
            return Api.ok(items);
        });
    }

    private static Map<String, Object> typeOf(Store store, String id, String parent) {
        Map<String, Object> type = store.find("repair_types", "id", id);
        return type != null && Store.same(type.get("parent_id"), parent) ? type : null;
    }

    /** A building's or seat's name, from the stored pass areas or the buildings/seats table. */
    private static String placeName(Store store, String idField, String id, String nameField, String table) {
        Map<String, Object> area = store.find("pass_areas", idField, id);
        if (area != null && area.get(nameField) != null) {
            return String.valueOf(area.get(nameField));
        }
        Map<String, Object> place = store.find(table, "id", id);
        return place == null || place.get("housename") == null ? null : String.valueOf(place.get("housename"));
    }

    /** State 4, "completed", takes in the orders whose audit passed (6). */
    private static boolean inState(Map<String, Object> order, int state) {
        return Store.same(order.get("state"), state) || state == 4 && Store.same(order.get("state"), 6);
    }

    /** The order with its worker's name, phone, head picture and average rating. */
    private static Map<String, Object> view(Store store, Map<String, Object> order) {
        Map<String, Object> view = new LinkedHashMap<>(order);
        Map<String, Object> worker = order.get("repair_id") == null ? null
                : store.find("users", "user_id", order.get("repair_id"));
        if (worker != null) {
            Object name = worker.get("true_name");
            view.put("repair_name", name != null ? name : worker.get("nick_name"));
            view.put("repair_tel", worker.get("tell"));
            view.put("repair_head", worker.get("header_img"));
            double sum = 0;
            int rated = 0;
            for (Map<String, Object> other : store.where("repair_orders", "repair_id", order.get("repair_id"))) {
                if (Store.same(other.get("state"), 5)) {
                    sum += ((Number) other.get("score")).doubleValue();
                    rated++;
                }
            }
            view.put("repairer_star", rated == 0 ? 0 : sum / rated);
        }
        return view;
    }

    /** The steps the order has been through, by the times stored with it. */
    private static List<Map<String, Object>> steps(Map<String, Object> order) {
        List<Map<String, Object>> steps = new ArrayList<>();
        step(steps, "提交报修", order.get("order_time"));
        step(steps, "管理员已派单", order.get("deal_time"));
        step(steps, "维修师傅已接单", order.get("start_time"));
        step(steps, "维修完成，等待审核", order.get("complate_time"));
        step(steps, "3".equals(order.get("audit_status")) ? "审核未通过" : "审核通过", order.get("audit_time"));
        step(steps, "用户已评价", order.get("comment_time"));
        return steps;
    }

    private static void step(List<Map<String, Object>> steps, String title, Object time) {
        if (time != null) {
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("title", title);
            step.put("time", time);
            steps.add(step);
        }
    }

    /** A work order with its lift's name and building and its cycle's name. */
    private static Map<String, Object> workOrder(Store store, Map<String, Object> row) {
        Map<String, Object> lift = store.find("lifts", "id", row.get("life_id"));
        Map<String, Object> cast = store.find("maintenance_casts", "cast", row.get("cast"));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", String.valueOf(row.get("id")));
        order.put("life_id", String.valueOf(row.get("life_id")));
        order.put("cast", String.valueOf(row.get("cast")));
        order.put("status", String.valueOf(row.get("status")));
        order.put("name", lift == null ? null : lift.get("name"));
        order.put("housename", lift == null ? null : lift.get("housename"));
        order.put("cast_name", cast == null ? null : cast.get("cast_name"));
        return order;
    }

    private static Comparator<Map<String, Object>> newestFirst(String idField) {
        return (a, b) -> Long.compare(Long.parseLong(String.valueOf(b.get(idField))),
                Long.parseLong(String.valueOf(a.get(idField))));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
