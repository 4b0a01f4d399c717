/*
 * Drives the pass-area, company-list, visitor-pass, entry/exit and push-message screens end to
 * end, reading and seeding the test server's store through server.store to set up rows and to
 * check what each screen sent. Most tests log in, open a screen, tap through child screens, and
 * hand each child's result back with deliver, since the harness does not pass results between
 * activities by itself. Network replies come back later, so checks poll with waitFor instead of
 * asserting at once. The row helper measures and lays out a RecyclerView before looking up a
 * holder, because unlaid lists hold no views. XingYeApplication.isNofify and the preference
 * "current_buildid" are static app state, so the push tests reset the flag before they act.
 */
package com.xy.zs.xingye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.xy.zs.xingye.activity.AddThroughAreaActivity;
import com.xy.zs.xingye.activity.BuildingsActivity;
import com.xy.zs.xingye.activity.CompanyListActivity;
import com.xy.zs.xingye.activity.EntryExitActivity;
import com.xy.zs.xingye.activity.EntryExitListActivity;
import com.xy.zs.xingye.activity.EntrySuccessActivity;
import com.xy.zs.xingye.activity.GenerateCodeActivity;
import com.xy.zs.xingye.activity.MainActivity;
import com.xy.zs.xingye.activity.SeatsActivity;
import com.xy.zs.xingye.activity.ThroughAreaActivity;
import com.xy.zs.xingye.activity.VisitThroughActivity;
import com.xy.zs.xingye.activity.WorkerOrderListActivity;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.manager.BuildManager;
import com.xy.zs.xingye.manager.NotifyManager;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Pass areas, visitor passes, entry/exit requests and push messages, run as a user would. */
public class PassJobsTest extends JobsBase {

    /**
     * A user whose certification_status is 2 and pass_status is 1 adds one area; the stored row
     * and the cached user are both checked afterwards.
     */
    @Test
    public void addsPassAreaByBuildingSeatAndAddress() {
        Map<String, Object> user = addUser("13911110001", "pw1", "certification_status", 2L, "pass_status", 1L, "true_name", "王五");
        login("13911110001", "pw1");
        // Built through an ActivityController rather than start, so the test can later run pause
        // and resume on the same screen.
        ActivityController<ThroughAreaActivity> controller = Robolectric.buildActivity(ThroughAreaActivity.class).setup();
        ThroughAreaActivity through = controller.get();
        through.tv_end_title.performClick();
        AddThroughAreaActivity add = follow(through, AddThroughAreaActivity.class);
        // Finishing before any building or seat is chosen must stop at a toast, with nothing sent.
        add.findViewById(R.id.bt_finish).performClick();
        assertEquals("请选择楼盘座号", ShadowToast.getTextOfLatestToast());

        // Building row 0 and seat row 1; the asserts below tie this pick to the B-seat title and
        // to seat_id 2 in the stored row.
        pickBuildingAndSeat(add, 0, 1);
        assertEquals("正商蓝海广场B座", text(add, R.id.tv_build));
        ((EditText) add.findViewById(R.id.et_detail)).setText("1201室");
        add.findViewById(R.id.bt_finish).performClick();
        // The add goes through the server, so the screen only finishes once the reply arrives;
        // waitFor polls until then.
        waitFor("the area to be added", add::isFinishing);
        List<Map<String, Object>> stored = server.store.where("pass_areas", "userId", user.get("user_id"));
        assertEquals(1, stored.size());
        assertEquals(2L, ((Number) stored.get(0).get("seat_id")).longValue());
        // After a successful add the cached user's pass_status reads 2 instead of the 1 it was
        // created with.
        assertEquals(2, UserManager.getUser().realmGet$pass_status());

        // The area was added while this list was already shown; the pause and resume make the
        // screen load the list again, so row 0 exists.
        controller.pause().resume();
        View row = row(through.rv_list, 0);
        assertEquals("正商蓝海广场B座1201室", text(row, R.id.tv_com));
        assertEquals("审核中", text(row, R.id.tv_2));
        // the presenter's list is kept as the stored areas
        assertEquals(1, BuildManager.getAreas().size());
    }

