/*
 * Serves the app's life-payment routes from an in-memory store: pay accounts that tie a user to a
 * billed room, electricity top-up amounts and meter readings, a room's latest water bill, the
 * half-year property fee, pre-pay orders and invoice titles. Most routes resolve the session user
 * first, then match the account to its room by house, seat and room number. A pre-pay order is
 * checked against what the room owes, stored with status 1, and answered with a pay request signed
 * here. No route in this class sets status 2, so the status query refuses every order created
 * through it, and the record lists show only orders already stored as paid. Electricity top-ups
 * need is_open 1, which depends on the last paid property-fee half-year. That half-year comes from
 * the room's seeded fee_paid_to or from a paid property order.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Life payments, the property fee and invoices on the backend stand-in.
 * <p>
 * Tables: "houses" and "seats" (the building picker, served by PassApi), "pay_rooms"
 * (the rooms the park bills: area, unit property fee, electricity meter and its last reading, the
 * half-year the property fee is paid to as "year-half"), "price_tags" (top-up amounts per building
 * or seat), "water_bills" (meter readings per room), "pay_accounts" (the rooms a user pays for),
 * "pay_orders" (pre-pay orders: kind 2 water, 3 electricity, 4 property fee; status 1 unpaid, 2
 * paid) and "invoices" (a user's invoice titles, in the order of their "sort"), plus the object
 * "billing" (the merchant numbers the pay requests are signed with).
 * <p>
 * Nothing here pays an order: payment happens outside, at the pay services, which the app cannot
 * reach, so every order stays unpaid and the status query says so.
 */
final class PayApi {
    static final int WATER = 2;
    static final int ELECTRICITY = 3;
    static final int PROPERTY = 4;
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PayApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // ---- pay accounts ----
        server.route("API/living-payment/account-list", request -> {
            Map<String, Object> user = Api.user(request, store);
            List<Map<String, Object>> accounts = new ArrayList<>();
            for (Map<String, Object> account : store.where("pay_accounts", "user_id", user.get("user_id"))) {
                accounts.add(accountView(store, account));
            }
            return Api.ok(accounts);
        });

        server.route("API/living-payment/add-account", request -> {
            Map<String, Object> user = Api.user(request, store);
            String houseId = request.required("house_id", "请选择楼盘座号");
            String seatId = request.required("seat_id", "请选择楼盘座号");
            String roomNum = request.required("room_num", "请输入房间号");
            Map<String, Object> seat = store.find("seats", "id", seatId);
            if (seat == null || !Store.same(seat.get("house_id"), houseId)) {
                return Api.fail(400, "楼盘座号不存在");
            }
            if (room(store, houseId, seatId, roomNum) == null) {
                return Api.fail(400, "未查询到该房间，请核对房间号");
            }
            for (Map<String, Object> other : store.where("pay_accounts", "user_id", user.get("user_id"))) {
                if (Store.same(other.get("seat_id"), seatId) && roomNum.equals(other.get("room_num"))) {
                    return Api.fail(400, "该账户已添加");
                }
            }
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("user_id", user.get("user_id"));
            account.put("house_id", Long.parseLong(houseId));
            account.put("seat_id", Long.parseLong(seatId));
            account.put("room_num", roomNum);
            store.insert("pay_accounts", "account_id", account);
            return Api.ok(accountView(store, account), "添加成功");
        });

        // Sends only account_id: the session says whose account it must be.
        server.route("API/living-payment/del-account", request -> {
            Map<String, Object> account = ownAccount(store, Api.user(request, store),
                    request.required("account_id", "缺少账户"));
            store.delete("pay_accounts", "account_id", account.get("account_id"));
            return Api.ok(null, "删除成功");
        });

        // ---- electricity ----
        // The top-up amounts of the seat, else of its building; none stored is a refusal.
        server.route("API/api/get-price-tag", request -> {
            String houseId = request.required("house_id", "缺少楼盘");
            String seatId = request.param("seat_id");
            Map<String, Object> forHouse = null;
            for (Map<String, Object> tags : store.where("price_tags", "house_id", houseId)) {
                if (tags.get("seat_id") == null) {
                    forHouse = tags;
                } else if (Store.same(tags.get("seat_id"), seatId)) {
                    return Api.ok(tags.get("tags"));
                }
            }
            return forHouse != null ? Api.ok(forHouse.get("tags")) : Api.fail(404, "暂无电费标签");
        });

