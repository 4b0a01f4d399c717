/*
 * Drives the app's pay screens end to end under Robolectric: accounts, the electricity, water and
 * property-fee order flows, the WeChat and Alipay replies, payment records and invoice titles.
 * Each test logs in a fresh user and seeds rows through server.store. It then clicks through
 * activities, handing each child's result back to its parent, and checks both the screen text and
 * the rows the server stored. The private helpers click views, type text and run the main looper
 * so posted work happens before the next step. They also find rows by their exact visible text and
 * build accounts, invoices and paid orders directly in the store.
 */
package com.xy.zs.xingye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.xy.zs.xingye.activity.BuildingsActivity;
import com.xy.zs.xingye.activity.DetailsInvoiceActivity;
import com.xy.zs.xingye.activity.PayActivity;
import com.xy.zs.xingye.activity.PropertyPaymentActivity;
import com.xy.zs.xingye.activity.PropertyWindowActivity;
import com.xy.zs.xingye.activity.SeatsActivity;
import com.xy.zs.xingye.activity.life.AddLifePayAccountActivity;
import com.xy.zs.xingye.activity.life.BillActivity;
import com.xy.zs.xingye.activity.life.ElectricPayActivity;
import com.xy.zs.xingye.activity.life.LifePayAccountListActivity;
import com.xy.zs.xingye.activity.life.LifePayActivity;
import com.xy.zs.xingye.activity.life.LifePayOrderDetailActivity;
import com.xy.zs.xingye.activity.life.LifePayOrderListActivity;
import com.xy.zs.xingye.activity.life.PayMesActivity;
import com.xy.zs.xingye.activity.life.QueryElectricActivity;
import com.xy.zs.xingye.activity.park.InvoiceActivity;
import com.xy.zs.xingye.activity.park.PayResultActivity;
import com.xy.zs.xingye.manager.TempDataManager;
import com.xy.zs.xingye.widegt.dialog.BillTipDialog;
import com.xy.zs.xingye.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Pay accounts, electricity, water and property fee, paying, payment records and invoices. */
public class PayJobsTest extends JobsBase {
    /**
     * Static, so the count survives the new test instance JUnit makes for every test method, and
     * each test logs in with a phone number no earlier test used.
     */
    private static int users;
    /**
     * Row returned by addUser for this test's user; its user_id scopes every store lookup below.
     */
    private Map<String, Object> user;

    @Before
    public void logIn() {
        // The pre-increment means the first test gets 13712000001; %04d pads to four digits, so
        // past 9999 the number grows longer.
        String phone = String.format("1371200%04d", ++users);
        user = addUser(phone, "abc123");
        login(phone, "abc123");
    }

    @Test
    public void addsAccountByBuildingSeatAndRoomThenEntriesOpen() {
        LifePayActivity life = start(LifePayActivity.class);
        // The click sits inside the condition, so each poll clicks again until the toast asking
        // for an account appears.
        waitFor("the entries to ask for an account", () -> {
            click(life, R.id.rl_elec);
            return "请先添加账户".equals(ShadowToast.getTextOfLatestToast());
        });
        click(life, R.id.rl_add_account);
        AddLifePayAccountActivity add = follow(life, AddLifePayAccountActivity.class);
        click(add, R.id.rl_location);
        BuildingsActivity buildings = follow(add, BuildingsActivity.class);
        clickItem(buildings, "正商蓝海广场");
        SeatsActivity seats = follow(buildings, SeatsActivity.class);
        clickItem(seats, "A座");
        // Results go back innermost first, seat to buildings and then buildings to the add screen,
        // so the location text reflects both picks.
        returnResult(seats, buildings);
        returnResult(buildings, add);
        assertEquals("正商蓝海广场-A座", text(add, R.id.tv_location));
        // Spaces around the room number are typed on purpose; the stored room_num at the end shows
        // they are trimmed.
        type(add, R.id.et_roomnum, " 0501 ");
        click(add, R.id.bt_sure);
        waitFor("the account to be added", add::isFinishing);
        Map<String, Object> account = server.store.find("pay_accounts", "user_id", user.get("user_id"));
        assertEquals(1L, account.get("seat_id"));
        assertEquals("0501", account.get("room_num"));

        // The life screen reloads its account after the add screen finishes; the account code is
        // checked only once the account row is visible.
        waitFor("the account to show", () -> life.findViewById(R.id.rl_account).getVisibility() == View.VISIBLE);
        assertEquals("正商蓝海广场A座-0501", text(life, R.id.tv_address));
        assertEquals("账户编码：110501", text(life, R.id.tv_code));
        click(life, R.id.rl_elec);
        follow(life, ElectricPayActivity.class);
    }

