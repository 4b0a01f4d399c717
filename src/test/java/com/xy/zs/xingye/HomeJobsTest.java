/*
 * Exercises the home tab, news pages, service tab, web pages and several lists under Robolectric
 * against the stubserver backend in server.store. Most tests create a fresh user with newUser, log
 * in, then reach MainActivity's fragments with fragment and list rows with row, which scrolls each
 * row into view first. Expected values are computed from the server's tables (allNews, homeNews),
 * so the checks follow the stored data. The news refresh, the prize list and the tests that
 * replace a route handler undo their changes in a finally block. Web pages are not rendered, so
 * showPage fetches the loaded URL over HTTP and hands the page title to the WebChromeClient.
 */
package com.xy.zs.xingye;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.xy.zs.xingye.activity.*;
import com.xy.zs.xingye.activity.life.LifePayActivity;
import com.xy.zs.xingye.api.Urls;
import com.xy.zs.xingye.fragment.MainFragment;
import com.xy.zs.xingye.fragment.ServiceFragment;
import com.xy.zs.xingye.manager.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.BackendServer;
import stubserver.Reply;
import stubserver.Request;

/** Home tab, news, service tab, web pages and lists, against the backend stand-in. */
public class HomeJobsTest extends JobsBase {

    @Test
    public void homeShowsSlidesAwardsAndNewsAndRefreshes() throws Exception {
        MainActivity main = login(newUser("13900700001"));
        View home = fragment(main, MainFragment.class).getView();
        RecyclerView news = (RecyclerView) home.findViewById(R.id.rv_news_list);
        // The list has one header row (slides and award marquee) before the news, so position i +
        // 1 holds news i; homeNews gives the first five type 1 titles, newest first.
        waitFor("home news", () -> news.getAdapter().getItemCount() == 1 + homeNews().size());
        for (int i = 0; i < homeNews().size(); i++) {
            assertEquals(homeNews().get(i), newsTitle(row(news, i + 1)));
        }

        View header = row(news, 0);
        // The banner's ViewPager is its first child.
        ViewPager banner = (ViewPager) ((ViewGroup) header.findViewById(R.id.banner)).getChildAt(0);
        waitFor("slides", () -> banner.getAdapter().getCount() == 2);
        // Tapping the first slide opens O2OActivity on the club page; showPage then makes the page
        // report its title so the title bar can be checked.
        banner.getChildAt(0).performClick();
        O2OActivity page = follow(main, O2OActivity.class);
        assertEquals(Urls.club, shadowOf(web(page)).getLastLoadedUrl());
        showPage(web(page));
        assertEquals("会所预约", page.tv_center_title.getText().toString());

        ViewGroup marquee = (ViewGroup) header.findViewById(R.id.activity_text);
        waitFor("award records", () -> marquee.getChildCount() == 2);
        // Each marquee child has two texts: the record's place and masked user, and the award
        // name.
        assertEquals("正商建正东方中心 用户137****4444", text(marquee.getChildAt(0), R.id.tv_text));
        assertEquals("参与奖", text(marquee.getChildAt(0), R.id.tv_text2));

        // Copies of existing rows with new ids: an article dated 2030, which sorts first, and a
        // copy of article 3 dated 121 minutes ago.
        Map<String, Object> fresh = new LinkedHashMap<>(server.store.find("news_articles", "articleId", 1));
        fresh.putAll(map("articleId", 8L, "title", "园区新开通班车", "createTime", "2030-01-01 08:00:00"));
        // An advertisement of two hours ago shows its time like the other rows.
        Map<String, Object> ad = new LinkedHashMap<>(server.store.find("news_articles", "articleId", 3));
        // 121 minutes ago must show as 2小时前, two hours, in the row's tv_last.
        ad.putAll(map("articleId", 9L, "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 121 * 60000L))));
        server.store.table("news_articles").add(fresh);
        server.store.table("news_articles").add(ad);
        try {
            // pull calls the refresh listener directly; afterwards row 1 holds the 2030 article
            // and row 2 the copy of article 3.
            pull((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh));
            waitFor("refreshed news", () -> "园区新开通班车".equals(newsTitle(row(news, 1))));
            assertEquals("楼下咖啡新店开业", newsTitle(row(news, 2)));
            assertEquals("2小时前", text(row(news, 2), R.id.tv_last));
        } finally {
            // Removed so later tests and homeNews see the original table.
            server.store.table("news_articles").remove(fresh);
            server.store.table("news_articles").remove(ad);
        }
    }

    @Test
    public void homeNetErrorIsRetriedByATap() {
        // The normal handler is kept so the finally block can put it back.
        BackendServer.Handler news = server.handler("API/api/index");
        // The news fails after the slides have come: their completion hides the loading and error view.
        CountDownLatch slidesShown = new CountDownLatch(1);
        // The latch orders the two answers: the 500 is sent only after countDown, or after 10
        // seconds at most, so the error view is shown last.
        server.route("API/api/index", request -> {
            slidesShown.await(10, TimeUnit.SECONDS);
            return Reply.json("busy").status(500);
        });
        View home;
        try {
            home = fragment(login(newUser("13900700014")), MainFragment.class).getView();
            View header = row((RecyclerView) home.findViewById(R.id.rv_news_list), 0);
            ViewPager banner = (ViewPager) ((ViewGroup) header.findViewById(R.id.banner)).getChildAt(0);
            waitFor("slides", () -> banner.getAdapter().getCount() == 2);
            slidesShown.countDown();
            // withText may be null until the error view exists; isShown also requires its parents
            // to be visible.
            waitFor("the network error", () -> withText(home, "网络异常") != null && withText(home, "网络异常").isShown());
        } finally {
            server.route("API/api/index", news);
        }
        ((View) withText(home, "网络异常").getParent()).performClick();
        // Tapping the error text's parent retries; the route has its normal handler again, so the
        // news loads and empty_layout is hidden.
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_news_list);
        waitFor("home news", () -> list.getAdapter().getItemCount() == 1 + homeNews().size());
        assertEquals(View.GONE, home.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void shortcutIconsOpenTheirScreensForTheChosenBuilding() {
        // The same certification_status 2 and pass_status 3 that let the activity button open its
        // page directly.
        MainActivity main = login(newUser("13900700002", "certification_status", 2L, "pass_status", 3L));
        MainFragment home = fragment(main, MainFragment.class);
        RecyclerView icons = (RecyclerView) home.getView().getRootView().findViewById(R.id.recycler);
        // Each row pairs an icon's label with what a tap opens: an activity class, or a URL string
        // that O2OActivity must receive. These are the seven icons of the default building.
        Object[][] house7 = {{"一键开门", GenerateCodeActivity.class}, {"访客通行", VisitThroughActivity.class},
                {"停车缴费", Urls.parking_payment}, {"生活缴费", LifePayActivity.class},
                {"物业公告", PropertyNoticeActivity.class}, {"报事报修", RepairActivity.class},
                {"失物登记", LostActivity.class}};
        checkIcons(main, icons, house7);
        // The row after the seven is the 更多 icon; a tap switches the bottom pager to the service
        // tab at index 1.
        row(icons, house7.length).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_bottom_tab)).getCurrentItem());

        // A building without services leaves no icon of the last one to tap.
        pickBuilding(main, "正商蓝海广场");
        // Picking a building sets the home title and clears the previous icons.
        assertEquals("正商蓝海广场", ((TextView) home.getView().findViewById(R.id.tv_center_title)).getText().toString());
        waitFor("the old icons to go", () -> icons.getChildCount() == 0);

        // A failed load of the icons is told.
        BackendServer.Handler iconList = server.handler("API/house-access/indexs");
        // The icon list answers 500 while the next building is picked, so the failure toast
        // appears; the handler is put back in finally.
        server.route("API/house-access/indexs", request -> Reply.json("busy").status(500));
        try {
            pickBuilding(main, "正商国际广场");
            waitFor("the failure to be told", () -> "加载失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.route("API/house-access/indexs", iconList);
        }

        // The building picked in BuildingsActivity gives its own icons and service list.
        List<Request> sent = recorded("API/house-access/indexs");
        // Picked again with the route working, the building loads five icons plus 更多, and the
        // request captured by recorded must have its secure flag set.
        pickBuilding(main, "正商国际广场");
        Object[][] house9 = {{"场地租赁", Urls.zulist}, {"会所预约", Urls.club},
                {"房屋委托", HouseEntrustmentActivity.class}, {"寻找车位", Urls.parking},
                {"人脸识别", FaceRecognitionActivity.class}};
        // house9.length + 1 counts the extra 更多 row.
        waitFor("icons of building 9", () -> icons.getAdapter().getItemCount() == house9.length + 1);
        assertTrue(sent.get(0).secure);
        checkIcons(main, icons, house9);
        assertEquals("正商国际广场", ((TextView) home.getView().findViewById(R.id.tv_center_title)).getText().toString());
        RecyclerView life = (RecyclerView) fragment(main, ServiceFragment.class).getView().findViewById(R.id.rv_life);
        // The service tab's life list follows the chosen building as well: eleven entries here.
        waitFor("life services of building 9", () -> life.getAdapter().getItemCount() == 11);
    }

    @Test
    public void activityButtonFollowsCertificationAndPassArea() {
        Map<String, Object> user = newUser("13900700003", "certification_status", 2L, "pass_status", 3L);
        // A pass area in building 9 supplies the house_id that is added to the draw URL.
        server.store.insert("pass_areas", "id", map("userId", user.get("user_id"), "cert_id", 31L,
                "house_id", 9L, "house_name", "正商国际广场", "status", 1L));
        MainActivity main = login(user);
        View go = fragment(main, MainFragment.class).getView().getRootView().findViewById(R.id.iv_activity_go);

        go.performClick();
        // With certification 2 and pass status 3 the button opens the draw page directly, with
        // user_id and house_id appended.
        Intent draw = shadowOf(main).getNextStartedActivity();
        assertEquals(Urls.slyder_adventures + "&user_id=" + user.get("user_id") + "&house_id=9", draw.getStringExtra("url"));
        O2OActivity page = start(O2OActivity.class, draw);
        assertEquals("幸运大转盘 - 正商国际广场", showPage(web(page)));

        // Changes to UserManager's user take effect at the next tap: pass status 2 only gives the
        // review toast.
        UserManager.getUser().realmSet$pass_status(2);
        go.performClick();
        assertEquals("通行区域正在审核,请稍后", ShadowToast.getTextOfLatestToast());

        // Pass status 1 shows a dialog whose 确定 opens AddThroughAreaActivity.
        UserManager.getUser().realmSet$pass_status(1);
        go.performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertStarted(main, AddThroughAreaActivity.class);

        // Certification 1 shows a dialog whose bt_approve opens CertificationMsgActivity with type
        // 2.
        UserManager.getUser().realmSet$certification_status(1);
        go.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_approve).performClick();
        assertEquals(2, assertStarted(main, CertificationMsgActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void entriesOpenNoticesScanTabsAndBackTwiceExits() throws Exception {
        MainActivity main = login(newUser("13900700004"));
        View home = fragment(main, MainFragment.class).getView();
        View red = home.findViewById(R.id.iv_red);
        // A notify broadcast shows the unread dot; opening the notice list hides it again.
        main.sendBroadcast(new Intent("notify"));
        waitFor("unread dot", () -> red.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.iv_end_title).performClick();
        assertStarted(main, NotifyListActivity.class);
        assertEquals(View.GONE, red.getVisibility());

        home.findViewById(R.id.tv_scan).performClick();
        // With the camera permission granted, a tap opens ScanActivity at once.
        assertStarted(main, ScanActivity.class);
        // Without the camera permission the user is asked; a refusal says so, an approval scans.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // answerPermissions replies to the request the tap makes; a denial gives the toast and
        // starts nothing.
        answerPermissions(main, home.findViewById(R.id.tv_scan), PackageManager.PERMISSION_DENIED);
        assertEquals("拒绝相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        answerPermissions(main, home.findViewById(R.id.tv_scan), PackageManager.PERMISSION_GRANTED);
        assertStarted(main, ScanActivity.class);

        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_bottom_tab);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.bottom_tab_view);
        // Tapping a bottom tab moves the pager to that index and selects the tab.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());

        // The first back press only warns. After 2.1 s the warning has expired, so the next press
        // warns again instead of exiting, and a third press right after finishes.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        NewsCenterActivity center = start(NewsCenterActivity.class);
        center.rl_w.performClick();
        assertStarted(center, PropertyMessageActivity.class);
    }

    @Test
    public void aScannedAddressOpensItsPageUnlessTheScreenWasLeft() throws Exception {
        login(newUser("13900700021"));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // each frame is decoded as it arrives
        // Run twice: once staying on the screen, once pressing back before the decoded result is
        // handled; only the first may open the page.
        for (boolean leave : new boolean[]{false, true}) {
            ScanActivity scan = start(ScanActivity.class);
            SurfaceView preview = scan.findViewById(R.id.sv_preview);
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
            // The surface is not created by Robolectric, so its callbacks are called by hand to
            // make ScanActivity open its camera.
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
            // mCamera is private; reflection reaches it to read the preview size and feed a frame.
            Field field = ScanActivity.class.getDeclaredField("mCamera");
            field.setAccessible(true);
            Camera camera = (Camera) field.get(scan);
            Camera.Size size = camera.getParameters().getPreviewSize();
            // A QR code of the club URL drawn at exactly the preview size.
            BitMatrix code = new QRCodeWriter().encode(Urls.club, BarcodeFormat.QR_CODE, size.width, size.height);
            // A YUV 4:2:0 frame size: width * height luminance bytes plus half as many chroma
            // bytes, for example 640 x 480 gives 307200 + 153600 = 460800. Only the luminance
            // plane is filled: 0 for set modules and 255 for the rest.
            byte[] frame = new byte[size.width * size.height * 3 / 2];
            for (int i = 0; i < size.width * size.height; i++) {
                // i % width is the column and i / width the row, so the matrix is copied row by
                // row.
                frame[i] = code.get(i % size.width, i / size.width) ? 0 : (byte) 255;
            }
            shadowOf(camera).invokePreviewCallback(frame);
            if (leave) {
                scan.iv_back.performClick();
            }
            // Idling runs the decode result on the main looper; after iv_back it must start
            // nothing.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(scan).getNextStartedActivity();
            assertEquals(leave ? null : Urls.club, next == null ? null : next.getStringExtra("url"));
        }
    }


    @Test
    public void moreNewsPagesToTheEndAndOpensADetail() {
        MainActivity main = login(newUser("13900700005"));
        fragment(main, MainFragment.class).getView().getRootView().findViewById(R.id.rl_news).performClick();
        MoreNewsActivity more = follow(main, MoreNewsActivity.class);
        RecyclerView list = (RecyclerView) more.findViewById(R.id.rv_news_list);
        List<Map<String, Object>> all = allNews();
        // Each poll scrolls to the last row so the list asks for its next page. The wait ends when
        // the list has one row per article plus a last row holding the end text.
        waitFor("every page and the end", () -> {
            int last = list.getAdapter().getItemCount() - 1;
            list.scrollToPosition(Math.max(last, 0));
            RecyclerView.ViewHolder end = list.findViewHolderForAdapterPosition(last);
            return last == all.size() && end != null && "没有更多数据了".equals(((TextView) end.itemView).getText().toString());
        });
        for (int i = 0; i < all.size(); i++) {
            // Rows follow allNews order, newest first.
            assertEquals(all.get(i).get("title"), newsTitle(row(list, i)));
        }
        row(list, 2).performClick();
        NewsDetailActivity detail = follow(more, NewsDetailActivity.class);
        waitFor("detail", () -> all.get(2).get("title").equals(text(detail, R.id.tv_title)));
    }

    @Test
    public void newsDetailShowsCommentsAndAPostedOne() {
        login(newUser("13900700006", "nick_name", "小星"));
        // Article 1 is opened through the new extra; in news_comments its articleId is stored as
        // the string "1".
        NewsDetailActivity detail = start(NewsDetailActivity.class, new Intent().putExtra("new", 1));
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.rv_comment);
        int before = server.store.where("news_comments", "articleId", "1").size();
        waitFor("comments", () -> comments.getAdapter().getItemCount() == before
                && ("评论（" + before + "）").equals(text(detail, R.id.tv_comment_count)));

        ((EditText) detail.findViewById(R.id.et_comment)).setText("  ");
        // Whitespace-only text is refused before anything is sent.
        detail.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        ((EditText) detail.findViewById(R.id.et_comment)).setText("班车很方便");
        detail.findViewById(R.id.tv_send).performClick();
        waitFor("posted comment", () -> comments.getAdapter().getItemCount() == before + 1
                && ("评论（" + (before + 1) + "）").equals(text(detail, R.id.tv_comment_count)));
        // The new comment is listed first, carries the user's nick_name, and the input is emptied.
        assertEquals("班车很方便", text(row(comments, 0), R.id.tv_comment));
        assertEquals("小星", text(row(comments, 0), R.id.tv_name));
        assertEquals("", text(detail, R.id.et_comment));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeIsStoredTakenBackAndShownOnHome() {
        Map<String, Object> user = newUser("13900700007");
        MainActivity main = login(user);
        RecyclerView news = (RecyclerView) fragment(main, MainFragment.class).getView().findViewById(R.id.rv_news_list);
        waitFor("home news", () -> news.getAdapter().getItemCount() > 1);
        row(news, 1).performClick();
        NewsDetailActivity detail = follow(main, NewsDetailActivity.class);
        // The detail receives the article id in the new extra; it must be the first home article.
        int id = detail.getIntent().getIntExtra("new", -1);
        assertEquals(homeNews().get(0), server.store.find("news_articles", "articleId", id).get("title"));
        waitFor("detail", () -> "赞 0".equals(text(detail, R.id.tv_zan)));

        // The first tap likes it: the count becomes 1, a news_likes row holds the user_id, and the
        // home row's count follows.
        detail.findViewById(R.id.tv_zan).performClick();
        waitFor("liked", () -> "赞 1".equals(text(detail, R.id.tv_zan)) && detail.findViewById(R.id.tv_zan).isSelected());
        assertEquals(user.get("user_id"), server.store.where("news_likes", "articleId", id).get(0).get("userId"));
        waitFor("home list told", () -> "1".equals(text(row(news, 1), R.id.tv_zan)));

        // A second tap takes the like back and removes its row.
        detail.findViewById(R.id.tv_zan).performClick();
        waitFor("like taken back", () -> "赞 0".equals(text(detail, R.id.tv_zan)) && !detail.findViewById(R.id.tv_zan).isSelected());
        assertTrue(server.store.where("news_likes", "articleId", id).isEmpty());
    }


    @Test
    public void serviceTabEntriesOpenTheirScreensAndPages() {
        MainActivity main = login(newUser("13900700008"));
        tapTab(main, "服务");
        View service = fragment(main, ServiceFragment.class).getView();
        RecyclerView property = (RecyclerView) service.findViewById(R.id.rv_property);
        // Ten property entries: Urls.parking is a URL opened in O2OActivity, the others are
        // activities.
        Object[] screens = {PropertyNoticeActivity.class, RepairActivity.class, ComplaintActivity.class,
                PhoneListActivity.class, LostActivity.class, HouseEntrustmentActivity.class, Urls.parking,
                EntryExitActivity.class, DepositReturnActivity.class, NumberListActivity.class};
        assertEquals(screens.length, property.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            row(property, i).performClick();
            opened(main, screens[i]);
        }

        // Building 7 (none chosen yet) holds the access list "1,3,8,10".
        RecyclerView life = (RecyclerView) service.findViewById(R.id.rv_life);
        // The four life services of the default building, in order.
        Object[][] services = {{"绿植租赁", Urls.plant}, {"洗衣服务", Urls.laundry}, {"3D看房", ThreeHouseActivity.class},
                {"美食", Urls.delicious_food}};
        waitFor("life services", () -> life.getAdapter().getItemCount() == services.length);
        for (int i = 0; i < services.length; i++) {
            assertEquals(services[i][0], text(row(life, i), R.id.tv));
            row(life, i).performClick();
            Intent intent = opened(main, services[i][1]);
            // Only the laundry page at index 1 is loaded to check its title.
            if (i == 1) {
                assertEquals("大品洗衣", showPage(web(start(O2OActivity.class, intent))));
            }
        }
    }


    @Test
    public void webPagesLoadTheirUrlAndTakeThePageTitle() {
        login(newUser("13900700009"));
        String notice = "index.php?r=mobile/default/proery-notice&id=61&cateid=1";
        MessageDetailActivity message = start(MessageDetailActivity.class, new Intent().putExtra("url", notice));
        // A relative url extra is loaded after the server's base address.
        assertEquals("http://203.0.113.10/" + notice, shadowOf(message.wv).getLastLoadedUrl());
        showPage(message.wv);
        assertEquals("五一假期物业安排", message.tv_center_title.getText().toString());

        AgreementActivity agreement = start(AgreementActivity.class);
        showPage(agreement.wv);
        assertEquals("园区用户服务协议", agreement.tv_center_title.getText().toString());

        // Without a url extra O2OActivity shows a toast and loads nothing.
        O2OActivity empty = start(O2OActivity.class);
        assertEquals("页面地址为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(web(empty)).getLastLoadedUrl());

        HelpCenterDetails help = start(HelpCenterDetails.class, new Intent()
                .putExtra("url", Urls.business).putExtra("title", "帮助中心"));
        WebView helpView = (WebView) help.findViewById(R.id.wv_webview);
        assertEquals(Urls.business, shadowOf(helpView).getLastLoadedUrl());
        assertEquals("帮助中心", help.tv_center_title.getText().toString());
        // The help page shows a loading dialog until the chrome client reports progress 100.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(helpView).getWebChromeClient().onProgressChanged(helpView, 100);
        assertFalse(loading.isShowing());
    }

    @Test
    public void threeHouseListSearchesAndOpensATour() {
        login(newUser("13900700010"));
        ThreeHouseActivity houses = start(ThreeHouseActivity.class);
        RecyclerView list = (RecyclerView) houses.findViewById(R.id.rv_three_house);
        // The list starts with every row of home_showings.
        waitFor("3D houses", () -> list.getAdapter().getItemCount() == server.store.table("home_showings").size());

        // An empty search is refused with a toast; idling lets it pass before the real search.
        houses.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) houses.findViewById(R.id.et_search)).setText("金水");
        houses.findViewById(R.id.tv_search).performClick();
        // Searching 金水 leaves one match, whose apartment and office tags are both shown.
        waitFor("search", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("金水大厦", text(row, R.id.tv_name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_apartment).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_office_building).getVisibility());

        row.performClick();
        O2OActivity tour = follow(houses, O2OActivity.class);
        // The tour URL carries the row's id, and the page title names the building.
        assertEquals("http://203.0.113.10/API/h5/d-fang?id=12", shadowOf(web(tour)).getLastLoadedUrl());
        assertEquals("金水大厦 3D看房", showPage(web(tour)));
    }


    @Test
    public void phoneListDialsTheTappedRow() {
        PhoneListActivity phones = start(PhoneListActivity.class);
        RecyclerView list = (RecyclerView) phones.findViewById(R.id.recycler);
        // Names and numbers are parallel resource arrays, so row 2 dials numbers[2] through
        // ACTION_DIAL with a tel: URI.
        String[] names = phones.getResources().getStringArray(R.array.build);
        String[] numbers = phones.getResources().getStringArray(R.array.phone);
        assertEquals(names.length, list.getAdapter().getItemCount());
        View row = row(list, 2);
        assertEquals(names[2], text(row, R.id.tv));
        row.performClick();
        Intent dial = shadowOf(phones).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + numbers[2], dial.getDataString());
    }

