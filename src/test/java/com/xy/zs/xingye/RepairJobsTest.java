/*
 * Robolectric tests that drive the resident repair screens, the worker order screens and the
 * maintenance work-order screens end to end against the local backend server that the base class
 * provides. Each test seeds rows through the helpers near the end (user, resident, order,
 * workOrder), starts an activity, acts through its views, and then checks both the shown text and
 * the stored rows. The row maps the tests keep are read again after the screens act, and the
 * assertions expect them to show the server's changes. The lower helpers imitate taps, picker
 * screens, pull-to-refresh and touches, and they poll with waitFor until asynchronous loads
 * settle.
 */
package com.xy.zs.xingye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.xy.zs.xingye.activity.ComplaintFinishActivity;
import com.xy.zs.xingye.activity.MainTypesActivity;
import com.xy.zs.xingye.activity.OrderListActivity;
import com.xy.zs.xingye.activity.PhotoSetActivity;
import com.xy.zs.xingye.activity.PploadScenePictureActivity;
import com.xy.zs.xingye.activity.RepairActivity;
import com.xy.zs.xingye.activity.RepairAreaActivity;
import com.xy.zs.xingye.activity.ServiceOrderActivity;
import com.xy.zs.xingye.activity.ServiceOrderDetailActivity;
import com.xy.zs.xingye.activity.UserCommentOrderActivity;
import com.xy.zs.xingye.activity.WorkerOrderDetailActivity;
import com.xy.zs.xingye.activity.WorkerOrderListActivity;
import com.xy.zs.xingye.bean.OrderCount;
import com.xy.zs.xingye.fragment.UserCheckOrderListFragment;
import com.xy.zs.xingye.fragment.UserCommentOrderListFragment;
import com.xy.zs.xingye.fragment.UserOrderedListFragment;
import com.xy.zs.xingye.fragment.WorderConfirmedOrderListFragment;
import com.xy.zs.xingye.fragment.WorderUnconfirmedOrderListFragment;
import com.xy.zs.xingye.mine.MyWorkOrderActivity;
import com.xy.zs.xingye.mine.MyWorkOrderDetailActivity;
import com.xy.zs.xingye.mine.fragment.MyWorkOrderListFragment;
import com.xy.zs.xingye.persenter.OrderCountPresenter;
import com.xy.zs.xingye.view.OrderCountView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import stubserver.BackendServer;
import stubserver.Reply;