    @Test
    public void listsPicksAndSwipesAccountsAway() {
        account(1, "0501");
        account(2, "1201");
        LifePayActivity life = openLifePay();
        click(life, R.id.rl_account);
        LifePayAccountListActivity list = follow(life, LifePayAccountListActivity.class);
        View row = item(list, "正商蓝海广场A座-0501");
        // Vertical middle of the row, so every touch event stays on the same row.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // A leftward drag from x 1000 through 700 to 300, lifting at 300; each pair is an action
        // and an x.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_UP, 300}};
        for (int i = 0; i < steps.length; i++) {
            // Events are 20 ms apart (0, 20, 40, 60 after down) and go straight to the list view,
            // which must treat them as a swipe to reveal the row's delete button.
            list.listView.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, steps[i][0], steps[i][1], y, 0));
        }
        // find skips views that are not shown, so this succeeds only once the swipe has opened the
        // row.
        View delete = find(row, "删除");
        assertTrue(delete.isShown());
        delete.performClick();
        waitFor("the account to be deleted", () -> list.listView.getAdapter().getCount() == 1);
        assertEquals(1, server.store.where("pay_accounts", "user_id", user.get("user_id")).size());

        View other = item(list, "正商蓝海广场B座-1201");
        // After the delete only one account remains, so position 0 is the other account's row.
        list.listView.performItemClick(other, 0, 0);
        returnResult(list, life);
        assertEquals("正商蓝海广场B座-1201", text(life, R.id.tv_address));
    }

    @Test
    public void electricityTopUpBecomesAnOrderThatAlipayLeavesUnpaid() {
        account(1, "0501");
        LifePayActivity life = openLifePay();
        click(life, R.id.rl_elec);
        ElectricPayActivity elec = follow(life, ElectricPayActivity.class);
        // The reading arrives asynchronously, so the test waits for the text rather than asserting
        // it at once.
        waitFor("the meter reading", () -> "35.2度".equals(text(elec, R.id.tv_residual_electricity)));
        assertEquals("2024-05-01 08:00", text(elec, R.id.tv_last_lookup_time));
        // The query screen (which no screen opens) reads the same meter.
        QueryElectricActivity query = start(QueryElectricActivity.class,
                new Intent().putExtra("account", elec.getIntent().getSerializableExtra("account")));
        waitFor("the query", () -> "35.2度".equals(text(query, R.id.et_elec)));
        clickItem(elec, "¥90");
        // This account offers four amounts; an account without amount tags falls back to six, as a
        // later test shows.
        assertEquals(4, elec.mRecycler.getAdapter().getItemCount());
        type(elec, R.id.et_remark, "请尽快到账");
        click(elec, R.id.bt_sure);

        PayMesActivity mes = follow(elec, PayMesActivity.class);
        assertEquals("电费订单", text(mes, R.id.tv_center_title));
        assertEquals("¥90", text(mes, R.id.tv_money));
        click(mes, R.id.bt_sure);
        // Confirming before any invoice title is chosen is refused with a toast and opens no
        // screen.
        assertEquals("请填写发票信息", ShadowToast.getTextOfLatestToast());
        chooseBill(mes, false, "李雷", "13812345678");
        assertEquals("普通发票-个人", text(mes, R.id.tv_bill));
        click(mes, R.id.bt_sure);

        PayActivity pay = follow(mes, PayActivity.class);
        assertEquals("电费", text(pay, R.id.tv_type));
        // The pay screen formats with two decimals, while the previous screen showed the bare
        // amount.
        assertEquals("¥90.00", text(pay, R.id.tv_money));
        // Selects Alipay, which the stored order records as pay_type 2.
        click(pay, R.id.rl_zhi);
        click(pay, R.id.bt_pay);
        // Alipay cannot run here, yet the order is already stored, which awaitOrder then confirms.
        waitFor("Alipay's answer", () -> "支付宝不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = awaitOrder();
        // Kind 3 is the electricity order in these tests; water is 2 and property fee is 4.
        assertEquals(3, order.get("kind"));
        assertEquals("90.00", order.get("money"));
        assertEquals(2, order.get("pay_type"));
        assertEquals("李雷", order.get("invoice_name"));
        assertEquals("请尽快到账", order.get("remark"));
    }

    @Test
    public void waterBillAmountBecomesAWeChatOrder() {
        account(1, "0501");
        LifePayActivity life = openLifePay();
        click(life, R.id.rl_water);
        PayMesActivity mes = follow(life, PayMesActivity.class);
        waitFor("the water bill", () -> "12.5吨".equals(text(mes, R.id.tv_water)));
        assertEquals("¥51.25", text(mes, R.id.tv_money));
        assertEquals("2024-04-05 10:00:00", text(mes, R.id.tv_last_time));
        chooseBill(mes, true, "蓝海水务有限公司", "91410100MA0000001A");
        click(mes, R.id.bt_sure);
        PayActivity pay = follow(mes, PayActivity.class);
        assertEquals("水费", text(pay, R.id.tv_type));
        // No payment method is clicked, so the screen's default method is used.
        click(pay, R.id.bt_pay);
        Map<String, Object> order = awaitOrder();
        assertEquals("51.25", order.get("money"));
        assertEquals(2L, order.get("water_bill_id"));
        // The company title chosen through chooseBill(true) is stored as invoice_type 2.
        assertEquals(2, order.get("invoice_type"));
        assertEquals("91410100MA0000001A", order.get("invoice_num"));
    }

    @Test
    public void propertyFeeForAHalfYearBecomesAnOrder() {
        account(1, "0501");
        // A company title (status "2") stored before the screen opens; its name shows on the fee
        // screen and its id goes into the order.
        Map<String, Object> invoice = invoice("2", "蓝海科技有限公司", "number", "91410100MA0000002B");
        LifePayActivity life = openLifePay();
        click(life, R.id.rl_property_fee);
        PropertyPaymentActivity fee = follow(life, PropertyPaymentActivity.class);
        // The shown values agree: 120.5 ㎡ × 3.5 × 6 months = 2530.50 for a half year.
        waitFor("the fee", () -> "2530.50".equals(text(fee, R.id.tv_amount_paid)));
        assertEquals("正商蓝海广场A座0501", text(fee, R.id.tv_payment_account));
        assertEquals("120.5㎡", text(fee, R.id.tv_payment_area));
        assertEquals("3.5元", text(fee, R.id.tv_pay_univalent));
        assertEquals("公司名称：蓝海科技有限公司", text(fee, R.id.tv_corporate_name));
        // Half index 1 is the second half of the year, stored as year_status 2.
        pickPeriod(fee, "2030", 1);
        assertEquals("2030下半年", text(fee, R.id.tv_pay_stop_time));
        click(fee, R.id.bt_sure);

        PayActivity pay = follow(fee, PayActivity.class);
        assertEquals("物业费", text(pay, R.id.tv_type));
        assertEquals("¥2530.50", text(pay, R.id.tv_money));
        click(pay, R.id.bt_pay);
        Map<String, Object> order = awaitOrder();
        assertEquals(4, order.get("kind"));
        assertEquals(2030, order.get("year"));
        assertEquals(2, order.get("year_status"));
        assertEquals(invoice.get("id"), order.get("invoice_id"));
    }

    @Test
    public void payResultIsCheckedWithTheServerAndRoutedByType() {
        account(1, "0501");
        LifePayActivity life = openLifePay();
        click(life, R.id.rl_elec);
        ElectricPayActivity elec = follow(life, ElectricPayActivity.class);
        clickItem(elec, "¥60");
        click(elec, R.id.bt_sure);
        PayMesActivity mes = follow(elec, PayMesActivity.class);
        chooseBill(mes, false, "韩梅梅", "13912345678");
        click(mes, R.id.bt_sure);
        PayActivity pay = follow(mes, PayActivity.class);
        click(pay, R.id.bt_pay);
        Map<String, Object> order = awaitOrder();
        // The app keeps the order number after paying; the WeChat reply below is checked against
        // that kept number.
        waitFor("the order to be kept", () -> order.get("order_sn").equals(TempDataManager.getOrderSn()));

        // WeChat comes back saying it paid; the server has not been told so.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class);
        // onResp is called directly with a success code; the screen asks the server for the
        // order's status rather than trusting the reply.
        entry.onResp(paid());
        waitFor("the status check", entry::isFinishing);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());

        // The returned order map is updated to paid, so the same reply on a second entry screen
        // now leads to the result screen.
        order.put("status", 2L);
        order.put("pay_time", "2024-06-01 09:30:00");
        WXPayEntryActivity again = start(WXPayEntryActivity.class);
        again.onResp(paid());
        PayResultActivity result = follow(again, PayResultActivity.class);
        assertEquals("支付成功", text(result, R.id.tv_status));
        // The result screen shows the amount without decimals.
        assertEquals("支付金额：¥60", text(result, R.id.tv_money));
        assertEquals("支付方式：微信支付", text(result, R.id.tv_type));
    }

    @Test
    public void paymentRecordsListThePaidOrdersOfEachKind() {
        Map<String, Object> account = account(5, "0302");
        paidOrder(account, 2, "51.25", 1, "2024-05-06 10:00:00");
        paidOrder(account, 3, "100.00", 2, "2024-05-07 10:00:00");
        // A property order is stored with year 2030 and year_status 2 by paidOrder; the detail
        // checks below use its generated order_sn.
        Map<String, Object> property = paidOrder(account, 4, "2530.50", 2, "2024-05-08 10:00:00");
        Map<String, Object> unpaid = paidOrder(account, 4, "9.00", 1, null);
        // Overrides the paid status that paidOrder set, so this order must stay out of the
        // records.
        unpaid.put("status", 1L);

        // Started without waiting for the account, since the records screen does not need it.
        LifePayActivity life = start(LifePayActivity.class);
        click(life, R.id.tv_end_title);
        LifePayOrderListActivity records = follow(life, LifePayOrderListActivity.class);
        clickItem(records, "51.25");
        LifePayOrderDetailActivity water = follow(records, LifePayOrderDetailActivity.class);
        assertEquals("水费", text(water, R.id.tv_type));
        assertEquals("微信", text(water, R.id.tv_pay_type));
        assertEquals("正商汇都中心1号楼-0302", text(water, R.id.tv_account));

        // Pages follow kind: page 0 holds water, page 1 electricity and page 2 property fee.
        ViewPager pager = records.findViewById(R.id.vp_pager);
        pager.setCurrentItem(1);
        assertNotNull(item(records, "100.00"));
        pager.setCurrentItem(2);
        clickItem(records, "2530.50");
        LifePayOrderDetailActivity detail = follow(records, LifePayOrderDetailActivity.class);
        assertEquals("物业费", text(detail, R.id.tv_type));
        assertEquals(property.get("order_sn"), text(detail, R.id.tv_order_no));
        assertEquals("支付宝", text(detail, R.id.tv_pay_type));
        assertEquals("2024-05-08 10:00:00", text(detail, R.id.tv_time));
        // The unpaid property order has no visible row on the property page.
        assertNull(shown(records, "9.00"));
    }

    @Test
    public void invoiceTitlesAreAddedEditedSortedAndDeleted() {
        // Kept as a controller so pause and resume can make the list reload after each edit screen
        // closes.
        ActivityController<InvoiceActivity> controller = Robolectric.buildActivity(InvoiceActivity.class).setup();
        InvoiceActivity list = controller.get();
        click(list, R.id.rl_add);
        DetailsInvoiceActivity company = follow(list, DetailsInvoiceActivity.class);
        type(company, R.id.et_enter_name, "蓝海科技有限公司");
        type(company, R.id.et_identification_number, "91410100MA0000003C");
        click(company, R.id.bt_sure);
        waitFor("the company title to be added", company::isFinishing);
        click(list, R.id.rl_add);
        DetailsInvoiceActivity person = follow(list, DetailsInvoiceActivity.class);
        // Switches the form to a personal title, which uses the single-name and phone fields.
        click(person, R.id.tv_single);
        type(person, R.id.et_single_name, "张三");
        type(person, R.id.et_single_number, "13712345678");
        click(person, R.id.bt_sure);
        waitFor("the personal title to be added", person::isFinishing);
        assertEquals(2, invoices().size());

        controller.pause().resume();
        clickIn(item(list, "张三"), R.id.tv_edit);
        DetailsInvoiceActivity edit = follow(list, DetailsInvoiceActivity.class);
        assertEquals("13712345678", text(edit, R.id.et_single_number));
        type(edit, R.id.et_single_name, "张三丰");
        click(edit, R.id.bt_sure);
        waitFor("the title to be changed", edit::isFinishing);
        // Index 1 in sort order is the title added second.
        assertEquals("张三丰", invoices().get(1).get("title"));

        controller.pause().resume();
        // The sort control moves this title first, by changing its stored sort value.
        clickIn(item(list, "张三丰"), R.id.rl_invoice_Sort);
        waitFor("the title to move first", () -> "张三丰".equals(invoices().get(0).get("title")));
        // The rows' top positions show the list order matches the stored order.
        waitFor("the list to follow", () -> item(list, "张三丰").getTop() < item(list, "蓝海科技有限公司").getTop());
        clickIn(item(list, "蓝海科技有限公司"), R.id.tv_delete);
        waitFor("the title to be deleted", () -> invoices().size() == 1);
        waitFor("the row to go", () -> shown(list, "蓝海科技有限公司") == null);
    }

    @Test
    public void billTakesATitleStoredBefore() {
        account(1, "0501");
        LifePayActivity life = openLifePay();
        click(life, R.id.rl_water);
        PayMesActivity mes = follow(life, PayMesActivity.class);
        // Stores a company title through the bill screen, so the next bill screen can offer it.
        chooseBill(mes, true, "蓝海物业有限公司", "91410100MA0000004D");
        click(mes, R.id.rl_bill);
        BillActivity bill = follow(mes, BillActivity.class);
        // The bill screen opens filled with the title chosen for this order.
        assertEquals("蓝海物业有限公司", text(bill, R.id.et_name));
        click(bill, R.id.iv_tip);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BillTipDialog);
        ShadowDialog.getLatestDialog().dismiss();
        click(bill, R.id.rl_person);
        click(bill, R.id.rl_com);
        // Switching to personal and back to company clears the name field.
        assertEquals("", text(bill, R.id.et_name));
        click(bill, R.id.et_name);
        // Clicking the name field lists stored titles; picking one fills in its tax code as well.
        clickItem(bill, "蓝海物业有限公司");
        assertEquals("91410100MA0000004D", text(bill, R.id.et_code));
        click(bill, R.id.bt_sure);
        returnResult(bill, mes);
        click(mes, R.id.bt_sure);
        PayActivity pay = follow(mes, PayActivity.class);
        // The chosen code reaches the pay screen as the bill_code extra.
        assertEquals("91410100MA0000004D", pay.getIntent().getStringExtra("bill_code"));

        // Typed again by hand, the stored title is the one the next order starts with.
        click(life, R.id.rl_water);
        PayMesActivity next = follow(life, PayMesActivity.class);
        click(next, R.id.rl_bill);
        BillActivity typed = follow(next, BillActivity.class);
        click(typed, R.id.rl_com);
        type(typed, R.id.et_name, "蓝海物业有限公司");
        type(typed, R.id.et_code, "91410100MA0000004D");
        // No result is handed back to that order; the title typed by hand is stored anyway.
        click(typed, R.id.bt_sure);
        click(life, R.id.rl_water);
        PayMesActivity third = follow(life, PayMesActivity.class);
        // A new order starts with the stored company title already chosen.
        assertEquals("普通发票-公司", text(third, R.id.tv_bill));
    }

    @Test
    public void addingAnAccountNeedsAPlaceAndAKnownRoom() {
        AddLifePayAccountActivity add = start(AddLifePayAccountActivity.class);
        click(add, R.id.bt_sure);
        // With nothing chosen, the location is checked first.
        assertEquals("请选择楼盘座号", ShadowToast.getTextOfLatestToast());
        click(add, R.id.rl_location);
        BuildingsActivity buildings = follow(add, BuildingsActivity.class);
        clickItem(buildings, "正商蓝海广场");
        SeatsActivity seats = follow(buildings, SeatsActivity.class);
        clickItem(seats, "B座");
        returnResult(seats, buildings);
        returnResult(buildings, add);
        click(add, R.id.bt_sure);
        // With a location chosen, the room number is checked next.
        assertEquals("请输入房间号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_roomnum, "0501");
        click(add, R.id.bt_sure);
        // The server refuses a room it does not know for this seat.
        waitFor("the refusal", () -> "未查询到该房间，请核对房间号".equals(ShadowToast.getTextOfLatestToast()));
        // The same seat and room inserted directly, so adding them again is refused as a
        // duplicate.
        account(2, "1201");
        type(add, R.id.et_roomnum, "1201");
        click(add, R.id.bt_sure);
        waitFor("the refusal", () -> "该账户已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(1, server.store.where("pay_accounts", "user_id", user.get("user_id")).size());
    }

    @Test
    public void electricityNeedsThePropertyFeePaidAndFallsBackWithoutTagsOrMeter() {
        account(2, "1201");
        LifePayActivity life = openLifePay();
        click(life, R.id.rl_elec);
        // This account's property fee is unpaid, so electricity is refused at the entry with no
        // screen opened.
        assertEquals("您的物业费没有缴纳，暂时不能充电费！", ShadowToast.getTextOfLatestToast());

        account(5, "0302");
        click(life, R.id.rl_account);
        LifePayAccountListActivity list = follow(life, LifePayAccountListActivity.class);
        // Position 1 selects the second account, the one just inserted.
        list.listView.performItemClick(item(list, "正商汇都中心1号楼-0302"), 1, 1);
        returnResult(list, life);
        click(life, R.id.rl_elec);
        ElectricPayActivity elec = follow(life, ElectricPayActivity.class);
        // This account has no amount tags, so the screen falls back to six default amounts.
        waitFor("the default amounts", () -> elec.mRecycler.getAdapter().getItemCount() == 6);
        assertNotNull(item(elec, "¥1000"));
        // With no meter reading the residual text stays "--" and the reminder stays hidden.
        assertEquals("--", text(elec, R.id.tv_residual_electricity));
        assertEquals(View.GONE, elec.findViewById(R.id.tv_remind).getVisibility());
    }

    @Test
    public void propertyFeeRefusesAPaidPeriodAndAsksForAnInvoiceTitle() {
        account(1, "0501");
        LifePayActivity life = openLifePay();
        click(life, R.id.rl_property_fee);
        PropertyPaymentActivity fee = follow(life, PropertyPaymentActivity.class);
        waitFor("the fee", () -> "2530.50".equals(text(fee, R.id.tv_amount_paid)));
        click(fee, R.id.bt_sure);
        // Confirming is refused until a payment period is picked.
        assertEquals("请选择缴费时间", ShadowToast.getTextOfLatestToast());
        click(fee, R.id.tv_need_invoices);
        // The invoice-needed link opens a window whose confirm button leads to the invoice title
        // list.
        PropertyWindowActivity window = follow(fee, PropertyWindowActivity.class);
        click(window, R.id.tv_determine);
        follow(window, InvoiceActivity.class);

        // Half 0 of 2030, a period the server reports as already paid.
        pickPeriod(fee, "2030", 0);
        click(fee, R.id.bt_sure);
        PayActivity pay = follow(fee, PayActivity.class);
        click(pay, R.id.bt_pay);
        waitFor("the refusal", () -> "该时段物业费已缴纳".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal happens before any order is stored.
        assertTrue(orders().isEmpty());
    }

    @Test
    public void invoiceFormChecksWhatEachTitleNeeds() {
        DetailsInvoiceActivity form = start(DetailsInvoiceActivity.class);
        // A special invoice also requires the bank field, which is left empty here.
        click(form, R.id.ll_special_invoice);
        type(form, R.id.et_enter_name, "蓝海科技有限公司");
        type(form, R.id.et_identification_number, "91410100MA0000005E");
        type(form, R.id.et_registered_telephone, "0371-12345678");
        type(form, R.id.et_enter_address, "郑州市");
        click(form, R.id.bt_sure);
        assertEquals("请填写开户银行", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tv_single);
        type(form, R.id.et_single_name, "张三");
        // Ten digits, one short of a mobile number, so the phone check refuses it.
        type(form, R.id.et_single_number, "1371234567");
        click(form, R.id.bt_sure);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(invoices().isEmpty());
    }

    // ---- helpers ----

    private Map<String, Object> account(long seatId, String room) {
        // Insertion order is kept, matching the column order of the inserted row.
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("user_id", user.get("user_id"));
        // house_id is copied from the seat row, so seatId must already exist in the seats table.
        account.put("house_id", server.store.find("seats", "id", seatId).get("house_id"));
        account.put("seat_id", seatId);
        account.put("room_num", room);
        return server.store.insert("pay_accounts", "account_id", account);
    }

    private Map<String, Object> invoice(String status, String title, String field, String value) {
        // The field argument names the column for value, so one helper can set a company number or
        // another column.
        Map<String, Object> invoice = new LinkedHashMap<>();
        invoice.put("user_id", user.get("user_id"));
        invoice.put("title", title);
        invoice.put("status", status);
        // Every title made here is type "1" with sort 1, which places it first in the sort order.
        invoice.put("type", "1");
        invoice.put(field, value);
        invoice.put("sort", 1L);
        return server.store.insert("invoices", "id", invoice);
    }

    /** An order the pay service has paid (as only a test can say). */
    private Map<String, Object> paidOrder(Map<String, Object> account, int kind, String money, int payType, String time) {
        // Built by hand so paid orders exist without going through any pay flow; time may be null
        // for an unpaid order.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("user_id", user.get("user_id"));
        order.put("account_id", account.get("account_id"));
        order.put("kind", kind);
        order.put("money", money);
        order.put("pay_type", payType);
        order.put("status", 2L);
        order.put("pay_time", time);
        // Property orders also carry their period, here the second half of 2030.
        if (kind == 4) {
            order.put("year", 2030);
            order.put("year_status", 2);
        }
        server.store.insert("pay_orders", "order_id", order);
        // The number is built from order_id read back from this same map after insert, so the
        // insert must come first.
        order.put("order_sn", "LP" + order.get("order_id"));
        return order;
    }

    private List<Map<String, Object>> orders() {
        return server.store.where("pay_orders", "user_id", user.get("user_id"));
    }

    /** The one order the user has made, once the stand-in has numbered it. */
    private Map<String, Object> awaitOrder() {
        // Waits for both the row and its order number, since the number can be set after the row
        // appears.
        waitFor("the order", () -> !orders().isEmpty() && orders().get(0).get("order_sn") != null);
        // Each flow test places exactly one order, so a second row means a duplicate submission.
        assertEquals(1, orders().size());
        return orders().get(0);
    }

    private List<Map<String, Object>> invoices() {
        List<Map<String, Object>> invoices = server.store.where("invoices", "user_id", user.get("user_id"));
        // Sorted ascending by sort; the cast to Number accepts whatever numeric type the column
        // holds.
        invoices.sort((a, b) -> Long.compare(((Number) a.get("sort")).longValue(), ((Number) b.get("sort")).longValue()));
        return invoices;
    }

    private static LifePayActivity openLifePay() {
        LifePayActivity life = start(LifePayActivity.class);
        // rl_account is shown only after the user's account has loaded, so flows that need an
        // account start from here.
        waitFor("the accounts", () -> life.findViewById(R.id.rl_account).getVisibility() == View.VISIBLE);
        return life;
    }

    private static PayResp paid() {
        PayResp resp = new PayResp();
        // In the WeChat SDK an errCode of 0 means success.
        resp.errCode = 0;
        return resp;
    }

    /** Picks an invoice title on BillActivity by typing it, and returns to the order. */
    private static void chooseBill(PayMesActivity mes, boolean company, String name, String code) {
        click(mes, R.id.rl_bill);
        BillActivity bill = follow(mes, BillActivity.class);
        // Chooses the company or personal title type before typing, since the fields' meaning
        // depends on it.
        click(bill, company ? R.id.rl_com : R.id.rl_person);
        type(bill, R.id.et_name, name);
        type(bill, R.id.et_code, code);
        click(bill, R.id.bt_sure);
        returnResult(bill, mes);
    }

    private static void pickPeriod(Activity fee, String year, int half) {
        click(fee, R.id.rl_pay_stop_time);
        // The period picker is the dialog the click opened, so it is the latest one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        // Pickers come back in view-tree order: the year column first and the half column second.
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, columns);
        // The year is located by its displayed label; a year not offered gives index -1.
        columns.get(0).setValue(java.util.Arrays.asList(columns.get(0).getDisplayedValues()).indexOf(year));
        columns.get(1).setValue(half);
        // Confirming copies the picked period onto the fee screen; the idle lets that posted work
        // finish.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The child has finished; its result reaches the parent as the system would hand it back. */
    private static void returnResult(Activity child, Activity parent) {
        // A child that has not finished has no result to hand back, so the test stops here.
        assertTrue(child.isFinishing());
        // The child's own intent identifies the request, so the parent's onActivityResult receives
        // the matching request code.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as posted clicks and callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        // Idling after each click lets the handlers' posted work and started screens settle before
        // the next assertion.
        activity.findViewById(id).performClick();
        idle();
    }

    private static void clickIn(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks the row itself, not the text view inside it.
     */
    private static void clickItem(Activity activity, String text) {
        item(activity, text).performClick();
        idle();
    }

    /** Waits for the list row (of a RecyclerView or ListView) showing the text, laying the screen out. */
    private static View item(Activity activity, String text) {
        // A one-slot array, because the lambda cannot assign a local variable.
        View[] row = new View[1];
        waitFor("a row showing " + text, () -> {
            View view = shown(activity, text);
            // Climbs from the text view until its parent is the list, which gives the whole row;
            // it reaches null at the root.
            while (view != null && !(view.getParent() instanceof RecyclerView || view.getParent() instanceof AbsListView)) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            row[0] = view;
            return view != null;
        });
        return row[0];
    }

    /** Lays the screen out (as the next frame would) and finds the text view showing exactly this text. */
    private static View shown(Activity activity, String text) {
        return find(laidOut(activity), text);
    }

    /** The shown text view with exactly this text, or null. */
    private static View find(View root, String text) {
        // Hidden subtrees are skipped, so text in a hidden view never matches.
        if (!root.isShown()) {
            return null;
        }
        // The match is exact: "¥90" does not match "¥90.00".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth first, children in order, returning the first match found.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> void collect(View root, Class<T> type, List<T> found) {
        // Unlike find, this ignores visibility and includes the root, adding matches in pre-order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
    }
}
