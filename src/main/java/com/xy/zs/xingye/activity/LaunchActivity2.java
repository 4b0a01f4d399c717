/*
 * Decides where the app goes at launch. It first needs storage write permission, then runs a
 * version check whose result type chooses between the guide screen, an automatic login with
 * remembered credentials, the login/register buttons and the update dialog. Two preference flags
 * read in onCreate, the guide flag and remember_user, steer both the button row and the branches
 * in onSuccess. LoginPresenter reports back through loginSuccess and loginError, and an UpAppEvent
 * on the default EventBus repeats the automatic login. The static instance lets LoginActivity
 * close this screen through finishSelf.
 */
package com.xy.zs.xingye.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.bean.Version;
import com.xy.zs.xingye.eventbus.UpAppEvent;
import com.xy.zs.xingye.persenter.CheckVersionPresenter2;
import com.xy.zs.xingye.persenter.LoginPresenter;
import com.xy.zs.xingye.utils.LogUtil;
import com.xy.zs.xingye.utils.SPU2tils;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.CheckVersionListener;
import com.xy.zs.xingye.view.LoginView;
import com.xy.zs.xingye.widegt.dialog.DialogActivity;

import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动界面
 */

public class LaunchActivity2 extends BaseActivity2 implements CheckVersionListener<Version>, LoginView, EasyPermissions.PermissionCallbacks {

    /**
     * True once the guide has been seen. While it is false, a type "0" version result opens the
     * guide instead of logging in.
     */
    boolean isGuide = false;
    /**
     * Set by LoginActivity after a successful login, and read under the key remember_user. When
     * true, the stored phone and password are used for an automatic login.
     */
    private boolean isRemLogin;
    /**
     * Holds the most recently created instance, so finishSelf can close this screen from another
     * activity. onDestroy clears it only while it still points to this one.
     */
    private static LaunchActivity2 instance;

    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.bt_register)
    Button bt_register;
    @BindView(R.id.ll_lr)
    LinearLayout ll_lr;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_launch;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        EventBus.getDefault().register(this);
        addTempActivity();
        checkWritePermission();
        // 0、判断是否第一次启动，显示引导界面 1、是否显示登录注册界面 2、判断是否自动登录
        isGuide = (boolean) SPU2tils.get("GUIDE_KEY", false);
        isRemLogin = (boolean) SPUtils.get(this, "remember_user", false);
        // The row shows only for a returning user without a remembered login. Guide seen and not
        // remembered gives VISIBLE, while a first launch or a remembered login gives GONE.
        if (isGuide && !isRemLogin) {
            ll_lr.setVisibility(View.VISIBLE);
        } else {
            ll_lr.setVisibility(View.GONE);
        }
        // An extra "to" equal to "order" opens MainActivity straight away. Any other value, or no
        // extra at all, is ignored.
        String toFlag = getIntent().getStringExtra("to");
        if (toFlag != null && !toFlag.equals("")) {
            switch (toFlag) {
                case "order":
                    startActivity(new Intent(this, MainActivity.class));
                    Utils.openNewActivityAnim(this, true);
                    break;
            }
        }
        // When the system only brought an existing task to the front, this new launch screen
        // closes itself.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    private void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void checkUpdate() {
        String versionName = Utils.getVersionName(this);
        // Passes this activity as the CheckVersionListener, so onSuccess below receives the
        // Version. Prefixing "" turns a null version name into the text "null" rather than passing
        // null.
        CheckVersionPresenter2 cvPresenter2 = new CheckVersionPresenter2(this, "" + versionName, "2");
        cvPresenter2.getData();
    }

    @Override
    public void setListener() {
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginActivity.class);
                Utils.openNewActivityAnim(LaunchActivity2.this, false);
            }
        });

        bt_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegisterActivity.class);
                Utils.openNewActivityAnim(LaunchActivity2.this, false);
            }
        });
    }

    /**
     * Type "0" opens the guide on first launch, or logs a remembered user in again with the stored
     * phone and password. A returning user without a remembered login gets nothing here and keeps
     * the buttons set in onCreate. Type "1" sets the row and falls through to "2", so both types
     * open DialogActivity with the Version as an extra. Other types do nothing.
     */
    @Override
    public void onSuccess(Version bcm) {
        switch (bcm.type) {
            case "0":
                if (!isGuide) {
                    Intent intentGuide = new Intent(this, GuideActivity3.class);
                    startActivity(intentGuide);
                    finish();
                    Utils.openNewActivityAnim(this, true);
                } else if (isRemLogin) {
                    String rPhone = (String) SPUtils.get(this, "remember_phone", "");
                    String rPwd = (String) SPUtils.get(this, "remember_pwd", "");
                    new LoginPresenter(this, rPhone, rPwd)
                            .getData();
                }
                break;
            case "1":
                if (isRemLogin) {
                    ll_lr.setVisibility(View.GONE);
                } else {
                    ll_lr.setVisibility(View.VISIBLE);
                }
                // fall through: also show the update dialog
            case "2":
                Intent intent = new Intent(this, DialogActivity.class);
                intent.putExtra("version", bcm);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loginSuccess(User bcm) {
        //登录成功，跳转主界面
        LogUtil.d("测试登录", "launchActivity");
        startActivity(MainActivity.class);
        Utils.openNewActivityAnim(LaunchActivity2.this, true);
    }

    /**
     * A failed automatic login sends a remembered user to LoginActivity and closes this screen.
     * Otherwise only the message is shown.
     */
    @Override
    public void loginError(String message) {
        showToast(message);
        if (isRemLogin) {
            startActivity(LoginActivity.class);
            finish();
        }
    }

    /**
     * Called by LoginActivity when it starts a login. Does nothing when no instance is alive.
     */
    public static void finishSelf(){
        if (instance != null)
            instance.finish();
    }

    /**
     * 检查权限
     */
    private void checkWritePermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            checkUpdate();
        } else {
            EasyPermissions.requestPermissions(this, "需要打开读取权限", 1, perms);
        }
    }

    /**
     * Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied for request code 1.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        checkUpdate();
    }

    /**
     * On denial nothing runs, so no version check starts and none of the onSuccess branches are
     * reached.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Runs on the main thread for each UpAppEvent and repeats the automatic login, but only for a
     * remembered user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upAppEvent(UpAppEvent event) {
        if (isRemLogin) {
            String rPhone = (String) SPUtils.get(this, "remember_phone", "");
            String rPwd = (String) SPUtils.get(this, "remember_pwd", "");
            new LoginPresenter(this, rPhone, rPwd)
                    .getData();
        }
    }

}
