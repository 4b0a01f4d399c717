/*
 * Settings screen that shows the app version and the current cache size, and opens the password
 * change, feedback and agreement screens. Clearing the cache and logging out each go through a
 * confirmation AppleDialog whose sure callback does the work. Logout shows a loading panel and
 * asks LogoutPresenter for data. The presenter reports back through loadSuccess, which clears the
 * remembered-login flag, calls exitApp and opens LoginActivity.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.manager.DataCleanManager;
import com.xy.zs.xingye.persenter.LogoutPresenter;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.utils.VersionUtils;
import com.xy.zs.xingye.view.LogoutView;
import com.xy.zs.xingye.widegt.dialog.AppleDialog;

public class ActivitySetting extends BaseActivity2 implements LogoutView {

    @BindView(R.id.rl_alter_pwd)
    public RelativeLayout rl_alter_pwd;
    @BindView(R.id.rl_feedback)
    public RelativeLayout rl_feedback;
    @BindView(R.id.rl_agreement)
    public RelativeLayout rl_agreement;
    @BindView(R.id.rl_clear)
    public RelativeLayout rl_clear;
    @BindView(R.id.bt_exit)
    public Button bt_exit;
    @BindView(R.id.tv_cache)
    public TextView tv_cache;
    @BindView(R.id.tv_version)
    public TextView tv_version;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        super.initView();
        addTempActivity();
        initTitle();
        // The label is "V" followed by the installed version name, for example "V1.6.7" for
        // version name 1.6.7.
        tv_version.setText("V"+ VersionUtils.getVersionName(this));
    }

    /**
     * The cache size is recomputed on every resume, so it also refreshes after returning from
     * another screen. If reading fails, the stack trace is printed and the label keeps its
     * previous text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            tv_cache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        rl_alter_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AlterPwdActivity.class);
                Utils.openNewActivityAnim(ActivitySetting.this, false);
            }
        });

        rl_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(FeedbackActivity.class);
                Utils.openNewActivityAnim(ActivitySetting.this, false);
            }
        });

        rl_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AgreementActivity.class);
                Utils.openNewActivityAnim(ActivitySetting.this, false);
            }
        });
        rl_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each click, and the final local lets the sure callback
                // dismiss that same instance.
                final AppleDialog appleDialog = new AppleDialog(ActivitySetting.this, R.style.Dialog, "清除缓存");
                appleDialog.show();
                appleDialog.setmListener(new AppleDialog.SureListener() {
                    @Override
                    public void onSure() {
                        // Only the external cache is cleaned here. The size is then read again, so
                        // the label shows what actually remains.
                        DataCleanManager.cleanExternalCache(ActivitySetting.this);
                        try {
                            tv_cache.setText(DataCleanManager.getTotalCacheSize(ActivitySetting.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showToast("清除完毕");
                        appleDialog.dismiss();
                    }
                });
            }
        });
        bt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AppleDialog appleDialog = new AppleDialog(ActivitySetting.this, R.style.Dialog, "退出当前账号");
                appleDialog.show();
                appleDialog.setmListener(new AppleDialog.SureListener() {
                    @Override
                    public void onSure() {
                        // exitCurrent only starts the request; the dialog closes at once while the
                        // loading panel stays up until loadSuccess.
                        exitCurrent();
                        appleDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * The panel shown here is hidden in loadSuccess. This activity is passed for both presenter
     * arguments, and as a LogoutView it receives the result.
     */
    private void exitCurrent() {
        showLoadingPanel(false);
        new LogoutPresenter(this, this).getData();
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before the exit animation starts.
                Utils.hiddenKeyBoard(ActivitySetting.this);
                Utils.exitActivityAndBackAnim(ActivitySetting.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("设置");
    }

    /**
     * Runs after a successful logout: the panel is hidden, remember_user is stored as false,
     * exitApp runs, and then LoginActivity is started. The message argument is not used.
     */
    @Override
    public void loadSuccess(String message) {
        hideLoadingPanel();
        SPUtils.put(this, "remember_user", false);
        exitApp();//退出app
        startActivity(LoginActivity.class);
        Utils.openNewActivityAnim(this, true);
    }
}