/**
 * Repairs, work orders and service orders as residents and workers use them, against the backend
 * stand-in. The screen is tall, so that each list lays out all its rows and its load-more footer.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class RepairJobsTest extends JobsBase {

    /**
     * Pictures are written before the form opens so the image picker's grid has cells to tap. Area
     * row 1 and type row 0 are chosen, and cells 1 and 2 are picked, because cell 0 takes a photo.
     * The test then checks the stored row, its stored files and the new row on the checking tab.
     */
    @Test
    public void repairRequestIsSentWithItsPicturesAndStored() throws Exception {
        Map<String, Object> me = resident();
        writePictures(2);
        RepairActivity repair = start(RepairActivity.class);
        assertEquals("星叶大厦A座-3层", repair.tv_location.getText().toString());
        choose(repair, repair.rl_type, RepairAreaActivity.class, 1);
        choose(repair, repair.rl_style, MainTypesActivity.class, 0);
        assertEquals("公共区域", repair.tv_type.getText().toString());
        assertEquals("电梯故障", repair.tv_style.getText().toString());
        repair.et_question.setText("3号电梯按钮不亮");
        pickPictures(repair, (RecyclerView) repair.findViewById(R.id.recyclerView), 1, 2);
        repair.bt_sub.performClick();

        // A successful submit moves on to the order list, so follow doubles as the check that the
        // submit was accepted.
        OrderListActivity list = follow(repair, OrderListActivity.class);
        Map<String, Object> order = server.store.find("repair_orders", "user_id", me.get("user_id"));
        // The expected state 1 is the new order's first state, and room "301" comes from the pass
        // area that resident() inserted, not from anything typed.
        assertEquals(Arrays.asList(1L, "公共区域", "电梯故障", "3号电梯按钮不亮", "张三", me.get("tell"), "301"),
                Arrays.asList(order.get("state"), order.get("area_name"), order.get("type_name"),
                        order.get("content"), order.get("persion"), order.get("persion_tel"), order.get("room_num")));
        // thumbs is stored as a JSON array of file keys, so two picked cells must yield two keys,
        // and the second key must resolve to a non-empty stored file.
        List<?> thumbs = new Gson().fromJson((String) order.get("thumbs"), List.class);
        assertEquals(2, thumbs.size());
        assertTrue(server.store.file((String) thumbs.get(1)).length > 0);
        assertEquals(Arrays.asList("订单编号:" + order.get("order_no")),
                rows(list(list, f -> f instanceof UserCheckOrderListFragment), R.id.tv_order_no, 1));
    }

    /**
     * Walks the form's checks in the order the form applies them: type before area, area changed
     * after type, no type, and no description. Each check must stop the submit, so no row is
     * stored for the resident at the end.
     */
    @Test
    public void repairFormChecksAreaTypeAndDescriptionBeforeSending() {
        Map<String, Object> me = resident();
        RepairActivity repair = start(RepairActivity.class);
        // With no area chosen, tapping the type row only shows a toast, so no picker screen is
        // started.
        repair.rl_style.performClick();
        assertTrue(ShadowToast.showedToast("请先选择维修区域"));
        assertNull(shadowOf(repair).getNextStartedActivity());

        choose(repair, repair.rl_type, RepairAreaActivity.class, 1);
        choose(repair, repair.rl_style, MainTypesActivity.class, 0);
        // Choosing another area clears the type already chosen, which the empty tv_style confirms.
        choose(repair, repair.rl_type, RepairAreaActivity.class, 0);
        assertEquals("", repair.tv_style.getText().toString());
        repair.et_question.setText("门锁坏了");
        repair.bt_sub.performClick();
        assertTrue(ShadowToast.showedToast("请选择维修类型"));

        choose(repair, repair.rl_style, MainTypesActivity.class, 1);
        assertEquals("门窗维修", repair.tv_style.getText().toString());
        repair.et_question.setText("");
        repair.bt_sub.performClick();
        assertTrue(ShadowToast.showedToast("请描述报修问题"));
        assertTrue(server.store.where("repair_orders", "user_id", me.get("user_id")).isEmpty());
    }

    /**
     * Four state-1 orders fill the checking tab, and one state-6 order with a worker fills the tab
     * at index 3. An order inserted after the first load must appear on top once the list is
     * refreshed.
     */
    @Test
    public void myRepairOrdersPageRefreshOpenAndGetRated() throws Exception {
        Map<String, Object> worker = user("李师傅");
        Map<String, Object> me = resident();
        for (int i = 0; i < 4; i++) {
            order(me, 1, null);
        }
        Map<String, Object> done = order(me, 6, worker);
        OrderListActivity list = start(OrderListActivity.class);
        RecyclerView checking = list(list, f -> f instanceof UserCheckOrderListFragment);
        assertEquals(4, rows(checking, R.id.tv_order_no, 4).size());

        Map<String, Object> newer = order(me, 1, null);
        refresh(checking);
        // The refresh reloads asynchronously, so the test polls until the newest order number sits
        // at index 0 rather than reading the rows at once.
        waitFor("the new order on top", () -> texts(checking, R.id.tv_order_no).indexOf("订单编号:" + newer.get("order_no")) == 0);
        checking.getChildAt(0).performClick();
        ServiceOrderDetailActivity detail = follow(list, ServiceOrderDetailActivity.class);
        // A state-1 order's detail has a single status step.
        assertEquals(Arrays.asList("管理员审核中"), rows(detail.rv_status, R.id.tv2, 1));

        ((TabLayout) list.findViewById(R.id.tab_title)).getTabAt(3).select();
        RecyclerView finished = list(list, f -> f instanceof UserOrderedListFragment);
        rows(finished, R.id.tv_order_no, 1);
        finished.getChildAt(0).findViewById(R.id.bt_state).performClick();
        UserCommentOrderActivity comment = follow(list, UserCommentOrderActivity.class);
        View stars = comment.findViewById(R.id.rb_2);
        // The stars need a laid-out width before touch can compute a point, so the wait covers
        // both the loaded content and the layout.
        waitFor("the order and its stars", () -> "电梯按钮失灵".equals(text(comment, R.id.tv_content)) && stars.getWidth() > 0);
        // The assertion below expects a touch at 70 percent of the bar's width to be stored as
        // score 4.
        touch(stars, 0.7f);
        comment.et_comment.setText("修得很快");
        comment.bt_finish.performClick();
        // After rating, the screen reopens the order list with state extra 4, and the stored order
        // moves from 6 to 5 with the score and comment.
        assertEquals(4, follow(comment, OrderListActivity.class).getIntent().getIntExtra("state", -1));
        assertEquals(Arrays.asList(5L, 4L, "修得很快"), Arrays.asList(done.get("state"), done.get("score"), done.get("comment")));
    }

    /**
     * The first detail request gets a 500, so the order never loads, yet a rating chosen
     * afterwards must still be sent. With no comment typed, the stored comment is the default text
     * asserted at the end.
     */
    @Test
    public void aRatingSentBeforeTheOrderLoadsKeepsTheChosenStars() {
        Map<String, Object> done = order(resident(), 6, user("李师傅"));
        // The original handler is kept so that the finally block can restore it, letting the
        // rating request later reach the real route.
        BackendServer.Handler detail = server.handler("API/repair/repair-detail");
        AtomicBoolean asked = new AtomicBoolean();
        server.route("API/repair/repair-detail", request -> {
            asked.set(true);
            return Reply.json("busy").status(500);
        });
        UserCommentOrderActivity comment;
        try {
            comment = start(UserCommentOrderActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), UserCommentOrderActivity.class).putExtra("id", ((Number) done.get("order_id")).intValue()));
            // The wait makes sure the refused request has actually been answered before the route
            // is put back.
            waitFor("the refused order", asked::get);
        } finally {
            server.route("API/repair/repair-detail", detail);
        }
        comment.findViewById(R.id.iv_phone).performClick();
        View stars = comment.findViewById(R.id.rb_2);
        waitFor("the stars", () -> stars.getWidth() > 0);
        touch(stars, 0.7f);
        comment.bt_finish.performClick();
        // The submit is asynchronous, so the stored score is polled until it is set.
        waitFor("the rating", () -> done.get("score") != null);
        assertEquals(Arrays.asList(4L, "满意"), Arrays.asList(done.get("score"), done.get("comment")));
    }

    /**
     * A state-3 order is accepted but not finished. The rating is refused with a toast, its state
     * stays 3 and no next screen opens.
     */
    @Test
    public void onlyAFinishedOrderCanBeRated() {
        Map<String, Object> worker = user("李师傅");
        Map<String, Object> order = order(resident(), 3, worker);
        UserCommentOrderActivity comment = start(UserCommentOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserCommentOrderActivity.class).putExtra("id", ((Number) order.get("order_id")).intValue()));
        waitFor("the order", () -> "李师傅".equals(text(comment, R.id.tv_work_name)));
        comment.bt_finish.performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("订单未完成，不能评价"));
        assertEquals(3L, order.get("state"));
        assertNull(shadowOf(comment).getNextStartedActivity());
    }

    /**
     * A state-2 order has been dispatched to the worker. Accepting it moves it to state 3 and
     * switches the pager to page 1, where its row offers a picture upload. The test also checks
     * the order counts that OrderCountPresenter fetches.
     */
    @Test
    public void workerAcceptsAnOrderAndSeesItsStepsAndCounts() {
        Map<String, Object> worker = user("李师傅");
        Map<String, Object> order = order(user("张三"), 2, worker);
        // An empty thumbs array makes the row fall back to the placeholder image that is asserted
        // below.
        order.put("thumbs", "[]");
        // The password matches the one that user() creates every account with.
        login((String) worker.get("tell"), "abc123");
        WorkerOrderListActivity orders = start(WorkerOrderListActivity.class);
        RecyclerView waiting = list(orders, f -> f instanceof WorderUnconfirmedOrderListFragment);
        rows(waiting, R.id.tv_order_no, 1);
        assertEquals("报修地址：星叶大厦A座3层301", text(waiting.getChildAt(0), R.id.tv_repair_address));
        ImageView picture = waiting.getChildAt(0).findViewById(R.id.iv_picture);
        assertEquals(R.mipmap.placeholder, shadowOf(picture.getDrawable()).getCreatedFromResId());
        waiting.getChildAt(0).findViewById(R.id.bt_state).performClick();
        waitFor("the order accepted", () -> ShadowToast.showedToast("接单成功"));
        assertEquals(3L, order.get("state"));
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp_pager)).getCurrentItem());

        RecyclerView accepted = list(orders, f -> f instanceof WorderConfirmedOrderListFragment);
        rows(accepted, R.id.tv_order_no, 1);
        assertEquals("上传图片", text(accepted.getChildAt(0), R.id.bt_state));
        accepted.getChildAt(0).performClick();
        WorkerOrderDetailActivity detail = follow(orders, WorkerOrderDetailActivity.class);
        assertEquals(Arrays.asList("提交报修", "管理员已派单", "维修师傅已接单"),
                rows((RecyclerView) detail.findViewById(R.id.rl_recyclerView), R.id.tv2, 3));
        assertEquals("星叶大厦A座3层301", text(detail, R.id.tv_detailed_address));

        OrderCount[] count = new OrderCount[1];
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("tag", "wx");
        // A dynamic proxy stands in for the view: it keeps the argument of onSuccess and returns
        // null from every call, so only void view methods are safe to call on it.
        new OrderCountPresenter((OrderCountView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OrderCountView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSuccess")) {
                        count[0] = (OrderCount) args[0];
                    }
                    return null;
                }), params).getData();
        waitFor("the counts", () -> count[0] != null);
        // After the accept, the one order counts only in yjd; every other count is zero.
        assertEquals(Arrays.asList(0, 0, 1, 0, 0), Arrays.asList(count[0].shz, count[0].ypd, count[0].yjd, count[0].ywc, count[0].ypj));
    }

    /**
     * The stored state or status is changed after each list has loaded, so the row still offers
     * the action. The server must refuse it with a toast, leave the pager on page 0 and leave the
     * work order's status at 3.
     */
    @Test
    public void ordersThatMovedOnMeanwhileAreRefused() {
        Map<String, Object> worker = user("李师傅");
        Map<String, Object> order = order(user("张三"), 2, worker);
        Map<String, Object> work = workOrder(worker, 1, 2);
        login((String) worker.get("tell"), "abc123");
        WorkerOrderListActivity orders = start(WorkerOrderListActivity.class);
        RecyclerView waiting = list(orders, f -> f instanceof WorderUnconfirmedOrderListFragment);
        rows(waiting, R.id.tv_order_no, 1);
        order.put("state", 1L);
        waiting.getChildAt(0).findViewById(R.id.bt_state).performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("订单状态已变更，请刷新"));
        assertEquals(0, ((ViewPager) orders.findViewById(R.id.vp_pager)).getCurrentItem());

        MyWorkOrderActivity works = start(MyWorkOrderActivity.class);
        RecyclerView toConfirm = list(works, workTab(2));
        rows(toConfirm, R.id.tv_order_no, 1);
        work.put("status", 3L);
        toConfirm.getChildAt(0).findViewById(R.id.bt_state).performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("工单状态已变更，请刷新"));
        assertEquals(3L, work.get("status"));
    }

    /**
     * Three pictures are picked and uploaded, one is deleted, and then the remark is submitted.
     * The order moves to state 4 with audit_status "1", keeps exactly the two remaining images,
     * and the confirm screen returns the list to page 2.
     */
    @Test
    public void scenePhotosAndARemarkFinishAnAcceptedOrder() throws Exception {
        Map<String, Object> worker = user("李师傅");
        Map<String, Object> order = order(user("张三"), 3, worker);
        login((String) worker.get("tell"), "abc123");
        writePictures(3);
        WorkerOrderListActivity orders = start(WorkerOrderListActivity.class);
        ((TabLayout) orders.findViewById(R.id.tab_title)).getTabAt(1).select();
        RecyclerView accepted = list(orders, f -> f instanceof WorderConfirmedOrderListFragment);
        rows(accepted, R.id.tv_order_no, 1);
        accepted.getChildAt(0).findViewById(R.id.bt_state).performClick();
        PploadScenePictureActivity upload = follow(orders, PploadScenePictureActivity.class);
        RecyclerView strip = (RecyclerView) upload.findViewById(R.id.recyclerView);
        pickPictures(upload, strip, 1, 2, 3);
        // Each pick uploads behind a progress dialog, so the next step waits for that dialog to
        // close.
        waitFor("the uploads", () -> !ShadowDialog.getLatestDialog().isShowing());
        strip.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        waitFor("the uploads again", () -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) upload.findViewById(R.id.et_content)).setText("已更换按钮");
        // click, not performClick, because the submit is a ButterKnife binding that ignores taps
        // until the looper runs.
        click(upload.findViewById(R.id.tv_submit));

        ComplaintFinishActivity finish = follow(upload, ComplaintFinishActivity.class);
        assertEquals("恭喜您提交成功，等待后台审核", text(finish, R.id.tv_text1));
        assertEquals(Arrays.asList(4L, "1", "已更换按钮"),
                Arrays.asList(order.get("state"), order.get("audit_status"), order.get("complate_remark")));
        List<?> images = new Gson().fromJson((String) order.get("complate_img"), List.class);
        assertEquals(2, images.size());
        assertTrue(server.store.file((String) images.get(0)).length > 0);
        click(finish.findViewById(R.id.tv_determine));
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp_pager)).getCurrentItem());
    }

    /**
     * The screen is opened directly with tag "again" and the order's item_id. Submit is refused in
     * turn for no pictures, one picture and no remark. With everything filled in, the server
     * refuses the order, which is still in state 3, and the submit button becomes enabled again.
     */
    @Test
    public void scenePhotosNeedTwoPicturesARemarkAndTheOrderStillWaiting() throws Exception {
        Map<String, Object> worker = user("李师傅");
        Map<String, Object> order = order(user("张三"), 3, worker);
        writePictures(2);
        PploadScenePictureActivity upload = start(PploadScenePictureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PploadScenePictureActivity.class)
                        .putExtra("tag", "again").putExtra("item_id", (String) order.get("item_id")));
        RecyclerView strip = (RecyclerView) upload.findViewById(R.id.recyclerView);
        View submit = upload.findViewById(R.id.tv_submit);
        click(submit);
        assertTrue(ShadowToast.showedToast("请上传图片"));
        pickPictures(upload, strip, 1);
        waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Every submit goes through click so that the previous tap does not swallow the next one.
        click(submit);
        assertTrue(ShadowToast.showedToast("请至少上传两张图片"));
        pickPictures(upload, strip, 2);
        waitFor("the uploads", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(submit);
        assertTrue(ShadowToast.showedToast("请填写内容"));

        ((EditText) upload.findViewById(R.id.et_content)).setText("已更换按钮");
        click(submit);
        waitFor("the refusal", () -> ShadowToast.showedToast("订单状态已变更，请刷新") && submit.isEnabled());
        assertEquals(3L, order.get("state"));
    }

    /**
     * Lift 1 waits at status 2 and lift 2 is accepted at status 3. Confirming lift 1 sets its
     * status to 3, appends it after lift 2 on the accepted tab and leaves the to-confirm tab
     * showing its empty layout.
     */
    @Test
    public void maintenanceWorkOrdersAreConfirmedAndShowTheirItems() {
        Map<String, Object> worker = user("王师傅");
        Map<String, Object> work = workOrder(worker, 1, 2);
        workOrder(worker, 2, 3);
        login((String) worker.get("tell"), "abc123");
        MyWorkOrderActivity works = start(MyWorkOrderActivity.class);
        RecyclerView toConfirm = list(works, workTab(2));
        assertEquals(Arrays.asList("确认接单"), rows(toConfirm, R.id.bt_state, 1));
        RecyclerView accepted = list(works, workTab(3));
        assertEquals(Arrays.asList("工单号：2"), rows(accepted, R.id.tv_order_no, 1));
        toConfirm.getChildAt(0).findViewById(R.id.bt_state).performClick();
        waitFor("both accepted", () -> texts(accepted, R.id.tv_order_no).equals(Arrays.asList("工单号：2", "工单号：1")));
        assertEquals(3L, work.get("status"));
        // The empty layout is a sibling of the list's parent, so it is looked up from the
        // grandparent.
        assertEquals(View.VISIBLE, ((View) toConfirm.getParent().getParent()).findViewById(R.id.empty_layout).getVisibility());

        // Row 1 is lift 1's work order after the append, which is why its detail shows the first
        // lift's name.
        accepted.getChildAt(1).findViewById(R.id.ll_detail).performClick();
        MyWorkOrderDetailActivity detail = follow(works, MyWorkOrderDetailActivity.class);
        assertEquals("电梯名称：1号客梯", text(detail, R.id.tv_elevator_name));
        List<String> items = rows((RecyclerView) detail.findViewById(R.id.recyclerView), R.id.tv_content, 3);
        // The item text itself is the failure message, so a mismatch shows what was listed.
        assertTrue(items.get(0), items.get(0).startsWith("1. 机房、滑轮间环境"));
    }

    /**
     * The service list must have three entries. A state-5 order with a score shows five status
     * steps, its rating, comment, score and worker, and its one stored picture opens a one-page
     * photo viewer at page 0.
     */
    @Test
    public void serviceOrdersAndARatedOrdersDetailWithItsPictures() {
        Map<String, Object> worker = user("李师傅");
        Map<String, Object> rated = order(resident(), 5, worker);
        rated.put("score", 4L);
        rated.put("comment", "修得很快");
        ServiceOrderActivity services = start(ServiceOrderActivity.class);
        assertEquals(3, services.rv.getAdapter().getItemCount());

        OrderListActivity list = start(OrderListActivity.class);
        ((TabLayout) list.findViewById(R.id.tab_title)).getTabAt(4).select();
        RecyclerView ratedList = list(list, f -> f instanceof UserCommentOrderListFragment);
        rows(ratedList, R.id.tv_order_no, 1);
        ratedList.getChildAt(0).performClick();
        ServiceOrderDetailActivity detail = follow(list, ServiceOrderDetailActivity.class);
        assertEquals(5, rows(detail.rv_status, R.id.tv2, 5).size());
        assertEquals(Arrays.asList("满意", "修得很快", "4.0分", "李师傅"), Arrays.asList(text(detail, R.id.tv_star_status),
                text(detail, R.id.tv_comment), text(detail, R.id.tv_score), text(detail, R.id.tv_work_name)));

        RecyclerView pictures = (RecyclerView) detail.findViewById(R.id.rv_pic);
        waitFor("the picture", () -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick();
        PhotoSetActivity photos = follow(detail, PhotoSetActivity.class);
        ViewPager pager = (ViewPager) photos.findViewById(R.id.vp_photo);
        assertEquals(Arrays.asList(1, 0), Arrays.asList(pager.getAdapter().getCount(), pager.getCurrentItem()));
    }

    // ---- the people, orders and pictures the jobs start from

    private static Map<String, Object> user(String name) {
        // The phone number is "139" plus the zero-padded count of users so far plus one, so the
        // first user gets 13900000001 and each later call gets the next number.
        return addUser(String.format("139%08d", server.store.table("users").size() + 1), "abc123", "true_name", name);
    }

    /** A logged-in resident whose pass area (room 301 of 星叶大厦A座, 3层) is the current building. */
    private static Map<String, Object> resident() {
        // The pass area is inserted before login, so the session that login opens already sees an
        // approved (status 1) area; the repair form's location text comes from that area.
        Map<String, Object> user = user("张三");
        Map<String, Object> area = new LinkedHashMap<>();
        area.put("userId", user.get("user_id"));
        area.put("house_id", 1L);
        area.put("house_name", "星叶大厦A座");
        area.put("seat_id", 3L);
        area.put("seat_name", "3层");
        area.put("address", "301");
        area.put("status", 1L);
        server.store.insert("pass_areas", "cert_id", area);
        login((String) user.get("tell"), "abc123");
        return user;
    }

    /** An order with one picture, as the stand-in keeps it once it has reached the state. */
    private static Map<String, Object> order(Map<String, Object> owner, long state, Map<String, Object> worker) {
        // Fields are written as alternating key and value, so the array must keep an even length;
        // the loop reads each pair at i and i + 1.
        Map<String, Object> order = new LinkedHashMap<>();
        Object[] fields = {"user_id", owner.get("user_id"), "house_id", 1L, "house_name", "星叶大厦A座", "seat_id", 3L,
                "seat_name", "3层", "room_num", "301", "area_name", "公共区域", "type_id", 21L, "type_name", "电梯故障",
                "content", "电梯按钮失灵", "persion", "张三", "persion_tel", owner.get("tell"), "state", state,
                "thumbs", "[\"" + server.store.saveFile("repair", "a.png", png(0)) + "\"]", "order_time", "2024-05-01 09:00:00"};
        for (int i = 0; i < fields.length; i += 2) {
            order.put((String) fields[i], fields[i + 1]);
        }
        if (worker != null) {
            order.put("repair_id", worker.get("user_id"));
            order.put("deal_time", "2024-05-01 10:00:00");
        }
        // The stage fields follow the state: 3 gives audit_status "0", above 3 gives "2", and
        // below 3 gives null. For example, state 5 sets start, finish, audit and comment times,
        // while state 6 sets no comment time, because that time is kept only for exactly 5.
        order.put("audit_status", state == 3 ? "0" : state > 3 ? "2" : null);
        order.put("start_time", state >= 3 ? "2024-05-01 11:00:00" : null);
        order.put("complate_time", state >= 4 ? "2024-05-01 15:00:00" : null);
        order.put("audit_time", state >= 5 ? "2024-05-01 16:00:00" : null);
        order.put("comment_time", state == 5 ? "2024-05-01 17:00:00" : null);
        // The insert assigns order_id, so order_no and item_id can only be derived after it; for
        // example, id 7 gives item_id "7".
        server.store.insert("repair_orders", "order_id", order);
        order.put("order_no", "BX2024050100" + order.get("order_id"));
        order.put("item_id", String.valueOf(order.get("order_id")));
        return order;
    }

    /** A maintenance work order of the worker for the lift, on the half-monthly cycle. */
    private static Map<String, Object> workOrder(Map<String, Object> worker, long lift, long status) {
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("user_id", worker.get("user_id"));
        work.put("life_id", lift);
        work.put("cast", "1");
        work.put("status", status);
        // Returns the row as the store's insert returns it, so callers read the assigned id and
        // status from the result.
        return server.store.insert("work_orders", "id", work);
    }

    /**
     * Files go to the app's external pictures folder as scene0.png and up, each with png(i), so
     * the picker's cells show distinct images.
     */
    private static void writePictures(int count) throws IOException {
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        for (int i = 0; i < count; i++) {
            Files.write(new File(folder, "scene" + i + ".png").toPath(), png(i));
        }
    }

    /**
     * Builds a 64 by 48 gradient: red is x times 4 (up to 252), green is y times 5 (up to 235),
     * and blue is shade times 120. Shade must stay between 0 and 2, because 3 would give 360,
     * which Color rejects.
     */
    private static byte[] png(int shade) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, new Color(x * 4, y * 5, shade * 120).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            // A write to memory is not expected to fail, so any failure becomes an assertion error
            // rather than a checked exception in every caller.
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    // ---- what the user does on the screens

    /** Opens a list screen for a result, taps its row, and hands the result back. */
    private static void choose(Activity host, View opener, Class<? extends Activity> screen, int row) {
        // The picker is expected to start from the tap and finish after the row tap, so its result
        // is handed back to host by returnTo.
        opener.performClick();
        Activity picker = follow(host, screen);
        RecyclerView list = find(picker.getWindow().getDecorView(), RecyclerView.class, null);
        // Rows bind asynchronously, so the wait ensures the holder at that adapter position exists
        // before it is clicked.
        waitFor("row " + row, () -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        returnTo(host, picker);
    }

    /** The add tile, 相册, the given cells of the picker's grid (cell 0 takes a photo), 完成. */
    private static void pickPictures(Activity host, RecyclerView strip, int... cells) {
        waitFor("the add tile", () -> strip.getChildCount() > 0);
        // The add tile is the strip's last child, whatever pictures already sit in front of it.
        strip.getChildAt(strip.getChildCount() - 1).findViewById(R.id.iv_img).performClick();
        // Item 1 of the dialog's list opens the album picker.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null).performItemClick(null, 1, 1);
        ImageGridActivity picker = follow(host, ImageGridActivity.class);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        for (int cell : cells) {
            grid.performItemClick(null, cell, cell);
        }
        // find matches "完成" by prefix, so a button whose text also carries a count still matches.
        find(picker.getWindow().getDecorView(), Button.class, "完成").performClick();
        returnTo(host, picker);
    }

    /**
     * A tap on a view that ButterKnife's @OnClick binds: its listener takes no further tap (on any
     * view) until the main looper has run once more.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts that the child finished, then delivers its result code and intent to host, using the
     * child's starting intent as the request.
     */
    private static void returnTo(Activity host, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(host).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Pulls the list down as far as its refresh listener sees it. */
    private static void refresh(RecyclerView list) throws Exception {
        // The private mListener field of the support SwipeRefreshLayout is read, so the list's
        // direct parent must be that layout. The listener runs without any spinner animation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
    }

    /**
     * Down and up share one point, the given fraction of the width at half the height, so the view
     * sees a tap rather than a drag.
     */
    private static void touch(View view, float across) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() * across;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    // ---- what the screens show

    private static Predicate<Fragment> workTab(int status) {
        // Work tabs differ only in the KEY_TYPE argument, so the status picks the tab; for
        // example, 2 is the to-confirm tab and 3 the accepted one.
        return f -> f instanceof MyWorkOrderListFragment
                && f.getArguments().getInt(MyWorkOrderListFragment.KEY_TYPE) == status;
    }

    /** The list of the host's page fragment, once that page has its view. */
    private static RecyclerView list(FragmentActivity host, Predicate<Fragment> page) {
        Fragment[] found = new Fragment[1];
        // Every poll scans all fragments again, and of several matches with views the last one
        // found is kept.
        waitFor("the page", () -> {
            for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
                if (page.test(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        // Each page fragment's list has the id recycler.
        return (RecyclerView) found[0].getView().findViewById(R.id.recycler);
    }

    /** The texts of one view of each row, once the list shows that many rows. */
    private static List<String> rows(RecyclerView list, int id, int count) {
        // Waits for exactly count rows, so a list with more rows than expected times out instead
        // of passing.
        waitFor(count + " rows", () -> texts(list, id).size() == count);
        return texts(list, id);
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read; rows whose view with that id is missing or not a
        // TextView are skipped, so the result can be shorter than the child count.
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private static <T extends View> T find(View root, Class<T> type, String textStart) {
        // A non-null textStart casts the match to TextView, so it may be passed only with TextView
        // types such as Button.
        if (type.isInstance(root) && (textStart == null || ((TextView) root).getText().toString().startsWith(textStart))) {
            return type.cast(root);
        }
        // The walk is depth-first and does not enter RecyclerViews unless a RecyclerView is
        // wanted, so matches inside list rows are not returned.
        if (root instanceof ViewGroup && !(root instanceof RecyclerView && type != RecyclerView.class)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, textStart);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
