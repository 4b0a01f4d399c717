/*
 * Runs the password reset screen, which has a phone field, a verification-code field and a
 * new-password field. Three text watchers keep the finish button enabled only while all three
 * fields have content. The get-code control is enabled whenever the phone field is non-empty,
 * except while a resend countdown runs. Tapping get-code sends the phone through
 * SendCodePresenter, and a successful send starts a 60-second countdown that sets and later clears
 * isTime. Tapping finish hands the trimmed inputs to ForgetPwdPresenter, which reports back
 * through forgetSuccess or forgetError. The countdown is cancelled in onDestroy.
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

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.persenter.ForgetPwdPresenter;
import com.xy.zs.xingye.persenter.SendCodePresenter;
import com.xy.zs.xingye.utils.CountDownTimerUtils;
import com.xy.zs.xingye.utils.RegularUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.ForgetPwdView;
import com.xy.zs.xingye.view.SendCodeView;

public class ForgetPwdActivity extends BaseActivity2 implements SendCodeView, ForgetPwdView {
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.et_pwd_new)
    public EditText et_pwd_new;

    @BindView(R.id.tv_getCode)
    public TextView tv_getCode;
    @BindView(R.id.iv_cancel)
    public ImageView iv_cancel;
    @BindView(R.id.bt_finish)
    public Button bt_finish;
    /**
     * True from a successful code send until the countdown's onFinish. The phone watcher checks it
     * so that typing during the countdown does not re-enable tv_getCode.
     */
    public boolean isTime = false;
    /**
     * Kept so onDestroy can cancel a countdown that is still running. It stays null until the
     * first successful send.
     */
    private CountDownTimerUtils mCountDownTimerUtils;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
    }


    @Override
    public void initTitle() {
        // The back arrow and title come from the base layout, so they are looked up by id here
        // rather than bound by annotation. The keyboard is hidden before the exit animation.
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(ForgetPwdActivity.this);
                Utils.exitActivityAndBackAnim(ForgetPwdActivity.this, true);
            }
        });
        TextView tv_center_title = (TextView) findViewById(R.id.tv_center_title);
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("忘记密码");
    }

    @Override
    public void setListener() {
        et_phone.addTextChangedListener(new TextWatcher() {
            // Holds the text as it was before the edit. afterTextChanged compares against it and
            // skips all work when the edit left the text unchanged, for example when a character
            // is replaced by the same character.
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
                String s1 = s.toString();
                // An empty phone field hides the clear icon and disables both buttons, whatever
                // the countdown state.
                if (s1 == null || "".equals(s1)) {
                    iv_cancel.setVisibility(View.GONE);
                    bt_finish.setEnabled(false);
                    tv_getCode.setEnabled(false);
                } else {
                    if (cs.equals(s1)) return;
                    iv_cancel.setVisibility(View.VISIBLE);
                    // The finish button needs the other two fields, trimmed, to pass
                    // RegularUtils.getUnNullBody. The phone itself only had to be non-empty to
                    // reach this branch.
                    if (RegularUtils.getUnNullBody(et_code.getText().toString().trim()) && RegularUtils.getUnNullBody(et_pwd_new.getText().toString().trim())) {
                        bt_finish.setEnabled(true);
                    } else {
                        bt_finish.setEnabled(false);
                    }
                    // While a countdown runs, the countdown owns tv_getCode, so the button is left
                    // as it is.
                    if (!isTime)
                        tv_getCode.setEnabled(true);
                }
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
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
                String s1 = s.toString();
                // Clearing the code field only disables finish. The get-code button depends on the
                // phone field alone.
                if (s1 == null || "".equals(s1)) {
                    bt_finish.setEnabled(false);
                } else {
                    if (cs.equals(s1)) return;
                    if (RegularUtils.getUnNullBody(et_phone.getText().toString().trim()) && RegularUtils.getUnNullBody(et_pwd_new.getText().toString().trim())) {
                        bt_finish.setEnabled(true);
                    } else {
                        bt_finish.setEnabled(false);
                    }
                }
            }
        });
        et_pwd_new.addTextChangedListener(new TextWatcher() {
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
                String s1 = s.toString();
                if (s1 == null || "".equals(s1)) {
                    bt_finish.setEnabled(false);
                } else {
                    if (cs.equals(s1)) return;
                    if (RegularUtils.getUnNullBody(et_phone.getText().toString().trim()) && RegularUtils.getUnNullBody(et_code.getText().toString().trim())) {
                        bt_finish.setEnabled(true);
                    } else {
                        bt_finish.setEnabled(false);
                    }
                }
            }
        });
        // Setting the phone text to an empty string fires the phone watcher's empty branch, which
        // hides this icon and disables both buttons.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_phone.setText("");
            }
        });
        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three values are trimmed. Apart from the button being enabled, no format
                // check happens here, and a new presenter is built for every tap.
                String mobile = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                String pwd = et_pwd_new.getText().toString().trim();
                ForgetPwdPresenter pre = new ForgetPwdPresenter(ForgetPwdActivity.this, mobile, code, pwd);
                pre.getData();
            }
        });
        tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = et_phone.getText().toString().trim();
                // The phone is sent as entered, trimmed, together with the constant 2. The result
                // arrives in onsendSuccess.
                SendCodePresenter pre = new SendCodePresenter(ForgetPwdActivity.this, phone, 2);
                pre.sendCode();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when no code was ever sent successfully in this screen.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }


    @Override
    public void onsendSuccess(String s) {
        // isTime is set before the timer starts, so a phone edit during the 60000 ms countdown
        // (ticking every 1000 ms on tv_getCode) cannot re-enable the button. onFinish clears the
        // flag again.
        isTime = true;
        mCountDownTimerUtils = new CountDownTimerUtils(tv_getCode, 60000, 1000,new CountDownTimerUtils.CountListener(){
            @Override
            public void onFinish() {
                isTime = false;
            }
        });
        mCountDownTimerUtils.start();
    }

    @Override
    public void forgetSuccess(String string) {
        showToast("修改成功");
        // On success the screen shows a toast and closes. On error, forgetError only shows the
        // message and the inputs stay in place.
        Utils.exitActivityAndBackAnim(this, true);
    }

    @Override
    public void forgetError(String msg) {
        showToast(msg);
    }
}
