/*
 * Runs the sign-up screen, with phone, verification code and password fields, an agreement
 * checkbox and a get-code button. initView looks up the views and setListener wires them, so
 * setListener needs them already assigned. The field watchers and the checkbox keep the register
 * button enabled only while all three fields are non-blank and the agreement is ticked. A tap then
 * validates again and passes the input to RegisterPresenter. Sending a code starts a 60-second
 * countdown, during which phone edits do not re-enable the get-code button. A successful
 * registration saves the credentials and opens the main screen.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.persenter.RegisterPresenter;
import com.xy.zs.xingye.persenter.SendCodePresenter;
import com.xy.zs.xingye.utils.CountDownTimerUtils;
import com.xy.zs.xingye.utils.RegularUtils;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.RegisterView;
import com.xy.zs.xingye.view.SendCodeView;

public class RegisterActivity extends BaseActivity2 implements RegisterView, SendCodeView {

    public Button bt_register;
    public EditText et_phone;
    private ImageView iv_cancel;
    public EditText et_pwd;
    public EditText et_code;
    private TextView tv_getCode;
    private CheckBox cb_agree;
    private TextView tv_agree;
    private LinearLayout ll_login;

    // 用户是否同意协议
    private boolean isChecked = true;
    /**
     * True from a successful code send until the countdown's onFinish; while it is set, phone
     * edits do not re-enable tv_getCode.
     */
    private boolean isTime;
    /**
     * Kept so that onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Saves the remember flag, phone and password through SPUtils, using the field contents at the
     * time of success. Then opens MainActivity with a launch bundle whose to entry is register,
     * and asks LaunchActivity2 to finish through its static finishSelf.
     */
    @Override
    public void load(User user) {
        // 注册成功 跳转至首页
        SPUtils.put(RegisterActivity.this, "remember_user", true);
        SPUtils.put(RegisterActivity.this, "remember_phone", et_phone.getText().toString().trim());
        SPUtils.put(RegisterActivity.this, "remember_pwd", et_pwd.getText().toString().trim());
        Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("to", "register");
        intent.putExtra("launchBundle", bundle);
        startActivity(intent);
        LaunchActivity2.finishSelf();
        Utils.openNewActivityAnim(RegisterActivity.this, true);
    }

    /**
     * Only shows the message; the inputs and button states stay as they were.
     */
    @Override
    public void loadError(String msg) {
        showToast(msg);
    }

    /**
     * Checks in this order: blank phone, blank code, blank password, then the mobile-number
     * format, stopping at the first failure with its toast. For example, phone 123, code 4567 and
     * password abc pass the blank checks but fail the format test, so no request is made. The
     * agreement box is not checked here; the listeners keep the register button disabled while it
     * is unticked.
     */
    private void check(String phone, String pwd, String verifyCode) {
        if (!RegularUtils.getUnNullBody(phone)) {
            showToast("请输入手机号！");
            return;
        }
        if (!RegularUtils.getUnNullBody(verifyCode)) {
            showToast("请输入验证码！");
            return;
        }
        if (!RegularUtils.getUnNullBody(pwd)) {
            showToast("请输入密码！");
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }
        RegisterPresenter registerPresenter = new RegisterPresenter(this, this,
                phone, pwd, verifyCode);
        registerPresenter.getData();
    }

    @Override
    public void initView() {
        // initTitle runs before the form views are found, because it uses only the inherited title
        // views.
        initTitle();
        et_phone = (EditText) findViewById(R.id.et_phone);
        iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
        et_code = (EditText) findViewById(R.id.et_code);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        bt_register = (Button) findViewById(R.id.bt_register);
        tv_getCode = (TextView) findViewById(R.id.tv_getCode);
        tv_agree = (TextView) findViewById(R.id.tv_agree);
        // setFlags replaces the paint's flags with just the underline flag, which is why
        // anti-aliasing is turned on again on the next line.
        tv_agree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_agree.getPaint().setAntiAlias(true);//抗锯齿
        ll_login = (LinearLayout) findViewById(R.id.ll_login);
        cb_agree = (CheckBox) findViewById(R.id.cb_agree);
        // Colours the agreement text to match isChecked, which starts out true.
        changeAgreeColor(isChecked);
    }

    private void changeAgreeColor(boolean isChecked) {
        if (isChecked)
            tv_agree.setTextColor(getResources().getColor(R.color.main_color));
        else
            tv_agree.setTextColor(getResources().getColor(R.color.back_a6));
    }

    @Override
    public void initTitle() {
        // The back arrow and centre title are inherited fields, and each is set up only when it is
        // non-null.
        if (iv_back != null) {
            iv_back.setImageResource(R.mipmap.up);
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 隐藏软键盘
                    Utils.hiddenKeyBoard(RegisterActivity.this);
                    Utils.exitActivityAndBackAnim(RegisterActivity.this, true);
                }
            });
        }
        if (tv_center_title != null) {
            tv_center_title.setVisibility(View.VISIBLE);
            tv_center_title.setText("注册");
        }
    }


    @Override
    public void setListener() {
        // Reads and trims all three fields at tap time and leaves every decision to check().
        bt_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString().trim();
                String pwd = et_pwd.getText().toString().trim();
                String verifyCode = et_code.getText().toString().trim();
                check(phone, pwd, verifyCode);
            }
        });

        tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString().trim();
                // Sends the trimmed phone as typed, with the fixed argument 1; a success arrives
                // in onsendSuccess.
                new SendCodePresenter(RegisterActivity.this, phone, 1).sendCode();
            }
        });

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page only while the box is ticked; otherwise asks the user
                // to tick it.
                if (isChecked)
                    startActivity(AgreementActivity.class);
                else
                    showToast("请勾选已阅读");
            }
        });

        ll_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginActivity.class);
                Utils.openNewActivityAnim(RegisterActivity.this, true);
            }
        });

        // The parameter shadows the field, so the field is written through RegisterActivity.this.
        // The register button then follows the same rule as the text watchers: all three fields
        // non-blank and the agreement ticked.
        cb_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RegisterActivity.this.isChecked = isChecked;
                changeAgreeColor(isChecked);
                if (RegularUtils.getUnNullBody(et_code.getText().toString().trim())
                        && RegularUtils.getUnNullBody(et_pwd.getText().toString().trim())
                        && RegisterActivity.this.isChecked
                        && RegularUtils.getUnNullBody(et_phone.getText().toString().trim()))
                    bt_register.setEnabled(true);
                else
                    bt_register.setEnabled(false);
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            // Holds the text before the edit, so afterTextChanged can skip edits that leave the
            // text unchanged.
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
                // An empty phone disables both register and get-code and hides the clear icon,
                // even while a countdown is running.
                if (TextUtils.isEmpty(charSeq)) {
                    iv_cancel.setVisibility(View.GONE);
                    bt_register.setEnabled(false);
                    tv_getCode.setEnabled(false);
                    return;
                }

                if (cs.equals(charSeq)) {
                    return;
                } else {
                    iv_cancel.setVisibility(View.VISIBLE);
                    if (RegularUtils.getUnNullBody(et_code.getText().toString().trim())
                            && RegularUtils.getUnNullBody(et_pwd.getText().toString().trim())
                            && isChecked)
                        bt_register.setEnabled(true);
                    else
                        bt_register.setEnabled(false);
                    // While a countdown runs (isTime), the get-code state is left alone; otherwise
                    // any non-empty phone edit enables it.
                    if (!isTime)
                        tv_getCode.setEnabled(true);
                }
            }
        });

        // Follows the same pattern for the code field: register is enabled only if phone and
        // password are non-blank and the agreement is ticked.
        et_code.addTextChangedListener(new TextWatcher() {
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
                if (TextUtils.isEmpty(charSeq)) {
                    bt_register.setEnabled(false);
                    return;
                }

                if (cs.equals(charSeq)) {
                    return;
                } else {
                    if (RegularUtils.getUnNullBody(et_phone.getText().toString().trim())
                            && RegularUtils.getUnNullBody(et_pwd.getText().toString().trim())
                            && isChecked)
                        bt_register.setEnabled(true);
                    else
                        bt_register.setEnabled(false);
                }
            }
        });

        // Follows the same pattern for the password field, checking phone and code instead.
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
                if (charSeq == null || "".equals(charSeq)) {
                    bt_register.setEnabled(false);
                    return;
                }

                if (cs.equals(charSeq)) {
                    return;
                } else {
                    if (RegularUtils.getUnNullBody(et_phone.getText().toString().trim())
                            && RegularUtils.getUnNullBody(et_code.getText().toString().trim())
                            && isChecked)
                        bt_register.setEnabled(true);
                    else
                        bt_register.setEnabled(false);
                }
            }
        });

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the phone this way fires the phone watcher, which hides the icon and
                // disables register and get-code.
                et_phone.setText("");
            }
        });
    }

    @Override
    public void onsendSuccess(String code) {
        // Shows the string passed back by the send-code request as a toast.
        showToast(code);
        // Starts a 60000 ms countdown on tv_getCode that ticks every 1000 ms, which is 60
        // one-second ticks. Only its onFinish is handled here, and it clears isTime so that phone
        // edits may re-enable the button.
        isTime = true;
        // 开启倒计时
        mCountDownTimerUtils = new CountDownTimerUtils(tv_getCode, 60000L, 1000L, new CountDownTimerUtils.CountListener() {
            @Override
            public void onFinish() {
                isTime = false;
            }
        });
        mCountDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super.onDestroy(), so a countdown still running does
        // not call back into a destroyed screen; the reference is dropped afterwards.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register;
    }
}
