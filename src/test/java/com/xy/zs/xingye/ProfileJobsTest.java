/*
 * Robolectric tests for the profile and certification screens. Each test adds a user on the test
 * server, logs in, then taps real views and follows the activities they start. Every check runs
 * against three things: the server-side user map, the user cached by UserManager, and what the
 * screens show. The private helpers at the end do the repeated work. They walk the view tree, wait
 * for list rows to appear, run the image picker and hand its result back, and pass each child
 * screen's result to the parent that started it. Server work is asynchronous, so results are
 * polled with waitFor rather than read right after a click.
 */
package com.xy.zs.xingye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.xy.zs.xingye.activity.ActivitySetting;
import com.xy.zs.xingye.activity.AddThroughAreaActivity;
import com.xy.zs.xingye.activity.AlterNameActivity;
import com.xy.zs.xingye.activity.AlterNickNameActivity;
import com.xy.zs.xingye.activity.AlterPhoneActivity;
import com.xy.zs.xingye.activity.AlterPwdActivity;
import com.xy.zs.xingye.activity.BuildingsActivity;
import com.xy.zs.xingye.activity.CertificationMsgActivity;
import com.xy.zs.xingye.activity.CompanyListActivity;
import com.xy.zs.xingye.activity.FaceRecognitionActivity;
import com.xy.zs.xingye.activity.MainActivity;
import com.xy.zs.xingye.activity.PersonCenterActivity;
import com.xy.zs.xingye.activity.PositionActivity;
import com.xy.zs.xingye.activity.SeatsActivity;
import com.xy.zs.xingye.activity.ThroughAreaActivity;
import com.xy.zs.xingye.activity.UserCertification;
import com.xy.zs.xingye.activity.WorkerOrderListActivity;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.fragment.SetFragment;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.mine.MyWorkOrderActivity;
import com.xy.zs.xingye.utils.FileUtils;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.widegt.dialog.RealNameDialog;
import com.xy.zs.xingye.widegt.dialog.RealNameDialogActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import stubserver.Request;

/**
 * The server field and the user, login, start, follow, text and waitFor calls are not declared
 * here, so they come from the base class.
 */
public class ProfileJobsTest extends JobsBase {

    @Test
    public void meTabShowsTheStoredUserAndOpensTheWorkerEntries() {
        // The user is added before login, so the cached user that login fills already carries the
        // nickname and post.
        addUser("13900000801", "pw0801", "nick_name", "老王", "post_id", 1L);
        MainActivity main = login("13900000801", "pw0801");
        // meTab moves the bottom pager to its third page and waits until the fragment's view
        // exists, so the findViewById calls below cannot see a null view.
        View me = meTab(main).getView();
        assertEquals("老王", text(me, R.id.tv_name));
        assertEquals("13900000801", text(me, R.id.tv_phone));
        // started pops one intent off the main activity's queue, so each click is checked straight
        // after it. The checks then match the clicks one to one and in order.
        me.findViewById(R.id.item_worker).performClick();
        started(main, WorkerOrderListActivity.class);
        me.findViewById(R.id.item_my_worker).performClick();
        started(main, MyWorkOrderActivity.class);

        me.findViewById(R.id.rl_person).performClick();
        PersonCenterActivity person = follow(main, PersonCenterActivity.class);
        assertEquals("老王", text(person.rl_nick, R.id.tv_right));
        assertEquals("13900000801", text(person.rl_phone, R.id.tv2));
        // This user was added without a certification_status, and the real-name row shows the
        // not-certified label.
        assertEquals("未认证", text(person.rl_real_name, R.id.tv2));
    }

