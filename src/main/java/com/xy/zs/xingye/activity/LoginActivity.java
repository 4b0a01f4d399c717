/*
 * Logs a user in by phone and password. Two text watchers keep the login button enabled only while
 * both fields hold text, and login() validates the input before handing it to LoginPresenter,
 * which reports through loginSuccess. A successful login stores remember_user, remember_phone and
 * remember_pwd, the keys LaunchActivity2 reads for its automatic login, and then opens
 * MainActivity. Starting a login also closes LaunchActivity2 through its static finishSelf.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.persenter.LoginPresenter;
import com.xy.zs.xingye.utils.RegularUtils;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.LoginView;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity2 implements LoginView {

    /**
     * Nothing in this class changes this flag, so every successful login saves the credentials.
     */
    private boolean isRem = true;

    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_pwd)
    public EditText et_pwd;
    @BindView(R.id.iv_cancel)
    public ImageView iv_cancel;
    @BindView(R.id.bt_login)
    public Button bt_login;
    @BindView(R.id.tv_forget)
    public TextView tv_forget;
    @BindView(R.id.ll_register)
    public LinearLayout ll_register;

    @Override
    public void initView() {
        super.initView();
        initTitle();
    }

    @Override
    public void initTitle() {
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setImageResource(R.mipmap.up);
        back.setVisibility(View.VISIBLE);
        // The back arrow hides the keyboard before leaving with the back animation.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(LoginActivity.this);
                Utils.exitActivityAndBackAnim(LoginActivity.this, true);
            }
        });
        TextView title = (TextView) findViewById(R.id.tv_center_title);
        title.setVisibility(View.VISIBLE);
        title.setText("登录");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public void setListener() {
        // cs holds the text from before each change, so afterTextChanged can skip a change that
        // leaves the text the same. Empty text hides the clear icon and disables the button.
        // Otherwise the icon shows and the button follows the password field: phone "138" with an
        // empty password stays disabled, and typing one character into the password then enables
        // it.
        et_phone.addTextChangedListener(new TextWatcher() {
            private String cs;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cs = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String srs = s.toString();
                if (srs == null || "".equals(srs)) {
                    iv_cancel.setVisibility(View.GONE);
                    bt_login.setEnabled(false);
                } else if (cs.equals(srs)) {
                    return;
                } else {
                    iv_cancel.setVisibility(View.VISIBLE);
                    if (RegularUtils.getUnNullBody(et_pwd.getText().toString().trim())) {
                        bt_login.setEnabled(true);
                    } else {
                        bt_login.setEnabled(false);
                    }
                }
            }
        });
        // Mirrors the phone rule for the password, but leaves the phone field's clear icon alone.
        // Only the other field is trimmed, so a phone holding a single space still enables the
        // button; login() checks the trimmed values again.
        et_pwd.addTextChangedListener(new TextWatcher() {
            private String cs;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cs = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String srs = s.toString();
                if (srs == null || "".equals(srs)) {
                    bt_login.setEnabled(false);
                } else if (cs.equals(srs)) {
                    return;
                } else {
                    if (RegularUtils.getUnNullBody(et_phone.getText().toString().trim())) {
                        bt_login.setEnabled(true);
                    } else {
                        bt_login.setEnabled(false);
                    }
                }
            }
        });
        // Clearing the phone runs the phone watcher's empty branch, which hides this icon and
        // disables the button.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_phone.setText("");
            }
        });
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ForgetPwdActivity.class);
                Utils.openNewActivityAnim(LoginActivity.this, false);
            }
        });
        ll_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegisterActivity.class);
                Utils.openNewActivityAnim(LoginActivity.this, true);
            }
        });
    }

    /**
     * Checks run in order: empty phone, phone format, empty password, then
     * RegularUtils.whatIsInput on the password. The first failure shows its message and stops.
     * LaunchActivity2 is closed as soon as the request starts, before its outcome is known.
     */
    @OnClick(R.id.bt_login)
    public void login() {
        String phone = et_phone.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        if (!RegularUtils.getUnNullBody(phone)) {
            showToast("手机不能为空");
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            showToast("手机号输入有误！");
            return;
        }
        if (!RegularUtils.getUnNullBody(pwd)) {
            showToast("密码不能为空");
            return;
        }
        if (RegularUtils.whatIsInput(pwd)) {
            showToast("不能输入中文");
            return;
        }
        showLoading();
        Utils.hiddenKeyBoard(this);
        new LoginPresenter(this, phone, pwd)
                .getData();
        LaunchActivity2.finishSelf();
    }

    /**
     * The saved phone and password are read again from the fields at success time, trimmed as in
     * login().
     */
    @Override
    public void loginSuccess(User bcm) {
        if (isRem) {
            SPUtils.put(this, "remember_user", true);
            SPUtils.put(this, "remember_phone", et_phone.getText().toString().trim());
            SPUtils.put(this, "remember_pwd", et_pwd.getText().toString().trim());
        }
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        Utils.openNewActivityAnim(this, true);
        hideLoadingPanel();
    }

    @Override
    public void loginError(String message) {

    }
}
