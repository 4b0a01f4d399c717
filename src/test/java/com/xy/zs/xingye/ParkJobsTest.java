package com.xy.zs.xingye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.parkingwang.vehiclekeyboard.view.InputView;
import com.parkingwang.vehiclekeyboard.view.KeyboardView;
import com.xy.zs.xingye.activity.carpay.InputCarNumActivity;
import com.xy.zs.xingye.activity.park.ParkActivity;
import com.xy.zs.xingye.activity.park.ParkRecordActivity;
import com.xy.zs.xingye.activity.park.ParkRecordDetailActivity;
import com.xy.zs.xingye.activity.park.ParksActivity;
import com.xy.zs.xingye.activity.park.PayResultActivity;
import com.xy.zs.xingye.activity.park.TempCarMesAactivity;
import com.xy.zs.xingye.manager.TempDataManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Config(shadows = ParkJobsTest.PaidAlipay.class, instrumentedPackages = "com.alipay.sdk")
public class ParkJobsTest extends JobsBase {

    /**
     * Alipay as a test may make it: while paid is set, it takes the money (the backend hears of it:
     * the order gets its pay time) and answers 9000; otherwise the stand-in answers as ever.
     */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        static volatile boolean paid;
        @RealObject
        PayTask real;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) throws Exception {
            if (!paid) {
                return reflector(PayTaskReflector.class, real).payV2(orderInfo, showLoading);
            }
            String orderSn = null;
            for (String pair : orderInfo.split("&")) {
                if (pair.startsWith("biz_content=")) {
                    orderSn = new JSONObject(URLDecoder.decode(pair.substring(12), StandardCharsets.UTF_8.name()))
                            .getString("out_trade_no");
                }
            }
            server.store.find("park_orders", "order_sn", orderSn).put("pay_time", "2024-05-20 12:00:00");
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + orderSn
                    + "\",\"trade_no\":\"2024052022001400001\"}}");
            result.put("memo", "");
            return result;
        }
    }

    @ForType(PayTask.class)
    public interface PayTaskReflector {
        @Direct
        Map<String, String> payV2(String orderInfo, boolean showLoading);
    }

    @After
    public void unpaid() {
        PaidAlipay.paid = false;
    }

    @Test
    public void feeForThePlateThenWeChatAndAlipayLeaveItUnpaid() {
        Map<String, Object> user = addUser("13900001301", "abc123");
        login("13900001301", "abc123");
        ParkActivity park = choosePark(0);
        type(park, "A12345");
        park.findViewById(R.id.bt_sure).performClick();
        TempCarMesAactivity fee = follow(park, TempCarMesAactivity.class);
        assertEquals("9.00元\n停车总费用", text(fee, R.id.tv_money));
        assertEquals("停车场：富士停车场", text(fee, R.id.tv_park));
        assertEquals("车牌号：豫A12345", text(fee, R.id.tv_carnum));

        fee.findViewById(R.id.bt_pay).performClick();
        waitFor("the WeChat order kept", () -> {
            List<Map<String, Object>> made = server.store.where("park_orders", "user_id", user.get("user_id"));
            // The stand-in numbers the order after storing it, so a poll can meet it without one.
            return made.size() == 1 && made.get(0).get("order_sn") != null
                    && made.get(0).get("order_sn").equals(TempDataManager.getOrderSn());
        });
        fee.findViewById(R.id.rl_zhi).performClick();
        fee.findViewById(R.id.bt_pay).performClick();
        waitFor("Alipay's refusal", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        List<Map<String, Object>> orders = server.store.where("park_orders", "user_id", user.get("user_id"));
        assertEquals(2, orders.size());
        assertEquals(1L, ((Number) orders.get(0).get("pay_type")).longValue());
        assertEquals(2L, ((Number) orders.get(1).get("pay_type")).longValue());
        assertEquals("9.00", orders.get(1).get("parking_fee"));
        assertNull(orders.get(1).get("pay_time"));
        assertEquals(orders.get(1).get("order_sn"), TempDataManager.getOrderSn());
        assertNull(shadowOf(fee).getNextStartedActivity());
    }

    @Test
    public void paidAlipayPaysTheParkAndShowsTheResult() {
        addUser("13900001302", "abc123");
        login("13900001302", "abc123");
        PaidAlipay.paid = true;
        ParkActivity park = choosePark(0);
        type(park, "A66666");
        park.findViewById(R.id.bt_sure).performClick();
        TempCarMesAactivity fee = follow(park, TempCarMesAactivity.class);
        fee.findViewById(R.id.rl_zhi).performClick();
        fee.findViewById(R.id.bt_pay).performClick();

        PayResultActivity result = follow(fee, PayResultActivity.class);
        assertEquals("支付成功", text(result, R.id.tv_status));
        assertEquals("支付金额：¥6.00", text(result, R.id.tv_money));
        assertEquals("支付方式：支付宝支付", text(result, R.id.tv_type));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_park_tip).getVisibility());
        Map<String, Object> payment = server.store.find("fujica_payments", "carNo", "豫A66666");
        assertEquals(TempDataManager.getOrderSn(), payment.get("dealNo"));
        assertEquals("6.00", payment.get("actualAmount"));
        assertTrue(park.isFinishing());
    }

    @Test
    public void plateLengthFollowsTheCarTypeAndRefusalsAreShown() {
        Map<String, Object> user = addUser("13900001303", "abc123");
        login("13900001303", "abc123");
        ParkActivity park = start(ParkActivity.class);
        park.findViewById(R.id.bt_sure).performClick();
        assertEquals("请选择停车场", ShadowToast.getTextOfLatestToast());

        park = choosePark(0);
        park.findViewById(R.id.bt_change).performClick();
        assertEquals("新能源", text(park, R.id.tv_type));
        type(park, "AD1234");
        park.findViewById(R.id.bt_sure).performClick();
        assertEquals("请输入正确车牌号", ShadowToast.getTextOfLatestToast());

        type(park, "6");
        park.findViewById(R.id.bt_sure).performClick();
        waitFor("the vendor's refusal", () -> "未查询到该车辆的在场记录".equals(ShadowToast.getTextOfLatestToast()));

        type(park, "删除5");
        park.findViewById(R.id.bt_sure).performClick();
        TempCarMesAactivity fee = follow(park, TempCarMesAactivity.class);
        assertEquals("0.00元\n停车总费用", text(fee, R.id.tv_money));
        fee.findViewById(R.id.bt_pay).performClick();
        waitFor("nothing to pay", () -> "无需缴费".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.where("park_orders", "user_id", user.get("user_id")).isEmpty());
    }

    @Test
    public void plateScreenTypesANewEnergyPlate() {
        InputCarNumActivity screen = start(InputCarNumActivity.class);
        assertEquals("普通车", text(screen, R.id.bt_change));
        screen.findViewById(R.id.bt_change).performClick();
        assertEquals("新能源", text(screen, R.id.bt_change));
        type(screen, "京AD12345");
        assertEquals("京AD12345", ((InputView) screen.findViewById(R.id.input_view)).getNumber());
    }

    @Test
    public void parkRecordsPageRefreshAndOpenByOrderId() throws Exception {
        Map<String, Object> user = addUser("13900001304", "abc123");
        for (int day = 1; day <= 12; day++) {
            paidOrder(user.get("user_id"), "豫A12345", String.format("2024-05-%02d 18:00:00", day));
        }
        paidOrder(addUser("13900001305", "abc123").get("user_id"), "豫A12345", "2024-05-30 18:00:00");
        login("13900001304", "abc123");
        ParkRecordActivity records = start(ParkRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        waitFor("the first page and its footer", () -> list.getAdapter().getItemCount() == 11);
        assertEquals("2024-05-12 18:00:00", text(row(list, 0), R.id.tv_time));

        waitFor("the second page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return "2024-05-01 18:00:00".equals(text(row(list, 11), R.id.tv_time));
        });

        paidOrder(user.get("user_id"), "豫B20520", "2024-05-20 18:00:00");
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(records.findViewById(R.id.swipe_refresh))).onRefresh();
        waitFor("the refreshed first page", () -> {
            list.scrollToPosition(0);
            return "2024-05-20 18:00:00".equals(text(row(list, 0), R.id.tv_time));
        });

        row(list, 0).performClick();
        ParkRecordDetailActivity detail = follow(records, ParkRecordDetailActivity.class);
        waitFor("the order", () -> text(detail, R.id.tv_car_num).equals("车牌号：豫B20520"));
        assertEquals("9.00元", text(detail, R.id.tv_money));
        assertEquals("停车时长：2小时10分钟", text(detail, R.id.tv_chargeableTime));
    }

    /** Opens the parking screen and picks the park at that row of the park list. */
    private static ParkActivity choosePark(int index) {
        ParkActivity park = start(ParkActivity.class);
        park.findViewById(R.id.rl_park).performClick();
        ParksActivity parks = follow(park, ParksActivity.class);
        RecyclerView list = parks.findViewById(R.id.recycler);
        waitFor("the parks", () -> list.getChildCount() == 3);
        list.getChildAt(index).performClick();
        shadowOf(park).receiveResult(parks.getIntent(), shadowOf(parks).getResultCode(), shadowOf(parks).getResultIntent());
        return park;
    }

    /** Taps the plate's current cell and presses the keys ("删除" is the delete key). */
    private static void type(Activity activity, String keys) {
        InputView input = activity.findViewById(R.id.input_view);
        input.getChildAt(input.getSelectedIndex()).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        KeyboardView keyboard = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof KeyboardView) {
                keyboard = (KeyboardView) content.getChildAt(i);
            }
        }
        for (String key : keys.replace("删除", "\u0000").split("")) {
            press(keyboard, key.equals("\u0000") ? "删除" : key);
        }
    }

    private static void press(KeyboardView keyboard, String key) {
        for (int r = 0; r < keyboard.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                Button button = (Button) row.getChildAt(k);
                if (button.getText().toString().equals(key)) {
                    button.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no key " + key);
    }

    private static void paidOrder(Object userId, String carNo, String payTime) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("user_id", userId);
        order.put("car_no", carNo);
        order.put("parking_name", "富士停车场");
        order.put("parking_code", "16000107550001");
        order.put("parking_fee", "9.00");
        order.put("begin_time", payTime.substring(0, 11) + "15:50:00");
        order.put("pay_time", payTime);
        server.store.insert("park_orders", "order_id", order);
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? list : holder.itemView;
    }
}