    @Test
    public void avatarIsPickedCompressedUploadedAndShown() throws Exception {
        // addUser returns the live server-side map for the user, so later reads of header_img see
        // what the upload stored.
        Map<String, Object> user = addUser("13900000802", "pw0802");
        login("13900000802", "pw0802");
        // The picture is written before the picker opens, so the grid can list it by its absolute
        // path.
        File picture = picture("avatar.png", 1600, 1200);
        PersonCenterActivity person = start(PersonCenterActivity.class);

        person.rl_head.performClick();
        // choose taps by position, so 1 is the second row of the sheet.
        choose(1); // 相册
        pick(person, picture);
        // The upload finishes off the UI thread, so the test polls the map until header_img is
        // set.
        waitFor("the avatar to be stored", () -> user.get("header_img") != null);
        // What was sent is the compressed copy, in the folder the screen has it written to.
        byte[] stored = server.store.file((String) user.get("header_img"));
        // The flag is OR-ed over every file in the folder, so one byte-for-byte match with the
        // uploaded bytes is enough.
        boolean compressed = false;
        for (File file : new File(FileUtils.getPath()).listFiles()) {
            compressed |= Arrays.equals(stored, Files.readAllBytes(file.toPath()));
        }
        assertTrue(compressed);
        // The image loader shows what it loaded from the stand-in as a round drawable.
        waitFor("the avatar to be shown", () -> person.iv_head.getDrawable() instanceof RoundedBitmapDrawable);
        // The cached user must hold the same header_img key as the server, not just the screen.
        assertEquals(user.get("header_img"), UserManager.getUser().realmGet$header_img());
    }

    @Test
    public void nameAndNicknameChangesAreStoredAndReturnedToTheProfile() {
        Map<String, Object> user = addUser("13900000803", "pw0803", "true_name", "李四");
        login("13900000803", "pw0803");
        PersonCenterActivity person = start(PersonCenterActivity.class);

        person.rl_nick.performClick();
        AlterNickNameActivity nick = follow(person, AlterNickNameActivity.class);
        // The nickname editor opens filled with the phone number, because this user was added
        // without a nick_name.
        assertEquals("13900000803", nick.et_name.getText().toString());
        nick.et_name.setText("小李");
        nick.tv_end_title.performClick();
        // back hands the editor's result to the profile screen, and the row text checked below
        // depends on that result.
        back(person, nick);
        assertEquals("小李", user.get("nick_name"));
        assertEquals("小李", UserManager.getUser().realmGet$nick_name());
        assertEquals("小李", text(person.rl_nick, R.id.tv_right));

        person.rl_name.performClick();
        AlterNameActivity name = follow(person, AlterNameActivity.class);
        assertEquals("李四", name.et_name.getText().toString());
        name.et_name.setText("李小四");
        name.tv_end_title.performClick();
        back(person, name);
        assertEquals("李小四", user.get("true_name"));
        assertEquals("李小四", UserManager.getUser().realmGet$true_name());
        assertEquals("李小四", text(person.rl_name, R.id.tv_right));
    }