    @Test
    public void projectSelectionReturnsThePickedProject() {
        ProjectSelectionActivity projects = start(ProjectSelectionActivity.class);
        RecyclerView list = (RecyclerView) projects.findViewById(R.id.recycler);
        waitFor("projects", () -> list.getAdapter().getItemCount() == server.store.table("houses").size());
        // Row 4 is building 9; choosing it finishes with result code 1 and returns the id as the
        // string "9" with the name.
        assertEquals("正商国际广场", text(row(list, 4), R.id.tv));
        row(list, 4).performClick();
        assertTrue(projects.isFinishing());
        assertEquals(1, shadowOf(projects).getResultCode());
        assertEquals("9", shadowOf(projects).getResultIntent().getStringExtra("id"));
        assertEquals("正商国际广场", shadowOf(projects).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void myPrizesListsOnlyTheUsersPrizes() {
        Map<String, Object> user = newUser("13900700011");
        Map<String, Object> other = newUser("13900700012");
        List<Map<String, Object>> awards = server.store.table("home_awards");
        List<Map<String, Object>> added = new ArrayList<>();
        // Two prizes for the user and one for another user; only the user's two may show.
        added.add(award(user, "te", 1900000000000L));
        added.add(award(other, "yi", 1900000000000L));
        added.add(award(user, "san", 1910000000000L));
        try {
            login(user);
            MyPrizeActivity prizes = start(MyPrizeActivity.class);
            RecyclerView list = (RecyclerView) prizes.findViewById(R.id.rv_recycler);
            waitFor("prizes", () -> list.getAdapter().getItemCount() == 2);
            // The later prize is listed first; its expiry is add_time formatted in the device's
            // time zone, so the expected text is built the same way.
            String expiry = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1910000000000L));
            assertEquals(expiry + " 到期", text(row(list, 0), R.id.tv_expire_date));
        } finally {
            // removeAll drops the three rows by equality, leaving the shared table as before.
            awards.removeAll(added);
        }
    }