        // The last reading of the account's electricity meter.
        server.route("API/living-payment/get-rest-electric", request -> {
            Map<String, Object> account = store.find("pay_accounts", "account_id",
                    request.required("account_id", "缺少账户"));
            if (account == null) {
                return Api.fail(400, "账户不存在");
            }
            Map<String, Object> room = room(store, account);
            if (room.get("ammeter_id") == null) {
                return Api.fail(400, "该房间未安装电表");
            }
            Map<String, Object> rest = new LinkedHashMap<>();
            rest.put("remain_power", room.get("remain_power"));
            rest.put("read_time", room.get("read_time"));
            rest.put("remain_name", accountName(store, account, "-"));
            return Api.ok(rest);
        });

        // ---- water ----
        // The room's latest water bill: 1 unpaid (with its amount), 2 paid, 3 refunded.
        server.route("API/water-base/order", request -> {
            Map<String, Object> account = ownAccount(store, Api.user(request, store),
                    request.required("account_id", "缺少账户"));
            List<Map<String, Object>> bills = waterBills(store, account);
            if (bills.isEmpty()) {
                return Api.fail(400, "暂无水费账单");
            }
            Map<String, Object> bill = bills.get(bills.size() - 1);
            Map<String, Object> order = new LinkedHashMap<>(bill);
            order.remove("paid_time");
            order.remove("refund_time");
            order.put("money", waterAmount(bill).toPlainString());
            order.put("order_status", bill.get("refund_time") != null ? 3 : billPaidTime(store, bill) != null ? 2 : 1);
            for (int i = bills.size() - 1; i >= 0; i--) {
                String paid = billPaidTime(store, bills.get(i));
                if (paid != null && bills.get(i).get("refund_time") == null) {
                    order.put("old_money", waterAmount(bills.get(i)).toPlainString());
                    order.put("old_time", paid);
                    break;
                }
            }
            return Api.ok(order);
        });

        // ---- property fee ----
        // The fee for half a year of the account's room, and the user's first invoice title.
        server.route("API/property-fee/index", request -> {
            Map<String, Object> user = Api.user(request, store);
            Map<String, Object> account = ownAccount(store, user, request.required("account_id", "缺少账户"));
            Map<String, Object> room = room(store, account);
            Map<String, Object> fee = new LinkedHashMap<>();
            fee.put("name", accountName(store, account, ""));
            fee.put("area", room.get("area"));
            fee.put("property_fee", room.get("property_fee"));
            fee.put("money", halfYearFee(room).toPlainString());
            List<Map<String, Object>> invoices = invoices(store, user.get("user_id"));
            Map<String, Object> invoice = invoices.isEmpty() ? null : invoices.get(0);
            fee.put("status", invoice == null ? "0" : String.valueOf(invoice.get("status")));
            if (invoice != null) {
                fee.put("invoice_id", String.valueOf(invoice.get("id")));
                for (String field : new String[]{"title", "mobile", "number", "address", "tell"}) {
                    fee.put(field, invoice.get(field));
                }
            }
            return Api.ok(fee);
        });

        // ---- pre-pay orders ----
        server.route("API/water-base/pay", request -> prepay(store, request, WATER));
        server.route("API/living-payment/electric-recharge", request -> prepay(store, request, ELECTRICITY));
        server.route("API/property-fee/pay", request -> prepay(store, request, PROPERTY));

        // Whether the order was paid (type 1 WeChat, 2 Alipay): only a paid order is a success.
        server.route("API/wappay/order-pay-status-query", request -> {
            Map<String, Object> order = store.find("pay_orders", "order_sn", request.required("out_trade_no", "缺少订单号"));
            if (order == null) {
                return Api.fail(400, "订单不存在");
            }
            if (!Store.same(order.get("status"), 2)) {
                return Api.fail(400, "订单未支付");
            }
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("order_sn", order.get("order_sn"));
            return Api.ok(status, "支付成功");
        });