    @Test
    public void deletesPassAreaAfterConfirming() {
        // status 3 marks the seeded area as approved, as the other tests' comments use it.
        Map<String, Object> user = addUser("13911110002", "pw2", "certification_status", 3L, "pass_status", 3L);
        area(user, 1, 1, "A座", 3);
        login("13911110002", "pw2");
        ThroughAreaActivity through = start(ThroughAreaActivity.class);
        row(through.rv_list, 0).findViewById(R.id.ll_delete).performClick();
        // The delete asks for confirmation first; the confirm button is found by its text in the
        // latest dialog's view tree.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The row only disappears after the server answers, so the item count is polled down to
        // zero.
        waitFor("the row to go", () -> through.rv_list.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.where("pass_areas", "userId", user.get("user_id")).isEmpty());
    }

    /**
     * When opened with the extra "activity" set to "FaceRecognitionActivity", the list hides its
     * add title and a tapped row returns instead of opening anything.
     */
    @Test
    public void areaListForFaceRecognitionHasNoAddAndReturnsApprovedArea() {
        Map<String, Object> user = addUser("13911110008", "pw8", "certification_status", 3L, "pass_status", 3L);
        long approved = area(user, 1, 2, "B座", 3);
        login("13911110008", "pw8");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThroughAreaActivity.class);
        ThroughAreaActivity areas = start(ThroughAreaActivity.class, intent.putExtra("activity", "FaceRecognitionActivity"));
        assertEquals(View.GONE, areas.tv_end_title.getVisibility());
        row(areas.rv_list, 0).findViewById(R.id.ll_item).performClick();
        // Result code 300 together with the area's cert_id in "id" is what this caller gets back.
        assertEquals(300, shadowOf(areas).getResultCode());
        // The default of -1 makes a missing extra fail this check rather than pass by accident.
        assertEquals(approved, shadowOf(areas).getResultIntent().getIntExtra("id", -1));
    }

    /**
     * Runs without logging in; the list shows one row for every house in the store, and tapping
     * row 1 returns that Building under "com" with result code 1.
     */
    @Test
    public void companyListReturnsTheTappedBuildingOfTheCity() {
        CompanyListActivity companies = start(CompanyListActivity.class);
        row(companies.mRecycler, 1).performClick();
        assertEquals(server.store.table("houses").size(), companies.mRecycler.getAdapter().getItemCount());
        assertEquals(1, shadowOf(companies).getResultCode());
        assertEquals("正商向阳广场", ((Building) shadowOf(companies).getResultIntent().getSerializableExtra("com")).housename);
    }

    @Test
    public void makesVisitorPassAsQrCodeAndShares() throws Exception {
        Map<String, Object> user = addUser("13911110003", "pw3", "certification_status", 3L, "pass_status", 3L, "true_name", "赵六");
        // Row 0 is under review (status 1) and row 1 is approved (status 3), so the picker below
        // must refuse the first tap and accept the second.
        area(user, 1, 1, "A座", 1);
        long approved = area(user, 2, 3, "1号楼", 3);
        login("13911110003", "pw3");
        VisitThroughActivity visit = start(VisitThroughActivity.class);
        visit.rl_area.performClick();
        ThroughAreaActivity areas = follow(visit, ThroughAreaActivity.class);
        row(areas.rv_list, 0).findViewById(R.id.ll_item).performClick();
        // A tap on an area that is not approved leaves the picker open.
        assertFalse("an area under review is not chosen", areas.isFinishing());
        row(areas.rv_list, 1).findViewById(R.id.ll_item).performClick();
        deliver(visit, areas);
        // The chosen area's cert_id is saved under "current_buildid"; SPUtils.get returns a
        // Number, so it is widened before comparing.
        assertEquals(approved, ((Number) SPUtils.get("current_buildid", -1)).longValue());
        assertEquals("正商向阳广场1号楼101室", visit.tv_area.getText().toString());

        visit.et_visit_name.setText("访客甲");
        visit.et_phone.setText("13800001111");
        visit.rl_time.performClick();
        // The duration dialog's second row is the one that sets the shown time to 8 hours.
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv), 1).performClick();
        assertEquals("8小时", visit.tv_time.getText().toString());
        visit.bt_finish.performClick();
        GenerateCodeActivity code = follow(visit, GenerateCodeActivity.class);
        // tv_change only becomes visible once the server has made the pass, so it serves as the
        // sign that loading is done.
        waitFor("the pass", () -> code.findViewById(R.id.tv_change).getVisibility() == View.VISIBLE);
        Map<String, Object> pass = server.store.find("visitor_passes", "mobile", "13800001111");
        assertEquals("访客甲", pass.get("name"));
        assertEquals("正商向阳广场", pass.get("house_name"));
        String url = shadowOf((android.webkit.WebView) code.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The page loaded in the web view carries the server-made pass code as its last query
        // value.
        assertTrue(url, url.endsWith("r=API/lanhai/pass&code=" + pass.get("code")));

        ImageView qr = code.findViewById(R.id.iv_code);
        waitFor("the QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        // The QR image must decode back to exactly the same URL the web view loaded.
        assertEquals(url, decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        code.findViewById(R.id.iv_share).performClick();
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv), 0).performClick();
        // Only the platform name in the toast is checked, so the test passes whether the share
        // reports success or failure.
        waitFor("the share's outcome", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Wechat"));
    }

    /**
     * The checks run in a fixed order: phone length, then sameness with the owner's phone, then
     * missing fields; each fix moves the toast on to the next rule.
     */
    @Test
    public void visitorPassChecksPhoneTimeAndApprovedArea() {
        Map<String, Object> user = addUser("13911110004", "pw4", "certification_status", 3L, "pass_status", 3L);
        // status 2 leaves this area under review, and it is the only area the user has.
        area(user, 1, 2, "B座", 2);
        login("13911110004", "pw4");
        VisitThroughActivity visit = start(VisitThroughActivity.class);
        visit.et_visit_name.setText("访客乙");
        visit.et_phone.setText("1380000");
        visit.bt_finish.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        visit.et_phone.setText("13911110004");
        visit.bt_finish.performClick();
        assertEquals("访客手机号不能和业主手机号相同", ShadowToast.getTextOfLatestToast());
        visit.et_phone.setText("13800002222");
        visit.bt_finish.performClick();
        assertEquals("请填写全部信息", ShadowToast.getTextOfLatestToast());

        // the area the user starts with is still under review: the stand-in makes no pass for it
        visit.rl_time.performClick();
        // Row 0 of the duration dialog fills in the last missing field, so the form passes its
        // local checks.
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv), 0).performClick();
        visit.bt_finish.performClick();
        // The code screen opens before the server answers; the refusal then shows there as a toast
        // and no pass is stored.
        follow(visit, GenerateCodeActivity.class);
        waitFor("the refusal", () -> "该通行区域未审核通过".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.where("visitor_passes", "mobile", "13800002222").isEmpty());
    }

    @Test
    public void filesListsOpensAndDeletesEntryExitRequest() {
        Map<String, Object> user = addUser("13911110005", "pw5");
        login("13911110005", "pw5");
        EntryExitActivity entry = start(EntryExitActivity.class);
        // Submitting with no building chosen is refused locally first.
        tap(entry.findViewById(R.id.tv_submit));
        assertEquals("请选择楼座", ShadowToast.getTextOfLatestToast());
        tap(entry.findViewById(R.id.rl_properties_for_sale));
        BuildingsActivity buildings = follow(entry, BuildingsActivity.class);
        row(buildings.mRecycler, 0).performClick();
        SeatsActivity seats = follow(buildings, SeatsActivity.class);
        row((RecyclerView) seats.findViewById(R.id.recycler), 0).performClick();
        // Results go back from the innermost child outward: seat to buildings, then buildings to
        // the form.
        deliver(buildings, seats);
        deliver(entry, buildings);
        ((EditText) entry.findViewById(R.id.et_contacts)).setText("李四");
        ((EditText) entry.findViewById(R.id.et_room_number)).setText("1201");
        ((EditText) entry.findViewById(R.id.et_ID_number)).setText("41010519900101123X");
        ((EditText) entry.findViewById(R.id.et_contact)).setText("13700001234");
        tap(entry.findViewById(R.id.ll_date_moving_out));
        // Accepting the date dialog as it opens keeps its preset date.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView items = entry.findViewById(R.id.rv_recycler);
        // Three taps add three empty item rows; tap idles the looper between them so the click
        // debouncing lets each one through.
        tap(entry.findViewById(R.id.ll_add_item));
        tap(entry.findViewById(R.id.ll_add_item));
        tap(entry.findViewById(R.id.ll_add_item));
        typeItem(row(items, 0), "沙发", "2");
        typeItem(row(items, 1), "柜子", "1");
        typeItem(row(items, 2), "柜子", "3");
        // Only the tapped row goes, not the other one of the same name.
        row(items, 1).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, items.getAdapter().getItemCount());
        tap(entry.findViewById(R.id.tv_submit));
        waitFor("the request to be filed", entry::isFinishing);
        Map<String, Object> filed = server.store.find("in_out", "user_id", user.get("user_id"));
        // Each item is sent as "name,count", in row order, and the deleted middle row is left out.
        assertEquals(Arrays.asList("沙发,2", "柜子,3"), filed.get("attr"));
        assertEquals("正商蓝海广场", filed.get("housename"));

        // A fresh instance of the form; its title action opens the list of filed requests.
        EntryExitActivity again = start(EntryExitActivity.class);
        tap(again.findViewById(R.id.tv_end_title));
        EntryExitListActivity list = follow(again, EntryExitListActivity.class);
        RecyclerView requests = list.findViewById(R.id.rv_recycler);
        View request = row(requests, 0);
        assertEquals("审核中", text(request, R.id.tv_examine_state));
        // Each request row holds its own nested list, and it is that inner row that opens the
        // request.
        row((RecyclerView) request.findViewById(R.id.rv_recycler), 0).performClick();
        EntryExitActivity pending = follow(list, EntryExitActivity.class);
        waitFor("the request's details", () -> "李四".equals(text(pending, R.id.et_contacts)));
        // A request still under review opens read-only: the submit button is hidden.
        assertEquals(View.GONE, pending.findViewById(R.id.tv_submit).getVisibility());

        // The row found earlier is changed in place, and the refresh below expects the list to
        // show that change.
        filed.put("status", "2"); // the property office approves it
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.sr_refresh)).autoRefresh();
        waitFor("the approval", () -> "审核通过".equals(text(row(requests, 0), R.id.tv_examine_state)));
        row((RecyclerView) row(requests, 0).findViewById(R.id.rv_recycler), 0).performClick();
        EntrySuccessActivity success = follow(list, EntrySuccessActivity.class);
        waitFor("the approved request", () -> "正商蓝海广场A座1201".equals(text(success, R.id.tv_address)));

        // The list deletes at once, with no dialog, and reports it with a toast.
        row(requests, 0).findViewById(R.id.tv_delete).performClick();
        waitFor("the request to go", () -> requests.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.where("in_out", "user_id", user.get("user_id")).isEmpty());
    }

    @Test
    public void approvalPushStoresNoticeRefreshesUserAndAreasAndShowsDot() {
        Map<String, Object> user = addUser("13911110006", "pw6", "certification_status", 2L, "pass_status", 2L);
        // The seeded area starts under review; its cert_id is used to check the reloaded area
        // later.
        long certId = area(user, 1, 1, "A座", 1);
        // The static flag is cleared before login, so only this test's push can set it.
        XingYeApplication.isNofify = false;
        MainActivity main = login("13911110006", "pw6");
        View dot = main.findViewById(R.id.iv_red);
        assertEquals(View.GONE, dot.getVisibility());

        // The server-side approval is made before the push, so the reload the push triggers sees
        // the new statuses.
        server.store.find("pass_areas", "cert_id", certId).put("status", 3L); // the property office approves
        user.put("pass_status", 3L);
        user.put("certification_status", 3L);
        // A received notification of type "3" makes the app store the notice, show the red dot and
        // reload the user and areas.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "3", "通行区域审核通过", "2030-01-01 10:00:00");
        waitFor("the red dot", () -> dot.getVisibility() == View.VISIBLE);
        waitFor("the user and areas to be reloaded", () -> UserManager.getUser().realmGet$pass_status() == 3
                && BuildManager.getArea((int) certId) != null && BuildManager.getArea((int) certId).realmGet$status() == 3);
        // The stored notice is looked up by its time value.
        assertTrue(NotifyManager.isExit("2030-01-01 10:00:00"));
        assertEquals(3, UserManager.getUser().realmGet$certification_status());
        // The approved area also becomes the current one in the preferences.
        assertEquals(certId, ((Number) SPUtils.get("current_buildid", -1)).longValue());
    }

    @Test
    public void certificationPushReloadsUserOnceAndOpenedWorkOrderShowsList() {
        Map<String, Object> user = addUser("13911110007", "pw7");
        XingYeApplication.isNofify = false;
        MainActivity main = login("13911110007", "pw7");
        // post_id 1 is set on the server side, so only a reload of the user can bring it into
        // UserManager.
        user.put("post_id", 1L); // the property office makes the user a worker
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "2", "认证审核通过", "2030-01-02 09:00:00");
        waitFor("the user to be reloaded", () -> UserManager.getUser().realmGet$post_id() == 1
                && main.findViewById(R.id.iv_red).getVisibility() == View.VISIBLE);
        assertTrue(NotifyManager.isExit("2030-01-02 09:00:00"));

        // the same message again (same time) is dropped before anything is flagged
        XingYeApplication.isNofify = false;
        // A repeat with the same time must be ignored: idling the main looper runs the receiver,
        // and the flag stays false.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "2", "认证审核通过", "2030-01-02 09:00:00");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(XingYeApplication.isNofify);

        // Opening a notification of type "1" starts the work-order list from the application
        // context.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "1", "新工单", "2030-01-02 09:30:00");
        Application app = RuntimeEnvironment.getApplication();
        waitFor("the work orders", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Other activities may have been started before; the queue is drained until the
            // work-order list appears or the queue runs empty.
            while (next != null && !WorkerOrderListActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app).getNextStartedActivity();
            }
            return next != null;
        });
    }

    /** A pass area of the user in the stand-in, as adding and reviewing it would leave it; its cert_id. */
    private static long area(Map<String, Object> user, long house, long seat, String seatName, long status) {
        // Inserts a row shaped like an added and reviewed area: house 1 gets one name and any
        // other id gets the other; the address is always "101室".
        Map<String, Object> area = new java.util.LinkedHashMap<>();
        area.put("userId", user.get("user_id"));
        area.put("house_id", house);
        area.put("house_name", house == 1 ? "正商蓝海广场" : "正商向阳广场");
        area.put("seat_id", seat);
        area.put("seat_name", seatName);
        area.put("address", "101室");
        area.put("status", status);
        // insert returns the stored row with its generated cert_id, which callers use to find or
        // compare the area.
        return ((Number) server.store.insert("pass_areas", "cert_id", area).get("cert_id")).longValue();
    }

    /** What the push service hands the app's receiver for a message or notification. */
    private static void push(String action, String type, String content, String time) {
        Application app = RuntimeEnvironment.getApplication();
        // The package-name category matches how the push library's broadcasts are filtered to this
        // app.
        Intent intent = new Intent(action).addCategory(app.getPackageName());
        // The extra is one JSON object carrying title, content, time and msg_type, with msg_type
        // holding the type string passed in.
        intent.putExtra("cn.jpush.android.EXTRA", "{\"title\":\"通知\",\"content\":\"" + content
                + "\",\"time\":\"" + time + "\",\"msg_type\":\"" + type + "\"}");
        app.sendBroadcast(intent);
    }

    /** Goes through BuildingsActivity and SeatsActivity as the user picks a building and a seat. */
    private static void pickBuildingAndSeat(Activity from, int building, int seat) {
        // Tapping rl_build opens the building list; a building row then opens its seats, and
        // results flow back seat to building to caller.
        from.findViewById(R.id.rl_build).performClick();
        BuildingsActivity buildings = follow(from, BuildingsActivity.class);
        row(buildings.mRecycler, building).performClick();
        SeatsActivity seats = follow(buildings, SeatsActivity.class);
        row((RecyclerView) seats.findViewById(R.id.recycler), seat).performClick();
        deliver(buildings, seats);
        deliver(from, buildings);
    }

    /** A tap, after which the app's click debouncing lets the next one through (as a frame later). */
    private static void tap(View view) {
        // Idling after the click runs the queued work, so a following tap is not swallowed by the
        // debouncing.
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void typeItem(View row, String name, String count) {
        ((EditText) row.findViewById(R.id.et_name)).setText(name);
        ((EditText) row.findViewById(R.id.et_number)).setText(count);
    }

    /** The row at the position of a list, once it has that many, laid out as a screen would. */
    private static View row(RecyclerView list, int position) {
        // Waits until the adapter holds more than position items, so a list that is still loading
        // is not read too early.
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // An exact 1080 by 4000 measure and layout binds the holders on screen; a row lying
        // further down than that has no holder, and the assert below fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Hands the finished child's result to the activity that started it for a result. */
    private static void deliver(Activity parent, Activity child) {
        // The child finishes only after its own work completes, so this waits for that before
        // reading its result code and intent.
        waitFor(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Fails with the text itself as the message when no view in the tree shows that text.
     */
    private static void clickText(View view, String text) {
        View found = withText(view, text);
        assertNotNull(text, found);
        found.performClick();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Copies the ARGB pixels out, and RGBLuminanceSource turns them into the grey levels that
        // ZXing reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // PURE_BARCODE tells the reader the image holds only the code with no surroundings, so it
        // skips searching for finder patterns.
        return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