    private static Map<String, Object> newUser(String phone, Object... fields) {
        // Every user made here gets the password abc123, which login(Map) relies on.
        return addUser(phone, "abc123", fields);
    }

    private static MainActivity login(Map<String, Object> user) {
        return login((String) user.get("tell"), "abc123");
    }

    private static Map<String, Object> award(Map<String, Object> user, String code, long expires) {
        // Inserts a prize in building 9 for the user, with add_time in epoch milliseconds.
        return server.store.insert("home_awards", "id", map("user_id", user.get("user_id"), "house_id", 9L,
                "award", code, "award_name", code + "奖品", "add_time", expires));
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Alternating keys and values: map("a", 1, "b", 2) gives {a=1, b=2} in that order; an odd
        // count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Every article, newest first, as the news pages list them. */
    private static List<Map<String, Object>> allNews() {
        List<Map<String, Object>> all = new ArrayList<>(server.store.table("news_articles"));
        // createTime strings in yyyy-MM-dd HH:mm:ss order by date when compared as text; comparing
        // b with a puts the newest first.
        all.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
        return all;
    }

    /** The first page of the home news (type 1) titles. */
    private static List<String> homeNews() {
        List<String> titles = new ArrayList<>();
        for (Map<String, Object> article : allNews()) {
            // type is stored as a Long, so only Long.valueOf(1) matches; at most five titles are
            // kept.
            if (Long.valueOf(1).equals(article.get("type")) && titles.size() < 5) {
                titles.add((String) article.get("title"));
            }
        }
        return titles;
    }

    private void checkIcons(MainActivity main, RecyclerView icons, Object[][] expected) {
        // One extra row for 更多 follows the expected icons.
        waitFor("icons", () -> icons.getAdapter().getItemCount() == expected.length + 1);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(row(icons, i), R.id.tv));
            row(icons, i).performClick();
            opened(main, expected[i][1]);
        }
        assertEquals("更多", text(row(icons, expected.length), R.id.tv));
    }

    /** Taps the view, and answers the permission request it makes as the user would. */
    private static void answerPermissions(Activity activity, View view, int answer) {
        view.performClick();
        // Robolectric records a permission request as a started activity whose extras name the
        // permissions. Each one gets the same answer, delivered through receiveResult as the
        // system dialog would.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        String[] perms = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] answers = new int[perms.length];
        Arrays.fill(answers, answer);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", perms)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answers));
    }

    /** The screen the activity started: a class, or a URL that O2OActivity shows. */
    private static Intent opened(Activity from, Object screen) {
        // A String stands for a page opened in O2OActivity with that url extra.
        if (screen instanceof String) {
            Intent intent = assertStarted(from, O2OActivity.class);
            assertEquals(screen, intent.getStringExtra("url"));
            return intent;
        }
        return assertStarted(from, (Class<?>) screen);
    }

    private static Intent assertStarted(Activity from, Class<?> type) {
        // Takes the next started intent, so each call consumes one; tests call it once per tap.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Returns the first added fragment of that type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    /** The row at an adapter position, scrolled into view as the user would. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first lets the RecyclerView bind the row; waitFor then waits until a holder
        // exists.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String newsTitle(View row) {
        // News rows hold their title in tv_detail when it exists, otherwise in tv_title.
        return text(row, row.findViewById(R.id.tv_detail) != null ? R.id.tv_detail : R.id.tv_title);
    }

    private static WebView web(O2OActivity page) {
        return (WebView) page.findViewById(R.id.webview);
    }

    /** A pull on the refresh layout: its listener is told, as after the user's drag. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and called after setRefreshing(true), matching the state
        // after a drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * What the host WebView does with a page (a WebView loads nothing under Robolectric): fetches
     * the URL it was given from the stand-in and reports the page's title to its WebChromeClient.
     */
    private static String showPage(WebView view) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
            // Codes of 400 and above are read from the error stream, so their page still gives a
            // title.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The title is the text between <title> and </title>; + 7 skips the seven characters
            // of <title>, and a page without the tags makes substring throw.
            String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
            shadowOf(view).getWebChromeClient().onReceivedTitle(view, title);
            return title;
        } catch (java.io.IOException e) {
            // IO failures become assertion errors, so the test fails with their cause.
            throw new AssertionError(e);
        }
    }
}