        // ---- payment records: the user's paid orders, newest first ----
        server.route("API/water-payment/account-list", request ->
                Api.ok(Api.page(records(store, Api.user(request, store), WATER), request.intParam("pagenum", 1), PAGE_SIZE)));
        server.route("API/living-payment/recharge-list", request ->
                Api.ok(Api.page(records(store, Api.user(request, store), ELECTRICITY), request.intParam("pagenum", 1), PAGE_SIZE)));
        server.route("API/property-fee/orderlist", request -> {
            List<Map<String, Object>> records = records(store, Api.user(request, store), PROPERTY);
            for (Map<String, Object> record : records) {
                record.put("pay_type", String.valueOf(record.get("pay_type")));
            }
            return Api.ok(records);
        });

        // ---- invoice titles ----
        server.route("API/invoice/index", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> invoice : invoices(store, Api.user(request, store).get("user_id"))) {
                Map<String, Object> view = new LinkedHashMap<>();
                for (Map.Entry<String, Object> field : invoice.entrySet()) {
                    view.put(field.getKey(), field.getValue() == null ? null : String.valueOf(field.getValue()));
                }
                view.remove("user_id");
                view.remove("sort");
                list.add(view);
            }
            return Api.ok(list);
        });

        server.route("API/invoice/add", request -> {
            Map<String, Object> user = Api.user(request, store);
            Map<String, Object> invoice = new LinkedHashMap<>();
            invoice.put("user_id", user.get("user_id"));
            fillInvoice(invoice, request);
            long sort = 0;
            for (Map<String, Object> other : invoices(store, user.get("user_id"))) {
                sort = Math.max(sort, ((Number) other.get("sort")).longValue());
            }
            invoice.put("sort", sort + 1);
            store.insert("invoices", "id", invoice);
            return Api.ok(null, "添加成功");
        });

        server.route("API/invoice/update", request -> {
            Map<String, Object> user = Api.user(request, store);
            Map<String, Object> invoice = store.find("invoices", "id", request.required("id", "缺少发票"));
            if (invoice == null || !Store.same(invoice.get("user_id"), user.get("user_id"))) {
                return Api.fail(400, "发票信息不存在");
            }
            Map<String, Object> changed = new LinkedHashMap<>(invoice);
            fillInvoice(changed, request);
            invoice.clear();
            invoice.putAll(changed);
            return Api.ok(null, "修改成功");
        });

        // Sends only the id.
        server.route("API/invoice/del", request -> {
            String id = request.required("id", "缺少发票");
            if (!store.delete("invoices", "id", id)) {
                return Api.fail(400, "发票信息不存在");
            }
            return Api.ok(null, "删除成功");
        });

        // The tapped title (id) changes places with the first one (ids).
        server.route("API/invoice/sort", request -> {
            Map<String, Object> tapped = store.find("invoices", "id", request.required("id", "缺少发票"));
            Map<String, Object> first = store.find("invoices", "id", request.required("ids", "缺少发票"));
            if (tapped == null || first == null || !Store.same(tapped.get("user_id"), first.get("user_id"))) {
                return Api.fail(400, "发票信息不存在");
            }
            Object sort = tapped.get("sort");
            tapped.put("sort", first.get("sort"));
            first.put("sort", sort);
            return Api.ok(null, "设置成功");
        });
    }

    /** The account as the app's Account bean reads it, with the names of its building and seat. */
    private static Map<String, Object> accountView(Store store, Map<String, Object> account) {
        Map<String, Object> room = room(store, account);
        Map<String, Object> view = new LinkedHashMap<>(account);
        view.remove("user_id");
        view.put("house_name", store.find("houses", "id", account.get("house_id")).get("housename"));
        view.put("seat_name", store.find("seats", "id", account.get("seat_id")).get("housename"));
        view.put("ammeter_id", room.get("ammeter_id"));
        view.put("rate", room.get("rate"));
        // Electricity may be bought only while the property fee is paid for the current half-year.
        LocalDate today = LocalDate.now();
        int current = today.getYear() * 2 + (today.getMonthValue() > 6 ? 1 : 0);
        view.put("is_open", paidTo(store, room) >= current ? 1 : 2);
        return view;
    }

    private static Map<String, Object> room(Store store, Object houseId, Object seatId, String roomNum) {
        for (Map<String, Object> room : store.where("pay_rooms", "seat_id", seatId)) {
            if (Store.same(room.get("house_id"), houseId) && roomNum.equals(room.get("room_num"))) {
                return room;
            }
        }
        return null;
    }

    private static Map<String, Object> room(Store store, Map<String, Object> account) {
        return room(store, account.get("house_id"), account.get("seat_id"), (String) account.get("room_num"));
    }

    /** The user's account with this id, or a refusal. */
    private static Map<String, Object> ownAccount(Store store, Map<String, Object> user, String accountId) {
        Map<String, Object> account = store.find("pay_accounts", "account_id", accountId);
        if (account == null || !Store.same(account.get("user_id"), user.get("user_id"))) {
            throw new Api.Refusal(400, "账户不存在");
        }
        return account;
    }

    private static String accountName(Store store, Map<String, Object> account, String beforeRoom) {
        return store.find("houses", "id", account.get("house_id")).get("housename") + ""
                + store.find("seats", "id", account.get("seat_id")).get("housename") + beforeRoom + account.get("room_num");
    }

    /** The last half-year paid, as year * 2 + (0 first half, 1 second): the seed's, or a paid order's. */
    private static int paidTo(Store store, Map<String, Object> room) {
        String[] seeded = String.valueOf(room.get("fee_paid_to")).split("-");
        int paidTo = Integer.parseInt(seeded[0]) * 2 + Integer.parseInt(seeded[1]) - 1;
        for (Map<String, Object> order : store.where("pay_orders", "kind", PROPERTY)) {
            Map<String, Object> account = store.find("pay_accounts", "account_id", order.get("account_id"));
            if (Store.same(order.get("status"), 2) && account != null && room(store, account) == room) {
                paidTo = Math.max(paidTo, Integer.parseInt(order.get("year").toString()) * 2
                        + Integer.parseInt(order.get("year_status").toString()) - 1);
            }
        }
        return paidTo;
    }

    /** Area (㎡) × unit fee (a month) × 6 months. */
    private static BigDecimal halfYearFee(Map<String, Object> room) {
        return new BigDecimal(room.get("area").toString()).multiply(new BigDecimal(room.get("property_fee").toString()))
                .multiply(BigDecimal.valueOf(6)).setScale(2, RoundingMode.HALF_UP);
    }

    private static List<Map<String, Object>> waterBills(Store store, Map<String, Object> account) {
        List<Map<String, Object>> bills = new ArrayList<>();
        for (Map<String, Object> bill : store.where("water_bills", "seat_id", account.get("seat_id"))) {
            if (Store.same(bill.get("house_id"), account.get("house_id")) && account.get("room_num").equals(bill.get("room_num"))) {
                bills.add(bill);
            }
        }
        bills.sort(Comparator.comparingLong(bill -> ((Number) bill.get("id")).longValue()));
        return bills;
    }

    /** Usage (tons) × unit price. */
    private static BigDecimal waterAmount(Map<String, Object> bill) {
        return new BigDecimal(bill.get("dosage").toString()).multiply(new BigDecimal(bill.get("monovalent").toString()))
                .setScale(2, RoundingMode.HALF_UP);
    }

    /** When the bill was paid: as the seed says, or by a paid water order; null while unpaid. */
    private static String billPaidTime(Store store, Map<String, Object> bill) {
        if (bill.get("paid_time") != null) {
            return bill.get("paid_time").toString();
        }
        for (Map<String, Object> order : store.where("pay_orders", "water_bill_id", bill.get("id"))) {
            if (Store.same(order.get("status"), 2)) {
                return String.valueOf(order.get("pay_time"));
            }
        }
        return null;
    }

    /**
     * A pre-pay order for the user's account: checked against what the account owes, stored
     * unpaid, and answered with what the chosen pay service (1 WeChat, 2 Alipay) needs to take it.
     */
    private static Object prepay(Store store, Request request, int kind) throws Exception {
        Map<String, Object> user = Api.user(request, store);
        Map<String, Object> account = ownAccount(store, user, request.required("account_id", "缺少账户"));
        Map<String, Object> room = room(store, account);
        int payType = request.intParam("pay_type", 0);
        if (payType != 1 && payType != 2) {
            return Api.fail(400, "请选择支付方式");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(request.required("money", "金额不正确"));
        } catch (NumberFormatException e) {
            return Api.fail(400, "金额不正确");
        }
        if (money.signum() <= 0) {
            return Api.fail(400, "金额不正确");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("user_id", user.get("user_id"));
        order.put("account_id", account.get("account_id"));
        order.put("kind", kind);
        order.put("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.put("pay_type", payType);
        if (kind == WATER) {
            List<Map<String, Object>> bills = waterBills(store, account);
            Map<String, Object> bill = bills.isEmpty() ? null : bills.get(bills.size() - 1);
            if (bill == null || bill.get("refund_time") != null || billPaidTime(store, bill) != null) {
                return Api.fail(400, "当前没有待缴水费");
            }
            if (money.compareTo(waterAmount(bill)) != 0) {
                return Api.fail(400, "缴费金额与账单不符");
            }
            order.put("water_bill_id", bill.get("id"));
        } else if (kind == ELECTRICITY) {
            if (!Store.same(accountView(store, account).get("is_open"), 1)) {
                return Api.fail(400, "您的物业费没有缴纳，暂时不能充电费！");
            }
            order.put("remark", request.param("remark"));
        } else {
            int year = request.intParam("year", 0);
            int half = request.intParam("year_status", 0);
            if (year == 0 || (half != 1 && half != 2)) {
                return Api.fail(400, "请选择缴费时间");
            }
            if (year * 2 + half - 1 <= paidTo(store, room)) {
                return Api.fail(400, "该时段物业费已缴纳");
            }
            if (money.compareTo(halfYearFee(room)) != 0) {
                return Api.fail(400, "缴费金额与物业费不符");
            }
            String invoiceId = request.param("invoice_id");
            if (invoiceId != null && !invoiceId.isEmpty()) {
                Map<String, Object> invoice = store.find("invoices", "id", invoiceId);
                if (invoice == null || !Store.same(invoice.get("user_id"), user.get("user_id"))) {
                    return Api.fail(400, "发票信息不存在");
                }
                order.put("invoice_id", invoice.get("id"));
            }
            order.put("year", year);
            order.put("year_status", half);
        }
        if (kind != PROPERTY) {
            int invoiceType = request.intParam("invoice_type", 0);
            if (invoiceType == 1 || invoiceType == 2) {
                order.put("invoice_type", invoiceType);
                order.put("invoice_name", request.required("invoice_name", "请填写发票信息"));
                order.put("invoice_num", request.param("invoice_num"));
            }
        }
        order.put("create_time", LocalDateTime.now().format(TIME));
        order.put("status", 1);
        store.insert("pay_orders", "order_id", order);
        String orderSn = "LP" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%06d", ((Number) order.get("order_id")).longValue());
        order.put("order_sn", orderSn);
        return Api.ok(payRequest(store.object("billing"), orderSn, (String) order.get("money"), kind, payType));
    }

    /** The pay service's request for the order, signed with the merchant key. */
    private static Map<String, Object> payRequest(Map<String, Object> billing, String orderSn, String money, int kind,
                                                  int payType) throws Exception {
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("order_sn", orderSn);
        String subject = kind == WATER ? "水费" : kind == ELECTRICITY ? "电费" : "物业费";
        if (payType == 1) {
            pay.put("appid", billing.get("wx_appid"));
            pay.put("partnerid", billing.get("wx_partnerid"));
            // The prepay id is made up here from a random UUID, whereas a real WeChat prepay id is
            // issued by WeChat's unified-order API and is not built by the merchant.
            pay.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            String signed = "appid=" + pay.get("appid") + "&noncestr=" + pay.get("noncestr") + "&package=Sign=WXPay"
                    + "&partnerid=" + pay.get("partnerid") + "&prepayid=" + pay.get("prepayid")
                    + "&timestamp=" + pay.get("timestamp") + "&key=" + billing.get("merchant_key");
            pay.put("sign", hex("MD5", signed).toUpperCase());
        } else {
            String content = "{\"out_trade_no\":\"" + orderSn + "\",\"total_amount\":\"" + money
                    + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String info = "app_id=" + billing.get("alipay_app_id") + "&biz_content=" + URLEncoder.encode(content, "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                    + URLEncoder.encode(LocalDateTime.now().format(TIME), "UTF-8") + "&version=1.0";
            // Alipay signs app-pay order strings with the merchant's RSA private key and names the
            // method in sign_type. Here the sign is only a SHA-256 hex digest of the string with
            // the merchant key appended, and no sign_type is sent.
            pay.put("ali_order_info", info + "&sign=" + hex("SHA-256", info + billing.get("merchant_key")));
        }
        return pay;
    }

    private static String hex(String algorithm, String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The user's paid orders of this kind, newest first, as the record lists read them. */
    private static List<Map<String, Object>> records(Store store, Map<String, Object> user, int kind) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> order : store.where("pay_orders", "user_id", user.get("user_id"))) {
            if (!Store.same(order.get("kind"), kind) || !Store.same(order.get("status"), 2)) {
                continue;
            }
            Map<String, Object> paidFor = store.find("pay_accounts", "account_id", order.get("account_id"));
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("order_id", order.get("order_id"));
            record.put("order_sn", order.get("order_sn"));
            record.put("pay_time", order.get("pay_time"));
            if (paidFor != null) {
                record.put("house_name", store.find("houses", "id", paidFor.get("house_id")).get("housename"));
                record.put("seat_name", store.find("seats", "id", paidFor.get("seat_id")).get("housename"));
                record.put("room_num", paidFor.get("room_num"));
            }
            record.put("money", order.get("money"));
            record.put("pay_type", order.get("pay_type"));
            records.add(record);
        }
        records.sort(Comparator.comparing((Map<String, Object> record) -> String.valueOf(record.get("pay_time"))).reversed());
        return records;
    }

    private static List<Map<String, Object>> invoices(Store store, Object userId) {
        List<Map<String, Object>> invoices = store.where("invoices", "user_id", userId);
        invoices.sort(Comparator.comparingLong(invoice -> ((Number) invoice.get("sort")).longValue()));
        return invoices;
    }

    /**
     * An invoice title from the form: status 1 personal (title, mobile), 2 company (title, taxpayer
     * number; type 2, the special invoice, also needs phone, address, bank and account).
     */
    private static void fillInvoice(Map<String, Object> invoice, Request request) {
        String status = request.required("status", "请选择发票抬头");
        String type = request.param("type") == null || request.param("type").isEmpty() ? "1" : request.param("type");
        if (!status.equals("1") && !status.equals("2") || !type.equals("1") && !type.equals("2")) {
            throw new Api.Refusal(400, "发票类型不正确");
        }
        invoice.put("title", request.required("title", "请填写抬头"));
        invoice.put("status", status);
        invoice.put("type", type);
        if (status.equals("1")) {
            String mobile = request.required("mobile", "请输入手机号码");
            if (!mobile.matches("1\\d{10}")) {
                throw new Api.Refusal(400, "请输入正确的手机号码");
            }
            invoice.put("mobile", mobile);
            for (String field : new String[]{"number", "tell", "address", "bank", "account_nub"}) {
                invoice.remove(field);
            }
        } else {
            invoice.put("number", request.required("number", "请填写纳税人识别号"));
            for (String field : new String[]{"tell", "address", "bank", "account_nub"}) {
                String value = type.equals("2") ? request.required(field, "请完善专用发票信息") : request.param(field);
                invoice.put(field, value == null ? "" : value.trim());
            }
            invoice.remove("mobile");
        }
    }
}
