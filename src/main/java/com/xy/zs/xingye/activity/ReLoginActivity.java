/*
 * Shows a phone-and-password login screen and reacts to the result through the LoginView
 * callbacks. When the login button is tapped and the input is valid, it starts a LoginPresenter.
 * Text watchers on both fields keep the clear icon and the login button in step with what is
 * typed. login() repeats the full checks, including the mobile-number format. On success the
 * screen closes; on error the loading panel is hidden and the message is shown.
 */
package com.xy.zs.xingye.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.persenter.LoginPresenter;
import com.xy.zs.xingye.utils.RegularUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.LoginView;

public class ReLoginActivity extends BaseActivity2 implements LoginView{

    private static final String TAG = RegisterActivity.class.getSimpleName();
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_pwd)
    public EditText et_pwd;
    @BindView(R.id.iv_cancel)
    public ImageView iv_cancel;
    @BindView(R.id.bt_login)
    public Button bt_login;
    private boolean isRem = true;

    /**
     * The parent setup runs first, and only then are the back arrow and title set.
     */
    @Override
    public void initView(){
        super.initView();
        initTitle();
    }

    @Override
    protected int attachLayoutRes(){
        return R.layout.activity_relogin;
    }

    @Override
    public void loginSuccess(User user) {
        finish();
        hideLoadingPanel();
    }

    @Override
    public void loginError(String msg) {
        hideLoadingPanel();
        showToast(msg);
    }

    /**
     * The checks run in this order: empty phone, bad mobile format, empty password. The first
     * failure shows its toast and stops. For example, phone 12345 with any password gets the
     * format toast and no request is sent. Only when every check passes is the loading panel
     * shown, the keyboard hidden and a new presenter created, which reports back to loginSuccess
     * or loginError.
     */
    @OnClick(R.id.bt_login)
    public void login(){
        String phone = et_phone.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        if(!RegularUtils.getUnNullBody(phone))
            showToast("手机不能为空");
        else if(!Utils.isMobileNO(phone)){
            showToast("手机号输入有误！");
        }else if (!RegularUtils.getUnNullBody(pwd)){
            showToast("密码不能为空");
        }else {
            showLoadingPanel(false);
            Utils.hiddenKeyBoard(this);
            new LoginPresenter(this,phone,pwd).getData();
        }
    }

    @Override
    public void setListener(){
        // Login is enabled only while both fields hold non-blank text; the phone format is left to
        // login().
        et_phone.addTextChangedListener(new TextWatcher() {
            // Holds the text as it was before the edit, captured in beforeTextChanged, so
            // afterTextChanged can tell whether anything changed.
            private String cs;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                cs = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String charSeq = s.toString();
                // An emptied phone field hides the clear icon and disables login, whatever the
                // password holds.
                if (charSeq == null || "".equals(charSeq))
                {
                    iv_cancel.setVisibility(View.GONE);
                    bt_login.setEnabled(false);
                    return;
                }

                // An edit that leaves the text the same, such as replacing a character with
                // itself, changes nothing here.
                if (cs.equals(charSeq))
                {
                    return;
                }
                else
                {
                    iv_cancel.setVisibility(View.VISIBLE);
                    if(RegularUtils.getUnNullBody(et_pwd.getText().toString().trim()))
                        bt_login.setEnabled(true);
                    else
                        bt_login.setEnabled(false);
                }
            }
        });

        // Works like the phone watcher but without the clear icon: login is enabled only if the
        // trimmed phone is also non-blank.
        et_pwd.addTextChangedListener(new TextWatcher() {
            private String cs;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                cs = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String charSeq = s.toString();
                if (charSeq == null || "".equals(charSeq))
                {
                    bt_login.setEnabled(false);
                    return;
                }

                if (cs.equals(charSeq))
                {
                    return;
                }
                else
                {
                    if(RegularUtils.getUnNullBody(et_phone.getText().toString().trim()))
                        bt_login.setEnabled(true);
                    else
                        bt_login.setEnabled(false);
                }
            }
        });

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the phone text fires the phone watcher, which hides this icon and
                // disables login.
                et_phone.setText("");
            }
        });
    }

    @Override
    public void initTitle(){
        // The title-bar views are looked up directly rather than through bindings, so the layout
        // must contain iv_back and tv_center_title.
        ImageView iv_back = (ImageView)findViewById(R.id.iv_back);
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏软键盘
                Utils.hiddenKeyBoard(ReLoginActivity.this);
                Utils.exitActivityAndBackAnim(ReLoginActivity.this, true);
            }
        });
        TextView tv_center_title = (TextView)findViewById(R.id.tv_center_title);
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("登录");
    }
}
