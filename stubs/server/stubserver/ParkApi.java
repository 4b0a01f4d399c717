package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Parking: the app's parking paths (pre-pay order, pay status, paid records) and the parking
 * vendor's API (auth.fujica.com.cn: UserLogin and BusinessWebPay). The vendor's side holds each
 * park's RSA public key (table fujica_parks): the login parameters come encrypted with the park's
 * private key, which the app holds, and the user token goes back encrypted with the public key.
 * Later calls carry their parameters 3DES-encrypted with the token and signed with
 * MD5("timestamp=T&userCode=U&key=token"); the answers are encrypted the same way.
 */
final class ParkApi {
    private static final int PAGE_SIZE = 10;
    private static final long MAX_CLOCK_SKEW_SECONDS = 300;
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final SecureRandom RANDOM = new SecureRandom();

    private ParkApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        enterCars(store);
        server.route("/api/Authentic/UserLogin", request -> vendorLogin(store, request));
        server.route("/api/Authentic/BusinessWebPay", request -> businessWebPay(store, request));
        server.route("API/wappay/go-to-pay", request -> preOrder(store, request));
        BackendServer.Handler otherOrders = server.handler("API/wappay/order-pay-status-query");
        server.route("API/wappay/order-pay-status-query", request -> payStatus(store, request, otherOrders));
        server.route("API/wappay/order-list", request -> orderList(store, request));
        server.route("API/wappay/order-view", request -> orderView(store, request));
    }

    /** The cars in the parks entered the given minutes before the stand-in opened. */
    private static void enterCars(Store store) {
        long now = System.currentTimeMillis();
        for (Map<String, Object> car : store.table("fujica_cars")) {
            if (car.get("beginTime") == null) {
                car.put("beginTime", now - ((Number) car.get("enteredMinutesAgo")).longValue() * 60000);
                car.put("paidAmount", "0.00");
            }
        }
    }

    // ---- the parking vendor

    private static Map<String, Object> vendorAnswer(int code, String userMsg, String result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("userMsg", userMsg);
        answer.put("result", result);
        return answer;
    }

    private static Object vendorLogin(Store store, Request request) {
        JsonObject body = request.json();
        String propertyCode = text(body, "propertyCode");
        Map<String, Object> park = store.find("fujica_parks", "propertyCode", propertyCode);
        if (park == null) {
            return vendorAnswer(4001, "物业编码不存在", null);
        }
        if (!"/UsersLogin/WebPayUserLogin".equals(text(body, "serviceName"))) {
            return vendorAnswer(4004, "服务不存在", null);
        }
        JsonObject login;
        try {
            login = JsonParser.parseString(rsaDecrypt(text(body, "paramData"), publicKey(park))).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException e) {
            return vendorAnswer(4002, "参数解密失败", null);
        }
        if (!propertyCode.equals(text(login, "thridCode")) || !"4".equals(text(login, "thridType"))) {
            return vendorAnswer(4003, "第三方信息有误", null);
        }
        if (!fresh(text(login, "timestamp"))) {
            return vendorAnswer(4005, "请求已过期", null);
        }
        Map<String, Object> user = store.find("fujica_users", "propertyCode", propertyCode);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("propertyCode", propertyCode);
            store.insert("fujica_users", "id", user);
            user.put("userCode", String.format("WP%08d", ((Number) user.get("id")).longValue()));
        }
        if (user.get("token") == null) {
            user.put("token", randomHex(16));
        }
        String token = (String) user.get("token");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("userCode", user.get("userCode"));
        try {
            result.put("token", rsaEncrypt(token, publicKey(park)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return vendorAnswer(200, "登录成功", Reply.GSON.toJson(result));
    }

    private static Object businessWebPay(Store store, Request request) throws GeneralSecurityException {
        JsonObject body = request.json();
        String userCode = text(body, "userCode");
        Map<String, Object> user = store.find("fujica_users", "userCode", userCode);
        if (user == null || user.get("token") == null) {
            return vendorAnswer(4011, "用户不存在，请重新登录", null);
        }
        String token = (String) user.get("token");
        JsonObject param;
        try {
            param = JsonParser.parseString(des3(Cipher.DECRYPT_MODE, token, text(body, "paraData"))).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException e) {
            return vendorAnswer(4002, "参数解密失败", null);
        }
        String timestamp = text(param, "timestamp");
        if (!userCode.equals(text(param, "userCode"))
                || !sign(token, userCode, timestamp).equals(text(param, "sign"))) {
            return vendorAnswer(4006, "签名错误", null);
        }
        if (!fresh(timestamp)) {
            return vendorAnswer(4005, "请求已过期", null);
        }
        Map<String, Object> park = store.find("fujica_parks", "parkingCode", text(param, "parkingCode"));
        if (park == null || !park.get("propertyCode").equals(user.get("propertyCode"))) {
            return vendorAnswer(4007, "无此车场权限", null);
        }
        Map<String, Object> car = null;
        for (Map<String, Object> row : store.where("fujica_cars", "parkingCode", park.get("parkingCode"))) {
            if (row.get("carNo").equals(text(param, "carNo"))) {
                car = row;
            }
        }
        if (car == null) {
            return vendorAnswer(4008, "未查询到该车辆的在场记录", null);
        }
        String service = text(body, "serviceName");
        if ("/WapPayV3/ApiGetTemporaryCodeInfoV2".equals(service)) {
            return vendorAnswer(200, "查询成功", des3(Cipher.ENCRYPT_MODE, token, Reply.GSON.toJson(carMessage(park, car))));
        }
        if ("/ThridParty/ApiThridPartyTemporaryCardPay".equals(service)) {
            return temporaryCardPay(store, park, car, param, token);
        }
        return vendorAnswer(4004, "服务不存在", null);
    }

    /** What the car owes now: the fee since it entered, less what was paid. */
    private static Map<String, Object> carMessage(Map<String, Object> park, Map<String, Object> car) {
        long now = System.currentTimeMillis();
        long begin = ((Number) car.get("beginTime")).longValue();
        long minutes = Math.max(0, now - begin) / 60000;
        BigDecimal fee = fee(park, minutes);
        BigDecimal due = fee.subtract(new BigDecimal((String) car.get("paidAmount"))).max(BigDecimal.ZERO);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("parkingName", park.get("parkingName"));
        message.put("parkingCode", park.get("parkingCode"));
        message.put("carNo", car.get("carNo"));
        message.put("cardNo", car.get("cardNo"));
        message.put("cardType", "临时车");
        message.put("recordCode", car.get("recordCode"));
        message.put("beginTime", String.valueOf(begin));
        message.put("endTime", String.valueOf(now));
        message.put("chargeableTime", String.valueOf(minutes));
        message.put("freeTime", String.valueOf(park.get("freeMinutes")));
        message.put("maxPrice", money(decimal(park.get("maxPrice"))));
        message.put("parkingFee", money(fee));
        message.put("actualAmount", money(due));
        return message;
    }

    /**
     * Free for the first freeMinutes; then hourPrice for each hour begun, at most maxPrice for each
     * day begun.
     */
    private static BigDecimal fee(Map<String, Object> park, long minutes) {
        if (minutes <= ((Number) park.get("freeMinutes")).longValue()) {
            return BigDecimal.ZERO;
        }
        long hours = (minutes + 59) / 60;
        BigDecimal maxPrice = decimal(park.get("maxPrice"));
        BigDecimal lastDay = decimal(park.get("hourPrice")).multiply(BigDecimal.valueOf(hours % 24)).min(maxPrice);
        return maxPrice.multiply(BigDecimal.valueOf(hours / 24)).add(lastDay);
    }

    /** Records a payment of what the car owes, made under the app's order number (dealNo). */
    private static Object temporaryCardPay(Store store, Map<String, Object> park, Map<String, Object> car,
                                           JsonObject param, String token) throws GeneralSecurityException {
        if (!car.get("recordCode").equals(text(param, "recordCode"))) {
            return vendorAnswer(4008, "未查询到该车辆的在场记录", null);
        }
        String dealNo = text(param, "dealNo");
        if (dealNo == null || dealNo.isEmpty() || store.find("fujica_payments", "dealNo", dealNo) != null) {
            return vendorAnswer(4010, "该订单已缴费", null);
        }
        BigDecimal due = new BigDecimal((String) carMessage(park, car).get("actualAmount"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(text(param, "actualAmount"));
        } catch (RuntimeException e) {
            return vendorAnswer(4009, "缴费金额与应缴金额不符", null);
        }
        if (amount.signum() <= 0 || amount.compareTo(due) != 0) {
            return vendorAnswer(4009, "缴费金额与应缴金额不符", null);
        }
        car.put("paidAmount", money(new BigDecimal((String) car.get("paidAmount")).add(amount)));
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("dealNo", dealNo);
        payment.put("payStyle", text(param, "payStyle"));
        payment.put("parkingCode", park.get("parkingCode"));
        payment.put("carNo", car.get("carNo"));
        payment.put("recordCode", car.get("recordCode"));
        payment.put("actualAmount", money(amount));
        payment.put("payTime", String.valueOf(System.currentTimeMillis()));
        store.insert("fujica_payments", "id", payment);
        return vendorAnswer(200, "缴费成功", des3(Cipher.ENCRYPT_MODE, token, Reply.GSON.toJson(payment)));
    }

    // ---- the app's backend

    /** Creates the parking order to pay and the pay parameters for WeChat (pay_type 1) or Alipay (2). */
    private static Object preOrder(Store store, Request request) throws Exception {
        Map<String, Object> user = Api.user(request, store);
        String carNo = request.required("car_no", "车牌号不能为空");
        String parkingCode = request.required("parking_code", "停车场编码不能为空");
        BigDecimal fee;
        try {
            fee = new BigDecimal(request.required("parking_fee", "缴费金额不能为空"));
        } catch (NumberFormatException e) {
            throw new Api.Refusal(400, "缴费金额有误");
        }
        if (fee.signum() <= 0) {
            throw new Api.Refusal(400, "无需缴费");
        }
        int payType = request.intParam("pay_type", 0);
        if (payType != 1 && payType != 2) {
            throw new Api.Refusal(400, "请选择支付方式");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("user_id", user.get("user_id"));
        order.put("car_no", carNo);
        order.put("parking_code", parkingCode);
        order.put("parking_name", request.param("parking_name"));
        order.put("record_code", request.param("record_code"));
        order.put("begin_time", request.param("begin_time"));
        order.put("parking_fee", money(fee));
        order.put("pay_type", payType);
        order.put("pay_time", null);
        store.insert("park_orders", "order_id", order);
        String orderSn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format("%06d", ((Number) order.get("order_id")).longValue());
        order.put("order_sn", orderSn);

        Map<String, Object> pay = store.object("park_pay");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("order_sn", orderSn);
        if (payType == 1) {
            Map<String, String> wx = new TreeMap<>();
            wx.put("appid", (String) pay.get("wx_appid"));
            wx.put("noncestr", randomHex(16));
            wx.put("package", "Sign=WXPay");
            wx.put("partnerid", (String) pay.get("wx_partnerid"));
            // The prepayid is built here from the order number and random hex. Real WeChat Pay
            // issues a prepay_id only from its own unified-order call, so WeChat itself never
            // knows an id made this way.
            wx.put("prepayid", "wx" + orderSn + randomHex(4));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, String> entry : wx.entrySet()) {
                signed.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
            signed.append("key=").append(pay.get("wx_key"));
            result.put("appid", wx.get("appid"));
            result.put("noncestr", wx.get("noncestr"));
            result.put("partnerid", wx.get("partnerid"));
            result.put("prepayid", wx.get("prepayid"));
            result.put("timestamp", wx.get("timestamp"));
            result.put("sign", md5(signed.toString()));
        } else {
            Map<String, Object> biz = new LinkedHashMap<>();
            biz.put("subject", "停车缴费-" + carNo);
            biz.put("out_trade_no", orderSn);
            biz.put("total_amount", money(fee));
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            // The order string carries no sign or sign_type. Alipay expects the merchant to sign
            // an alipay.trade.app.pay request and refuses one without a signature.
            result.put("ali_order_info", "app_id=" + pay.get("ali_app_id")
                    + "&biz_content=" + URLEncoder.encode(Reply.GSON.toJson(biz), StandardCharsets.UTF_8)
                    + "&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url="
                    + URLEncoder.encode((String) pay.get("notify_url"), StandardCharsets.UTF_8)
                    + "&timestamp=" + URLEncoder.encode(new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(new Date()), StandardCharsets.UTF_8)
                    + "&version=1.0");
        }
        return Api.ok(result);
    }

    /**
     * A parking order is paid once the payment's provider has reported it (its pay_time is set);
     * other orders are left to the route's earlier handler.
     */
    private static Object payStatus(Store store, Request request, BackendServer.Handler otherOrders) throws Exception {
        String orderSn = request.param("out_trade_no");
        Map<String, Object> order = orderSn == null ? null : store.find("park_orders", "order_sn", orderSn);
        if (order == null) {
            if (otherOrders != null) {
                return otherOrders.handle(request);
            }
            throw new Api.Refusal(400, "订单不存在");
        }
        if (order.get("pay_time") == null) {
            throw new Api.Refusal(400, "订单未支付");
        }
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("order_sn", orderSn);
        return Api.ok(status);
    }

    /** The user's paid parking orders, last paid first, PAGE_SIZE a page. */
    private static Object orderList(Store store, Request request) {
        Map<String, Object> user = Api.user(request, store);
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> order : store.where("park_orders", "user_id", user.get("user_id"))) {
            if (order.get("pay_time") != null) {
                paid.add(order);
            }
        }
        paid.sort((a, b) -> ((String) b.get("pay_time")).compareTo((String) a.get("pay_time")));
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> order : Api.page(paid, request.intParam("pagenum", 1), PAGE_SIZE)) {
            records.add(record(order));
        }
        return Api.ok(records);
    }

    private static Object orderView(Store store, Request request) {
        Map<String, Object> user = Api.user(request, store);
        Map<String, Object> order = store.find("park_orders", "order_id", request.required("order_id", "订单不存在"));
        if (order == null || !Store.same(order.get("user_id"), user.get("user_id")) || order.get("pay_time") == null) {
            throw new Api.Refusal(400, "订单不存在");
        }
        return Api.ok(record(order));
    }

    private static Map<String, Object> record(Map<String, Object> order) {
        Map<String, Object> record = new LinkedHashMap<>();
        for (String field : new String[]{"order_id", "car_no", "parking_name", "parking_code", "parking_fee",
                "begin_time", "pay_time"}) {
            record.put(field, order.get(field));
        }
        record.put("timelength", timeLength((String) order.get("begin_time"), (String) order.get("pay_time")));
        return record;
    }

    /** "2小时10分钟" from begin to end ("yyyy-MM-dd HH:mm:ss"), or null when either is unreadable. */
    private static String timeLength(String begin, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.CHINA);
            long minutes = Math.max(0, format.parse(end).getTime() - format.parse(begin).getTime()) / 60000;
            return (minutes >= 60 ? minutes / 60 + "小时" : "") + minutes % 60 + "分钟";
        } catch (java.text.ParseException | RuntimeException e) {
            return null;
        }
    }

    // ---- helpers

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean fresh(String timestamp) {
        try {
            return Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(timestamp)) <= MAX_CLOCK_SKEW_SECONDS;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static BigDecimal decimal(Object value) {
        return new BigDecimal(value.toString());
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The vendor's request signature: upper-case MD5 of "timestamp=T&userCode=U&key=token". */
    private static String sign(String token, String userCode, String timestamp) {
        return md5("timestamp=" + timestamp + "&userCode=" + userCode + "&key=" + token);
    }

    private static PublicKey publicKey(Map<String, Object> park) throws GeneralSecurityException {
        byte[] encoded = Base64.getDecoder().decode((String) park.get("publicKey"));
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    private static int keyBytes(PublicKey key) {
        return (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8;
    }

    /** Data the app encrypted with the park's private key, block after block. */
    private static String rsaDecrypt(String data, PublicKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(inBlocks(cipher, Base64.getMimeDecoder().decode(data), keyBytes(key)), StandardCharsets.UTF_8);
    }

    private static String rsaEncrypt(String data, PublicKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(
                inBlocks(cipher, data.getBytes(StandardCharsets.UTF_8), keyBytes(key) - 11));
    }

    private static byte[] inBlocks(Cipher cipher, byte[] input, int blockSize) throws GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += blockSize) {
            out.writeBytes(cipher.doFinal(input, offset, Math.min(blockSize, input.length - offset)));
        }
        return out.toByteArray();
    }

    /**
     * DESede/CBC/PKCS5Padding keyed by the token (its UTF-8 bytes cut or zero-padded to 24, the IV
     * their first 8); Base64 text on the wire.
     */
    private static String des3(int mode, String token, String data) throws GeneralSecurityException {
        byte[] key = Arrays.copyOf(token.getBytes(StandardCharsets.UTF_8), 24);
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)),
                new IvParameterSpec(Arrays.copyOf(key, 8)));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
    }
}
