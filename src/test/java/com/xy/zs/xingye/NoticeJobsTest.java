/*
 * Drives the app's notice, message, form, phone-number and booking screens end to end under
 * Robolectric: each test logs in a new user, seeds rows straight into the BackendServer's store,
 * taps through the activities, then checks both what the screens show and the rows the app's
 * requests left in the store. The helpers below share one pattern: work the app posts to the main
 * looper (server answers, layout, toasts) only runs when frames, waitFor or follow pump that
 * looper. Seeding has to happen before a screen starts, since screens fetch on start. Picker
 * screens are never started; their results go in through receiveResult before submitting.
 */
package com.xy.zs.xingye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.xy.zs.xingye.activity.ComplaintActivity;
import com.xy.zs.xingye.activity.ComplaintFinishActivity;
import com.xy.zs.xingye.activity.DepositReturnActivity;
import com.xy.zs.xingye.activity.FeedbackActivity;
import com.xy.zs.xingye.activity.HouseEntrustmentActivity;
import com.xy.zs.xingye.activity.LostActivity;
import com.xy.zs.xingye.activity.MessageDetailActivity;
import com.xy.zs.xingye.activity.NotifyListActivity;
import com.xy.zs.xingye.activity.NumberApplicationActivity;
import com.xy.zs.xingye.activity.MainActivity;
import com.xy.zs.xingye.activity.NumberListActivity;
import com.xy.zs.xingye.activity.NumberSuccessActivity;
import com.xy.zs.xingye.activity.PropertyMessageActivity;
import com.xy.zs.xingye.activity.PropertyNoticeActivity;
import com.xy.zs.xingye.activity.SystemNotificationActivity;
import com.xy.zs.xingye.activity.o2o.O2OrderDetailActivity;
import com.xy.zs.xingye.activity.o2o.O2OrderListActivity;
import com.xy.zs.xingye.bean.BuildSeat;
import com.xy.zs.xingye.bean.Building;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NoticeJobsTest extends JobsBase {

    /**
     * Counter behind each test's login phone, shared by all tests in the class so that every user
     * added to the class's one server gets a different number.
     */
    private static int phones;

    /** Logs in a new user; returns its id. */
    private static Object newUser() {
        // Seven fixed digits plus a zero-padded count make eleven, e.g. the fifth call gives
        // "13911000005"; the increment runs before formatting, so numbering starts at 1.
        String phone = "1391100" + String.format("%04d", ++phones);
        // addUser returns the stored row, whose "user_id" key insert filled in. The user must be
        // stored before login, which expects the login to succeed and a user to be set.
        Object id = addUser(phone, "abc123").get("user_id");
        login(phone, "abc123");
        return id;
    }

    /** A notice of the kind ("1" property, "3" system) for one user, stored as the office posts it. */
    private static Map<String, Object> notice(String kind, Object userId, String title) {
        // A LinkedHashMap keeps the columns in the order they are put.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("kind", kind);
        row.put("user_id", userId);
        row.put("title", title);
        row.put("content", title + "的内容");
        row.put("createTime", "2024-06-01 08:00:00");
        // "1" is the unread state; the tests below wait for it to turn "2" once the app marks a
        // notice read.
        row.put("status", "1");
        // The returned map is the row that later requests update: the tests read status changes
        // from it without querying the store again.
        return server.store.insert("notices", "pNoticeId", row);
    }

    /** Lets layout and drawing run, as the screen's frames would. */
    private static void frames() {
        // Advances the paused main looper's clock by 100 ms, so tasks posted with a delay
        // (deferred layout, RecyclerView updates) run too, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Counts adapter items, not laid-out children, so a load-more footer counts: a full page of 10
     * with its footer gives 11.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // A position that is not laid out has no view holder and this would throw a
        // NullPointerException, so frames runs first; rows far down must be scrolled into view
        // before this is called.
        frames();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets whatever the click posted (dialogs, validation, started requests) run before the
        // test looks at the screen.
        frames();
    }

    private static void toast(String text) {
        // The toast follows the server's answer, so this polls the latest toast instead of reading
        // it once.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static List<Map<String, Object>> stored(String table, Object userId) {
        // Tests read get(0), which assumes the user's first stored row is the one just submitted.
        return server.store.where(table, "user_id", userId);
    }

    @Test
    public void notifyListOpensPagedPropertyNotices() {
        Object user = newUser();
        // The badge and the list both end at 13, two more than the 11 seeded here, so the expected
        // counts include property notices the server already holds for a new user.
        for (int i = 1; i <= 11; i++) {
            notice("1", user, "通知" + i);
        }
        NotifyListActivity notify = start(NotifyListActivity.class);
        TextView badge = notify.findViewById(R.id.tv_property_number);
        waitFor("the unread number", () -> "13".equals(badge.getText().toString()));

        click(notify, R.id.rl_property_notice);
        PropertyNoticeActivity notices = follow(notify, PropertyNoticeActivity.class);
        assertEquals("物业通知", ((TextView) notices.findViewById(R.id.tv_center_title)).getText().toString());
        RecyclerView list = notices.findViewById(R.id.rv_recycler);
        SmartRefreshLayout refresh = notices.findViewById(R.id.sr_refresh);
        // Pages hold 10 rows: 13 notices give 10, then 3, then an empty page.
        waitFor("page 1", () -> rows(list) == 10);
        // The notice seeded last is shown first.
        assertEquals("通知11", ((TextView) row(list, 0).findViewById(R.id.tv_state)).getText().toString());

        assertTrue(refresh.autoLoadMore());
        waitFor("page 2", () -> rows(list) == 13);
        assertTrue(refresh.autoLoadMore());
        // After the empty third page the layout goes back to None with nothing added, and a
        // further load-more no longer starts.
        waitFor("the empty page 3", () -> refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore());
        assertEquals(13, rows(list));

        // Refreshing reloads page 1 (10 rows) and allows load-more again.
        assertTrue(refresh.autoRefresh());
        waitFor("the refresh", () -> refresh.getState() == RefreshState.None);
        assertEquals(10, rows(list));
        assertTrue(refresh.autoLoadMore());
    }

    @Test
    public void systemNotificationsAreReadOpenedAndDeleted() {
        Object user = newUser();
        Map<String, Object> older = notice("3", user, "账单提醒");
        Map<String, Object> newer = notice("3", user, "认证通过");
        SystemNotificationActivity activity = start(SystemNotificationActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_recycler);
        // At least two, since other system notices may be shown; the count is kept so the deletion
        // is checked relative to it.
        waitFor("the notifications", () -> rows(list) >= 2);
        int count = rows(list);

        // Row 0 is the newer notice; tapping its read mark hides the red dot and sets the store
        // row's status to "2".
        View first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_red_ellipse).getVisibility());
        first.findViewById(R.id.tv_read).performClick();
        waitFor("the read mark", () -> first.findViewById(R.id.iv_red_ellipse).getVisibility() == View.GONE);
        assertEquals("2", newer.get("status"));

        // Row 1 is the older notice. The detail activity is never started here, so the status
        // change awaited below comes from the list's own request when the row is opened.
        row(list, 1).findViewById(R.id.ll_content).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://203.0.113.10/index.php?r=API/h5/message-detail&pNoticeId=" + older.get("pNoticeId"),
                detail.getStringExtra("url"));
        waitFor("the detail to mark it read", () -> "2".equals(older.get("status")));

        // Row 1 is still the older notice; deleting it removes the row from the store as well as
        // one item from the list.
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        waitFor("the deletion", () -> rows(list) == count - 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.find("notices", "pNoticeId", older.get("pNoticeId")));
    }

    @Test
    public void unreadNumbersDropOnceRead() {
        Object user = newUser();
        Map<String, Object> mine = notice("3", user, "停车提醒");
        // Kept as a controller so the same screen can be paused and resumed at the end.
        ActivityController<NotifyListActivity> screen = Robolectric.buildActivity(NotifyListActivity.class).setup();
        TextView badge = screen.get().findViewById(R.id.tv_system_number);
        // Two unread: the notice seeded here and the welcome notice the wait message names.
        waitFor("the unread number (mine and the welcome)", () -> "2".equals(badge.getText().toString()));

        SystemNotificationActivity activity = start(SystemNotificationActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_recycler);
        waitFor("the notifications", () -> rows(list) == 2);
        row(list, 0).findViewById(R.id.tv_read).performClick();
        waitFor("the read mark", () -> "2".equals(mine.get("status")));

        // Resuming is what makes the screen fetch its unread numbers again, so the badge drops
        // from 2 to 1 only after this call.
        screen.pause().resume();
        waitFor("the new number", () -> "1".equals(badge.getText().toString()));
    }

    @Test
    public void propertyMessagesOpenTheirDetailPage() {
        Object user = newUser();
        for (int i = 1; i <= 9; i++) {
            notice("1", user, "公告" + i);
        }
        PropertyMessageActivity activity = start(PropertyMessageActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Nine seeded plus two more the server holds give 11 notices: page 1 is 10 rows plus
        // footer (11 items), page 2 adds one (12 items), and the empty page 3 removes the footer
        // (11 items).
        waitFor("page 1 and its load-more footer", () -> rows(list) == 11);
        // Scrolling the footer into view is what asks for the next page.
        list.scrollToPosition(10);
        waitFor("page 2", () -> rows(list) == 12);
        list.scrollToPosition(11);
        waitFor("the empty page 3 and the footer gone", () -> {
            // Removing the footer takes a layout pass, so frames runs inside the condition.
            frames();
            return rows(list) == 11;
        });
        list.scrollToPosition(0);
        // The notice is looked up by the title on screen, so the expected address uses that row's
        // id whatever order the list shows.
        String title = ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString();
        Map<String, Object> notice = server.store.find("notices", "title", title);

        row(list, 0).performClick();
        MessageDetailActivity detail = follow(activity, MessageDetailActivity.class);
        WebView web = detail.findViewById(R.id.wv);
        assertEquals("http://203.0.113.10/index.php?r=API/h5/message-detail&pNoticeId=" + notice.get("pNoticeId"),
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void complaintIsPostedAndThanked() {
        Object user = newUser();
        ComplaintActivity complaint = start(ComplaintActivity.class);
        // Choosing this type is required; without it submit stops at the type toast.
        click(complaint, R.id.ll_proposal);
        type(complaint, R.id.et_input_theme, "电梯");
        type(complaint, R.id.et_content, "电梯早高峰太挤");
        click(complaint, R.id.bt_finish);

        ComplaintFinishActivity finish = follow(complaint, ComplaintFinishActivity.class);
        assertEquals("非常感谢您对我们提出宝贵意见和", ((TextView) finish.findViewById(R.id.tv_text1)).getText().toString());
        // A complaint is stored with type "3", while feedback below gets "2".
        Map<String, Object> row = stored("suggestions", user).get(0);
        assertEquals("3", row.get("type"));
        assertEquals("电梯", row.get("title"));
        assertEquals("电梯早高峰太挤", row.get("content"));

        // Confirming the thanks screen closes both it and the complaint form.
        click(finish, R.id.tv_determine);
        assertTrue(complaint.isFinishing());
        assertTrue(finish.isFinishing());
    }

    @Test
    public void feedbackIsPostedAndThanked() {
        Object user = newUser();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        type(feedback, R.id.et_feed, "希望增加夜间班车");
        click(feedback, R.id.bt_finish);

        ComplaintFinishActivity finish = follow(feedback, ComplaintFinishActivity.class);
        assertEquals("建议，我们将不断改进！再次感谢您", ((TextView) finish.findViewById(R.id.tv_text2)).getText().toString());
        Map<String, Object> row = stored("suggestions", user).get(0);
        assertEquals("2", row.get("type"));
        assertEquals("希望增加夜间班车", row.get("content"));
    }

    @Test
    public void complaintNeedsContentThemeAndType() {
        Object user = newUser();
        ComplaintActivity complaint = start(ComplaintActivity.class);
        click(complaint, R.id.bt_finish);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        type(complaint, R.id.et_content, "  ");
        click(complaint, R.id.bt_finish);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        type(complaint, R.id.et_content, "噪音");
        click(complaint, R.id.bt_finish);
        assertEquals("请填写主题", ShadowToast.getTextOfLatestToast());
        type(complaint, R.id.et_input_theme, "装修");
        click(complaint, R.id.bt_finish);
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(complaint).getNextStartedActivity());
        assertTrue(stored("suggestions", user).isEmpty());
    }

    @Test
    public void lostItemIsRegistered() {
        newUser();
        LostActivity lost = start(LostActivity.class);
        type(lost, R.id.et_contacts, "王五");
        type(lost, R.id.et_contact, "13800001111");
        type(lost, R.id.et_feed, "黑色钱包");
        click(lost, R.id.tv_submit);
        // Waited for because it comes after the server's answer; the form closes only after that
        // answer.
        toast("登记成功");
        assertTrue(lost.isFinishing());
        Map<String, Object> row = server.store.find("lost_items", "content", "黑色钱包");
        assertEquals("王五", row.get("name"));
        assertEquals("13800001111", row.get("mobile"));
    }

    @Test
    public void houseEntrustmentIsStoredForThePickedBuilding() {
        newUser();
        HouseEntrustmentActivity entrust = start(HouseEntrustmentActivity.class);
        // The picker is never run: its result (code 200, the building under "build") is handed
        // straight to the activity, which shows the building name.
        click(entrust, R.id.rl_properties_for_sale);
        Intent pick = shadowOf(entrust).getNextStartedActivity();
        Building building = new Building();
        building.id = 12;
        building.housename = "创业大厦";
        shadowOf(entrust).receiveResult(pick, 200, new Intent().putExtra("build", building));
        assertEquals("创业大厦", ((TextView) entrust.findViewById(R.id.tv_real_name)).getText().toString());

        // This choice is what gives the stored house_type of "2".
        click(entrust, R.id.tv_apartment);
        type(entrust, R.id.et_housing_area, "88.5");
        type(entrust, R.id.et_housing_door, "1203");
        type(entrust, R.id.et_contacts, "李四");
        type(entrust, R.id.et_contact, "13800002222");
        click(entrust, R.id.tv_submit);
        waitFor("the entrustment", entrust::isFinishing);
        Map<String, Object> row = server.store.find("house_entrustments", "person_tel", "13800002222");
        // The form sends the building id as text, so 12 is stored as "12".
        assertEquals("12", row.get("house_id"));
        assertEquals("2", row.get("house_type"));
        assertEquals("88.5", row.get("house_area"));
        assertEquals("1203", row.get("address"));
    }

    @Test
    public void depositReturnIsStoredForThePickedSeat() {
        Object user = newUser();
        DepositReturnActivity deposit = start(DepositReturnActivity.class);
        pickSeat(deposit);
        fillDeposit(deposit, "13800003333");
        click(deposit, R.id.tv_submit);
        toast("提交成功");
        assertTrue(deposit.isFinishing());
        Map<String, Object> row = stored("deposit_refunds", user).get(0);
        assertEquals("5", row.get("house_id"));
        assertEquals("51", row.get("seat_id"));
        assertEquals("6222000011112222", row.get("bank_num"));
    }

    private static void pickSeat(DepositReturnActivity deposit) {
        // Same pattern as the building pick, with the seat under "seat"; ids 5 and 51 come back
        // stored as "5" and "51".
        click(deposit, R.id.rl_properties_for_sale);
        Intent pick = shadowOf(deposit).getNextStartedActivity();
        Building building = new Building();
        building.id = 5;
        building.housename = "星业中心";
        BuildSeat seat = new BuildSeat();
        seat.id = 51;
        seat.housename = "A座";
        shadowOf(deposit).receiveResult(pick, 200, new Intent().putExtra("build", building).putExtra("seat", seat));
    }

    private static void fillDeposit(DepositReturnActivity deposit, String phone) {
        type(deposit, R.id.et_full_name, "赵六");
        type(deposit, R.id.et_room_number, "808");
        type(deposit, R.id.et_phone_number, phone);
        type(deposit, R.id.et_decoration_area, "120");
        type(deposit, R.id.et_bank_card_number, "6222000011112222");
        type(deposit, R.id.et_bank_address, "工行高新支行");
    }

    @Test
    public void formsRefuseBadInput() {
        Object user = newUser();
        LostActivity lost = start(LostActivity.class);
        type(lost, R.id.et_contacts, "王五");
        // Five digits fail the mobile check.
        type(lost, R.id.et_contact, "12345");
        type(lost, R.id.et_feed, "雨伞");
        click(lost, R.id.tv_submit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        HouseEntrustmentActivity entrust = start(HouseEntrustmentActivity.class);
        type(entrust, R.id.et_housing_door, "1203");
        click(entrust, R.id.tv_submit);
        assertEquals("请输入房屋面积", ShadowToast.getTextOfLatestToast());

        DepositReturnActivity deposit = start(DepositReturnActivity.class);
        // All fields are valid except the missing building and seat, so the seat check is the one
        // that fails.
        fillDeposit(deposit, "13800004444");
        click(deposit, R.id.tv_submit);
        assertEquals("请选择楼盘楼座", ShadowToast.getTextOfLatestToast());
        pickSeat(deposit);
        // With the seat picked, a landline-style number fails the mobile check; the toast is
        // polled, not read at once.
        type(deposit, R.id.et_phone_number, "0755-1234");
        click(deposit, R.id.tv_submit);
        toast("请输入正确的手机号码");
        assertFalse(deposit.isFinishing());
        assertTrue(stored("deposit_refunds", user).isEmpty());
        assertNull(server.store.find("lost_items", "content", "雨伞"));
    }

    @Test
    public void numberApplicationGivesANumberThatTheListShows() {
        // Repeats newUser's steps here because the MainActivity that login returns is needed to
        // reach the service tab.
        String phone = "1391100" + String.format("%04d", ++phones);
        Object user = addUser(phone, "abc123").get("user_id");
        MainActivity main = login(phone, "abc123");
        tapTab(main, "服务");
        rowWithText((RecyclerView) main.findViewById(R.id.rv_property), "电话簿").performClick();
        NumberListActivity list = follow(main, NumberListActivity.class);
        click(list, R.id.tv_right_title);
        NumberApplicationActivity apply = follow(list, NumberApplicationActivity.class);
        type(apply, R.id.et_applicant_name, "钱七");
        type(apply, R.id.et_department, "行政部");
        type(apply, R.id.et_position, "主管");
        type(apply, R.id.et_copywriting_headlines, "关于春节放假的通知");
        type(apply, R.id.et_phone_number, "13800005555");
        click(apply, R.id.tv_submit);
        // The case field is checked only after the typed fields pass.
        assertEquals("请选择案场", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.rl_case_field);
        Intent pick = shadowOf(apply).getNextStartedActivity();
        // Result code 1 with the case's id and name, as the case picker would return them; the
        // stored "cases" column takes the name.
        shadowOf(apply).receiveResult(pick, 1, new Intent().putExtra("id", "3").putExtra("name", "星业案场"));
        click(apply, R.id.tv_submit);

        NumberSuccessActivity success = follow(apply, NumberSuccessActivity.class);
        Map<String, Object> row = stored("wenhao", user).get(0);
        // The number shown is the stored row's id in brackets.
        assertEquals("【" + row.get("id") + "】", ((TextView) success.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("星业案场", row.get("cases"));

        click(success, R.id.tv_list);
        NumberListActivity numbers = follow(success, NumberListActivity.class);
        RecyclerView rows = numbers.findViewById(R.id.rv_recycler);
        waitFor("the list", () -> rows(rows) == 1);
        View item = row(rows, 0);
        // The applicant line joins case, department and name with hyphens.
        assertEquals("申请人：星业案场-行政部-钱七", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());

        // A long press opens a popup window; its "复制" entry copies the bracketed number followed
        // by the headline.
        item.findViewById(R.id.tv_content).performLongClick();
        View copy = withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView(), "复制");
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) numbers.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("【" + row.get("id") + "】关于春节放假的通知", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bookingsArePagedAndTheDetailCalls() {
        Object user = newUser();
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("user_id", user);
            order.put("order_type", 4L);
            order.put("type_name", "保洁" + i);
            order.put("person_name", "孙八");
            order.put("person_tel", "13800006666");
            // i % 9 + 1 keeps the day a single digit from 1 to 9, e.g. i = 12 gives 4.
            order.put("add_time", "2024-06-0" + (i % 9 + 1) + " 10:00");
            order.put("state", "1");
            server.store.insert("o2o_orders", "order_id", order);
        }
        O2OrderListActivity activity = start(O2OrderListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Ten orders plus the footer; the order inserted last (保洁12) is row 0.
        waitFor("page 1 and its load-more footer", () -> rows(list) == 11);
        row(list, 0).performClick();
        O2OrderDetailActivity detail = follow(activity, O2OrderDetailActivity.class);
        assertEquals("保洁12", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("孙八", ((TextView) detail.findViewById(R.id.tv_person)).getText().toString());

        list.scrollToPosition(10);
        // Page 2 adds the last two orders: 12 rows plus footer make 13, and the empty page 3 then
        // removes the footer, leaving 12 with 保洁1 last.
        waitFor("page 2", () -> rows(list) == 13);
        list.scrollToPosition(12);
        waitFor("the empty page 3 and the footer gone", () -> {
            frames();
            return rows(list) == 12;
        });
        assertEquals("商品名称：保洁1", ((TextView) row(list, 11).findViewById(R.id.tv1)).getText().toString());

        // The detail screen opened earlier is still live; its call button opens a dialog whose
        // "呼叫" entry starts a dial intent with the service number.
        click(detail, R.id.iv_right_title);
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), "呼叫").performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-0000-000", call.getData().toString());
    }
}