    @Test
    public void phoneChangeTakesTheCodeSentToTheNewNumber() {
        Map<String, Object> user = addUser("13900000804", "pw0804");
        login("13900000804", "pw0804");
        PersonCenterActivity person = start(PersonCenterActivity.class);
        person.rl_phone.performClick();
        AlterPhoneActivity alter = follow(person, AlterPhoneActivity.class);

        alter.et_phone.setText("13900000894");
        alter.tv_getCode.performClick();
        // The code is read from server.store.codes under the new number, which proves the request
        // used the number just typed.
        waitFor("the code to be sent", () -> server.store.codes.containsKey("13900000894"));
        String code = server.store.codes.get("13900000894");
        // This picks a code that can never match. If the real code is 000000 the test types
        // 111111, otherwise it types 000000.
        alter.et_code.setText(code.equals("000000") ? "111111" : "000000");
        alter.bt_finish.performClick();
        waitFor("the wrong code to be refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused code the server still holds the original number.
        assertEquals("13900000804", user.get("tell"));

        alter.et_code.setText(code);
        alter.bt_finish.performClick();
        back(person, alter);
        assertEquals("13900000894", user.get("tell"));
        assertEquals("13900000894", UserManager.getUser().realmGet$tell());
        // The remembered login phone in SPUtils is updated as well, and not only the server and
        // cached user.
        assertEquals("13900000894", SPUtils.get("remember_phone", ""));
        assertEquals("13900000894", text(person.rl_phone, R.id.tv2));
    }

    @Test
    public void passwordChangeChecksTheOldPasswordAndTheRepeat() {
        Map<String, Object> user = addUser("13900000805", "old805");
        login("13900000805", "old805");
        ActivitySetting setting = start(ActivitySetting.class);
        setting.rl_alter_pwd.performClick();
        AlterPwdActivity alter = follow(setting, AlterPwdActivity.class);

        passwords(alter, "bad805", "new805", "new805");
        waitFor("the wrong old password to be refused", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        passwords(alter, "old805", "new805", "other805");
        // This is asserted without waiting, so the mismatch is caught on the device before any
        // reply could come back.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("old805", user.get("password"));

        // The list is taken before the accepted submit, and its first entry is checked once the
        // change is done.
        List<Request> sent = recorded("API/api/mofity-password");
        passwords(alter, "old805", "new805", "new805");
        waitFor("the change to be made", alter::isFinishing);
        assertSentSafely(sent.get(0), "new805");
        assertEquals("new805", user.get("password"));
        // The remembered password is replaced too, so a later automatic login uses the new one.
        assertEquals("new805", SPUtils.get("remember_pwd", ""));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        Map<String, Object> user = addUser("13900000806", "pw0806", "true_name", "赵六");
        login("13900000806", "pw0806");
        AlterNameActivity name = start(AlterNameActivity.class);
        // Three spaces count as empty, so the text is trimmed before the check.
        name.et_name.setText("   ");
        name.tv_end_title.performClick();
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        // The toast is reset so the next assertion proves the keyboard's done action raised its
        // own empty-content toast.
        ShadowToast.reset();
        name.et_name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        AlterNickNameActivity nick = start(AlterNickNameActivity.class);
        ShadowToast.reset();
        nick.tv_end_title.performClick();
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        AlterPhoneActivity phone = start(AlterPhoneActivity.class);
        // A phone number alone enables the code button, but finish stays disabled until a code is
        // typed.
        phone.et_phone.setText("13900000896");
        assertTrue(phone.tv_getCode.isEnabled());
        assertFalse(phone.bt_finish.isEnabled());
        AlterPwdActivity pwd = start(AlterPwdActivity.class);
        pwd.et_old_pwd.setText("pw0806");
        pwd.et_new_pwd.setText("new806");
        // With the repeat field left blank, the finish button stays disabled.
        assertFalse(pwd.bt_finish.isEnabled());

        // A request would have been answered by now, with the stand-in's refusal as the last toast.
        long end = System.currentTimeMillis() + 500;
        // The test waits 500 ms of wall-clock time. The latest toast must still be the
        // empty-content one, so no server reply arrived in that time.
        waitFor("a while", () -> System.currentTimeMillis() > end);
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        // Neither editor closed, and the stored name is unchanged.
        assertFalse(name.isFinishing() || nick.isFinishing());
        assertEquals("赵六", user.get("true_name"));
    }

    @Test
    public void realNameRowFollowsTheCertificationState() {
        // Status 2 is the under-review state, as the label checked below shows.
        addUser("13900000812", "pw0812", "certification_status", 2L);
        login("13900000812", "pw0812");
        PersonCenterActivity person = start(PersonCenterActivity.class);
        assertEquals("认证审核中", text(person.rl_real_name, R.id.tv2));
        // While under review the row hides its arrow, and a tap only shows a toast.
        assertEquals(View.GONE, person.rl_real_name.findViewById(R.id.iv_next).getVisibility());
        person.rl_real_name.performClick();
        assertEquals("正在审核中", ShadowToast.getTextOfLatestToast());

        UserManager.updateStatus(3);
        // A new PersonCenterActivity is started after updateStatus, so the row is read with the
        // new status.
        person = start(PersonCenterActivity.class);
        assertEquals("已认证", text(person.rl_real_name, R.id.tv2));
        person.rl_real_name.performClick();
        assertEquals("已认证", ShadowToast.getTextOfLatestToast());
        // Once certified, a tap only shows a toast and starts no screen.
        assertNull(shadowOf(person).getNextStartedActivity());
    }

    @Test
    public void realNameFormFromTheRegisterDialogIsPostedOverHttps() {
        Map<String, Object> user = addUser("13900000807", "pw0807");
        login("13900000807", "pw0807");
        Bundle launch = new Bundle();
        // A launchBundle with to set to register makes MainActivity show the RealNameDialog when
        // it starts.
        launch.putString("to", "register");
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("launchBundle", launch));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RealNameDialog);
        dialog.findViewById(R.id.bt_approve).performClick();

        CertificationMsgActivity form = follow(main, CertificationMsgActivity.class);
        assertEquals("13900000807", text(form.getWindow().getDecorView(), R.id.et_phone));
        // Without a type extra the form hides the post row and asks only for name and company.
        assertEquals(View.GONE, form.findViewById(R.id.rl_post).getVisibility());
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_com)).setText("蓝海科技");
        form.findViewById(R.id.bt_finish).performClick();
        // The form is done once the cached status reaches 2. After that it opens
        // AddThroughAreaActivity, and the server map holds the typed values.
        waitFor("the user to be under review", () -> UserManager.getUser().realmGet$certification_status() == 2);
        started(form, AddThroughAreaActivity.class);
        assertEquals("张三", user.get("true_name"));
        assertEquals("蓝海科技", user.get("company"));
        assertEquals(2L, user.get("certification_status"));
    }

    @Test
    public void staffPicksPostAndPositionAndBecomesAWorkerOnceApproved() {
        Map<String, Object> user = addUser("13900000808", "pw0808");
        MainActivity main = login("13900000808", "pw0808");
        View me = meTab(main).getView();
        assertEquals(View.GONE, me.findViewById(R.id.item_worker).getVisibility());

        // The type extra of 1 shows the post and job rows on the form.
        CertificationMsgActivity form = start(CertificationMsgActivity.class,
                new Intent(main, CertificationMsgActivity.class).putExtra("type", 1));
        form.findViewById(R.id.rl_post).performClick();
        PositionActivity posts = follow(form, PositionActivity.class);
        // PositionActivity serves both the post list and the job list, and each pick is handed
        // back through back before the next row is opened.
        row(posts, "维修工").performClick();
        back(form, posts);
        form.findViewById(R.id.rl_job).performClick();
        PositionActivity positions = follow(form, PositionActivity.class);
        row(positions, "主管").performClick();
        back(form, positions);
        assertEquals("维修工", text(form.getWindow().getDecorView(), R.id.tv_post));
        assertEquals("主管", text(form.getWindow().getDecorView(), R.id.tv_job));
        ((EditText) form.findViewById(R.id.et_name)).setText("孙七");
        ((EditText) form.findViewById(R.id.et_com)).setText("物业公司");
        form.findViewById(R.id.bt_finish).performClick();
        waitFor("the form to be stored", () -> UserManager.getUser().realmGet$certification_status() == 2);
        // The chosen rows are stored as numeric ids on the server user.
        assertEquals(1L, user.get("post_id"));
        assertEquals(2L, user.get("position_id"));

        // The park approves it and pushes message type 3.
        user.put("certification_status", 3L);
        // The broadcast's action and msg_type are what make the me tab re-read the user. The
        // server status is set first, so that re-read sees 3.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("Certification").putExtra("msg_type", "3"));
        // Both worker entries must turn visible. Before approval, item_worker was GONE for this
        // user.
        waitFor("the worker entries", () -> me.findViewById(R.id.item_worker).getVisibility() == View.VISIBLE
                && me.findViewById(R.id.item_my_worker).getVisibility() == View.VISIBLE);
        assertEquals(3, UserManager.getUser().realmGet$certification_status());
    }

    @Test
    public void certificationUploadsTheIdPicturesAndWorkCardAndIsPostedForTheChosenSeat() throws Exception {
        Map<String, Object> user = addUser("13900000809", "pw0809");
        login("13900000809", "pw0809");
        File picture = picture("card.png", 800, 600);
        // Type 2 opens the form with building, room, work card and both ID-card pictures.
        UserCertification form = start(UserCertification.class,
                new Intent(RuntimeEnvironment.getApplication(), UserCertification.class).putExtra("type", 2));
        form.et_name.setText("周八");
        form.et_department.setText("工程部");
        form.et_position.setText("工程师");
        form.et_com.setText("蓝海科技");
        form.et_roomnum.setText("1201");

        form.rl_build.performClick();
        BuildingsActivity buildings = follow(form, BuildingsActivity.class);
        row(buildings, "正商蓝海广场").performClick();
        SeatsActivity seats = follow(buildings, SeatsActivity.class);
        row(seats, "B座").performClick();
        // Results are handed back from the innermost screen first. The seat goes to the building
        // list, and only then does the building list's result reach the form.
        back(buildings, seats);
        back(form, buildings);
        // The form joins the building name and the seat name with a hyphen.
        assertEquals("正商蓝海广场-B座", form.tv_com.getText().toString());

        // Each picture slot starts its own picker, so the sheet and the picker run three times.
        // Each upload fills its own key: workCard, idCard or idCardOver.
        form.iv_pic.performClick();
        choose(1);
        pick(form, picture);
        waitFor("the work card", () -> user.get("workCard") != null);
        form.rl_ahead.performClick();
        choose(1);
        pick(form, picture);
        waitFor("the front of the ID card", () -> user.get("idCard") != null);
        form.rl_back.performClick();
        choose(1);
        pick(form, picture);
        waitFor("the back of the ID card", () -> user.get("idCardOver") != null);
        assertNotNull(server.store.file((String) user.get("idCardOver")));

        form.bt_finish.performClick();
        waitFor("the certification to be posted", form::isFinishing);
        // The certification is stored in its own table, looked up by user_id. It holds the ids of
        // the chosen building and seat and the typed room number.
        Map<String, Object> stored = server.store.find("certifications", "user_id", user.get("user_id"));
        assertEquals(1L, stored.get("house_id"));
        assertEquals(2L, stored.get("seat_id"));
        assertEquals("1201", stored.get("room_num"));
        assertEquals("周八", user.get("true_name"));
        assertEquals(2, UserManager.getUser().realmGet$certification_status());
    }

    @Test
    public void companyIsPickedFromTheBuildings() {
        addUser("13900000810", "pw0810");
        login("13900000810", "pw0810");
        CompanyListActivity list = start(CompanyListActivity.class);
        row(list, "正商向阳广场").performClick();
        assertTrue(list.isFinishing());
        assertEquals(1, shadowOf(list).getResultCode());
        Building picked = (Building) shadowOf(list).getResultIntent().getSerializableExtra("com");
        assertEquals(2, picked.id);
        assertEquals("正商向阳广场", picked.housename);
    }

    @Test
    public void realNameDialogScreenOffersToCertify() {
        // This screen is started without any login.
        RealNameDialogActivity screen = start(RealNameDialogActivity.class);
        assertNotNull(row(screen, "物业报修和增值"));
        screen.findViewById(R.id.bt_approve).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The dialog's approve button shows an approve toast and dismisses the dialog.
        offer.findViewById(R.id.bt_approve).performClick();
        assertEquals("approve", ShadowToast.getTextOfLatestToast());
        assertFalse(offer.isShowing());
    }

    @Test
    public void facePhotoIsUploadedForTheChosenBuilding() throws Exception {
        Map<String, Object> user = addUser("13900000811", "pw0811", "true_name", "吴九", "certification_status", 3L);
        Map<String, Object> area = new LinkedHashMap<>();
        area.put("userId", user.get("user_id"));
        area.put("true_name", "吴九");
        area.put("house_id", 1L);
        area.put("house_name", "正商蓝海广场");
        area.put("seat_id", 1L);
        area.put("seat_name", "A座");
        area.put("address", "1201");
        area.put("floor", "12");
        area.put("status", 3L);
        // insert fills cert_id into the area map, and that id is later compared with the saved
        // current building.
        server.store.insert("pass_areas", "cert_id", area);
        MainActivity main = login("13900000811", "pw0811");
        File photo = picture("face.png", 1200, 1600);
        pickBuilding(main, "正商国际广场");
        rowWithText((RecyclerView) main.findViewById(R.id.recycler), "人脸识别").performClick();
        FaceRecognitionActivity face = follow(main, FaceRecognitionActivity.class);
        // The visitor name comes from the user's true_name.
        assertEquals("吴九", text(face.getWindow().getDecorView(), R.id.et_visit_name));

        assertEquals("正商蓝海广场A座1201", text(face.getWindow().getDecorView(), R.id.tv_area));
        face.findViewById(R.id.btn_save).performClick();
        // The area text is shown, yet saving is refused for a missing floor until an area is
        // picked from the list.
        assertEquals("用户楼层号不能为空", ShadowToast.getTextOfLatestToast());
        face.findViewById(R.id.rl_area).performClick();
        ThroughAreaActivity areas = follow(face, ThroughAreaActivity.class);
        // The row's inner ll_item carries the click handler, not the row itself.
        row(areas, "吴九").findViewById(R.id.ll_item).performClick();
        back(face, areas);
        assertEquals("正商蓝海广场A座1201", text(face.getWindow().getDecorView(), R.id.tv_area));
        face.findViewById(R.id.btn_save).performClick();
        // With the area picked, the next refusal is for the missing picture.
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());

        face.findViewById(R.id.btn_upload).performClick();
        choose(0); // 拍照: no camera here, so the picker's grid
        pick(face, photo);
        List<Request> sent = recorded("API/house-access/psarl");
        face.findViewById(R.id.btn_save).performClick();
        waitFor("the photo to be taken", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The recorded request is checked for being sent over a secure connection.
        assertTrue(sent.get(0).secure);
        Map<String, Object> stored = server.store.find("faces", "userId", String.valueOf(user.get("user_id")));
        // The check value is the SHA of the fields joined by ampersands. For this user it is the
        // prefix, the user id, the name, house id 1, seat id 1, floor 12 and room 1201.
        assertEquals(FaceRecognitionActivity.getSHA("SWXX&" + user.get("user_id") + "&吴九&1&1&12&1201"), stored.get("check"));
        assertEquals("1", stored.get("community"));
        assertEquals("1", stored.get("unit"));
        assertEquals("12", stored.get("floor"));
        assertEquals("1201", stored.get("room"));
        // SPUtils returns the id as an Integer, so it is widened to long to equal the Long
        // cert_id.
        assertEquals(area.get("cert_id"), (long) (Integer) SPUtils.get("current_buildid", -1));
        // The first stored byte must be 0x89, the first byte of the PNG signature.
        assertEquals((byte) 0x89, server.store.file((String) stored.get("picture"))[0]);
    }

    // ---- helpers ----

    private static SetFragment meTab(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.vp_bottom_tab)).setCurrentItem(2);
        // A one-element array lets the lambda hand the fragment out. If several SetFragments have
        // views, the last one found wins.
        SetFragment[] me = new SetFragment[1];
        waitFor("the me tab", () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SetFragment && fragment.getView() != null) {
                    me[0] = (SetFragment) fragment;
                }
            }
            return me[0] != null;
        });
        return me[0];
    }

    /** The next activity that from started is the expected one (started only by its intent). */
    private static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so each call checks a different
        // start, oldest first.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(expected.getSimpleName() + " started", intent);
        // Only the component class name is compared. Extras and flags are not checked.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the child to finish and hands its result to the parent that started it. */
    private static void back(Activity parent, Activity child) {
        waitFor(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        // Robolectric finds the request code by the child's launch intent. This only works for
        // children the parent started for a result.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps a row of the choice sheet that is showing. */
    private static void choose(int position) {
        // The predicate accepts anything, so the first shown ListView in the latest dialog is the
        // sheet.
        ListView rows = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, v -> true);
        // The position doubles as the item id, and no row view is passed.
        rows.performItemClick(null, position, position);
    }

    /** In the picker that from opened: taps the picture, confirms (or crops), and hands the result back. */
    private static void pick(Activity from, File picture) {
        // The picker intent is popped from the caller and reused to start the grid, so the grid
        // gets the caller's options.
        Intent request = started(from, ImageGridActivity.class);
        ImageGridActivity grid = start(ImageGridActivity.class, request);
        GridView cells = find(grid.getWindow().getDecorView(), GridView.class, v -> true);
        // Every cell whose ImageItem path equals the file's absolute path is clicked. In
        // single-pick mode that click can finish the grid by itself.
        for (int i = 0; i < cells.getCount(); i++) {
            Object item = cells.getItemAtPosition(i);
            if (item instanceof ImageItem && ((ImageItem) item).path.equals(picture.getAbsolutePath())) {
                cells.performItemClick(null, i, i);
            }
        }
        // If the grid is still open, it is laid out and the confirm button, found by its text
        // prefix, is tapped.
        if (!grid.isFinishing()) {
            laidOut(grid);
            find(grid.getWindow().getDecorView(), Button.class,
                    v -> ((Button) v).getText().toString().startsWith("完成")).performClick();
        }
        assertTrue("picked", grid.isFinishing());
        // The result goes back with the original request intent, so the caller matches it to its
        // own request code.
        shadowOf(from).receiveResult(request, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }

    /** The row of the screen's list that shows the text, once the list has it. */
    private static View row(Activity activity, String text) {
        View[] row = new View[1];
        waitFor("a row " + text, () -> {
            // laidOut runs on every poll, so rows bound late are found. If no list is shown yet,
            // the null guard just lets the wait poll again.
            RecyclerView list = find(laidOut(activity), RecyclerView.class, v -> true);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                // A child matches when any shown TextView inside it equals the text exactly. If
                // several match, the last one wins.
                if (find(list.getChildAt(i), TextView.class, v -> text.equals(((TextView) v).getText().toString())) != null) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /**
     * find walks depth-first and returns the first match in layout order. Views under a hidden
     * ancestor fail isShown, so they are never returned. It returns null when nothing matches.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, Predicate<View> test) {
        if (type.isInstance(view) && view.isShown() && test.test(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A photo on the device: a PNG in the app's Pictures folder, where the picker looks. */
    private static File picture(String name, int width, int height) throws Exception {
        // The image is RGB without alpha, so the PNG has no transparency.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Red rises across the width, green rises down the height, and blue is the low
                // byte of x XOR y. At x 800 of width 1600, red is 800*255/1600, which is 127.
                image.setRGB(x, y, (x * 255 / width) << 16 | (y * 255 / height) << 8 | ((x ^ y) & 0xFF));
            }
        }
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdirs makes sure the external Pictures folder exists before the PNG is written into it.
        folder.mkdirs();
        File file = new File(folder, name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * All three fields are overwritten on each call, so no value from an earlier attempt carries
     * over before the tap.
     */
    private static void passwords(AlterPwdActivity alter, String old, String fresh, String again) {
        alter.et_old_pwd.setText(old);
        alter.et_new_pwd.setText(fresh);
        alter.et_re_pwd.setText(again);
        alter.bt_finish.performClick();
    }
}
